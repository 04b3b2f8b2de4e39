/*
 * Wraps the gdx-facebook library in static calls. init installs the Facebook service from a config
 * with the app id and session file name. login signs in with three read permissions and reports
 * the access token to a ResultCallback. logout signs out. login and logout both use the static
 * facebookService that init sets, so init must run first. A successful sign-in also stores the
 * token and sets auto-login in SettingsStore.
 */
package best.cricket.game.field;

import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.SettingsStore;

import com.badlogic.gdx.utils.Array;

import de.tomgrill.gdxfacebook.core.GDXFacebook;
import de.tomgrill.gdxfacebook.core.GDXFacebookCallback;
import de.tomgrill.gdxfacebook.core.GDXFacebookConfig;
import de.tomgrill.gdxfacebook.core.GDXFacebookError;
import de.tomgrill.gdxfacebook.core.GDXFacebookSystem;
import de.tomgrill.gdxfacebook.core.SignInMode;
import de.tomgrill.gdxfacebook.core.SignInResult;

public class FacebookLogin {
	private static GDXFacebook facebookService;
	
	public static void init(){
		GDXFacebookConfig config = new GDXFacebookConfig();

		config.APP_ID = "YOUR_FACEBOOK_APP_ID";

		// Folder for the stored Facebook session data
		config.PREF_FILENAME = ".facebookSessionData";

		facebookService = GDXFacebookSystem.install(config);
	}
	
	public static void login(final ResultCallback<String> callback){
		// All three are read permissions, matching SignInMode.READ used below.
		Array<String> permissions = new Array<>();
		permissions.add("public_profile");
		permissions.add("email");
		permissions.add("user_friends");

		facebookService.signIn(SignInMode.READ, permissions, new GDXFacebookCallback<SignInResult>() {
            @Override
            public void onSuccess(SignInResult data) {

                // The settings are written before the callback runs, so a caller reacting to
                // success already finds the token and auto-login flag stored.
                SettingsStore.getInstance().setAutoLogin(true);
                SettingsStore.getInstance().setAccessToken(facebookService.getAccessToken().getToken());

                callback.dispatchSuccess(facebookService.getAccessToken().getToken());
            }
            
            @Override
            public void onError(GDXFacebookError error) {
            	callback.dispatchError(error.getErrorMessage());
            }
            
            @Override
            public void onFail(Throwable exception) {
            	// Both a thrown failure and a user cancel go through dispatchFailure; only the
            	// message text tells them apart. Library errors use dispatchError instead.
            	callback.dispatchFailure(exception.getMessage());
            }
            
            @Override
            public void onCancel() {
            	callback.dispatchFailure("Cancelled");
            }
        });
	}
	
	public static void logout(){
		facebookService.signOut(false);
	}
}
