package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import best.cricket.game.core.Assets;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

/**
 * Shows a bat icon stacked with a spinning process icon above a message line. The text can be
 * replaced after layout.
 */
public class ProcessingDialog extends BaseMenu {
    private FontFactory font;
    private Assets assets;
    private TextureAtlas atlas;
    private ScreenMetrics metrics;
    private Label messageLabel;
    private String message;

    public ProcessingDialog(BaseScreen screen, String text) {
        super(screen, false);
        // message is set before layoutUi because the label is built from it. layoutUi also relies
        // on font, atlas and metrics from buildUi.
        message = text;
        layoutUi();
    }

    @Override
    public void buildUi() {
        font = FontFactory.create(Fonts.normalFont, 16f);
        assets = Assets.getInstance();
        atlas = assets.commonAtlas;
        metrics = ScreenMetrics.getInstance();
    }

    @Override
    public void layoutUi() {
        Table root = getContentTable();
        Table tablesholder = new Table();

        Stack processStack = new Stack();

        tablesholder.add(processStack).row();

        TextureRegion batRegion = atlas.findRegion("icon_bat");
        TextureAtlas.AtlasRegion processRegion = atlas.findRegion("icon_process");

        // With screenWidth 1000 the spinner is 200 square and the bat 80 high, its width taken
        // from the bat region's ratio.
        float pWidth = metrics.screenWidth * 0.2f;
        float iHeight = pWidth * 0.4f;
        float iWidth = iHeight * batRegion.getRegionWidth() / batRegion.getRegionHeight();

        Table spinnerHolder = new Table();
        Image processImage = new Image(processRegion);
        processImage.setSize(pWidth, pWidth);
        processImage.setOrigin(pWidth / 2f, pWidth / 2f);
        spinnerHolder.add(processImage).width(pWidth).height(pWidth);
        processImage.addAction(Actions.repeat(-1,
                Actions.rotateBy(-90.0f, 1.0f, Interpolation.smooth)));

        Table batHolder = new Table();
        Image bimage = new Image(batRegion);

        batHolder.add(bimage).width(iWidth).height(iHeight);

        processStack.add(spinnerHolder);
        processStack.add(batHolder);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        style.fontColor = Color.GOLDENROD;

        messageLabel = new Label(message, style);
        tablesholder.add(messageLabel);

        root.add(tablesholder);
    }

    /**
     * Shows the dialog on the stage, as show(stage) does.
     */
    public void showOn(Stage stage) {
        show(stage);
    }

    /**
     * Same as updateText.
     */
    public void setMessage(String text) {
        updateText(text);
    }

    /**
     * messageLabel exists only after layoutUi, so the Runnable would hit a null label if run
     * before that. The text is changed inside the Runnable handed to Gdx.app, not directly on the
     * calling thread.
     */
    public void updateText(final String text) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                messageLabel.setText(text);
            }
        });
    }
}
