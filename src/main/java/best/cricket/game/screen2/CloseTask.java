package best.cricket.game.screen2;

import com.badlogic.gdx.utils.ao;

/**
 * Shows an interstitial. The dialog is held only to reach its game.
 */
class CloseTask extends ao.a_2 {

	final DelayedCloseDialog dialog;

	CloseTask(DelayedCloseDialog delayedCloseDialog) {
		this.dialog = delayedCloseDialog;
	}

	@Override
	public void run() {
		dialog.game.screenManager.showInterstitial();
	}

}
