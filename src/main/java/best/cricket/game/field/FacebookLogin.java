package best.cricket.game.field;

import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.SettingsStore;

import com.badlogic.gdx.utils.a_2;

import de.tomgrill.gdxfacebook.a.d_2;
import de.tomgrill.gdxfacebook.a.g;
import de.tomgrill.gdxfacebook.a.h;
import de.tomgrill.gdxfacebook.a.i;
import de.tomgrill.gdxfacebook.a.k;
import de.tomgrill.gdxfacebook.a.p;
import de.tomgrill.gdxfacebook.a.q;

/**
 * Static wrapper around the Facebook service. init() must run before login() or logout(), because
 * both use facebookService.
 */
public class FacebookLogin {
	private static d_2 facebookService;
	
	public static void init(){
		h config = new h();

		config.b = "YOUR_FACEBOOK_APP_ID";

		// Folder for the stored Facebook session data
		config.a = ".facebookSessionData";

		facebookService = k.a(config);
	}
	
	public static void login(final ResultCallback<String> callback){
		a_2<String> permissions = new a_2<>();
		permissions.a("public_profile");
		permissions.a("email");
		permissions.a("user_friends");

		// Requests read access to the profile, email and friends.
		facebookService.a(p.READ, permissions, new g<q>() {
            @Override
            public void a(q data) {

                // On success, auto-login is enabled and the access token is stored. The same token
                // is passed to the callback.
                SettingsStore.getInstance().setAutoLogin(true);
                SettingsStore.getInstance().setAccessToken(facebookService.a().a());

                callback.dispatchSuccess(facebookService.a().a());
            }
            
            @Override
            public void a(i error) {
            	callback.dispatchError(error.a());
            }
            
            @Override
            public void a(Throwable exception) {
            	callback.dispatchFailure(exception.getMessage());
            }
            
            // This path is reported to the callback as a failure with the text "Cancelled".
            @Override
            public void a() {
            	callback.dispatchFailure("Cancelled");
            }
        });
	}
	
	public static void logout(){
		facebookService.a(false);
	}
}
