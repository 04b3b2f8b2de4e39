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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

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
        // The height keeps the region's getRegionHeight() to getRegionWidth() ratio at the chosen
        // width. With a ratio of 1.2
        // and bgWidth 900, bgHeight is 1080.
        float bgHeight = bgRegion.getRegionHeight() * bgWidth / bgRegion.getRegionWidth();
        TextureRegionDrawable bg = ImageFactory.createImage(bgRegion, bgWidth, bgHeight);
        Table mainTable = new Table();
        mainTable.setBackground(bg);

        float pad = (bgWidth * 0.02f);
        // Top and bottom are fractions of bgHeight, so they follow the background's ratio. At
        // bgHeight 1080 they are 108 and 54, with 18 on each side.
        mainTable.pad(bgHeight * 0.1f, pad, bgHeight * 0.05f, pad);
        TextureAtlas.AtlasRegion boxPatch = assets.continueAtlas.findRegion("box_main");
        TextureRegionDrawable box = new TextureRegionDrawable(boxPatch);
        // The box height is 0.2 of bgHeight and its width is 0.9 of bgWidth, so the box scales
        // with the background. At 1080 by 900 that is 216 by 810.
        box.setMinHeight(bgHeight * 0.2f);
        box.setMinWidth((bgWidth * 0.9f));
        FontFactory textFont = FontFactory.create(Fonts.robotoFont, 20)
                .withShadow(0.2f, 0.2f, Color.BLACK);
        Label.LabelStyle boxStyle = new Label.LabelStyle();
        boxStyle.font = textFont;
        boxStyle.fontColor = Color.WHITE;
        Table boxTable = new Table();
        boxTable.setBackground(box);
        boxTable.pad(bgWidth * 0.01f);
        Label boxLabel = new Label("Score " + GameState.userProfile.getTargetScore() + " runs and get 1 free entry in lucky wheel.", boxStyle);
        boxLabel.setWrap(true);
        boxLabel.setAlignment(1);
        boxTable.add(boxLabel).expand().fillX();
        // The cell width is the same 0.9 of bgWidth that was given to the box, so the box and its
        // cell share one width.
        mainTable.add(boxTable).width(bgWidth * 0.9f).row();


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
        spinWheel.addWheelAction(Actions.repeat(-1, Actions.rotateBy(-30f,2f, Interpolation.smooth)));
        mainTable.add(spinWheel).expandY().row();

        TextButton.TextButtonStyle okStyle = new TextButton.TextButtonStyle();
        okStyle.font = FontFactory.create(Fonts.robotoFont, 20);
        okStyle.fontColor = Color.WHITE;
        okStyle.downFontColor = Color.LIGHT_GRAY;
        okStyle.up = new RoundRectBuilder(20f,20f).setFillColor(Color.valueOf("15db00")).setBorder(2,Color.WHITE).setCornerRadius(8).build();
        okStyle.down = new RoundRectBuilder(20f,20f).setFillColor(Color.valueOf("10a500")).setBorder(2,Color.WHITE).setCornerRadius(8).build();

        TextButton okButton = new TextButton("OK", okStyle);
        mainTable.add(okButton).width(bgWidth * 0.6f).padTop(8 * metrics.density).row();
        okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                dismiss();
            }
        });


        Table logoTable = new Table();
        logoTable.top();

        TextureRegion logoRegion = atlas.findRegion("logo_target");
        // l_height uses the logo's own ratio at the same 0.6 of bgWidth as the wheel, so the logo
        // and the wheel are equally wide.
        float l_height = logoRegion.getRegionHeight() * (bgWidth * 0.6f) / logoRegion.getRegionWidth();
        logoTable.add(new Image(logoRegion)).width((bgWidth * 0.6f)).height(l_height);


        Table wrapperTable = new Table();
        // mainTable is offset by half of l_height. That offset changes whenever the logo width or
        // region changes.
        wrapperTable.add(mainTable).padTop(l_height * 0.5f).padLeft(metrics.screenWidth * 0.04f).padRight(metrics.screenWidth * 0.04f);
        TextureRegion closeRegion = assets.dialogAtlas.findRegion("btn_close");
        float closeWidth = bgWidth * 0.15f;
        // The close icon keeps its region's ratio at 0.15 of bgWidth.
        float closeHeight = closeRegion.getRegionHeight() * closeWidth / closeRegion.getRegionWidth();
        TextureRegionDrawable closeIcon = ImageFactory.createImage(closeRegion, closeWidth, closeHeight);
        ImageButton closeBtn = new ImageButton(closeIcon, closeIcon, closeIcon);

        Table closeTable = new Table();
        closeTable.top().right();


        closeTable.add(closeBtn).width(closeWidth).height(closeHeight);
        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // Closing runs the same two steps as the OK button, so both exits behave alike.
                dismiss();
            }
        });


        Stack root = new Stack();
        root.add(wrapperTable);
        root.add(logoTable);
        // The close table is added to root after the wrapper and the logo.
        root.add(closeTable);

        getContentTable().add(root);
    }
}
