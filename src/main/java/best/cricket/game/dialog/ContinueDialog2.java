package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

/**
 * Dialog offered when a game can continue by spending a life. Every exit reports to listener: the
 * life button with onSuccess("Life Used"), and the close button and back action with
 * onError("Failed").
 */
public class LifeContinueDialog extends BaseMenu {
    private Assets assets;
    private ResultCallback<String> listener;
    private ScreenMetrics metrics;
    private TextureAtlas atlas;
    private TextureAtlas uiAtlas;
    private boolean useLifeAllowed;

    /**
     * Same as the three-argument constructor with useLifeAllowed set to true.
     */
    public LifeContinueDialog(BaseScreen screen, ResultCallback<String> callback) {
        super(screen, false);
        this.listener = callback;
        useLifeAllowed = true;
        showBackButton(true);
        layoutUi();
    }

    /**
     * allowed decides whether tapping the life button also closes the dialog. The callback fires
     * either way.
     */
    public LifeContinueDialog(BaseScreen screen, boolean allowed, ResultCallback<String> callback) {
        super(screen, false);
        this.listener = callback;
        useLifeAllowed = allowed;
        showBackButton(true);
        layoutUi();
    }

    @Override
    public void buildUi() {
        assets = Assets.getInstance();
        metrics = ScreenMetrics.getInstance();
        atlas = assets.continueAtlas;
        uiAtlas = assets.dialogAtlas;
    }

    @Override
    public void layoutUi() {
        TextureRegion bgRegion = atlas.findRegion("bg_dialog_common");
        // Sizes scale from screen width. With screenWidth 1000: bgWidth is 900, the box 630,
        // boxPadding 45, iWidth 360, the count holder 108 square, the close button 144 and the
        // logo 855.
        float bgWidth = metrics.screenWidth * 0.9f;
        float bgHeight = bgWidth * bgRegion.getRegionHeight() / bgRegion.getRegionWidth();
        TextureRegionDrawable bgImage = ImageFactory.createImage(bgRegion, bgWidth, bgHeight);

        Table root = new Table();
        root.setBackground(bgImage);
        root.top();

        root.padTop(bgHeight * .2f);
        root.padBottom(bgHeight * .06f);

        FontFactory font = FontFactory.create(Fonts.robotoFont, 20f);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        style.fontColor = Color.BLACK;

        TextureAtlas.AtlasRegion bRegion = atlas.findRegion("box_main");
        TextureRegionDrawable bImage = new TextureRegionDrawable(bRegion);
        bImage.setMinHeight(2 * font.getLineHeight());
        bImage.setMinWidth(bgWidth * 0.7f);
        Table bTable = new Table();
        bTable.setBackground(bImage);
        float boxPadding = bgWidth * .05f;
        bTable.pad(boxPadding);

        Table tablesholder = new Table();

        TextureRegion iRegion = assets.commonAtlas.findRegion("icon_heart_fill");
        float iWidth = bgWidth * 0.4f;
        float iHeight = iWidth * iRegion.getRegionHeight() / iRegion.getRegionWidth();

        tablesholder.add(new Image(iRegion)).width(iWidth).height(iHeight).pad(metrics.density * 2);

        TextureRegionDrawable lifeHolder = ImageFactory.createImage(atlas.findRegion("life_back"), 10f, 10f);
        Table lholder = new Table();
        lholder.top().right();

        // The life count is read once at layout. Later changes to it do not update this label or
        // the button text.
        Label labelCount = new Label(GameState.userProfile.getLives() + "", style);
        labelCount.pack();

        Table lifeHolderTable = new Table();
        lifeHolderTable.setBackground(lifeHolder);
        lifeHolderTable.add(labelCount).pad(16.0f * metrics.density);

        lholder.add(lifeHolderTable).width(iWidth * 0.3f).height(iWidth * .3f);

        Stack bstack = new Stack();

        bstack.add(tablesholder);
        bstack.add(lholder);

        bTable.add(bstack);

        root.add(bTable).expandY().align(2).row();

        Label.LabelStyle style3 = new Label.LabelStyle();
        FontFactory font3 = FontFactory.create(Fonts.normalFont, 12f);
        font3 = font3.withColor(Color.BLACK);
        style3.font = font3;
        style3.fontColor = Color.WHITE;

        FontFactory font2 = FontFactory.create(Fonts.robotoFont, 30f);
        font2 = font2.withBorder(0.2f, Color.LIGHT_GRAY);
        Label.LabelStyle style2 = new Label.LabelStyle();
        style2.font = font2;
        style2.fontColor = Color.WHITE;

        Table btnHolder = new Table();

        TextureRegion bImageRegion = atlas.findRegion("btn_green");
        float bImageH = font2.getLineHeight() * 1.3f;
        float bImageW = bImageRegion.getRegionWidth() * bImageH / bImageRegion.getRegionHeight();
        btnHolder.setBackground(ImageFactory.createImage(bImageRegion, bImageW, bImageH));

        btnHolder.padLeft(bImageH * .4f).padRight(bImageH * .4f);

        float tableSize = font2.getLineHeight();
        float heartW = iRegion.getRegionWidth() * tableSize / iRegion.getRegionHeight();

        Image btnheart = new Image(iRegion);

        btnHolder.add(btnheart).width(heartW).height(tableSize);

        btnheart.setOrigin(heartW / 2f, tableSize / 2f);
        btnheart.addAction(Actions.repeat(-1,
                Actions.sequence(
                        Actions.scaleTo(1.1f, 1.1f, 0.72f, Interpolation.swing),
                        Actions.scaleTo(1f, 1f, 0.28f, Interpolation.smooth))));
        // The button label is chosen once here. A zero or negative life count shows "Buy Life" and
        // also sets GameState.isContestActive while building the layout. Both labels share the
        // same click handler.
        if (GameState.userProfile.getLives() > 0) {
            btnHolder.add(new Label("Use Life", style2)).expandX();
        } else {
            GameState.isContestActive = true;
            btnHolder.add(new Label("Buy Life", style2)).expandX();
        }

        btnHolder.setTouchable(Touchable.enabled);

        btnHolder.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // When useLifeAllowed is false the dialog stays open after the tap, but listener
                // still receives onSuccess("Life Used").
                if (useLifeAllowed) {
                    close();
                }
                listener.onSuccess("Life Used");

            }
        });

        Label message1 = new Label("*Use life and continue playing.", style3);

        message1.setWrap(true);
        message1.setAlignment(1);
        root.add(message1).width(bImageW).row();

        Label message2 = new Label("*You can use maximum 2 lives in a game.", style3);

        message2.setWrap(true);
        message2.setAlignment(1);
        root.add(message2).width(bgWidth * 0.85f).padBottom(metrics.density * 8).row();

        root.add(btnHolder).width(bgWidth * 0.85f).height(bImageH);


        Table nLogoTable = new Table();
        nLogoTable.top();

        TextureRegion logoImageRegion = atlas.findRegion("logo_continue");
        float promoW = bgWidth * 0.95f;
        float promoH = promoW * logoImageRegion.getRegionHeight() / logoImageRegion.getRegionWidth();
        nLogoTable.add(new Image(logoImageRegion)).width(promoW).height(promoH).padLeft(boxPadding);

        TextureRegion r = assets.dialogAtlas.findRegion("btn_close");
        float w = bgWidth * 0.16f;
        float h = w * r.getRegionHeight() / r.getRegionWidth();
        TextureRegionDrawable btnImageHolder = ImageFactory.createImage(r, w, h);

        ImageButton closeBtn = new ImageButton(btnImageHolder, btnImageHolder, btnImageHolder);
        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // The listener is told before close(), in the same order as the back action.
                listener.onError("Failed");
                close();
            }
        });

        Stack layersStack = new Stack();
        Table cLogoTable = new Table();

        cLogoTable.add(root).padTop(promoH * 0.8f).padLeft(metrics.screenWidth * 0.04f).padRight(metrics.screenWidth * 0.04f);
        Table btnClose = new Table();
        btnClose.top().right();
        btnClose.add(closeBtn).width(w).height(h).padTop(promoH * 0.7f);

        layersStack.add(cLogoTable);
        layersStack.add(nLogoTable);
        layersStack.add(btnClose);

        getContentTable().add(layersStack);

    }

    @Override
    public void onResult(final int code, String params) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Only code 21 closes the dialog. Any other code is ignored.
                if (code == 21) {
                    close();
                }
            }
        });
    }

    @Override
    protected void onAction(Object params) {
        // params must not be null, or equals throws. Anything other than "back" is ignored.
        if (params.equals("back")) {
            listener.onError("Failed");
            close();
        }
    }
}
