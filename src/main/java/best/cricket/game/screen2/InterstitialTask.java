/*
 * Timer task that shows an interstitial through the dialog's game when it fires.
 */
package best.cricket.game.screen2;

import com.badlogic.gdx.utils.Timer;

class InterstitialTask extends Timer.Task {

	final DelayedCloseDialog dialog;

	InterstitialTask(DelayedCloseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.game.screenManager.showInterstitial();
	}

}
