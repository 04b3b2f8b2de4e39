package best.cricket.game.core;

/**
 * Callback receiving a numeric result code with its result string.
 */
public interface ResultListener {

    void onResult(int resultCode, String result);
}
