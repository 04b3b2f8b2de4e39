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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Dialog that shows the rules of the game.
 */
public class RulesDialog extends BaseMenu
{

    private TextureAtlas homeAtlas, commonAtlas;
    private ScreenMetrics metrics;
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
        metrics = ScreenMetrics.getInstance();
        homeAtlas = assets.createAtlas("home", "textures/atlas/home.atlas");
        this.commonAtlas = assets.commonAtlas;

    }

    @Override
    public void layoutUi()
    {

        TextureAtlas.AtlasRegion bgRegion = homeAtlas.findRegion("bg_dialog");

        // The dialog spans 90% of the screen width, so a 720-wide screen gives 648.
        float dialogWidth = metrics.screenWidth * 0.90f;
        float dialogHeight = 100;

        NinePatchDrawable bgImage = new NinePatchDrawable(
                new NinePatch(bgRegion, 64, 64, 64, 64));

        bgImage.setMinWidth(dialogWidth);
        bgImage.setMinHeight(dialogHeight);

        TextureAtlas.AtlasRegion boxBg = homeAtlas.findRegion("bg_box");

        NinePatchDrawable boxImage = new NinePatchDrawable(
                new NinePatch(boxBg, 10, 10, 10, 10));

        boxImage.setMinWidth(40);
        boxImage.setMinHeight(40);

        Table mainTable = new Table();
        mainTable.setBackground(bgImage);

         FontFactory font = FontFactory.create(Fonts.robotoFont, 20);
        FontFactory fontMedium = FontFactory.create(Fonts.robotoFont, 14);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        style.fontColor = Color.WHITE;

        Label.LabelStyle style2 = new Label.LabelStyle();
        style2.font = fontMedium;
        style2.fontColor = Color.WHITE;

        Table table = new Table();
        // Spacing is multiplied by density so gaps keep the same physical size across screens.
        table.defaults().space(8 * metrics.density);
        table.setBackground(boxImage);
        table.pad(8 * metrics.density);

        Label text = new Label(message, style2);
        text.setWrap(true);
        text.setAlignment(8);

        table.add(text).expandX().fillX();

        mainTable.add(new Label("Rules", style)).padBottom(8 * metrics.density).row();
        mainTable.add(table).expandX().fillX().padBottom(dialogWidth * 0.05f);

        // Create and position the close button
        TextureRegion closeIcon = assets.dialogAtlas.findRegion("btn_close");

        float closeWidth = metrics.screenWidth * 0.15f;
        // The close button height is scaled from the width by the icon's
        // getRegionHeight()/getRegionWidth() ratio. On a
        // 720-wide screen the width is 108, and the height is also 108 when both values match.
        float closeHeight = closeIcon.getRegionHeight() * closeWidth / closeIcon.getRegionWidth();

        TextureRegionDrawable closeImage = ImageFactory.createImage(closeIcon, closeWidth, closeHeight);
        ImageButton closeBtn = new ImageButton(closeImage, closeImage, closeImage);

        closeBtn.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // Volume is restored before the dialog closes.
                GameHelper.applyDefaultVolume();
                RulesDialog.this.close();
            }
        });

        Table contentTable = new Table();

        // These values scale with the close button and the screen. A 108 close height gives 48.6,
        // and a 720-wide screen gives 28.8.
        contentTable.add(mainTable).padTop(0.45f * closeHeight).padLeft(metrics.screenWidth * 0.04f).padRight(metrics.screenWidth * 0.04f);

        Table closeRow = new Table();
        closeRow.top().right();
        closeRow.add(closeBtn).width(closeWidth).height(closeHeight);

        final Table root = getContentTable();

        Stack stack = new Stack();
        stack.add(contentTable);
        // The close row is added after the content, so it is laid out over the dialog rather than
        // beside it.
        stack.add(closeRow);

        root.add(stack);

    }

}
