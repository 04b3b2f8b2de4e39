package best.cricket.game.core;

/**
 * Callback for GameBridge.scheduleTask: onTick receives the remaining milliseconds, and onFinish
 * marks completion.
 */
public interface TickListener {

    void onTick(long remainingTimeInMillis);

    void onFinish();
}
