package best.cricket.game.dialog;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * Credits dialog: a title, the rate of credit to wallet, a button that opens the offerwall, and a
 * terms note.
 */
public class EarnCreditsScreen extends BaseMenu {
    private TextureAtlas inviteAtlas;
    private TextureAtlas redeemAtlas;
    private ScreenMetrics metrics;

    public EarnCreditsScreen(BaseScreen screen) {
        super(screen);
    }

    @Override
    public void buildUi() {
        Assets assets = Assets.getInstance();
        // The invite atlas is loaded as well because the close button image comes from it.
        inviteAtlas = assets.createAtlas("invite", "textures/atlas/invite.atlas");
        redeemAtlas = assets.createAtlas("redeem", "textures/atlas/redeem.atlas");
        metrics = ScreenMetrics.getInstance();
    }

    @Override
    public void layoutUi() {
        Table table = getContentTable();
        Table root = new Table();
        root.top();

        // Background
        Texture background = Assets.getInstance().dialogBackground;
        // Keeps the background's aspect ratio, e.g. contentW 900 with a 600x400 background gives
        // contentH 600.
        float contentW = metrics.screenWidth * 0.90f;
        float contentH = contentW * background.getHeight() / background.getWidth();
        root.setBackground(ImageFactory.createImage(background, contentW, contentH));
        float pad = contentW * 0.05f;
        root.pad(pad);

        // Title row
        Table titleRow = new Table();
        TextureRegion amountIcon = Assets.getInstance().commonAtlas.findRegion("rupees_white");
        if (GameState.userProfile.isPaypalUser()) {
            amountIcon = Assets.getInstance().commonAtlas.findRegion("dollar_white");
        }


        FontFactory balanceFont = FontFactory.create(Fonts.grobFont, 36f);
        balanceFont.withBorder(0.1f, Color.BLACK).withShadow(0.1f, 0.1f, Color.BLACK);
        float iconH = balanceFont.getCapHeight();
        float iconW = iconH * amountIcon.getRegionWidth() / amountIcon.getRegionHeight();

        Label.LabelStyle balanceStyle = new Label.LabelStyle();
        balanceStyle.font = balanceFont;
        balanceStyle.fontColor = Color.SKY;
        Label balanceLabel = new Label("EARN CREDITS", balanceStyle);

         titleRow.add(balanceLabel).row();
        root.add(titleRow).row();


        // Credit rate row
        Table walletRow = new Table();
        Label.LabelStyle titleStyle1 = new Label.LabelStyle();
        titleStyle1.font = FontFactory.create(Fonts.normalFont, 20f);
        titleStyle1.fontColor = Color.SKY;
        TextureRegion coinIcon1 = Assets.getInstance().commonAtlas.findRegion("icon_wallet");
        // The icon is 20% taller than the font's getLineHeight() value; its width keeps the region's aspect
        // ratio.
        float iconH1 = titleStyle1.font.getLineHeight() * 1.2f;
        float iconW1 = iconH1 * coinIcon1.getRegionWidth() / coinIcon1.getRegionHeight();
        // The trailing space keeps the text apart from the wallet icon that follows it.
        Label l1 = new Label("1 Credit = 1 ", titleStyle1);
        walletRow.add(l1);
        walletRow.add(new Image(coinIcon1)).width(iconW1).height(iconH1).padLeft(iconW1 * 0.2f);
        root.add(walletRow).expandY().row();

        // Message
        FontFactory font = FontFactory.create(Fonts.normalFont, 12f);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        style.fontColor = Color.BLUE;
        // Made before the button but added after it, so the note shows below the button.
        Label message = new Label("*Terms & Conditions", style);
        message.setWrap(true);
        message.setAlignment(Align.center);

        TextureRegion bgSupersonic = redeemAtlas.findRegion("btn_supersonic");
        float superW = contentW * 0.60f;
        float superH = bgSupersonic.getRegionHeight() * superW / bgSupersonic.getRegionWidth();
        TextureRegionDrawable supersonic = ImageFactory.createImage(bgSupersonic, superW, superH);
        ImageButton supersonicBtn = new ImageButton(supersonic, supersonic, supersonic);
        // Button width is 60% of contentW and its height follows the region's ratio, e.g. 540 px
        // when contentW is 900.
        root.add(supersonicBtn).width(superW).height(superH).padBottom(contentH * 0.02f).padTop(8 * metrics.density).row();
        root.add(message).width(contentW * 0.80f).expandY().row();

        supersonicBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                resources.showIronSourceInterstitial();
            }
        });
        // The top pad is 5% of the content height; the other sides use the same pad as above.
        root.pad(contentH * 0.05f, pad, pad, pad);

        Stack overlayContainer = new Stack();
        Table rootContainer = new Table();
        // 0.9 of the screen width equals contentW, so the container matches the panel's width.
        rootContainer.add(root).width(metrics.screenWidth * 0.9f).padTop(0.045F*contentW).padLeft(metrics.screenWidth * 0.04f).padRight(metrics.screenWidth * 0.04f);

        Table closeButtonHolder = new Table();
        closeButtonHolder.top().right();
        TextureRegion btn_close = inviteAtlas.findRegion("btn_close");
        // Scales with contentW; a contentW of 900 gives 135 px, and the width follows the region's
        // aspect ratio.
        float closeHeight = contentW * 0.15f;
        float closeWidth = btn_close.getRegionWidth() * closeHeight / btn_close.getRegionHeight();
        TextureRegionDrawable closeBtn = ImageFactory.createImage(btn_close, closeWidth, closeHeight);
        ImageButton closeBtn2 = new ImageButton(closeBtn, closeBtn, closeBtn);
        closeBtn2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                dismiss();
            }
        });
        closeButtonHolder.add(closeBtn2).width(closeWidth).height(closeHeight);
        // Added after the panel so the close button draws on top and receives touches first.
        overlayContainer.add(rootContainer);
        overlayContainer.add(closeButtonHolder);

        table.add(overlayContainer);
    }

}
