package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;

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
public class ContinueDialog2 extends BaseMenu {
    private Assets assets;
    private ResultCallback<String> listener;
    private ScreenMetrics metrics;
    private TextureAtlas atlas;
    private TextureAtlas uiAtlas;
    private boolean useLifeAllowed;

    /**
     * Same as the three-argument constructor with useLifeAllowed set to true.
     */
    public ContinueDialog2(BaseScreen screen, ResultCallback<String> callback) {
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
    public ContinueDialog2(BaseScreen screen, boolean allowed, ResultCallback<String> callback) {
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
        com.badlogic.gdx.f.a.c.n bgImage = ImageFactory.createPositionedImage(bgRegion, bgWidth, bgHeight);

        com.badlogic.gdx.f.a.b.n root = new com.badlogic.gdx.f.a.b.n();
        root.a(bgImage);
        root.W();

        root.c(bgHeight * .2f);
        root.p(bgHeight * .06f);

        FontFactory font = FontFactory.create(Fonts.robotoFont, 20f);

        com.badlogic.gdx.f.a.b.h.a_2 style = new com.badlogic.gdx.f.a.b.h.a_2();
        style.a = font;
        style.b = Color.BLACK;

        TextureAtlas.AtlasRegion bRegion = atlas.findRegion("box_main");
        com.badlogic.gdx.f.a.c.n bImage = new com.badlogic.gdx.f.a.c.n(bRegion);
        bImage.f(2 * font.getLineHeight());
        bImage.e(bgWidth * 0.7f);
        com.badlogic.gdx.f.a.b.n bTable = new com.badlogic.gdx.f.a.b.n();
        bTable.a(bImage);
        float boxPadding = bgWidth * .05f;
        bTable.b(boxPadding);

        com.badlogic.gdx.f.a.b.n tablesholder = new com.badlogic.gdx.f.a.b.n();

        TextureRegion iRegion = assets.commonAtlas.findRegion("icon_heart_fill");
        float iWidth = bgWidth * 0.4f;
        float iHeight = iWidth * iRegion.getRegionHeight() / iRegion.getRegionWidth();

        tablesholder.a(new com.badlogic.gdx.f.a.b.e_2(iRegion)).a(iWidth).b(iHeight).e(metrics.density * 2);

        com.badlogic.gdx.f.a.c.n lifeHolder = ImageFactory.createPositionedImage(atlas.findRegion("life_back"), 10f, 10f);
        com.badlogic.gdx.f.a.b.n lholder = new com.badlogic.gdx.f.a.b.n();
        lholder.W().a_();

        // The life count is read once at layout. Later changes to it do not update this label or
        // the button text.
        com.badlogic.gdx.f.a.b.h labelCount = new com.badlogic.gdx.f.a.b.h(GameState.userProfile.getLives() + "", style);
        labelCount.aa();

        com.badlogic.gdx.f.a.b.n lifeHolderTable = new com.badlogic.gdx.f.a.b.n();
        lifeHolderTable.a(lifeHolder);
        lifeHolderTable.a(labelCount).e(16.0f * metrics.density);

        lholder.a(lifeHolderTable).a(iWidth * 0.3f).b(iWidth * .3f);

        com.badlogic.gdx.f.a.b.m bstack = new com.badlogic.gdx.f.a.b.m();

        bstack.a(tablesholder);
        bstack.a(lholder);

        bTable.a(bstack);

        root.a(bTable).g().a(2).j();

        com.badlogic.gdx.f.a.b.h.a_2 style3 = new com.badlogic.gdx.f.a.b.h.a_2();
        FontFactory font3 = FontFactory.create(Fonts.normalFont, 12f);
        font3 = font3.withColor(Color.BLACK);
        style3.a = font3;
        style3.b = Color.WHITE;

        FontFactory font2 = FontFactory.create(Fonts.robotoFont, 30f);
        font2 = font2.withBorder(0.2f, Color.LIGHT_GRAY);
        com.badlogic.gdx.f.a.b.h.a_2 style2 = new com.badlogic.gdx.f.a.b.h.a_2();
        style2.a = font2;
        style2.b = Color.WHITE;

        com.badlogic.gdx.f.a.b.n btnHolder = new com.badlogic.gdx.f.a.b.n();

        TextureRegion bImageRegion = atlas.findRegion("btn_green");
        float bImageH = font2.getLineHeight() * 1.3f;
        float bImageW = bImageRegion.getRegionWidth() * bImageH / bImageRegion.getRegionHeight();
        btnHolder.a(ImageFactory.createPositionedImage(bImageRegion, bImageW, bImageH));

        btnHolder.d(bImageH * .4f).q(bImageH * .4f);

        float tableSize = font2.getLineHeight();
        float heartW = iRegion.getRegionWidth() * tableSize / iRegion.getRegionHeight();

        com.badlogic.gdx.f.a.b.e_2 btnheart = new com.badlogic.gdx.f.a.b.e_2(iRegion);

        btnHolder.a(btnheart).a(heartW).b(tableSize);

        btnheart.f(heartW / 2f, tableSize / 2f);
        btnheart.b(com.badlogic.gdx.f.a.a.a_2.a(-1,
                com.badlogic.gdx.f.a.a.a_2.a(
                        com.badlogic.gdx.f.a.a.a_2.a(1.1f, 1.1f, 0.72f, Interpolation.swing),
                        com.badlogic.gdx.f.a.a.a_2.a(1f, 1f, 0.28f, Interpolation.smooth))));
        // The button label is chosen once here. A zero or negative life count shows "Buy Life" and
        // also sets GameState.isContestActive while building the layout. Both labels share the
        // same click handler.
        if (GameState.userProfile.getLives() > 0) {
            btnHolder.a(new com.badlogic.gdx.f.a.b.h("Use Life", style2)).f();
        } else {
            GameState.isContestActive = true;
            btnHolder.a(new com.badlogic.gdx.f.a.b.h("Buy Life", style2)).f();
        }

        btnHolder.a(com.badlogic.gdx.f.a.i.enabled);

        btnHolder.a(new com.badlogic.gdx.f.a.c.e_2() {

            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // When useLifeAllowed is false the dialog stays open after the tap, but listener
                // still receives onSuccess("Life Used").
                if (useLifeAllowed) {
                    close();
                }
                listener.onSuccess("Life Used");

            }
        });

        com.badlogic.gdx.f.a.b.h message1 = new com.badlogic.gdx.f.a.b.h("*Use life and continue playing.", style3);

        message1.a(true);
        message1.a(1);
        root.a(message1).a(bImageW).j();

        com.badlogic.gdx.f.a.b.h message2 = new com.badlogic.gdx.f.a.b.h("*You can use maximum 2 lives in a game.", style3);

        message2.a(true);
        message2.a(1);
        root.a(message2).a(bgWidth * 0.85f).h(metrics.density * 8).j();

        root.a(btnHolder).a(bgWidth * 0.85f).b(bImageH);


        com.badlogic.gdx.f.a.b.n nLogoTable = new com.badlogic.gdx.f.a.b.n();
        nLogoTable.W();

        TextureRegion logoImageRegion = atlas.findRegion("logo_continue");
        float promoW = bgWidth * 0.95f;
        float promoH = promoW * logoImageRegion.getRegionHeight() / logoImageRegion.getRegionWidth();
        nLogoTable.a(new com.badlogic.gdx.f.a.b.e_2(logoImageRegion)).a(promoW).b(promoH).g(boxPadding);

        TextureRegion r = assets.dialogAtlas.findRegion("btn_close");
        float w = bgWidth * 0.16f;
        float h = w * r.getRegionHeight() / r.getRegionWidth();
        com.badlogic.gdx.f.a.c.n btnImageHolder = ImageFactory.createPositionedImage(r, w, h);

        com.badlogic.gdx.f.a.b.f_2 closeBtn = new com.badlogic.gdx.f.a.b.f_2(btnImageHolder, btnImageHolder, btnImageHolder);
        closeBtn.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // The listener is told before close(), in the same order as the back action.
                listener.onError("Failed");
                close();
            }
        });

        com.badlogic.gdx.f.a.b.m layersStack = new com.badlogic.gdx.f.a.b.m();
        com.badlogic.gdx.f.a.b.n cLogoTable = new com.badlogic.gdx.f.a.b.n();

        cLogoTable.a(root).f(promoH * 0.8f).g(metrics.screenWidth * 0.04f).i(metrics.screenWidth * 0.04f);
        com.badlogic.gdx.f.a.b.n btnClose = new com.badlogic.gdx.f.a.b.n();
        btnClose.W().a_();
        btnClose.a(closeBtn).a(w).b(h).f(promoH * 0.7f);

        layersStack.a(cLogoTable);
        layersStack.a(nLogoTable);
        layersStack.a(btnClose);

        getContentTable().a(layersStack);

    }

    @Override
    public void onResult(final int code, String params) {
        Gdx.app.a(new Runnable() {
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
