/*
 * Runs an Android CountDownTimer on the main thread on behalf of a Countdown caller, forwarding
 * each tick and the finish to the TickListener. The constructor and cancel both post to the same
 * main-looper Handler, so the start always runs before a later cancel.
 */
package best.cricket.game;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import best.cricket.game.core.Countdown;
import best.cricket.game.core.TickListener;

public class TickTimer implements Countdown
{
	private TickListener callback;
	private CountDownTimer timer;
	private Handler handler;

	public TickTimer(final long millisInFuture, final long countDownInterval, TickListener callback)
	{
		this.callback = callback;
		// CountDownTimer delivers its callbacks on the thread it is created on, so starting it
		// from this handler puts every callback on the main thread.
		handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable()
		{
			@Override
			public void run() {
				startTimer(millisInFuture, countDownInterval);
			}
		});
	}

	public void startTimer(long millisInFuture, long countDownInterval) {
		timer = new CountDownTimer(millisInFuture, countDownInterval) {
            public void onTick(long millisUntilFinished) {
                callback.onTick(millisUntilFinished);
            }
            public void onFinish() {
                callback.onFinish();
            }
        };
		timer.start();
	}

	@Override
	public void cancel()
	{
		// Posted to the same handler as the start, so timer is already assigned when this runs.
		handler.post(new Runnable()
		{
			@Override
			public void run() {
				timer.cancel();
			}
		});
	}
}
