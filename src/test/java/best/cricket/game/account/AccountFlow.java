package best.cricket.game.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import best.cricket.game.AppDriver;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.FacebookShareScreen;
import best.cricket.game.screen2.HomeScreen;

/** What the account tests share: a fresh start through the guest login to the home screen, and what the app hands Android. */
abstract class AccountFlow {

    final AppDriver d = new AppDriver();

    @After
    public void stopApp() {
        d.stop();
    }

    /** A fresh process: no stored settings and no flag a verification left set. */
    static void freshProcess() {
        AppDriver.forgetStoredSettings();
        GameState.isRewardPending = false;
        GameState.isRedeemPending = false;
    }

    /** Starts the app, logs in as a guest and closes the first-launch invite pop-up. */
    void home() {
        freshProcess();
        d.launch();
        d.runUntil(() -> d.showing("btn_guest"), 10);
        d.tap("btn_guest");
        reachHome();
    }

    /** Waits for the home screen and closes the pop-up it opens with on a first launch. */
    void reachHome() {
        if (!d.runUntil(() -> d.screen() instanceof HomeScreen, 60)) {
            throw new AssertionError("no home screen: " + d.describe());
        }
        d.runUntil(() -> d.dialog(FacebookShareScreen.class) != null, 2);
        if (d.dialog(FacebookShareScreen.class) != null) {
            d.tap(d.dialog(FacebookShareScreen.class), "btn_close");
            d.run(0.5f);
        }
    }

    /** The next activity the app asked Android to start, or null. */
    Intent started() {
        return shadowOf(d.launcher).getNextStartedActivity();
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The switch in the row that names this setting. */
    Button toggle(String label) {
        Group row = d.find(label).getParent();
        for (Actor actor : row.getChildren()) {
            if (actor instanceof Button) {
                return (Button) actor;
            }
        }
        throw new AssertionError("no switch next to " + label);
    }

    long requests(String request) {
        return d.server.requests().stream().filter(request::equals).count();
    }
}
