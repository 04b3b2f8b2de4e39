package best.cricket.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import best.cricket.game.GameApp;
import best.cricket.game.core.GameBridge;
import best.cricket.game.core.ScreenMetrics;

/**
 * Base screen that owns one stage with a single root table. Subclasses create widgets in buildUi
 * and place them in layoutUi.
 */
public abstract class BaseScreen implements InputProcessor, Screen {


    public Stage stage;
    private Stack root;
    private InputMultiplexer inputHandler;
    public GameApp game;
    public ScreenMetrics screenMetrics;
    public GameBridge resources;


    public BaseScreen(GameApp game) {
        this(game, true);
    }

    public BaseScreen(GameApp ctx, boolean autoLayout) {
        game = ctx;
        resources = game.screenManager;
        // buildUi runs before screenMetrics and the stage exist, so it must not use stage, screenMetrics or
        // addToRoot. layoutUi runs after both are set, and only when autoLayout is true.
        buildUi();
        screenMetrics = ScreenMetrics.getInstance();
        setUpStage();
        if (autoLayout)
            layoutUi();
    }

    private void setUpStage() {
        ExtendViewport viewport = new ExtendViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        viewport.setScreenBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stage = new Stage(viewport);
        stage.clear();
        root = new Stack();
        root.setFillParent(true);
        stage.addActor(root);
        // The handler is built once from the stage and this screen. enableInput installs it, and
        // hide() installs null instead.
        inputHandler = new InputMultiplexer(stage, this);

    }


    public void addToRoot(Actor actor) {
        // Valid only after setUpStage, because root is null before it runs.
        root.add(actor);
    }


    public Stage getStage() {
        return stage;
    }


    public void enableInput() {
        Gdx.input.setInputProcessor(inputHandler);
    }

    public void navigateTo(final BaseScreen screen) {
        game.setScreen(screen);
    }


    @Override
    public void show() {
        enableInput();
        updateState();
        playRound();
    }

    /**
     * Show hooks for subclasses, run by show() after input is enabled.
     */
    public void updateState() {
    }

    public void playRound() {
    }

    @Override
    public void render(float delta) {
        update(delta);
    }

    public void update(float delta) {
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void dispose() {
        if (stage != null)
            stage.dispose();
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }



    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        // 4 is the Android back key
        if (keycode == 4) {
            onBackPressed();
            // Returning true marks the back key as handled once onBackPressed has run.
            return true;
        }
        return false;
    }

    public abstract void buildUi();

    public abstract void onBackPressed();

    public abstract void layoutUi();

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public void resize(int width, int height) {
        // no-op
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        checkPendingResult();
    }

    /**
     * Resume hook for subclasses.
     */
    public void checkPendingResult() {
    }
}
