package best.cricket.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import best.cricket.game.GameApp;
import best.cricket.game.core.GameBridge;
import best.cricket.game.core.ResultListener;
import best.cricket.game.core.RoundRectBuilder;

/**
 * Base for popup menus. A menu registers itself as a result listener while it is on a stage and
 * unregisters in hide().
 */
public abstract class BaseMenu extends Dialog implements ResultListener {

    /**
     * Builds a new style on every call, so no two menus share one style instance.
     */
    private static Window.WindowStyle createStyle() {
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = new BitmapFont();
        style.titleFontColor = Color.WHITE;
        style.stageBackground = new RoundRectBuilder(10f, 10f).setFillColor(Color.valueOf("000000B0")).build();
        return style;
    }

    public GameApp game;
    public GameBridge resources;
    public BaseScreen screen;

    public BaseMenu(BaseScreen screen) {
        this(screen,true);
    }

    public BaseMenu(BaseScreen screen,boolean autoLayout) {
        super("", createStyle());
        this.screen = screen;
        game = screen.game;
        resources = game.screenManager;
        setMovable(false);
        getButtonTable();
        // game, resources and screen are assigned above so buildUi can use them. layoutUi runs
        // only when autoLayout is true; otherwise the subclass must call it itself.
        buildUi();
        if(autoLayout)
          layoutUi();
    }

    @Override
    public float getPrefWidth() {
        return Gdx.graphics.getWidth();
    }

    @Override
    public float getPrefHeight() {
        return Gdx.graphics.getHeight();
    }

    @Override
    public Dialog show(Stage stage) {
        // The listener is added on every show(stage) call and removed in hide(), so the two calls must
        // stay paired.
        game.addListener(this);
        return super.show(stage);
    }

    @Override
    protected void result(Object object) {
        handleAction(object);
    }

    /**
     * Result hooks for subclasses: result(Object) hands the result to handleAction, which hands it on
     * to onAction.
     */
    protected void handleAction(Object object) {
        onAction(object);
    }

    protected void onAction(Object object) {
        // "back" is the result given to the button added by showBackButton; any other result is
        // ignored.
        if (object.equals("back"))
            hide();
    }

    public void showBackButton(boolean show) {
        // Passing false adds nothing and leaves a button added earlier in place.
        if (show)
            key(4, "back");
    }

    @Override
    public void hide() {
        super.hide();
        game.removeListener(this);
    }

    /**
     * Close hooks for subclasses: dismiss() goes through close(), which goes through
     * closeDialog(), which hides the dialog with hide().
     */
    public void dismiss() {
        close();
    }

    public void close() {
        closeDialog();
    }

    public void closeDialog() {
        hide();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        drawDialog(batch, parentAlpha);
    }

    /**
     * Draw hook for subclasses; draws the dialog and its children.
     */
    public void drawDialog(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void onResult(int requestCode, String data) {

    }


    public abstract void buildUi();

    public abstract void layoutUi();

}
