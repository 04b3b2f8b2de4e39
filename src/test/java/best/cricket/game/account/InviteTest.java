/*
 * Checks the invite screen opened from the home screen's invite icon. Each share button must start
 * an Android activity carrying the invite text or link, and the WhatsApp button must first wait
 * for both storage permissions. Target apps are faked by registering their package names with
 * Robolectric's package manager before home() launches the game. Each started Intent is then read
 * back from the launcher's shadow, one per started() call, in the order the app started them.
 */
package best.cricket.game.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import best.cricket.game.core.SettingsStore;

/** "Invite and earn" from the home screen's invite card: its share buttons. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest extends AccountFlow {

    @Test
    public void shareButtonsHandTheInviteToEachApp() {
        // Both packages are installed before launch, and the intents below must be addressed to
        // exactly these package names.
        install("com.whatsapp");
        install("com.facebook.katana");
        home();
        d.tap("icon_invite");
        assertTrue(d.showing("Invite your friends with your code CC1001"));

        d.tap("btn_whatsapp");
        Intent whatsApp = started();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals("Play cricket with me! Use my code CC1001", whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        d.tap("btn_facebook");
        Intent facebook = started();
        assertEquals("com.facebook.katana", facebook.getPackage());
        // Facebook gets the mock server's invite link ending in the player's id 1001, not the
        // WhatsApp text with the code.
        assertEquals("the link with the player's id", d.server.url() + "/files/invite/1001", facebook.getStringExtra(Intent.EXTRA_TEXT));

        d.tap("btn_share");
        // The generic share wraps its text intent in a chooser, so the text is read from the
        // EXTRA_INTENT inside the chooser and compared with the stored invite text.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(SettingsStore.getInstance().getInviteText(),
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppShareWaitsForTheStoragePermission() {
        install("com.whatsapp");
        home();
        // The permissions are denied only after launch, so that the WhatsApp share is what meets
        // them missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.tap("icon_invite");
        d.tap("btn_whatsapp");
        // The app asks for one permission at a time: read under request code 902, then write under
        // 903. Only granting the first leads to the second request.
        grant(902, Manifest.permission.READ_EXTERNAL_STORAGE);
        grant(903, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("shared once both are allowed", "com.whatsapp", started().getPackage());
        // A second started() returning null proves WhatsApp was started once, not once per grant.
        assertNull(started());
    }

    /** The game asks (and shares nothing yet); the player allows the permission asked for under this request code. */
    private void grant(int requestCode, String permission) {
        // Each call consumes the next started intent, which must be the permission request. Calls
        // to grant must therefore follow the order in which the app asks.
        Intent ask = started();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertEquals(permission, shadowOf(d.launcher).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(requestCode, shadowOf(d.launcher).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // The answer mimics the system's result: parallel name and result arrays for the single
        // permission, handed back to the activity as RESULT_OK.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(d.launcher).receiveResult(ask, android.app.Activity.RESULT_OK, answer);
        d.run(0.2f);
    }
}
