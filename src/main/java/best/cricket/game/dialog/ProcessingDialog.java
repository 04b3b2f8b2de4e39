package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;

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
    private com.badlogic.gdx.f.a.b.h messageLabel;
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
        com.badlogic.gdx.f.a.b.n root = getContentTable();
        com.badlogic.gdx.f.a.b.n tablesholder = new com.badlogic.gdx.f.a.b.n();

        com.badlogic.gdx.f.a.b.m processStack = new com.badlogic.gdx.f.a.b.m();

        tablesholder.a(processStack).j();

        TextureRegion batRegion = atlas.findRegion("icon_bat");
        TextureAtlas.AtlasRegion processRegion = atlas.findRegion("icon_process");

        // With screenWidth 1000 the spinner is 200 square and the bat 80 high, its width taken
        // from the bat region's ratio.
        float pWidth = metrics.screenWidth * 0.2f;
        float iHeight = pWidth * 0.4f;
        float iWidth = iHeight * batRegion.getRegionWidth() / batRegion.getRegionHeight();

        com.badlogic.gdx.f.a.b.n spinnerHolder = new com.badlogic.gdx.f.a.b.n();
        com.badlogic.gdx.f.a.b.e_2 processImage = new com.badlogic.gdx.f.a.b.e_2(processRegion);
        processImage.e(pWidth, pWidth);
        processImage.f(pWidth / 2f, pWidth / 2f);
        spinnerHolder.a(processImage).a(pWidth).b(pWidth);
        processImage.b(com.badlogic.gdx.f.a.a.a_2.a(-1,
                com.badlogic.gdx.f.a.a.a_2.a(-90.0f, 1.0f, Interpolation.smooth)));

        com.badlogic.gdx.f.a.b.n batHolder = new com.badlogic.gdx.f.a.b.n();
        com.badlogic.gdx.f.a.b.e_2 bimage = new com.badlogic.gdx.f.a.b.e_2(batRegion);

        batHolder.a(bimage).a(iWidth).b(iHeight);

        processStack.a(spinnerHolder);
        processStack.a(batHolder);

        com.badlogic.gdx.f.a.b.h.a_2 style = new com.badlogic.gdx.f.a.b.h.a_2();
        style.a = font;
        style.b = Color.GOLDENROD;

        messageLabel = new com.badlogic.gdx.f.a.b.h(message, style);
        tablesholder.a(messageLabel);

        root.a(tablesholder);
    }

    /**
     * Shows the dialog on the stage, as a(stage) does.
     */
    public void setMessage(com.badlogic.gdx.f.a.h stage) {
        a(stage);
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
        Gdx.app.a(new Runnable() {
            @Override
            public void run() {
                messageLabel.a(text);
            }
        });
    }
}
