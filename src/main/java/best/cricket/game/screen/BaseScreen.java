package best.cricket.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import best.cricket.game.GameApp;
import best.cricket.game.core.GameBridge;
import best.cricket.game.core.ScreenMetrics;

/**
 * Base screen that owns one stage with a single root table. Subclasses create widgets in buildUi
 * and place them in layoutUi.
 */
public abstract class BaseScreen implements com.badlogic.gdx.k, com.badlogic.gdx.o {


    public com.badlogic.gdx.f.a.h stage;
    private com.badlogic.gdx.f.a.b.m rootTable;
    private com.badlogic.gdx.j inputHandler;
    public GameApp game;
    public ScreenMetrics settings;
    public GameBridge resources;


    public BaseScreen(GameApp game) {
        this(game, true);
    }

    public BaseScreen(GameApp ctx, boolean autoLayout) {
        game = ctx;
        resources = game.screenManager;
        // buildUi runs before settings and the stage exist, so it must not use stage, settings or
        // addToRoot. layoutUi runs after both are set, and only when autoLayout is true.
        buildUi();
        settings = ScreenMetrics.getInstance();
        setUpStage();
        if (autoLayout)
            layoutUi();
    }

    private void setUpStage() {
        ExtendViewport viewport = new ExtendViewport(Gdx.graphics.b(), Gdx.graphics.c());
        viewport.setScreenBounds(0, 0, Gdx.graphics.b(), Gdx.graphics.c());
        stage = new com.badlogic.gdx.f.a.h(viewport);
        stage.e();
        rootTable = new com.badlogic.gdx.f.a.b.m();
        rootTable.g(true);
        stage.b(rootTable);
        // The handler is built once from the stage and this screen. enableInput installs it, and
        // h() installs null instead.
        inputHandler = new com.badlogic.gdx.j(stage, this);

    }


    public void addToRoot(com.badlogic.gdx.f.a.b_2 actor) {
        // Valid only after setUpStage, because rootTable is null before it runs.
        rootTable.a(actor);
    }


    public com.badlogic.gdx.f.a.h getStage() {
        return stage;
    }


    public void enableInput() {
        Gdx.input.a(inputHandler);
    }

    public void navigateTo(final BaseScreen screen) {
        game.setScreen(screen);
    }


    @Override
    public void e() {
        enableInput();
        updateState();
        playRound();
    }

    /**
     * Show hooks for subclasses, run by e() after input is enabled.
     */
    public void updateState() {
    }

    public void playRound() {
    }

    @Override
    public void a(float delta) {
        update(delta);
    }

    public void update(float delta) {
        stage.a(delta);
        stage.a();
    }

    @Override
    public void h() {
        Gdx.input.a(null);
    }

    @Override
    public void i() {
        dispose();
    }

    @Override
    public void dispose() {
        if (stage != null)
            stage.c();
    }

    @Override
    public boolean a(char character) {
        return false;
    }



    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean a(int keycode) {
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
    public boolean a(int screenX, int screenY, int pointer, int button) {

        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY) {
        return false;
    }

    @Override
    public void a(int width, int height) {
        // no-op
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
        checkPendingResult();
    }

    /**
     * Resume hook for subclasses.
     */
    public void checkPendingResult() {
    }
}
