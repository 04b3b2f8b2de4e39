package best.cricket.game.dialog;

import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.core.actors.ImageFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Dialog that shows the rules of the game.
 */
public class RulesDialog extends BaseMenu
{

    private TextureAtlas homeAtlas, skin;
    private ScreenMetrics scale;
    private Assets assets;
    private String message;


    public RulesDialog(BaseScreen baseScreen, String message)
    {
        super(baseScreen, false);
        this.message = message;

        // The message is assigned before layout, which reads it. Layout also reads the atlas,
        // assets and metrics fields that buildUi sets.
        layoutUi();
    }

    @Override
    public void buildUi()
    {
        assets = Assets.getInstance();
        scale = ScreenMetrics.getInstance();
        homeAtlas = assets.createAtlas("home", "textures/atlas/home.atlas");
        this.skin = assets.commonAtlas;

    }

    @Override
    public void layoutUi()
    {

        TextureAtlas.AtlasRegion bgRegion = homeAtlas.findRegion("bg_dialog");

        // The dialog spans 90% of the screen width, so a 720-wide screen gives 648.
        float dialogWidth = scale.screenWidth * 0.90f;
        float dialogHeight = 100;

        com.badlogic.gdx.f.a.c.j bgImage = new com.badlogic.gdx.f.a.c.j(
                new NinePatch(bgRegion, 64, 64, 64, 64));

        bgImage.e(dialogWidth);
        bgImage.f(dialogHeight);

        TextureAtlas.AtlasRegion boxBg = homeAtlas.findRegion("bg_box");

        com.badlogic.gdx.f.a.c.j boxImage = new com.badlogic.gdx.f.a.c.j(
                new NinePatch(boxBg, 10, 10, 10, 10));

        boxImage.e(40);
        boxImage.f(40);

        com.badlogic.gdx.f.a.b.n mainTable = new com.badlogic.gdx.f.a.b.n();
        mainTable.a(bgImage);

         FontFactory font = FontFactory.create(Fonts.robotoFont, 20);
        FontFactory fontMedium = FontFactory.create(Fonts.robotoFont, 14);

        com.badlogic.gdx.f.a.b.h.a_2 style = new com.badlogic.gdx.f.a.b.h.a_2();
        style.a = font;
        style.b = Color.WHITE;

        com.badlogic.gdx.f.a.b.h.a_2 style2 = new com.badlogic.gdx.f.a.b.h.a_2();
        style2.a = fontMedium;
        style2.b = Color.WHITE;

        com.badlogic.gdx.f.a.b.n table = new com.badlogic.gdx.f.a.b.n();
        // Spacing is multiplied by density so gaps keep the same physical size across screens.
        table.t().d(8 * scale.density);
        table.a(boxImage);
        table.b(8 * scale.density);

        com.badlogic.gdx.f.a.b.h text = new com.badlogic.gdx.f.a.b.h(message, style2);
        text.a(true);
        text.a(8);

        table.a(text).f().c();

        mainTable.a(new com.badlogic.gdx.f.a.b.h("Rules", style)).h(8 * scale.density).j();
        mainTable.a(table).f().c().h(dialogWidth * 0.05f);

        // Create and position the close button
        TextureRegion closeIcon = assets.dialogAtlas.findRegion("btn_close");

        float closeWidth = scale.screenWidth * 0.15f;
        // The close button height is scaled from the width by the icon's s()/r() ratio. On a
        // 720-wide screen the width is 108, and the height is also 108 when both values match.
        float closeHeight = closeIcon.getRegionHeight() * closeWidth / closeIcon.getRegionWidth();

        com.badlogic.gdx.f.a.c.n closeImage = ImageFactory.createPositionedImage(closeIcon, closeWidth, closeHeight);
        com.badlogic.gdx.f.a.b.f_2 closeBtn = new com.badlogic.gdx.f.a.b.f_2(closeImage, closeImage, closeImage);

        closeBtn.a(new com.badlogic.gdx.f.a.c.e_2()
        {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y)
            {
                // Volume is restored before the dialog closes.
                GameHelper.applyDefaultVolume();
                RulesDialog.this.close();
            }
        });

        com.badlogic.gdx.f.a.b.n contentTable = new com.badlogic.gdx.f.a.b.n();

        // These values scale with the close button and the screen. A 108 close height gives 48.6,
        // and a 720-wide screen gives 28.8.
        contentTable.a(mainTable).f(0.45f * closeHeight).g(scale.screenWidth * 0.04f).i(scale.screenWidth * 0.04f);

        com.badlogic.gdx.f.a.b.n closeRow = new com.badlogic.gdx.f.a.b.n();
        closeRow.W().a_();
        closeRow.a(closeBtn).a(closeWidth).b(closeHeight);

        final com.badlogic.gdx.f.a.b.n root = getContentTable();

        com.badlogic.gdx.f.a.b.m stack = new com.badlogic.gdx.f.a.b.m();
        stack.a(contentTable);
        // The close row is added after the content, so it is laid out over the dialog rather than
        // beside it.
        stack.a(closeRow);

        root.a(stack);

    }

}
