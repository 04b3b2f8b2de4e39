/*
 * Lets code on any thread report a success, failure or error through a dispatch method. The
 * dispatch method posts the matching abstract handler to the libGDX render thread, so subclass
 * handlers run there.
 */
package best.cricket.game.core;

import com.badlogic.gdx.Gdx;

public abstract class ResultCallback<T> {

    /**
     * The arguments are final so that the posted Runnable can read them after this method returns.
     */
    public void dispatchSuccess(final T result) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                onSuccess(result);
            }
        });
    }

    public void dispatchFailure(final String message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                onFailure(message);
            }
        });
    }

    public void dispatchError(final String message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                onError(message);
            }
        });
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(String message);

    public abstract void onError(String message);
}
