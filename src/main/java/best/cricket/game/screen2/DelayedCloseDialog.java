package best.cricket.game.screen2;

import best.cricket.game.dialog.WheelContestDialog;
import best.cricket.game.screen.BaseScreen;

import com.badlogic.gdx.utils.Timer;

/**
 * A WheelContestDialog that follows its close with an interstitial unless a contest entry
 * succeeded.
 */
class DelayedCloseDialog extends WheelContestDialog {

	DelayedCloseDialog(BaseScreen baseScreen) {
		super(baseScreen);
	}

	@Override
	public void hide() {
		super.hide();

		// enterContest sets enterSuccess, which suppresses the ad. Otherwise an InterstitialTask goes to
		// Timer.schedule with 0.5f.
		if (!enterSuccess) {

			Timer.schedule(new InterstitialTask(this), 0.5f);

		}
	}
}
