package best.cricket.game.dialog;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.SpinWheel;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The layout below is sized from screenWidth. With screenWidth 1000, bgWidth is 900, pad is 18,
 * the text box is 810 wide, the wheel and logo are 540, and the close icon is 135.
 */
public class LuckyWheelDialog extends BaseMenu {
    private TextureAtlas atlas;
    private Assets assets;
    private ScreenMetrics metrics;

    public LuckyWheelDialog(BaseScreen screen) {
        super(screen, false);
        // layoutUi reads assets, metrics and atlas, which only buildUi sets, so buildUi must have
        // run before this call or layoutUi fails on a null field.
        layoutUi();
    }

    @Override
    public void buildUi() {
        assets = Assets.getInstance();
        atlas = assets.createAtlas("wheel", "textures/atlas/wheel.atlas");
        metrics = ScreenMetrics.getInstance();
    }

    @Override
    public void layoutUi() {
        TextureRegion bgRegion = assets.continueAtlas.findRegion("bg_dialog_common");
        float bgWidth = 0.9f * metrics.screenWidth;
        // The height keeps the region's s() to r() ratio at the chosen width. With a ratio of 1.2
        // and bgWidth 900, bgHeight is 1080.
        float bgHeight = bgRegion.getRegionHeight() * bgWidth / bgRegion.getRegionWidth();
        com.badlogic.gdx.f.a.c.n bg = ImageFactory.createPositionedImage(bgRegion, bgWidth, bgHeight);
        com.badlogic.gdx.f.a.b.n mainTable = new com.badlogic.gdx.f.a.b.n();
        mainTable.a(bg);

        float pad = (bgWidth * 0.02f);
        // Top and bottom are fractions of bgHeight, so they follow the background's ratio. At
        // bgHeight 1080 they are 108 and 54, with 18 on each side.
        mainTable.c(bgHeight * 0.1f, pad, bgHeight * 0.05f, pad);
        TextureAtlas.AtlasRegion boxPatch = assets.continueAtlas.findRegion("box_main");
        com.badlogic.gdx.f.a.c.n box = new com.badlogic.gdx.f.a.c.n(boxPatch);
        // The box height is 0.2 of bgHeight and its width is 0.9 of bgWidth, so the box scales
        // with the background. At 1080 by 900 that is 216 by 810.
        box.f(bgHeight * 0.2f);
        box.e((bgWidth * 0.9f));
        FontFactory textFont = FontFactory.create(Fonts.robotoFont, 20)
                .withShadow(0.2f, 0.2f, Color.BLACK);
        com.badlogic.gdx.f.a.b.h.a_2 boxStyle = new com.badlogic.gdx.f.a.b.h.a_2();
        boxStyle.a = textFont;
        boxStyle.b = Color.WHITE;
        com.badlogic.gdx.f.a.b.n boxTable = new com.badlogic.gdx.f.a.b.n();
        boxTable.a(box);
        boxTable.b(bgWidth * 0.01f);
        com.badlogic.gdx.f.a.b.h boxLabel = new com.badlogic.gdx.f.a.b.h("Score " + GameState.userProfile.getTargetScore() + " runs and get 1 free entry in lucky wheel.", boxStyle);
        boxLabel.a(true);
        boxLabel.a(1);
        boxTable.a(boxLabel).e().c();
        // The cell width is the same 0.9 of bgWidth that was given to the box, so the box and its
        // cell share one width.
        mainTable.a((com.badlogic.gdx.f.a.b_2) boxTable).a(bgWidth * 0.9f).j();


        SpinWheel spinWheel = new SpinWheel(atlas, (bgWidth * 0.6f), false,false) {
            @Override
            public void onSpinDone() {
            }

            @Override
            public void onLifeWon(int lives) {

            }
            @Override
            public void onCashWon(int cash) {

            }
        };
        // The spin listener is removed before the repeating action is added.
        spinWheel.removeSpinListener();
        spinWheel.addWheelAction(com.badlogic.gdx.f.a.a.a_2.a(-1, com.badlogic.gdx.f.a.a.a_2.a(-30f,2f, Interpolation.smooth)));
        mainTable.a((com.badlogic.gdx.f.a.b_2) spinWheel).g().j();

        com.badlogic.gdx.f.a.b.p.a_2 okStyle = new com.badlogic.gdx.f.a.b.p.a_2();
        okStyle.s = FontFactory.create(Fonts.robotoFont, 20);
        okStyle.t = Color.WHITE;
        okStyle.u = Color.LIGHT_GRAY;
        okStyle.a = new RoundRectBuilder(20f,20f).setFillColor(Color.valueOf("15db00")).setBorder(2,Color.WHITE).setCornerRadius(8).build();
        okStyle.b = new RoundRectBuilder(20f,20f).setFillColor(Color.valueOf("10a500")).setBorder(2,Color.WHITE).setCornerRadius(8).build();

        com.badlogic.gdx.f.a.b.p okButton = new com.badlogic.gdx.f.a.b.p("OK", okStyle);
        mainTable.a((com.badlogic.gdx.f.a.b_2) okButton).a(bgWidth * 0.6f).f(8 * metrics.density).j();
        okButton.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                GameHelper.applyDefaultVolume();
                dismiss();
            }
        });


        com.badlogic.gdx.f.a.b.n logoTable = new com.badlogic.gdx.f.a.b.n();
        logoTable.W();

        TextureRegion logoRegion = atlas.findRegion("logo_target");
        // l_height uses the logo's own ratio at the same 0.6 of bgWidth as the wheel, so the logo
        // and the wheel are equally wide.
        float l_height = logoRegion.getRegionHeight() * (bgWidth * 0.6f) / logoRegion.getRegionWidth();
        logoTable.a(new com.badlogic.gdx.f.a.b.e_2(logoRegion)).a((bgWidth * 0.6f)).b(l_height);


        com.badlogic.gdx.f.a.b.n wrapperTable = new com.badlogic.gdx.f.a.b.n();
        // mainTable is offset by half of l_height. That offset changes whenever the logo width or
        // region changes.
        wrapperTable.a((com.badlogic.gdx.f.a.b_2) mainTable).f(l_height * 0.5f).g(metrics.screenWidth * 0.04f).i(metrics.screenWidth * 0.04f);
        TextureRegion closeRegion = assets.dialogAtlas.findRegion("btn_close");
        float closeWidth = bgWidth * 0.15f;
        // The close icon keeps its region's ratio at 0.15 of bgWidth.
        float closeHeight = closeRegion.getRegionHeight() * closeWidth / closeRegion.getRegionWidth();
        com.badlogic.gdx.f.a.c.n closeIcon = ImageFactory.createPositionedImage(closeRegion, closeWidth, closeHeight);
        com.badlogic.gdx.f.a.b.f_2 closeBtn = new com.badlogic.gdx.f.a.b.f_2(closeIcon, closeIcon, closeIcon);

        com.badlogic.gdx.f.a.b.n closeTable = new com.badlogic.gdx.f.a.b.n();
        closeTable.W().a_();


        closeTable.a((com.badlogic.gdx.f.a.b_2) closeBtn).a(closeWidth).b(closeHeight);
        closeBtn.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // Closing runs the same two steps as the OK button, so both exits behave alike.
                dismiss();
            }
        });


        com.badlogic.gdx.f.a.b.m root = new com.badlogic.gdx.f.a.b.m();
        root.a((com.badlogic.gdx.f.a.b_2) wrapperTable);
        root.a((com.badlogic.gdx.f.a.b_2) logoTable);
        // The close table is added to root after the wrapper and the logo.
        root.a((com.badlogic.gdx.f.a.b_2) closeTable);

        getContentTable().a((com.badlogic.gdx.f.a.b_2) root);
    }
}
