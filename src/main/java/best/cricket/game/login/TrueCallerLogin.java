package best.cricket.game.login;

import android.content.Context;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.data.GameState;

import com.google.gson.Gson;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TrueSDK;
import com.truecaller.android.sdk.TrueSdkScope;

/**
 * Singleton around the SDK. The constructor initialises the SDK once and registers this instance
 * to receive its profile callbacks.
 */
public class TrueCallerLogin implements ITrueCallback{
    private Context context;

    private static TrueCallerLogin instance;
    private TrueCallerLogin(Context ctx2) {
        context = ctx2;
        TrueSdkScope trueScope = new TrueSdkScope.Builder(context, this)
                .consentMode(4)
                .consentTitleOption(3)
                .footerType(1)
                .build();
        // Initialize True SDK
        TrueSDK.init(trueScope);
    }

    public static int requestCode = 100;
    private static String providerName = "TRUECALLER";
    /**
     * The Context from the first call is kept until clearInstance(). It must be an
     * AndroidLauncher, because the callbacks cast it.
     */
    public static TrueCallerLogin getInstance(Context ctx){
        if(instance == null){
            instance = new TrueCallerLogin(ctx);
        }
        return instance;
    }

    public static void clearInstance(){
        instance = null;
    }

    @Override
    public void onOtpRequired() {
    }

    @Override
    public void onSuccessProfileShared(TrueProfile trueProfile) {
        Gson g = new Gson();
        String json23 = g.toJson(trueProfile);
        // Same split as AccountKitLogin. With no pending reward, the profile JSON is forwarded
        // with an empty token. Otherwise the phone number and JSON go to the server.
        if (!GameState.isRewardPending)
          ((AndroidLauncher)context).registerWithMsisdn(providerName, "", json23);
        else
            ((AndroidLauncher)context).verifyMsisdn(trueProfile.phoneNumber, providerName, "", json23);
    }

    @Override
    public void onFailureProfileShared(TrueError error) {
        // fall back to Account Kit unless the error type is 2
        if (error.getErrorType() != 2) {
           AccountKitLogin.getInstance(context).startLogin() ;
        }
    }

    public boolean isUsable() {
        return  TrueSDK.getInstance().isUsable();
    }

    public void requestProfile() {
        // onGameStart calls this only after isUsable2() returns true. The outcome arrives in
        // onSuccessProfileShared or onFailureProfileShared.
        TrueSDK.getInstance().getUserProfile((AndroidLauncher)context);
    }
}
