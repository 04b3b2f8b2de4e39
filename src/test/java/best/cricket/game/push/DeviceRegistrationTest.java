/*
 * Drives the permission flow through AppDriver's shadows and counts registrations recorded by the
 * server after each step. The steps are a launch without the phone-state permission, a denial, OK
 * on the explanation dialog, then two grants. Stored settings are forgotten before each driver is
 * built, so a token sent in an earlier test does not count as already sent.
 */
package best.cricket.game.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;

import best.cricket.game.AppDriver;
import best.cricket.game.core.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Device registration: once the player allows the phone-state permission (request 901),
 * the push token is registered with the server, once.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {

    private AppDriver driver;

    @Before
    public void start() {
        AppDriver.forgetStoredSettings();
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theTokenIsRegisteredOnceAfterThePhonePermissionIsAllowed() {
        // Launching without this permission makes the app ask for it.
        driver.launchWithout(Manifest.permission.READ_PHONE_STATE);
        assertTrue(driver.runUntil(() -> driver.permissionRequest() != null, 15));
        ShadowActivity.PermissionsRequest asked = driver.permissionRequest();
        assertEquals(901, asked.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);

        // Denied: the game says why and, on OK, asks again.
        driver.answerPermission(false);
        AlertDialog why = driver.dialog(AlertDialog.class);
        assertNotNull(driver.describe(), why);
        why.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.run(0.1f);
        // A new request object shows the app asked again, not that the old request was read twice.
        assertNotSame(asked, driver.permissionRequest());
        assertEquals(901, driver.permissionRequest().requestCode);
        // Nothing is sent while the permission is denied.
        assertEquals(0, registrations());

        driver.answerPermission(true);
        // The stored send-token flag turning true marks registration as done.
        assertTrue(driver.runUntil(() -> SettingsStore.getInstance().isSendToken(), 10));
        assertEquals(1, registrations());

        // A token the server has is not sent again on a later grant.
        driver.answerPermission(true);
        // A second of frames gives a repeated registration time to show up.
        driver.run(1);
        assertEquals(1, registrations());
    }

    private long registrations() {
        // Only exact POST lines to this path count.
        return driver.server.requests().stream().filter(r -> r.equals("POST /v1/device/data")).count();
    }
}
