/*
 * Handle that GameBridge.scheduleTask returns; its only operation is cancel().
 */
package best.cricket.game.core;

public interface Countdown {

    void cancel();

}
