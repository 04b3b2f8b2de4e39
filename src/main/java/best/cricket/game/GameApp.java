package best.cricket.game;

import best.cricket.game.core.GameBridge;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultListener;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.data.GameState;
import best.cricket.game.field.FacebookLogin;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen2.LoadingScreen;
import best.cricket.game.screen2.SplashScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

import java.util.ArrayList;
import java.util.List;

/**
 * Root libGDX Game that holds the ResultListener list the launcher notifies after network and
 * share results.
 */
public class GameApp extends Game
{

    private final List<ResultListener> listeners = new ArrayList<>();
    public GameBridge screenManager;

    public GameApp(GameBridge screenManager) {
        this.screenManager = screenManager;
    }

    @Override
    public void create() {
        GameHelper.initialize();
        setScreen(new SplashScreen(this));
    }

    @Override
    public void render() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0, 0, 0, 0);
        super.render();
    }

    @Override
    public void setScreen(Screen screen) {
        // getScreen() is read before super.setScreen, so dispose() is called on the object returned
        // before the
        // switch, never on the new screen.
        Screen newScreen = getScreen();
        super.setScreen(screen);
        if (newScreen != null) {
            newScreen.dispose();
        }
    }

    /**
     * Both branches clear settings and post a new LoadingScreen; the Facebook branch first sends
     * the analytics event and logs out. Any exception is printed and swallowed.
     */
    public void startGame() {
        try {
            final SettingsStore settings = SettingsStore.getInstance();
            GameState.isRewardPending = false;
            if(settings.isFbLogin()) {
                final GameApi api = new GameApi(this);
                api.sendFbLogout();

                settings.clear();
                FacebookLogin.logout();
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        setScreen(new LoadingScreen(GameApp.this));
                    }
                });
            }
            else
            {

                settings.clear();
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        setScreen(new LoadingScreen(GameApp.this));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dispose() {
        GameHelper.shutdown();
    }

    /**
     * Duplicates are not filtered, so adding the same listener twice makes it receive each result
     * twice.
     */
    public void addListener(ResultListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(ResultListener listener) {
        synchronized (listeners) {
            // List.remove deletes only the first occurrence of a duplicate.
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * A copy, so a listener may remove itself while the list is walked; addListener and
     * removeListener lock on the list itself.
     */
    public List<ResultListener> getListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }
}
