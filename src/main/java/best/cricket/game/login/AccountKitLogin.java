package best.cricket.game.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.data.GameState;

import com.badlogic.gdx.Gdx;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;

/**
 * Singleton that opens the phone-number login screen and sends its result either to a screen
 * change or to a server request.
 */
public class AccountKitLogin{

    private Context context;

    private static AccountKitLogin instance;
    private AccountKitLogin(Context context){
        this.context = context;
    }


    /**
     * onActivityResult must match this code to pass the data on to handleLoginResult.
     * TrueCallerLogin uses 100, so the two results can be told apart.
     */
    public static int requestCode = 99;
    private static String providerName = "FACEBOOK";
    /**
     * Created lazily. The Context from the first call is kept until clearInstance(), and later
     * arguments are ignored. It must be an AndroidLauncher, because the login and result paths
     * cast it.
     */
    public static AccountKitLogin getInstance(Context context){
        if(instance == null){
            instance = new AccountKitLogin(context);
        }
        return instance;
    }

    public static void clearInstance(){
        instance = null;
    }

    // initiate login
    public void startLogin() {
        final Intent intent = new Intent(context, AccountKitActivity.class);
        // TOKEN response type, so a successful result carries an access token that is passed on as
        // the login token.
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);

        intent.putExtra(
                AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());
        ((AndroidLauncher)context).startActivityForResult(intent, requestCode);
    }


    // handle login response
    public void handleLoginResult(Intent data) {
        final AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
        if (loginResult.getError() != null) {
            Log.e("AccountKit", loginResult.getError().getErrorType().getMessage());
        }
        // A cancelled login needs no handling.
        else if (loginResult.wasCancelled()) {

        }
        else {
            if(loginResult.getAccessToken() != null){
                // With a reward pending, the phone number is fetched first because
                // submitServerRequest needs it. Otherwise only the token is forwarded, with an
                // empty profile string.
                if(!GameState.isRewardPending){
                    ((AndroidLauncher)context).registerWithMsisdn(providerName, (loginResult.getAccessToken().getToken()), "");
                }else {
                    // successfully logged in, fetch the phone number got from account kit
                    fetchAccount(providerName, loginResult.getAccessToken().getToken(), "");

                }
            }

        }
    }

// fetch phone number,email from Account Kit
    public void fetchAccount(final String providerName,final String token, final String profileJson) {

        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(final Account account) {
                handleAccount(account);
            }

            @Override
            public void onError(final AccountKitError error) {
                Log.e("AccountKit", error.toString());
            }

            // The server request is sent only when a phone number is present. An account that has
            // only an email just logs it.
            public void handleAccount(Account account) {

                final PhoneNumber phoneNumber = account.getPhoneNumber();
                if (phoneNumber != null) {
                    Gdx.app.error("Phone number in Account kit--", phoneNumber.getPhoneNumber());
                    ((AndroidLauncher) context).verifyMsisdn(phoneNumber.getPhoneNumber(), providerName, token, profileJson);
                }

                final String email = account.getEmail();
                // email address
                if (email != null) {
                    Gdx.app.error("Phone number in Account kit--", email);
                }

            }

        });
    }

}
