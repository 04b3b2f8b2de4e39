/*
 * Builds the earn-credits dialog: a background panel holding a title, a credit-rate row that ends
 * in a wallet icon, an image button that calls resources.showIronSourceInterstitial, and a terms
 * note, with every size scaled from the screen width. buildUi stores two atlases and the metrics
 * singleton in fields, and layoutUi reads them, so buildUi must run first or layoutUi fails on a
 * null field. The panel and a top-right close button are layered in a Stack, and the close button
 * calls dismiss.
 */
package best.cricket.game.dialog;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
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
        inviteAtlas = assets.createAtlas("invite", "textures/atlas/invite.atlas");
        redeemAtlas = assets.createAtlas("redeem", "textures/atlas/redeem.atlas");
        metrics = ScreenMetrics.getInstance();
    }

    @Override
    public void layoutUi() {
        Table content = getContentTable();
        Table root = new Table();
        root.top();

        // Background
        Texture background = Assets.getInstance().dialogBackground;
        float contentW = metrics.screenWidth * 0.90f;
        // Keeps the background's aspect ratio at 90% of screen width; for example, a 1000-wide
        // screen and an 800x600 background give contentW 900, contentH 675 and pad 45.
        float contentH = contentW * background.getHeight() / background.getWidth();
        root.setBackground(ImageFactory.createImage(background, contentW, contentH));
        float pad = contentW * 0.05f;
        root.pad(pad);

        // Title row
        Table titleRow = new Table();


        FontFactory titleFont = FontFactory.create(Fonts.grobFont, 36f);
        // The title font is 36 with a black border and shadow, so the sky-coloured text stands out
        // from the panel.
        titleFont.withBorder(0.1f, Color.BLACK).withShadow(0.1f, 0.1f, Color.BLACK);

        Label.LabelStyle titleStyle = new Label.LabelStyle();
        titleStyle.font = titleFont;
        titleStyle.fontColor = Color.SKY;
        Label titleLabel = new Label("EARN CREDITS", titleStyle);

         titleRow.add(titleLabel).row();
        root.add(titleRow).row();


        // Credit rate row
        Table rateRow = new Table();
        Label.LabelStyle rateStyle = new Label.LabelStyle();
        rateStyle.font = FontFactory.create(Fonts.normalFont, 20f);
        rateStyle.fontColor = Color.SKY;
        TextureRegion walletIcon = Assets.getInstance().commonAtlas.findRegion("icon_wallet");
        // The icon is 20% taller than the font's getLineHeight() value; its width keeps the region's aspect
        // ratio.
        float walletHeight = rateStyle.font.getLineHeight() * 1.2f;
        // For example, a line height of 20 gives a 24-high icon, and a 40x32 region then gets
        // width 30.
        float walletWidth = walletHeight * walletIcon.getRegionWidth() / walletIcon.getRegionHeight();
        Label rateLabel = new Label("1 Credit = 1 ", rateStyle);
        rateRow.add(rateLabel);
        rateRow.add(new Image(walletIcon)).width(walletWidth).height(walletHeight).padLeft(walletWidth * 0.2f);
        root.add(rateRow).expandY().row();

        // Message
        FontFactory noteFont = FontFactory.create(Fonts.normalFont, 12f);
        Label.LabelStyle noteStyle = new Label.LabelStyle();
        noteStyle.font = noteFont;
        noteStyle.fontColor = Color.BLUE;
        Label termsNote = new Label("*Terms & Conditions", noteStyle);
        termsNote.setWrap(true);
        termsNote.setAlignment(Align.center);

        TextureRegion supersonicRegion = redeemAtlas.findRegion("btn_supersonic");
        float supersonicWidth = contentW * 0.60f;
        float supersonicHeight = supersonicRegion.getRegionHeight() * supersonicWidth / supersonicRegion.getRegionWidth();
        TextureRegionDrawable supersonicImage = ImageFactory.createImage(supersonicRegion, supersonicWidth, supersonicHeight);
        // Up, down and checked share one drawable, so the button has no separate pressed look.
        ImageButton supersonicButton = new ImageButton(supersonicImage, supersonicImage, supersonicImage);
        // Width is 60% of contentW, and height follows the region's aspect ratio, as for the other
        // images.
        root.add(supersonicButton).width(supersonicWidth).height(supersonicHeight).padBottom(contentH * 0.02f).padTop(8 * metrics.density).row();
        root.add(termsNote).width(contentW * 0.80f).expandY().row();

        supersonicButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                resources.showIronSourceInterstitial();
            }
        });
        // Replaces the uniform pad set earlier, so only the top changes, to 5% of contentH: with
        // contentH 675 that is 33.75 instead of 45.
        root.pad(contentH * 0.05f, pad, pad, pad);

        Stack overlayContainer = new Stack();
        Table rootContainer = new Table();
        // The cell is contentW wide, plus 4% of screen width on each side, and starts 4.5% of
        // contentW down, so the close button can overhang the panel's top-right corner.
        rootContainer.add(root).width(metrics.screenWidth * 0.9f).padTop(0.045F*contentW).padLeft(metrics.screenWidth * 0.04f).padRight(metrics.screenWidth * 0.04f);

        Table closeButtonHolder = new Table();
        closeButtonHolder.top().right();
        TextureRegion closeRegion = inviteAtlas.findRegion("btn_close");
        float closeHeight = contentW * 0.15f;
        // The close button is 15% of contentW high, and its width keeps the region's aspect ratio.
        float closeWidth = closeRegion.getRegionWidth() * closeHeight / closeRegion.getRegionHeight();
        TextureRegionDrawable closeImage = ImageFactory.createImage(closeRegion, closeWidth, closeHeight);
        ImageButton closeButton = new ImageButton(closeImage, closeImage, closeImage);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                dismiss();
            }
        });
        closeButtonHolder.add(closeButton).width(closeWidth).height(closeHeight);
        // A Stack draws its children in the order they are added, so the close button lies on top
        // of the panel and gets touches first.
        overlayContainer.add(rootContainer);
        overlayContainer.add(closeButtonHolder);

        content.add(overlayContainer);
    }

}
