package best.cricket.game;

import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric against the game-server stand-in and prints each screen
 * and dialog the game shows. Run it with
 * {@code mvn -q test -Dtest=Start -Dstart.seconds=20 [-Dstart.taps=btn_guest] [-Dstart.again=true]}:
 * start.seconds counts the clock's seconds, at 60 frames a second;
 * start.taps names, in order, what to tap once it shows (a word or a piece of art); start.again starts
 * the app a second time in the same process, with what the first run stored.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        AppDriver driver = new AppDriver();
        try {
            play(driver, System.getProperty("start.taps", ""));
            if (Boolean.getBoolean("start.again")) {
                driver.controller.pause().stop().destroy();
                System.out.println("-- started again");
                play(driver, "");
            }
        } finally {
            driver.stop();
        }
    }

    private static void play(AppDriver driver, String taps) {
        driver.launch();
        float seconds = Float.parseFloat(System.getProperty("start.seconds", "15"));
        String[] pending = taps.isEmpty() ? new String[0] : taps.split(",");
        int next = 0;
        String last = null;
        long begun = System.nanoTime();
        for (int frame = 0; frame < seconds * 60; frame++) {
            String now = driver.describe();
            if (!now.equals(last)) {
                System.out.printf("%6.2fs  %s%n", frame / 60f, now);
                last = now;
            }
            if (next < pending.length && driver.showing(pending[next])) {
                System.out.printf("%6.2fs  tap %s%n", frame / 60f, pending[next]);
                driver.tap(pending[next++]);
            }
            driver.run(1 / 60f);
            // The app waits on the clock (its loading thread, the server's answers), so frames keep pace with it.
            LockSupport.parkNanos(begun + (frame + 1) * 1_000_000_000L / 60 - System.nanoTime());
        }
    }
}
