package best.cricket.game.network;

import best.cricket.game.GameApp;
import best.cricket.game.core.AesCipher;
import best.cricket.game.core.GameBridge;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.codec.Base64Codec;
import best.cricket.game.data.ApiPaths;
import best.cricket.game.data.GameState;
import best.cricket.game.data.ResponseKeys;
import best.cricket.game.dialog.ProcessingDialog;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.PlayerData;
import best.cricket.game.screen.PlayerInfo;
import best.cricket.game.screen.Record;
import best.cricket.game.screen.ScoreCard;
import best.cricket.game.screen.SaveData;
import best.cricket.game.screen.Prompt;
import best.cricket.game.screen.Session;
import best.cricket.game.screen.PrizeRule;
import best.cricket.game.screen.TeamData;
import best.cricket.game.screen.TitleBlock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import org.apache.commons.io.IOUtils;

/**
 * Client for the game's HTTP API. Each call builds a parameter map, sends it through a new
 * RequestSender, and reports through the ResultCallback. Transport failures use dispatchFailure in
 * most calls. Authenticated calls carry userId, an otp and the transactionId its key is derived
 * from.
 */
public class GameApi {

    private GameBridge platform;
    private GameApp app;

    /**
     * deviceInfo keeps the screenManager seen at construction. Some methods read app.screenManager
     * again at call time instead.
     */
    public GameApi(GameApp facade) {
        this.app = facade;
        platform = facade.screenManager;
    }


    //======================================= FB LOGIN ========================================//

    public void loginWithFacebook(final String fbAccessToken,final ResultCallback<String> callback){

        // Login request: device and campaign fields, the access token, and encrypted sId and dn. A
        // 200 response stores the user id and secret that later calls depend on.
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("deviceType","ANDROID");
        params.put("appVersion",GameState.appVersionCode+"");
        params.put("deviceId",platform.getDeviceId());
        params.put("androidId",platform.getAndroidId());
        params.put("androidVersion",platform.getAndroidVersion());
        params.put("networkOperator",platform.getNetworkOperatorName());
        params.put("isRooted",platform.isDeviceRooted()+"");
        params.put("accessToken",fbAccessToken);

        params.put("utmSource",platform.getUtmSource());
        params.put("utmMedium",platform.getUtmMedium());
        params.put("utmContent",platform.getUtmContent());
        params.put("utmTerm",platform.getUtmTerm());
        params.put("utmCampaign",platform.getUtmCampaign());
        params.put("locale",app.screenManager.getLocale());
        params.put("country",app.screenManager.getNetworkCountryIso());

        String emailId = platform.getGoogleAccountEmail();
        // emailId must not be null here. matches("") is true only for the empty string, and an
        // empty address is left out of the request.
        if(!emailId.matches("")) {
            params.put("emailId",emailId);
        }
        String dn = platform.getPhoneNumber();
        String sId = platform.getSimSerialNumber();

        // An empty sId or dn is replaced by the maxTeamCount text before encryption. A null value
        // is passed to encrypt unchanged.
        if(sId != null){
            if(sId.matches("")) {
                sId = GameState.appVersionCode+"";
            }
        }

        if(dn != null){
            if(dn.matches("")) {
                dn = GameState.appVersionCode+"";
            }
        }

        // If either encryption throws, neither sId nor dn is added, and the request goes out
        // without them.
        try {
            AesCipher encryptor = new AesCipher();
            String encSid = encryptor.encrypt(sId,"" + "YOUR_SECRET_KEY");
            String encDn = encryptor.encrypt(dn,"" + "YOUR_SECRET_KEY");

            params.put("sId",encSid);
            params.put("dn",encDn);
        }catch(Exception e){

        }

        RequestSender sender = new RequestSender();

        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                Gdx.app.error("FbLogin Api",""+response.getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    storeLoginResponse(response.getBody());
                    callback.dispatchSuccess(response.getBody());
                }else{
                    callback.dispatchError("Response Error!");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchError(t.getMessage());
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.fbLoginPath;
        sender.post(httpResponseListener,url_end_point,params);
    }

    //======================================= MSISDN LOGIN API ===============================//

    public void registerWithMsisdn(final String mode,final String akToken,final String rawResponse,final ResultCallback<String> callback){

        // Same device and campaign fields as the other login. This one carries the verification
        // mode, token and raw JSON instead of an access token or email.
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("deviceType","ANDROID");
        params.put("appVersion",GameState.appVersionCode+"");
        params.put("deviceId",platform.getDeviceId());
        params.put("androidId",platform.getAndroidId());
        params.put("androidVersion",platform.getAndroidVersion());
        params.put("networkOperator",platform.getNetworkOperatorName());
        params.put("isRooted",platform.isDeviceRooted()+"");

        params.put("utmSource",platform.getUtmSource());
        params.put("utmMedium",platform.getUtmMedium());
        params.put("utmContent",platform.getUtmContent());
        params.put("utmTerm",platform.getUtmTerm());
        params.put("utmCampaign",platform.getUtmCampaign());
        params.put("locale",platform.getLocale());
        params.put("country",platform.getNetworkCountryIso());

        params.put("msisdnVerificationMode",mode);
        params.put("accountKitToken",akToken);
        params.put("trueCallerJson",rawResponse);

        String dn = platform.getPhoneNumber();
        String sId = platform.getSimSerialNumber();

        if(sId != null){
            if(sId.matches("")) {
                sId = GameState.appVersionCode+"";
            }
        }

        if(dn != null){
            if(dn.matches("")) {
                dn = GameState.appVersionCode+"";
            }
        }

        try {
            AesCipher encryptor = new AesCipher();
            String encSid = encryptor.encrypt(sId,"" + "YOUR_SECRET_KEY");
            String encDn = encryptor.encrypt(dn,"" + "YOUR_SECRET_KEY");

            params.put("sId",encSid);
            params.put("dn",encDn);
        }catch(Exception e){

        }

        RequestSender sender = new RequestSender();

        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                Gdx.app.error("Email Register",""+response.getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    storeLoginResponse(response.getBody());
                    callback.dispatchSuccess(response.getBody());
                }else{
                    callback.dispatchError("Response Error!");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchError(t.getMessage());
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.msisdnRegisterPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    //======================================== STORE AUTH & USER ID ==========================//

    private   void storeLoginResponse(String response){
        /*Store user id and decrypted key store*/
        try{
            final SettingsStore appSettings = SettingsStore.getInstance();
            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(response);
            String userToken =  jsonObj.getString(ResponseKeys.USER_ID);
            String keyStore = jsonObj.getString(ResponseKeys.KEY_STORE);

            AesCipher encryptor = new AesCipher();
            // The key store is decrypted before anything is saved. If decryption throws, neither
            // the user id nor the secret key is stored, so the two values are only ever written as
            // a pair.
            String decrypted_keyStore =  encryptor.decrypt(keyStore,"" + "YOUR_SECRET_KEY");
            appSettings.setUserId(userToken);
            // Every later encryptParam call takes its key prefix from this secret. Until a login
            // response has been stored here, all otp and encrypted fields come out as "".
            appSettings.setOtp(decrypted_keyStore);
            if(jsonObj.has(ResponseKeys.NAME)) {
                appSettings.setName(jsonObj.getString(ResponseKeys.NAME));
            }
            if(jsonObj.has(ResponseKeys.IMAGE_URL)) {
                appSettings.setImageUrl(jsonObj.getString(ResponseKeys.IMAGE_URL));
            }
        }catch(Exception e){

        }
    }

    //======================================= FETCH CONFIG API ===============================//

    public void launchApp(final boolean is_open,final ResultCallback<String> callback){
        final SettingsStore appSettings = SettingsStore.getInstance();

        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());
        // A fresh transaction id per call. It keys the otp below and is also sent in clear.
        String transactionId = ""+TimeUtils.millis();

        String encOtp = encryptParam(transactionId,appSettings.getOtp());

        params.put("otp",encOtp);
        params.put("transactionId",""+transactionId);

        params.put("deviceType","ANDROID");
        params.put("appVersion",GameState.appVersionCode+"");
        params.put("deviceId",platform.getDeviceId());
        params.put("isOpen",is_open+"");
        params.put("networkType",platform.getNetworkOperatorName());
        params.put("isRooted",platform.isDeviceRooted()+"");
        params.put("locale",platform.getLocale());
        params.put("country",platform.getNetworkCountryIso());
        params.put("timeZoneInSeconds",platform.getUtcOffsetSeconds()+"");

        // A stored config version of 0, or one older than GameState.maxTeamCount, is bumped to
        // that value. The config timestamp is also zeroed, so this request reports
        // configUpdatedTime as 0.
        if(appSettings.getVersionCode() == 0 || appSettings.getVersionCode() < GameState.appVersionCode ){
            appSettings.setVersionCode(GameState.appVersionCode);
            appSettings.setConfigUpdatedTime(0L);
        }

        params.put("configUpdatedTime",appSettings.getConfigUpdatedTime()+"");

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    String payloadBlob = parseSecureResponse(response.getBody());
                    String actualBlob = "";

                    try{
                        // The body is read in two steps: first the PAYLOAD field, then Base64 and
                        // gzip decoding. Either step failing leaves actualBlob as "".
                        actualBlob = decompressGzipBase64(payloadBlob);
                    }catch(Exception e){}

                    // An empty or bad blob makes applyAppLaunchConfig log and return. Success is
                    // still dispatched below, because only the status code decides which callback
                    // fires.
                    applyAppLaunchConfig(actualBlob);
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError("Try Again Later.");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV3+ApiPaths.appLaunchPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    /**
     * Applies the decoded launch response to settings, popups and a brand-new profile. Any
     * exception logs its message and leaves the remaining fields unapplied.
     */
    private void applyAppLaunchConfig(final String response){

        try{
            final SettingsStore appSettings = SettingsStore.getInstance();

            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(response);
            /*Config Dto*/
            if(jsonObj.has(ResponseKeys.CONFIG)) {
                applySettingsFromConfig(jsonObj.get(ResponseKeys.CONFIG), appSettings);
            }

            /*Popup Dto*/
            if(jsonObj.has(ResponseKeys.POPUP)){
                JsonValue popupDto = jsonObj.get(ResponseKeys.POPUP);
                readPopupDto(popupDto);
            }

            /*Parse Profile DTO*/
            GameState.userProfile = new SaveData();

            // From here on every field lands on the fresh profile replaced above. Anything the
            // response omits keeps that object's initial value rather than the previous launch's
            // value. parseTeamList writes into this profile, so it has to run after the
            // replacement.
            if(jsonObj.has(ResponseKeys.PAYTM_CASH)) {
                GameState.userProfile.setPaytmCash(jsonObj.getInt(ResponseKeys.PAYTM_CASH));
                GameState.userProfile.setPaytmUser(true);
            }else{
                GameState.userProfile.setPaytmUser(false);
            }

            /*Popup list*/
            if(jsonObj.has(ResponseKeys.POPUP_LIST)) {
                parsePopupList(jsonObj.get(ResponseKeys.POPUP_LIST));
            }else{
                GameState.userProfile.setAdList((Array<PlayerInfo>) null);
            }

            if(jsonObj.has(ResponseKeys.PAYPAL_CASH)) {
                GameState.userProfile.setPaypalCash(jsonObj.getInt(ResponseKeys.PAYPAL_CASH));
                GameState.userProfile.setPaypalUser(true);
            }else{
                GameState.userProfile.setPaypalUser(false);
            }

            if(jsonObj.has(ResponseKeys.REDEEM_MESSAGE)) {
                GameState.userProfile.setRedeemMessage(jsonObj.getString(ResponseKeys.REDEEM_MESSAGE));
            }

            if(jsonObj.has(ResponseKeys.AVATAR_URL)){
                GameState.userProfile.setAvatarUrl(jsonObj.getString(ResponseKeys.AVATAR_URL));
            }

            GameState.userProfile.setScore(jsonObj.getInt(ResponseKeys.SCORE));
            GameState.userProfile.setLives(jsonObj.getInt(ResponseKeys.LIVES));
            if(jsonObj.has(ResponseKeys.HIGHEST_SCORE)) {
                GameState.userProfile.setHighScore(jsonObj.getInt(ResponseKeys.HIGHEST_SCORE));
            }
            if(jsonObj.has(ResponseKeys.CURRENT_LEVEL)) {
                GameState.userProfile.setLevel(jsonObj.getInt(ResponseKeys.CURRENT_LEVEL));
            }

            if(jsonObj.has(ResponseKeys.LEVEL_PROGRESS)) {
                GameState.userProfile.setLevelProgress(jsonObj.getInt(ResponseKeys.LEVEL_PROGRESS));
            }

            if(jsonObj.has(ResponseKeys.NEXT_LEVEL_TARGET)) {
                GameState.userProfile.setNextLevelTarget(jsonObj.getInt(ResponseKeys.NEXT_LEVEL_TARGET));
            }

            if(jsonObj.has(ResponseKeys.WALLET)){
                JsonValue data = jsonObj.get(ResponseKeys.WALLET);

                if(data.has(ResponseKeys.DEPOSIT_CASH)){
                    GameState.userProfile.setDepositCash(data.getInt(ResponseKeys.DEPOSIT_CASH));
                }

                if(data.has(ResponseKeys.WINNING_CASH)){
                    GameState.userProfile.setWinningCash(data.getInt(ResponseKeys.WINNING_CASH));
                }

                if(data.has(ResponseKeys.HOURLY_LEAGUE_ID)){
                    GameState.userProfile.setHourlyLeagueId(data.getInt(ResponseKeys.HOURLY_LEAGUE_ID));
                }
            }

            if(jsonObj.has(ResponseKeys.LUCKY_SPIN)){
                JsonValue luckySpin = jsonObj.get(ResponseKeys.LUCKY_SPIN);

                if(luckySpin.has(ResponseKeys.SPIN_REWARD)) {
                    GameState.userProfile.setSpinReward(luckySpin.getInt(ResponseKeys.SPIN_REWARD));
                }

                GameState.userProfile.setSpinMessage(luckySpin.getString(ResponseKeys.SPIN_PRIZE_TYPE));
                GameState.userProfile.setSpinCount(luckySpin.getInt(ResponseKeys.SPIN_COUNT));
                GameState.userProfile.setLuckySpinAvailable(true);
            }else{
                GameState.userProfile.setLuckySpinAvailable(false);
            }

            GameState.userProfile.setDailyLeagueId(jsonObj.getInt(ResponseKeys.DAILY_LEAGUE_ID));
            GameState.userProfile.setTargetScore(jsonObj.getInt(ResponseKeys.DAILY_TARGET_SCORE));

            // League remaining times (ms) and ranks; each remaining-time setter also stamps the
            // time it was set, which the countdowns add back.
            if(jsonObj.has(ResponseKeys.dailyLeagueRemainingTimeKey)) {
                GameState.userProfile.setDailyEndTime(jsonObj.getInt(ResponseKeys.dailyLeagueRemainingTimeKey));
            }
            if(jsonObj.has(ResponseKeys.weeklyLeagueRemainingTimeKey)) {
                GameState.userProfile.setWeeklyLeagueEndTime(jsonObj.getInt(ResponseKeys.weeklyLeagueRemainingTimeKey));
            }
            if(jsonObj.has(ResponseKeys.hourlyLeagueRemainingTimeKey)) {
                GameState.userProfile.setContestEndTime(jsonObj.getInt(ResponseKeys.hourlyLeagueRemainingTimeKey));
            }
            if(jsonObj.has(ResponseKeys.hourlyLeagueTotalLifeWinningKey)) {
                GameState.userProfile.setTotalWinnings(jsonObj.getInt(ResponseKeys.hourlyLeagueTotalLifeWinningKey));
            }
            if(jsonObj.has(ResponseKeys.dailyLeagueRankingKey)) {
                GameState.userProfile.setDailyRank(jsonObj.getInt(ResponseKeys.dailyLeagueRankingKey));
            }
            if(jsonObj.has(ResponseKeys.weeklyLeagueRankingKey)) {
                GameState.userProfile.setWeeklyRank(jsonObj.getInt(ResponseKeys.weeklyLeagueRankingKey));
            }
            if(jsonObj.has(ResponseKeys.weeklyLeagueIdKey)) {
                GameState.userProfile.setWeeklyLeagueId(jsonObj.getInt(ResponseKeys.weeklyLeagueIdKey));
            }
            if(jsonObj.has(ResponseKeys.DAILY_ENABLED)) {
                GameState.userProfile.setDailyEnabled(jsonObj.getBoolean(ResponseKeys.DAILY_ENABLED));
            }
            if(jsonObj.has(ResponseKeys.WEEKLY_ENABLED)) {
                GameState.userProfile.setWeeklyEnabled(jsonObj.getBoolean(ResponseKeys.WEEKLY_ENABLED));
            }
            if(jsonObj.has(ResponseKeys.CASH_ENABLED)) {
                GameState.userProfile.setCashEnabled(jsonObj.getBoolean(ResponseKeys.CASH_ENABLED));
            }

            if(jsonObj.has(ResponseKeys.REDEEM_LIMIT)) {
                GameState.userProfile.setRedeemLimit(jsonObj.getInt(ResponseKeys.REDEEM_LIMIT));
            }else{
                // Without a server value, the redeem limit defaults to 5000.
                GameState.userProfile.setRedeemLimit(5000);
            }

            if(jsonObj.has(ResponseKeys.HOURLY_GAMES_LEFT)) {
                GameState.userProfile.setLeagueCount(jsonObj.getInt(ResponseKeys.HOURLY_GAMES_LEFT));
            }

            if(jsonObj.has(ResponseKeys.GAMES_PLAYED)) {
                GameState.userProfile.setGamesPlayed(jsonObj.getInt(ResponseKeys.GAMES_PLAYED));
            }

            if(jsonObj.has(ResponseKeys.ADS_REMOVED)) {
                GameState.userProfile.setAdsRemoved(jsonObj.getBoolean(ResponseKeys.ADS_REMOVED));
            }

            if(jsonObj.has(ResponseKeys.FB_LINKED)) {
                GameState.userProfile.setFbLinked(jsonObj.getBoolean(ResponseKeys.FB_LINKED));
            }

            if(jsonObj.has(ResponseKeys.EMAIL_VERIFIED)) {
                GameState.userProfile.setEmailVerified(jsonObj.getBoolean(ResponseKeys.EMAIL_VERIFIED));
            }

            if(jsonObj.has(ResponseKeys.USER_NAME)) {
                GameState.userProfile.setName(jsonObj.getString(ResponseKeys.USER_NAME));
            }

            if(jsonObj.has(ResponseKeys.MSISDN_VERIFIED)) {
                GameState.userProfile.setMobileVerified(jsonObj.getBoolean(ResponseKeys.MSISDN_VERIFIED));
            }

            if(jsonObj.has(ResponseKeys.FB_SHARE_AVAILABLE)) {
                GameState.userProfile.setFbShareAvailable(jsonObj.getBoolean(ResponseKeys.FB_SHARE_AVAILABLE));
            }

            if(jsonObj.has(ResponseKeys.FB_INVITE_AVAILABLE)) {
                GameState.userProfile.setFbInviteAvailable(jsonObj.getBoolean(ResponseKeys.FB_INVITE_AVAILABLE));
            }

            if(jsonObj.has(ResponseKeys.REFERRAL_CODE)) {
                GameState.userProfile.setReferralCode(jsonObj.getString(ResponseKeys.REFERRAL_CODE));
            }

            // The prompt is kept only for a user who is not signed in. Otherwise it is cleared
            // even when the server sent one.
            if(jsonObj.has(ResponseKeys.PROMPT_TITLE) && !platform.isCashAppInstalled()){
                Prompt settingsData = new Prompt();
                settingsData.setTitle(jsonObj.getString(ResponseKeys.PROMPT_TITLE));
                settingsData.setImageUrl(jsonObj.getString(ResponseKeys.PROMPT_IMAGE_URL));
                settingsData.setMessage(jsonObj.getString(ResponseKeys.PROMPT_MESSAGE));
                settingsData.setCancelable(jsonObj.getBoolean(ResponseKeys.PROMPT_CANCELABLE));
                GameState.userProfile.setPrompt(settingsData);
            }else{
                GameState.userProfile.setPrompt((Prompt) null);
            }

            if(jsonObj.has(ResponseKeys.REWARDED_VIDEO_ENABLED)) {
                GameState.userProfile.setRewardedVideoEnabled(jsonObj.getBoolean(ResponseKeys.REWARDED_VIDEO_ENABLED));
            }

            if(jsonObj.has(ResponseKeys.supersonicEnabledKey)) {
                GameState.userProfile.setRedeemEnabled(jsonObj.getBoolean(ResponseKeys.supersonicEnabledKey));
            }

            if(jsonObj.has(ResponseKeys.PRODUCTS)) {
                applyProducts(jsonObj.get(ResponseKeys.PRODUCTS));
            }

            if(jsonObj.has(ResponseKeys.OFFER)){
                JsonValue balanceDto = jsonObj.get(ResponseKeys.OFFER);
                PlayerData data = new PlayerData();
                data.setIndex(balanceDto.getInt(ResponseKeys.PRODUCT_ID));
                data.setTag(balanceDto.getString(ResponseKeys.PRODUCT_NAME));
                data.setTitle(balanceDto.getString(ResponseKeys.DESCRIPTION));
                data.setRegion(balanceDto.getString(ResponseKeys.ICON_URL));
                data.setFlag(balanceDto.getString(ResponseKeys.PRODUCT_TYPE));
                if(balanceDto.has(ResponseKeys.BADGE)) {
                    data.setName(balanceDto.getString(ResponseKeys.BADGE));
                }
                data.setSymbol(balanceDto.getString(ResponseKeys.CURRENCY));
                data.setRating(balanceDto.getFloat(ResponseKeys.PRICE));
                GameState.userProfile.setOffer(data);
                // The offer flag is set only when an offer is present. It is never set to false
                // here, so it keeps the fresh profile's initial value.
                GameState.userProfile.setOfferAvailable(true);
            }

            // This flag follows the presence of the lucky wheel result key alone.
            if(jsonObj.has(ResponseKeys.LUCKY_WHEEL_RESULT)) {
                GameState.hasLuckyWheelResult = true;
            }else{
                GameState.hasLuckyWheelResult = false;
            }

            Gdx.app.error("response app launch ","Success");
        }catch(Exception e){
            Gdx.app.error("response app launch ",e.getMessage());
        }

    }

    /**
     * Copies the popup block into GameState statics. Optional numeric fields fall back to 0. A
     * throw skips the lucky wheel decision, so the flag keeps its previous value.
     */
    private void readPopupDto(final JsonValue popupDto){

        try{
            if(popupDto.has(ResponseKeys.IMAGE_URL)) {
                GameState.popupImageUrl = popupDto.getString(ResponseKeys.IMAGE_URL);
            }else{
                GameState.popupImageUrl = "";
            }

            GameState.popupTitle = popupDto.getString(ResponseKeys.POPUP_TITLE);
            GameState.popupMessage = popupDto.getString(ResponseKeys.POPUP_MESSAGE);
            GameState.popupButtonText = popupDto.getString(ResponseKeys.POPUP_BANNER_URL);
            GameState.popupType = popupDto.getString(ResponseKeys.POPUP_TYPE);

            if(popupDto.has(ResponseKeys.POPUP_PACKAGE_NAME)) {
                GameState.popupCancelable = popupDto.getString(ResponseKeys.POPUP_PACKAGE_NAME);
            }

            if(popupDto.has(ResponseKeys.POPUP_DELAY)) {
                GameState.popupDelay = popupDto.getInt(ResponseKeys.POPUP_DELAY);
            }else{
                GameState.popupDelay = 0;
            }

            if(popupDto.has(ResponseKeys.POPUP_FREQUENCY)) {
                GameState.cashApkVersionCode = popupDto.getInt(ResponseKeys.POPUP_FREQUENCY);
            }else{
                GameState.cashApkVersionCode = 0;
            }

            if(popupDto.has(ResponseKeys.POPUP_ACTION)) {
                GameState.screenName = popupDto.getString(ResponseKeys.POPUP_ACTION);
            }
            // Read without a presence check. A throw here also skips the lucky wheel decision
            // below.
            GameState.popupActionUrl = popupDto.getString(ResponseKeys.POPUP_LINK);

            /*The lucky wheel is off only for a signed-in user whose popup is an APK download
            or the web popup titled "Bulb Smash Cash"*/
            if(GameState.popupType.matches("APK_DOWNLOAD") || GameState.popupType.matches("WEB") && GameState.popupTitle.matches("Bulb Smash Cash")){
                // Reached when the popup type is APK_DOWNLOAD, or when it is WEB with that exact
                // title. && binds tighter than ||, so the title is never checked for APK_DOWNLOAD.
                // String.matches treats its argument as a regex, and these literals contain no
                // special characters.
                if(app.screenManager.isCashAppInstalled()){
                    GameState.isPopupPending = false;
                }else{
                    GameState.isPopupPending = true;
                }
            }else{
                GameState.isPopupPending = true;
            }
        }catch (Exception e){
            Gdx.app.error("Popup Dto","error");
        }

    }

    private void applyProducts(final JsonValue balanceUpdateDto){
        // A new list is built on each call, so products are replaced rather than appended to.
        Array<PlayerData> balanceList = new Array<PlayerData>();

        try{
            for(JsonValue.JsonIterator rewards = balanceUpdateDto.iterator(); rewards.hasNext();){
                JsonValue balanceDto = rewards.next();
                PlayerData data = new PlayerData();
                data.setIndex(balanceDto.getInt(ResponseKeys.PRODUCT_ID));
                data.setTag(balanceDto.getString(ResponseKeys.PRODUCT_NAME));
                data.setTitle(balanceDto.getString(ResponseKeys.DESCRIPTION));
                data.setRegion(balanceDto.getString(ResponseKeys.ICON_URL));
                data.setFlag(balanceDto.getString(ResponseKeys.PRODUCT_TYPE));
                if(balanceDto.has(ResponseKeys.BADGE)) {
                    data.setName(balanceDto.getString(ResponseKeys.BADGE));
                }
                data.setNickname(balanceDto.getString(ResponseKeys.IMAGE_URL));
                data.setSymbol(balanceDto.getString(ResponseKeys.CURRENCY));
                data.setRating(balanceDto.getFloat(ResponseKeys.PRICE));

                if(balanceDto.has(ResponseKeys.LIVES)) {
                    data.setSlot(balanceDto.getInt(ResponseKeys.LIVES));
                }
                balanceList.add(data);
            }
            // The profile's list is swapped only after every entry parsed. A bad entry keeps the
            // previous list.
            GameState.userProfile.setPlayers(balanceList);
        }catch(Exception e){
        }
    }

    /**
     * Copies the config block into persistent settings. Optional text fields fall back to "" and
     * the invite cash amounts to "0" when absent, so an omitted value overwrites the old one.
     */
    private void applySettingsFromConfig(final JsonValue configDto, final SettingsStore appSettings){

        try{
            appSettings.setFirstRedeemConfig(configDto.getString(ResponseKeys.firstRedeemConfigKey));
            appSettings.setSecondRedeemConfig(configDto.getString(ResponseKeys.secondRedeemConfigKey));
            appSettings.setThirdRedeemConfig(configDto.getString(ResponseKeys.thirdRedeemConfigKey));
            appSettings.setInviteDisplayText(configDto.getString(ResponseKeys.inviteDisplayTextKey));

            if(configDto.has(ResponseKeys.invitePayTmCashKey)) {
                appSettings.setInvitePayTmCash(configDto.getInt(ResponseKeys.invitePayTmCashKey)+"");
            }else{
                appSettings.setInvitePayTmCash("0");
            }

            if(configDto.has(ResponseKeys.invitePayPalCashKey)) {
                appSettings.setInvitePayPalCash(configDto.getInt(ResponseKeys.invitePayPalCashKey)+"");
            }else{
                appSettings.setInvitePayPalCash("0");
            }


            if(configDto.has(ResponseKeys.fbInviteTextKey)) {
                appSettings.setFbInviteText(configDto.getString(ResponseKeys.fbInviteTextKey));
            }else{
                appSettings.setFbInviteText("");
            }

            if(configDto.has(ResponseKeys.messengerInviteUrlKey)) {
                appSettings.setInviteMessengerUrl(configDto.getString(ResponseKeys.messengerInviteUrlKey));
            }else{
                appSettings.setInviteMessengerUrl("");
            }

            if(configDto.has(ResponseKeys.inviteTextKey)) {
                appSettings.setInviteText(configDto.getString(ResponseKeys.inviteTextKey));
            }else{
                appSettings.setInviteText("");
            }

            if(configDto.has(ResponseKeys.firstPayPalRedeemConfigKey)) {
                appSettings.setFirstPaypalRedeemConfig(configDto.getString(ResponseKeys.firstPayPalRedeemConfigKey));
            }else{
                appSettings.setFirstPaypalRedeemConfig("");
            }

            if(configDto.has(ResponseKeys.secondPayPalRedeemConfigKey)) {
                appSettings.setSecondPaypalRedeemConfig(configDto.getString(ResponseKeys.secondPayPalRedeemConfigKey));
            }else{
                appSettings.setSecondPaypalRedeemConfig("");
            }

            if(configDto.has(ResponseKeys.thirdPayPalRedeemConfigKey)) {
                appSettings.setThirdPaypalRedeemConfig(configDto.getString(ResponseKeys.thirdPayPalRedeemConfigKey));
            }else{
                appSettings.setThirdPaypalRedeemConfig("");
            }

            // Title and link are read only together with a notice message. Without a message, the
            // previously stored notice stays as it was.
            if(configDto.has(ResponseKeys.shopInviteDisplayTextKey)) {
                appSettings.setShopInviteDisplayText(configDto.getString(ResponseKeys.shopInviteDisplayTextKey));
                appSettings.setShopInviteText(configDto.getString(ResponseKeys.shopInviteTextKey));
                appSettings.setShopButtonText(configDto.getString(ResponseKeys.shopButtonTextOnInvitePageKey));
            }
            // This is written last and is reached only when every read above succeeded. If any
            // read throws, the previous timestamp (or 0) is kept and reported on the next launch.
            appSettings.setConfigUpdatedTime(System.currentTimeMillis());

        }catch(Exception e){

        }

    }

    private void parsePopupList(final JsonValue teamListObj){
        Array<PlayerInfo> teams = new Array<PlayerInfo>();
        try{
            for(JsonValue.JsonIterator rewards = teamListObj.iterator(); rewards.hasNext();){
                JsonValue team = rewards.next();
                PlayerInfo team_data = new PlayerInfo();
                team_data.setNickname(team.getString(ResponseKeys.POPUP_TITLE));
                team_data.setName(team.getString(ResponseKeys.IMAGE_URL));
                team_data.setCountry(team.getString(ResponseKeys.POPUP_MESSAGE));
                team_data.setAvatar(team.getString(ResponseKeys.POPUP_BANNER_URL));
                team_data.setClub(team.getString(ResponseKeys.POPUP_TYPE));
                team_data.setBio(team.getString(ResponseKeys.POPUP_PACKAGE_NAME));
                if(team.has(ResponseKeys.POPUP_DELAY)) {
                    team_data.setAge(team.getInt(ResponseKeys.POPUP_DELAY));
                }
                if(team.has(ResponseKeys.POPUP_FREQUENCY)) {
                    team_data.setRank(team.getInt(ResponseKeys.POPUP_FREQUENCY));
                }
                team_data.setRole(team.getString(ResponseKeys.POPUP_BUTTON_TEXT));

                teams.add(team_data);
            }

            // As with products, popups are replaced only after the whole array parsed.
            GameState.userProfile.setAdList(teams);

        }catch(Exception e){
        }
    }

    //======================================  CRICKET CASH CONTEST END API ======================================//

    public void endCricketCashContest(final String matchId, final int totalScore, final int totalBallFaced,final int totalTryToHit,final String secureWicketCount,final String lifeUsed,final ResultCallback<String> callback){
        // Each game stat below is encrypted under the same per-request key as the otp. matchId and
        // transactionId travel in clear.
        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;

        params.put("userId",appSettings.getUserId());
        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        String encScore =  encryptParam(transactionId,totalScore+"");
        params.put("score",encScore);

        String encBallFaced =  encryptParam(transactionId,totalBallFaced+"");
        params.put("ballFaced",encBallFaced);

        String encTryToHit =  encryptParam(transactionId,totalTryToHit+"");
        params.put("noOfTryToHit",encTryToHit);

        String encSecureBall =  encryptParam(transactionId,GameState.matchResult.getSecureBall());
        params.put("secureBall",encSecureBall);

        String encWicketCount =  encryptParam(transactionId,secureWicketCount+"");
        params.put("wicket",encWicketCount);

        String encLifeUsed = encryptParam(transactionId,lifeUsed+"");
        params.put("lifeUsed",encLifeUsed);
        // Unlike the stats, matchId is sent unencrypted.
        params.put("matchId",matchId);

        params.put("transactionId",transactionId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    String payloadBlob = parseSecureResponse(response.getBody());
                    String actualBlob = "";
                    try{
                        actualBlob = decompressGzipBase64(payloadBlob);
                    }catch(Exception e){}
                    applyWalletData(actualBlob);
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError("Try Again Later");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV3+ApiPaths.cricketCashEndPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    //============================================== PRODUCTS API ======================================//

    public void fetchProducts(final String productType,final ResultCallback<String> callback){
        String transactionId = ""+TimeUtils.millis();

        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;

        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);
        params.put("productType",productType+"");

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {

                    // This response is plain JSON, not the PAYLOAD-wrapped, gzip-compressed form
                    // the other calls decode.
                    JsonReader json = new JsonReader();
                    JsonValue jsonObj = json.parse(response.getBody());
                    applyProducts(jsonObj.get(ResponseKeys.PRODUCTS));
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError(""+response.getStatusCode());
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.productsPath;
        sender.get(httpResponseListener,url_end_point,params);

    }


    //============================================== Life USED CALL ======================================//
    public void recordLifeUsed(final String matchId, final int totalScore,final int totalBallFaced,final int totalTryToHit,final String secureWicketCount,final String lifeUsed, final ResultCallback<String> callback){

        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        String encScore =  encryptParam(transactionId,totalScore+"");
        params.put("score",encScore);

        String encBallFaced =  encryptParam(transactionId,totalBallFaced+"");
        params.put("ballFaced",encBallFaced);

        String encTryToHit =  encryptParam(transactionId,totalTryToHit+"");
        params.put("noOfTryToHit",encTryToHit);

        String encSecureBall =  encryptParam(transactionId,GameState.matchResult.getSecureBall());
        params.put("secureBall",encSecureBall);

        String encWicketCount =  encryptParam(transactionId,secureWicketCount+"");
        params.put("wicket",encWicketCount);

        String encLifeUsed = encryptParam(transactionId,lifeUsed+"");
        params.put("lifeUsed",encLifeUsed);

        params.put("transactionId",transactionId);

        params.put("matchId",matchId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    String payloadBlob = parseSecureResponse(response.getBody());
                    String actualBlob = "";
                    try{
                        actualBlob = decompressGzipBase64(payloadBlob);
                    }catch(Exception e){}

                    applyWalletData(actualBlob);
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError("Try Again Later");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV3+ApiPaths.cricketCashLifeUsedPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    /**
     * Only fields present in the response overwrite the profile. The lucky-spin flag is the
     * exception and is cleared when its block is absent.
     */
    private void applyWalletData(final String response){
        try{
            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(response);

            if(jsonObj.has(ResponseKeys.DEPOSIT_CASH)) {
                GameState.userProfile.setDepositCash(jsonObj.getInt(ResponseKeys.DEPOSIT_CASH));
            }

            if(jsonObj.has(ResponseKeys.WINNING_CASH)) {
                GameState.userProfile.setWinningCash(jsonObj.getInt(ResponseKeys.WINNING_CASH));
            }

            if(jsonObj.has(ResponseKeys.LIVES)) {
                GameState.userProfile.setLives(jsonObj.getInt(ResponseKeys.LIVES));
            }

            if(jsonObj.has(ResponseKeys.SCORE)) {
                GameState.userProfile.setScore(jsonObj.getInt(ResponseKeys.SCORE));
            }

            if(jsonObj.has(ResponseKeys.LUCKY_SPIN)){
                JsonValue luckySpin = jsonObj.get(ResponseKeys.LUCKY_SPIN);

                if(luckySpin.has(ResponseKeys.SPIN_REWARD)) {
                    GameState.matchResult.setPrizeAmount(luckySpin.getInt(ResponseKeys.SPIN_REWARD));
                }

                GameState.matchResult.setPrizeType(luckySpin.getString(ResponseKeys.SPIN_PRIZE_TYPE));
                GameState.userProfile.setSpinCount(luckySpin.getInt(ResponseKeys.SPIN_COUNT));
                GameState.userProfile.setLuckySpinAvailable(true);
            }else{
                GameState.userProfile.setLuckySpinAvailable(false);
            }

        }catch(Exception e){}
    }

    //============================================== CONTEST JOIN API ======================================//

    public void joinContest(final String matchId,final ResultCallback<String> callback){
        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;

        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);

        params.put("matchId",matchId);
        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());

                if(isSuccessCode(response.getStatusCode())) {
                    callback.dispatchSuccess("Success");
                }else{
                    // isSuccessCode already returned false for 226. This branch turns it into the
                    // "already played" message.
                    if(response.getStatusCode() == 226) {
                        callback.dispatchError("You have already played.");
                    }else{
                        callback.dispatchError("Try Again Later");
                    }
                }
            }

            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV3+ApiPaths.cricketCashContestsPath;
        sender.post(httpResponseListener,url_end_point,params);
    }

    //============================================== HOURLY LEAGUE END API ===========================//

    public void submitScore(final String matchId, final int totalScore, final int totalBallFaced,final int totalTryToHit,final String secureWicketCount, final ResultCallback<String> callback){
        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        String encScore =  encryptParam(transactionId,totalScore+"");
        params.put("score",encScore);

        String encBallFaced =  encryptParam(transactionId,totalBallFaced+"");
        params.put("ballFaced",encBallFaced);

        String encTryToHit =  encryptParam(transactionId,totalTryToHit+"");
        params.put("noOfTryToHit",encTryToHit);

        String encSecureBall =  encryptParam(transactionId,GameState.matchResult.getSecureBall());
        params.put("secureBall",encSecureBall);

        String encWicketCount =  encryptParam(transactionId,secureWicketCount+"");
        params.put("wicket",encWicketCount);

        params.put("transactionId",transactionId);
        params.put("matchId",matchId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    applyHourlyLeagueEndResult(response.getBody());
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError("Try Again Later");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV3+ApiPaths.hourlyLeagueEndPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    private void applyHourlyLeagueEndResult(final String response){

        try{
            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(response);
            // The hourly league id is read without a presence check. If that read throws, the best
            // score and target score below are skipped.
            GameState.userProfile.setHourlyLeagueId(jsonObj.getInt(ResponseKeys.HOURLY_LEAGUE_ID));
            if(jsonObj.has(ResponseKeys.HOURLY_BEST_SCORE)) {
                GameState.userProfile.setHourlyBestScore(jsonObj.getInt(ResponseKeys.HOURLY_BEST_SCORE));
            }
            if(jsonObj.has(ResponseKeys.TARGET_SCORE)) {
                GameState.userProfile.setTargetScore(jsonObj.getInt(ResponseKeys.TARGET_SCORE));
            }
        }catch(Exception e){}

    }

    //============================================== HOURLY LEAGUE INFO API ======================================//

    public void fetchHourlyLeagueInfo(final ResultCallback<String> callback){
        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;

        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    applyHourlyLeagueInfo(response.getBody());
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError("Try Again Later");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV3+ApiPaths.hourlyLeagueInfoPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    //============================================== HOURLY LEAGUE RESULT API ======================================//

    public void fetchHourlyLeagueResults( final ResultCallback<String> callback){
        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;

        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    // The raw body goes to the caller unparsed.
                    callback.dispatchSuccess(response.getBody());
                }else{
                    callback.dispatchError("Try Again Later");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV3+ApiPaths.hourlyLeagueResultsPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    //============================================== HOURLY LEAGUE LEADER BOARD API ======================================//

    public void fetchHourlyLeagueLeaderboard(final int leagueId, final int contestId, final ResultCallback<String> callback){
        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;

        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);
        params.put("leagueId",""+leagueId);
        params.put("contestId",""+contestId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    // The raw body goes to the caller, which parses the leader board itself.
                    callback.dispatchSuccess(response.getBody());
                }else{
                    callback.dispatchError("Try Again Later");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV3+ApiPaths.hourlyLeagueLeaderBoardPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    private void applyHourlyLeagueInfo(final String response){
        try{
            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(response);
            if(jsonObj.has(ResponseKeys.HOURLY_GAMES_LEFT)) {
                GameState.userProfile.setLeagueCount(jsonObj.getInt(ResponseKeys.HOURLY_GAMES_LEFT));
            }
            if(jsonObj.has(ResponseKeys.HOURLY_LEAGUE_ID)) {
                GameState.userProfile.setHourlyLeagueId(jsonObj.getInt(ResponseKeys.HOURLY_LEAGUE_ID));
            }else{
                // A missing hourly league id or best score is reset to 0 rather than left at its
                // previous value.
                GameState.userProfile.setHourlyLeagueId(0);
            }
            if(jsonObj.has(ResponseKeys.HOURLY_BEST_SCORE)) {
                GameState.userProfile.setHourlyBestScore(jsonObj.getInt(ResponseKeys.HOURLY_BEST_SCORE));
            }else{
                GameState.userProfile.setHourlyBestScore(0);
            }
            if(jsonObj.has(ResponseKeys.strikeRateKey)) {
                GameState.userProfile.setSrRatio(jsonObj.getFloat(ResponseKeys.strikeRateKey));
            }
            if(jsonObj.has(ResponseKeys.SCORE)) {
                GameState.userProfile.setLeagueScore(jsonObj.getInt(ResponseKeys.SCORE));
            }
            // The contest's remaining time (ms), the player's rank and prize, its players and
            // capacity and its total life winnings, as ContestDetailsDialog shows them.
            if(jsonObj.has(ResponseKeys.hourlyLeagueRemainingTimeKey)) {
                GameState.userProfile.setContestEndTime(jsonObj.getInt(ResponseKeys.hourlyLeagueRemainingTimeKey));
            }
            if(jsonObj.has(ResponseKeys.hourlyLeagueRankingKey)) {
                GameState.userProfile.setRank(jsonObj.getInt(ResponseKeys.hourlyLeagueRankingKey));
            }
            if(jsonObj.has(ResponseKeys.hourlyLeaguePrizeKey)) {
                GameState.userProfile.setPrize(jsonObj.getInt(ResponseKeys.hourlyLeaguePrizeKey));
            }
            if(jsonObj.has(ResponseKeys.hourlyLeagueTotalParticipatedKey)) {
                GameState.userProfile.setParticipants(jsonObj.getInt(ResponseKeys.hourlyLeagueTotalParticipatedKey));
            }
            if(jsonObj.has(ResponseKeys.hourlyLifeMaxParticipantsKey)) {
                GameState.userProfile.setMaxParticipants(jsonObj.getInt(ResponseKeys.hourlyLifeMaxParticipantsKey));
            }
            if(jsonObj.has(ResponseKeys.hourlyLeagueTotalLifeWinningKey)) {
                GameState.userProfile.setTotalWinnings(jsonObj.getInt(ResponseKeys.hourlyLeagueTotalLifeWinningKey));
            }
            // The note HourlyRulesDialog shows under the prize table.
            if(jsonObj.has(ResponseKeys.rulesKey)) {
                GameState.userProfile.setRulesNote(jsonObj.getString(ResponseKeys.rulesKey));
            }

            GameState.userProfile.setLeagueEndTime(jsonObj.getString(ResponseKeys.END_TIME));
            GameState.userProfile.setTeamStats(jsonObj.getString(ResponseKeys.PRIZE_RULES));

            /*Team stats arrive as "a,b,c|a,b,c"*/
            String[] record = GameState.userProfile.getTeamStats().split("\\|");
            Array<PrizeRule> teamStatsArray = new Array<PrizeRule>();
            for(int i =0; i< record.length;i++){
                String[] singleRecord = record[i].split(",");
                PrizeRule stats = new PrizeRule();
                stats.setFromRank(Integer.parseInt(singleRecord[0]));
                stats.setToRank(Integer.parseInt(singleRecord[1]));
                stats.setPrize(Integer.parseInt(singleRecord[2]));
                teamStatsArray.add(stats);
            }

            // A malformed record jumps to the catch, and this list, the daily league id, the
            // target score, games played and level are not updated. The hourly fields and end time
            // set above have already been applied by then.
            GameState.userProfile.setHourlyRules(teamStatsArray);
            GameState.userProfile.setDailyLeagueId(jsonObj.getInt(ResponseKeys.CURRENT_DAILY_LEAGUE_ID));
            GameState.userProfile.setTargetScore(jsonObj.getInt(ResponseKeys.CURRENT_DAILY_TARGET_SCORE));

            GameState.userProfile.setGamesPlayed(jsonObj.getInt(ResponseKeys.GAMES_PLAYED));
            if(jsonObj.has(ResponseKeys.CURRENT_LEVEL)) {
                GameState.userProfile.setLevel(jsonObj.getInt(ResponseKeys.CURRENT_LEVEL));
            }
        }catch(Exception e){

        }

    }

    public void joinLeagues(final int dailyLeagueId, final int weeklyLeagueId, final ResultCallback<String> callback){
        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;

        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);

        params.put("dailyLeagueId",""+dailyLeagueId);
        // The second argument is sent under the hourlyLeagueId key.
        params.put("hourlyLeagueId",""+weeklyLeagueId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());

                if(isSuccessCode(response.getStatusCode())) {
                    String payloadBlob = parseSecureResponse(response.getBody());
                    String actualBlob = "";
                    try{
                        actualBlob = decompressGzipBase64(payloadBlob);
                        Gdx.app.error("App Launch Response",actualBlob);
                    }catch(Exception e){}
                    // The caller receives the decoded blob, or "" if decoding failed. Nothing from
                    // it is stored here.
                    callback.dispatchSuccess(actualBlob);
                }else{
                    callback.dispatchError("Try Again Later");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV3+ApiPaths.hourlyLeagueStartedPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    //================================================= LEAGUE PART ==============================//

    public void fetchLeagueDetails(final String contest_type,final ResultCallback<String> callback){

        String transactionId = ""+TimeUtils.millis();

        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;

        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);
        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());

                if(isSuccessCode(response.getStatusCode())) {
                    String payloadBlob = parseSecureResponse(response.getBody());
                    String actualBlob = "";

                    try{
                        actualBlob = decompressGzipBase64(payloadBlob);
                    }catch(Exception e){}

                    parseLeague(actualBlob,false);
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError(""+response.getStatusCode());
                }
            }

            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        // The contest type becomes a path segment between the base URL and the league path.
        String url_end_point = ApiPaths.baseUrlV1+"/"+contest_type+ApiPaths.leaguePath;

        sender.get(httpResponseListener,url_end_point,params);
    }

    public void fetchLeagueResult(final String contest_type,final ResultCallback<String> callback){

        String transactionId = ""+TimeUtils.millis();

        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;

        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);
        // Asks for the league before the current one. For example, a daily league id of 42
        // requests leagueId 41. Any contest type that does not match GameState.dailyType uses the
        // weekly id, and matches() treats dailyType as a regex.
        if(contest_type.matches(GameState.dailyType)){
            params.put("leagueId",""+(GameState.userProfile.getDailyLeagueId()-1));
        }else{
            params.put("leagueId",""+(GameState.userProfile.getWeeklyLeagueId()-1));
        }

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());

                if(isSuccessCode(response.getStatusCode())) {
                    String payloadBlob = parseSecureResponse(response.getBody());
                    String actualBlob = "";
                    try{
                        actualBlob = decompressGzipBase64(payloadBlob);
                        Gdx.app.error("App Launch Response",actualBlob);
                    }catch(Exception e){}
                    parseLeague(actualBlob,true);
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError(""+response.getStatusCode());
                }
            }

            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+"/"+contest_type+ApiPaths.leaguePath;

        sender.get(httpResponseListener,url_end_point,params);
    }



    public void fetchLeagueRules(final String contest_type,final ResultCallback<String> callback){

        String transactionId = ""+TimeUtils.millis();

        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;

        // This call sends only the user id, with no otp or transaction id.
        params.put("userId",appSettings.getUserId());

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());

                if(isSuccessCode(response.getStatusCode())) {
                    String data = formatNumberedList(response.getBody());
                    callback.dispatchSuccess(data);
                }else{
                    callback.dispatchError(""+response.getStatusCode());
                }
            }

            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+"/"+contest_type+ApiPaths.rulesPath;

        sender.get(httpResponseListener,url_end_point,params);
    }

    /**
     * Numbers the entries of a JSON array one per line. For example, ["A","B"] becomes "1- A\n2-
     * B". An empty array or unparsable body gives "".
     */
    private String formatNumberedList(String response){
        String result ="";
        try{
            JsonReader json = new JsonReader();
            String[] data = json.parse(response).asStringArray();
            for(int i=0;i<data.length;i++){
                if(result.matches("")) {
                    result = (i+1) + "- " + data[i];
                }else{
                    result = result + "\n" + (i+1) + "- " + data[i];
                }
            }

        }catch(Exception e){
            result = "";
        }
        return result;
    }

    private Session parseLeague(String result,boolean is_event){
        Session sessionObj = null;
        try{
            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(result);
            sessionObj = new Session();
            sessionObj.setTitle(jsonObj.getString(ResponseKeys.LEAGUE_NAME));
            if(jsonObj.has(ResponseKeys.NAME)) {
                sessionObj.setName(jsonObj.getString(ResponseKeys.NAME));
            }
            if(jsonObj.has(ResponseKeys.IMAGE_URL)) {
                sessionObj.setImageUrl(jsonObj.getString(ResponseKeys.IMAGE_URL));
            }
            if(jsonObj.has(ResponseKeys.RANK)) {
                sessionObj.setRank(jsonObj.getInt(ResponseKeys.RANK));
            }
            if(jsonObj.has(ResponseKeys.SCORE)) {
                sessionObj.setBestScore(jsonObj.getInt(ResponseKeys.SCORE));
            }
            if(jsonObj.has(ResponseKeys.payPalPrizeKey)) {
                sessionObj.setBonusCashPrize(jsonObj.getInt(ResponseKeys.payPalPrizeKey));
            }
            if(jsonObj.has(ResponseKeys.lifePrizeKey)) {
                sessionObj.setPrize(jsonObj.getInt(ResponseKeys.lifePrizeKey));
            }
            if(jsonObj.has(ResponseKeys.paytmPrizeKey)) {
                sessionObj.setCashPrize(jsonObj.getInt(ResponseKeys.paytmPrizeKey));
            }

            if(jsonObj.has(ResponseKeys.lifeUsedKey)) {
                sessionObj.setLivesUsed(jsonObj.getInt(ResponseKeys.lifeUsedKey));
            }

            if(jsonObj.has(ResponseKeys.strikeRateKey)) {
                sessionObj.setRate(jsonObj.getFloat(ResponseKeys.strikeRateKey));
            }

            if(jsonObj.has(ResponseKeys.RANKS)){
                JsonValue rank_list =jsonObj.get(ResponseKeys.RANKS);
                Array<Record> ranks = new Array<Record>();
                for (JsonValue.JsonIterator i_ranks = rank_list.iterator(); i_ranks.hasNext(); ) {
                    JsonValue current_rank = i_ranks.next();
                    Record record = new Record();
                    record.setUserId(current_rank.getLong(ResponseKeys.USER_ID));
                    record.setName(current_rank.getString(ResponseKeys.NAME));
                    if(current_rank.has(ResponseKeys.IMAGE_URL)) {
                        record.setImageUrl(current_rank.getString(ResponseKeys.IMAGE_URL));
                    }
                    if(current_rank.has(ResponseKeys.RANK)) {
                        record.setRank(current_rank.getInt(ResponseKeys.RANK));
                    }
                    if(current_rank.has(ResponseKeys.payPalPrizeKey)) {
                        record.setPaypalPrize(current_rank.getInt(ResponseKeys.payPalPrizeKey));
                    }

                    if(current_rank.has(ResponseKeys.lifePrizeKey)) {
                        record.setPrize(current_rank.getInt(ResponseKeys.lifePrizeKey));
                    }
                    if(current_rank.has(ResponseKeys.paytmPrizeKey)) {
                        record.setPaytmPrize(current_rank.getInt(ResponseKeys.paytmPrizeKey));
                    }
                    if(current_rank.has(ResponseKeys.SCORE)) {
                        record.setScore(current_rank.getInt(ResponseKeys.SCORE));
                    }
                    if(current_rank.has(ResponseKeys.lifeUsedKey)) {
                        record.setLivesUsed(current_rank.getInt(ResponseKeys.lifeUsedKey));
                    }
                    if(current_rank.has(ResponseKeys.strikeRateKey)) {
                        record.setStrikeRate(current_rank.getFloat(ResponseKeys.strikeRateKey));
                    }
                    // A row is marked as the current user only by rank equality with the session's
                    // own rank. If the session rank was never set, every row whose rank equals
                    // that initial value is marked instead.
                    if(sessionObj.getRank() == record.getRank()){
                        record.setCurrentUser(true);
                    }else{
                        record.setCurrentUser(false);
                    }
                    ranks.add(record);
                }
                sessionObj.setLeaderboard(ranks);
            }

            // Results (is_event true) go to leagueResultInfo and details go to dailyLeagueInfo.
            // The assignment is reached only after the whole response parsed, so a failure leaves
            // the previous info in place.
            if(!is_event){
                GameState.dailyLeagueInfo = sessionObj;
            }else{
                GameState.leagueResultInfo = sessionObj;
            }
            Gdx.app.error("League","Success");
        }catch(Exception e){}

        // On a parse failure this can be a partly filled Session rather than null, because the
        // object is created before most reads.
        return sessionObj;
    }

    //=============================================== VERIFY MOBILE ========================================//

    public void verifyMsisdn(String oldMsisdn,final String mode,final String akToken,final String rawResponse, final ResultCallback<String> callback){

        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());
        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);
        params.put("transactionId",transactionId);
        params.put("msisdn",oldMsisdn);
        params.put("msisdnVerificationMode",mode);
        // Sends the current pending flag, which the response listener clears.
        params.put("isLife",GameState.isRedeemPending+"");
        params.put("accountKitToken",akToken);
        params.put("trueCallerJson",rawResponse);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                // The pending flag is cleared on any HTTP response, success or not, but not on a
                // transport failure.
                GameState.isRedeemPending = false;
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    Gdx.app.error("MSISDN VERIFY","Done");
                    GameState.userProfile.setMobileVerified(true);
                    applyUserProfile(response.getBody());
                    callback.dispatchSuccess("Success");
                }else{
                    // For 424 the raw response body is handed to the caller as the error text.
                    // Every other non-success status gets a fixed message.
                    if(response.getStatusCode() == 424){
                        callback.dispatchError(response.getBody());
                    }else{
                        callback.dispatchError("Try Again Later");
                    }
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.profileMsisdnPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    //=============================================== PAY TM CHECKSUM ==================================//
    public void startPaytmPayment(final PlayerData playerData,final ProcessingDialog dialog,final BaseMenu menu){
        final HashMap<String, String> params = new HashMap<String, String>() ;
        // The order id is "DC" followed by a random UUID. The callback URL is built from the same
        // id, so ORDER_ID and the callback always refer to one order.
        String orderId = "DC"+UUID.randomUUID().toString();
        params.put("MID","YOUR_PAYTM_MID");
        params.put("ORDER_ID",""+orderId);
        params.put("CUST_ID",SettingsStore.getInstance().getUserId());
        params.put("INDUSTRY_TYPE_ID","Retail109");
        params.put("CHANNEL_ID","WAP");
        params.put("TXN_AMOUNT",playerData.getRating()+"");
        params.put("WEBSITE","YOUR_PAYTM_WEBSITE");
        params.put("MOBILE_NO","");
        String callBackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID="+orderId;
        params.put("CALLBACK_URL",callBackUrl);
        params.put("EMAIL","");

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener listener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());

                // On a response the dialog is dismissed through a Runnable handed to Gdx.app. The
                // transport-failure path below dismisses it directly.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
                // Checkout starts only on 200. Any other status just closes the dialog and leaves
                // the menu open.
                if(isSuccessCode(response.getStatusCode())) {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            menu.close();
                        }
                    });

                    launchPaytmCheckout(response.getBody(), playerData);
                }
            }

            public void failed(Throwable t) {
                dialog.dismiss();
            }
        };

        String url = ApiPaths.paytmChecksumUrl;
        sender.post(listener,url,params);
    }


    /**
     * Reads CHECKSUMHASH and ORDER_ID from the checksum response and passes them, with the
     * product, to screenManager. Nothing here catches a parse failure.
     */
    private void launchPaytmCheckout(String response,PlayerData playerData){
        JsonReader json = new JsonReader();
        JsonValue jsonObj = json.parse(response);
        String checkSum = jsonObj.getString("CHECKSUMHASH");
        String orderId = jsonObj.getString("ORDER_ID");
        app.screenManager.startPaytmPayment(playerData, checkSum, orderId);
    }


    public void redeemPayTm(final String msisdn, final int payTmCash,final String ccCode, final ResultCallback<String> callback){
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",SettingsStore.getInstance().getUserId());
        String transactionId = ""+TimeUtils.millis();
        String encOtp = encryptParam(transactionId,SettingsStore.getInstance().getOtp());
        params.put("otp",encOtp);
        params.put("transactionId",transactionId);
        params.put("msisdn",msisdn);
        params.put("payTmCash",payTmCash+"");
        params.put("type",ccCode);
        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());

                if(isSuccessCode(httpResponse.getStatus().getStatusCode())) {
                    // The local balance is reduced by the redeemed amount instead of being re-read
                    // from the server. For example, 500 cash minus a 100 redemption leaves 400
                    // until the next profile fetch.
                    GameState.userProfile.setPaytmCash(GameState.userProfile.getPaytmCash()-payTmCash);
                    callback.dispatchSuccess(extractRedeemMessage(response.getBody()));
                }else{
                    if(response.getStatusCode() == 424){
                            callback.dispatchError(response.getBody());
                    }else{
                            callback.dispatchError("");
                    }
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.redeemPayTmPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    //============================================ REDEEM VIA PAYPAL ================================//

    public void redeemPayPal( final String paypalId, final int ppCash,final String ccCode,final ResultCallback<String> callback){

        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",SettingsStore.getInstance().getUserId());

        String transactionId = ""+TimeUtils.millis();

        String encOtp = encryptParam(transactionId,SettingsStore.getInstance().getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);

        params.put("payPalId",paypalId);
        params.put("payPalCash",""+ppCash);
        params.put("type",ccCode);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());

                if(isSuccessCode(httpResponse.getStatus().getStatusCode())) {
                    // Same local deduction as the other redemption: the balance, in cents, is
                    // reduced by the ppCash whole units instead of being reloaded.
                    GameState.userProfile.setPaypalCash(GameState.userProfile.getPaypalCash()-ppCash*100);
                    callback.dispatchSuccess(extractRedeemMessage(response.getBody()));
                }else{
                    if(response.getStatusCode() == 424){
                        callback.dispatchError(response.getBody());
                    }else{
                        callback.dispatchError("");
                    }
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.redeemPayPalPath;
        sender.post(httpResponseListener,url_end_point,params);
    }

    private String extractRedeemMessage(String response){

        String message = "";
        try{
            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(response);
            message = jsonObj.getString(ResponseKeys.MESSAGE);
        }catch(Exception e){}

        return  message;
    }

    /**
     * Only 200 counts as success. Calling this has a side effect: a 401 logs the app out before
     * returning false. Every listener that routes its status through here can therefore end the
     * session.
     */
    private boolean isSuccessCode(int response_code){
        if(response_code==200){
            return true;
        }else if(response_code==500 || response_code==226){
            return false;
        } else if(response_code == 401){
            app.startGame();
            return false;
        }else if(response_code == 406){
            return false;
        }
        return false;
    }

    /**
     * The input is Base64 text of a gzip stream, and the result is its decompressed text. Bad
     * Base64 or a non-gzip stream throws. Every caller catches that and carries on with "".
     */
    public static String decompressGzipBase64(String compressed) throws IOException {
        byte[] binaryData = Base64Codec.decode(compressed);
        GZIPInputStream gzipInputStream = null;
        try {
            gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(binaryData));
            return IOUtils.toString(gzipInputStream);
        } finally {
            // This runs even when the GZIPInputStream constructor threw, in which case it receives
            // null.
            IOUtils.closeQuietly(gzipInputStream);
        }
    }

    /**
     * Encrypts one request field under a key that changes with every transaction id. The server
     * receives the transaction id in clear next to the field, so both sides can build the same
     * key. Any failure returns "" instead of throwing, and that empty string is then sent as the
     * field value.
     */
    public String encryptParam(String tranID, String value){
        String result = "";
        try{
            AesCipher encryptor = new AesCipher();
            String access_token = SettingsStore.getInstance().getOtp();
            // The per-request key is the first three characters of the stored secret key followed
            // by the transaction id. For example, secret "abcdef" with transaction id "1234" gives
            // the key "abc1234". A secret shorter than three characters makes substring throw, and
            // the catch then leaves this field as "".
            String key = access_token.substring(0,3)+tranID;
            result = encryptor.encrypt(value,key);
        }catch (Exception e){

        }

        return result;
    }

    /**
     * Returns the PAYLOAD field of the JSON body, or "" when the body does not parse. That "" then
     * fails decompression and leaves the decoded blob empty.
     */
    private String parseSecureResponse(String response){
        try{
            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(response);
            response = jsonObj.getString(ResponseKeys.PAYLOAD);
        }catch(Exception e){
            response = "";
        }
        return response;
    }

    //============================================= PURCHASE PRODUCT VIA STORE FRONTS =========================//

    public void submitPurchase(final String purchaseFrom, final String response, final String productId,final String packId,
                                final String tranId, final String purchaseToken, final String signature, final ResultCallback<String> callback){
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());

        // The caller's tranId is used both for the otp key and as the transactionId field, so the
        // two always agree. No fresh id is generated here.
        String encOtp = encryptParam(tranId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("packId",packId);
        params.put("productId",productId);
        params.put("payload",response);
        params.put("transactionId",tranId);
        params.put("purchaseSource",signature);

        params.put("purchaseToken",purchaseToken);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());

                // The status is compared with 200 directly, not through isSuccessCode. A 401 here
                // reports an error but does not log the user out.
                if(response.getStatusCode() == 200) {
                    // For GOOGLE purchases this call runs on both the response path and the
                    // transport-failure path, whatever the status.
                    if(purchaseFrom.matches("GOOGLE")){
                        app.screenManager.openPrivacyPolicy();
                    }
                    applyPurchaseResult(response.getBody());
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError(""+response.getStatusCode());
                }
            }
            public void failed(Throwable t) {
                if(purchaseFrom.matches("GOOGLE")){
                    app.screenManager.openPrivacyPolicy();
                }
                callback.dispatchFailure("fail");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+"/"+purchaseFrom+ApiPaths.purchasePath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    private void applyPurchaseResult(final String response){

        try{
            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(response);

            if(jsonObj.has(ResponseKeys.PAYTM_CASH)) {
                GameState.userProfile.setPaytmCash(jsonObj.getInt(ResponseKeys.PAYTM_CASH));
            }

            if(jsonObj.has(ResponseKeys.PAYPAL_CASH)) {
                GameState.userProfile.setPaypalCash(jsonObj.getInt(ResponseKeys.PAYPAL_CASH));
            }

            if(jsonObj.has(ResponseKeys.LIVES)) {
                GameState.userProfile.setLives(jsonObj.getInt(ResponseKeys.LIVES));
            }

            if(jsonObj.has(ResponseKeys.ADS_REMOVED)) {
                GameState.userProfile.setAdsRemoved(jsonObj.getBoolean(ResponseKeys.ADS_REMOVED));
            }

        }catch(Exception e){}
    }

    //============================================= LEVEL SCREEN API ====================================//

    public void fetchUserProfile(boolean showFull,final ResultCallback<String> callback){

        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());
        String encOtp = encryptParam(transactionId,appSettings.getOtp());

        params.put("otp",encOtp);

        params.put("transactionId",transactionId);
        params.put("showFullProfile", ""+showFull);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    applyUserProfile(response.getBody());
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError("error");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("fail");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.profilePath;
        sender.get(httpResponseListener,url_end_point,params);

    }
    private void applyUserProfile(final String response){
        try{
            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(response);
            // Nothing is applied when no profile exists yet, for example before the first app
            // launch response.
            if(GameState.userProfile != null){
                if(jsonObj.has(ResponseKeys.PAYTM_CASH)) {
                    GameState.userProfile.setPaytmCash(jsonObj.getInt(ResponseKeys.PAYTM_CASH));
                }
                if(jsonObj.has(ResponseKeys.PAYPAL_CASH)) {
                    GameState.userProfile.setPaypalCash(jsonObj.getInt(ResponseKeys.PAYPAL_CASH));
                }
                if(jsonObj.has(ResponseKeys.LIVES)) {
                    GameState.userProfile.setLives(jsonObj.getInt(ResponseKeys.LIVES));
                }

                // The name is read without a presence check. If that read throws, the avatar,
                // msisdn, email and teams are skipped.
                GameState.userProfile.setName(jsonObj.getString(ResponseKeys.NAME));

                if(jsonObj.has(ResponseKeys.AVATAR_URL)){
                    GameState.userProfile.setAvatarUrl(jsonObj.getString(ResponseKeys.AVATAR_URL));
                }
                if(jsonObj.has(ResponseKeys.MSISDN)){
                    GameState.userProfile.setMobileNumber(jsonObj.getString(ResponseKeys.MSISDN));
                }

                if(jsonObj.has(ResponseKeys.EMAIL)){
                    GameState.userProfile.setEmail(jsonObj.getString(ResponseKeys.EMAIL));
                }

                if(jsonObj.has(ResponseKeys.FB_FRIENDS)){
                    JsonValue team_array = jsonObj.get(ResponseKeys.FB_FRIENDS);

                    Array<TeamData> teams = new Array<TeamData>();

                    for (JsonValue.JsonIterator team_iterator = team_array.iterator(); team_iterator.hasNext(); ) {
                        JsonValue team_elements = team_iterator.next();
                        TeamData team = new TeamData();
                        team.setAbbreviation((team_elements.getString(ResponseKeys.FB_USER_ID)));
                        team.setName(team_elements.getString(ResponseKeys.NAME));
                        team.setImageUrl((team_elements.getString(ResponseKeys.AVATAR_URL)));
                        teams.add(team);
                    }
                    GameState.userProfile.setFacebookFriends(teams);
                }


                Gdx.app.error("Level Cross Api","success");
            }
        }catch(Exception e){
            Gdx.app.error("Level Cross Api","error");
        }
    }


    //============================================= ACCOUNT SUMMARY API =============================//
    public void fetchAccountSummary(final ResultCallback<String> callback){
        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    applyAccountSummary(response.getBody());
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError("error");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchError("fail");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.accountSummaryPath;
        sender.get(httpResponseListener,url_end_point,params);
    }

    /**
     * Expects a top-level JSON array of summary blocks. GameState.contestList is replaced only
     * after every block parsed.
     */
    private void applyAccountSummary(final String response){

        try{
            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(response);
            Array<TitleBlock> blocks = new Array<TitleBlock>();
            for (JsonValue.JsonIterator jsonObj_Iterator = jsonObj.iterator(); jsonObj_Iterator.hasNext(); ) {
                JsonValue jsonObj_elements = jsonObj_Iterator.next();
                TitleBlock block = new TitleBlock();
                block.setTitle(jsonObj_elements.getString(ResponseKeys.SUMMARY_TITLE));
                if(jsonObj_elements.has(ResponseKeys.SUMMARY_SUBTITLE)) {
                    block.setSubtitle(jsonObj_elements.getString(ResponseKeys.SUMMARY_SUBTITLE));
                }
                block.setCaption((jsonObj_elements.getString(ResponseKeys.SUMMARY_VALUE)));
                blocks.add(block);
            }
            GameState.accountSummary = blocks;

        }catch(Exception e){
            Gdx.app.error("Account Summary Api","error");
        }
    }

    //============================================= FB LOGGED OUT API =============================//

    public void sendFbLogout(){
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        String transactionId = ""+TimeUtils.millis();
        params.put("userId",appSettings.getUserId());
        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);
        // The stored access token is sent together with the otp.
        params.put("accessToken",appSettings.getAccessToken());
        params.put("transactionId",transactionId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            // The response and any transport failure are ignored, and no callback is invoked.
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());

            }
            public void failed(Throwable t) {
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.fbLoggedOutPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    //============================================= FEEDBACK API ========================================//

    public void sendFeedback(final String feedback, final String emailId, final ResultCallback<String> callback){
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());
        // The emailId argument is sent under the msisdn key. This call carries no otp or
        // transaction id.
        params.put("msisdn",emailId);
        params.put("feedback",feedback);
        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError("error");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchError("error");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.feedbackPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    //========================================== PING TO CHECK VALIDITY ===============================//

    public void pingServer( final ResultCallback<String> callback){

        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());
        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);
        params.put("transactionId",transactionId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                // Any status, including 401 or 500, is reported as success with the code as text.
                // isSuccessCode is not consulted, so this ping never triggers a logout.
                callback.dispatchSuccess(""+response.getStatusCode());
            }

            public void failed(Throwable t) {
                callback.dispatchFailure("Fail");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.currentTimePath;

        sender.getWithShortTimeout(httpResponseListener,url_end_point,params);

    }

    //=================================== LUCKY WHEEL API ===============================//
    public void fetchLuckyWheelData( final ResultCallback<String> callback){
        final SettingsStore appSettings = SettingsStore.getInstance();
        String transactionId = ""+TimeUtils.millis();
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    String payloadBlob = parseSecureResponse(response.getBody());
                    String actualBlob = "";
                    try{
                        actualBlob = decompressGzipBase64(payloadBlob);
                    }catch(Exception e){}
                    applyLuckyWheelData(actualBlob);
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError(""+response.getStatusCode());
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("fail");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.luckyWheelContestsPath;
        sender.get(httpResponseListener,url_end_point,params);

    }


    private String applyLuckyWheelData(String response){
        Gdx.app.error("Response Lucky Wheel",response);
        String result = "Success";
        try{
            JsonReader json = new JsonReader();
            JsonValue jsonObj = json.parse(response);
            if(jsonObj.has(ResponseKeys.PAYTM_CASH)) {
                GameState.userProfile.setPaytmCash(jsonObj.getInt(ResponseKeys.PAYTM_CASH));
            }
            if(jsonObj.has(ResponseKeys.PAYPAL_CASH)) {
                GameState.userProfile.setPaypalCash(jsonObj.getInt(ResponseKeys.PAYPAL_CASH));
            }
            if(jsonObj.has(ResponseKeys.LIVES)) {
                GameState.userProfile.setLives(jsonObj.getInt(ResponseKeys.LIVES));
            }

            ScoreCard config = new ScoreCard();
            config.setDayOfYear(jsonObj.getInt(ResponseKeys.DAY_OF_YEAR));
            config.setBucket(jsonObj.getInt(ResponseKeys.BUCKET));
            config.setEntryFee(jsonObj.getInt(ResponseKeys.ENTRY_FEE));
            config.setTargetScore(jsonObj.getInt(ResponseKeys.TARGET_SCORE));
            config.setMaxPlayers(jsonObj.getInt(ResponseKeys.MAX_PLAYERS));

            config.setStartTime(jsonObj.getString(ResponseKeys.START_TIME));
            config.setEndTime(jsonObj.getString(ResponseKeys.END_TIME));
            config.setDescription(jsonObj.getString(ResponseKeys.DESCRIPTION));
            config.setStatus(jsonObj.getString(ResponseKeys.STATUS));
            config.setRules(jsonObj.getString(ResponseKeys.rulesKey));
            config.setPlayerCount(jsonObj.getInt(ResponseKeys.totalParticipatedKey));


            // The rank blocks are optional. When one is absent it is set to null explicitly, so no
            // rank from an earlier config survives.
            if(jsonObj.has(ResponseKeys.MY_RANK)){
                JsonValue rank = jsonObj.get(ResponseKeys.MY_RANK);
                Record userRank = new Record();
                if(rank.has(ResponseKeys.IMAGE_URL)){
                    userRank.setImageUrl(rank.getString(ResponseKeys.IMAGE_URL));
                }
                userRank.setScore(rank.getInt(ResponseKeys.SCORE));
                userRank.setRank(rank.getInt(ResponseKeys.RANK));
                if(rank.has(ResponseKeys.strikeRateKey)){
                    userRank.setStrikeRate(rank.getFloat(ResponseKeys.strikeRateKey));
                }

                config.setLuckyWheelEntry(userRank);

            }else{
                config.setLuckyWheelEntry((Record)null);
            }

            if(jsonObj.has(ResponseKeys.LAST_RANK)){
                JsonValue rank = jsonObj.get(ResponseKeys.LAST_RANK);
                Record userRank = new Record();
                if(rank.has(ResponseKeys.IMAGE_URL)){
                    userRank.setImageUrl(rank.getString(ResponseKeys.IMAGE_URL));
                }
                userRank.setScore(rank.getInt(ResponseKeys.SCORE));
                userRank.setRank(rank.getInt(ResponseKeys.RANK));
                if(rank.has(ResponseKeys.strikeRateKey)){
                    userRank.setStrikeRate(rank.getFloat(ResponseKeys.strikeRateKey));
                }

                config.setLuckyWheelFallbackEntry(userRank);

            }else{
                config.setLuckyWheelFallbackEntry((Record)null);
            }

            if(jsonObj.has(ResponseKeys.LUCKY_WHEEL_RESULT)){
                JsonValue result_dto = jsonObj.get(ResponseKeys.LUCKY_WHEEL_RESULT);

                if(result_dto.has(ResponseKeys.SPIN_REWARD)) {
                    config.setSpinReward(result_dto.getInt(ResponseKeys.SPIN_REWARD));
                }

                config.setSpinMessage(result_dto.getString(ResponseKeys.SPIN_PRIZE_TYPE));
                config.setSpinCount(result_dto.getInt(ResponseKeys.SPIN_COUNT));
                config.setSpinId(result_dto.getLong(ResponseKeys.LAST_RESULT_ID));
            }else{
                // With no result block, the spin fields are reset to 0 and null so a stale result
                // from an earlier config is not shown.
                config.setSpinCount(0);
                config.setSpinMessage(null);
                config.setSpinReward(0);
                config.setSpinId(0L);

            }

            // When the decoded response carries a leaderboard, the whole decoded response is
            // returned instead of "Success". endLuckyWheelContest forwards it to its caller. A
            // parse failure still returns "Success".
            if(jsonObj.has(ResponseKeys.leaderboardKey)) {
                result = response;
            }

            // The config is published only after every read above succeeded. A throw leaves the
            // previous GameState.gameConfig untouched.
            GameState.luckyWheelContest = config;

        }catch(Exception e){
            Gdx.app.error("Lucky Wheel Contest Api","error");
        }
        return result;
    }

    //============================================= LUCKY WHEEL PARTICIPATE API =============================//

    public void participateLuckyWheel(final String matchId,final boolean addPlayer, final ResultCallback<String> callback){
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        String transactionId = ""+TimeUtils.millis();
        params.put("userId",appSettings.getUserId());
        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);
        params.put("transactionId",transactionId);
        params.put("matchId",matchId);
        params.put("fbShareParticipate",addPlayer+"");
        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    String payloadBlob = parseSecureResponse(response.getBody());
                    String actualBlob = "";
                    try{
                        actualBlob = decompressGzipBase64(payloadBlob);
                    }catch(Exception e){}
                    applyLuckyWheelData(actualBlob);
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError(""+response.getStatusCode());
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("fail");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.luckyWheelParticipatePath;
        sender.post(httpResponseListener,url_end_point,params);

    }


    //================================== LUCKY WHEEL GAME END API =============================//

    public void endLuckyWheelContest(final String matchId,final String bucketCode, final int totalScore, final int totalBallFaced,final int totalTryToHit,final String secureWicketCount, final ResultCallback<String> callback){

        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        String transactionId = ""+TimeUtils.millis();
        params.put("userId",appSettings.getUserId());
        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        String encScore =  encryptParam(transactionId,totalScore+"");
        params.put("score",encScore);

        String encBallFaced =  encryptParam(transactionId,totalBallFaced+"");
        params.put("ballFaced",encBallFaced);

        String encTryToHit =  encryptParam(transactionId,totalTryToHit+"");
        params.put("noOfTryToHit",encTryToHit);

        String encSecureBall =  encryptParam(transactionId,GameState.matchResult.getSecureBall());
        params.put("secureBall",encSecureBall);

        String encWicketCount =  encryptParam(transactionId,secureWicketCount+"");
        params.put("wicket",encWicketCount);

        params.put("transactionId",transactionId);

        // The matchId argument is sent encrypted under the dayOfYearEn key, and bucketCode under
        // bucketEn, both with this request's key.
        String encDayOfYear = encryptParam(transactionId,matchId);
        params.put("dayOfYearEn",encDayOfYear);

        String encBucketId = encryptParam(transactionId,bucketCode);
        params.put("bucketEn",encBucketId);

        Gdx.app.error("callLuckyWheelContestEndApi",totalScore+"-"+totalBallFaced);
        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    String payloadBlob = parseSecureResponse(response.getBody());
                    String actualBlob = "";
                    try{
                        actualBlob = decompressGzipBase64(payloadBlob);
                    }catch(Exception e){}
                    String result = applyLuckyWheelData(actualBlob);
                    callback.dispatchSuccess(result);
                }else{
                    callback.dispatchError(""+response.getStatusCode());
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("fail");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.luckyWheelContestEndPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    //================================== LUCKY WHEEL RESULT API ================================//

    public void fetchLuckyWheelResult(final String matchId, final ResultCallback<String> callback){
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        String transactionId = ""+TimeUtils.millis();
        params.put("userId",appSettings.getUserId());
        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);

        // The matchId argument is sent only encrypted, under lastResultIdEn.
        String encMatchId = encryptParam(transactionId,matchId);
        params.put("lastResultIdEn",encMatchId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    String payloadBlob = parseSecureResponse(response.getBody());
                    String actualBlob = "";
                    try{
                        actualBlob = decompressGzipBase64(payloadBlob);
                    }catch(Exception e){}
                    applyLuckyWheelData(actualBlob);
                    callback.dispatchSuccess("Success");
                }else{
                    callback.dispatchError(""+response.getStatusCode());
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("fail");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.luckyWheelContestCollectPath;
        sender.post(httpResponseListener,url_end_point,params);

    }

    //================================== Lucky Wheel Leader Board Api =================//

    public void fetchLuckyWheelLeaderboard(final int dayOfYear,final int bucket,final ResultCallback<String> callback){
        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());
        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);
        params.put("transactionId",transactionId);
        params.put("dayOfYear",""+dayOfYear);
        params.put("bucket",""+bucket);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    String payloadBlob = parseSecureResponse(response.getBody());
                    String actualBlob = "";
                    try{
                        actualBlob = decompressGzipBase64(payloadBlob);
                        Gdx.app.error("Lucky wheel leaderboard Response",actualBlob);
                    }catch(Exception e){}
                    // The caller receives the decoded leaderboard text, or "" if decoding failed.
                    callback.dispatchSuccess(actualBlob);
                }else{
                    callback.dispatchError("Try Again Later");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.luckyWheelLeaderBoardPath;
        sender.get(httpResponseListener,url_end_point,params);
    }


    //============================================== LUCKY WHEEL RESULTS API ======================================//

    public void fetchLuckyWheelResults( final ResultCallback<String> callback){
        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;

        params.put("userId",appSettings.getUserId());

        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);

        params.put("transactionId",transactionId);

        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                if(isSuccessCode(response.getStatusCode())) {
                    // The raw body goes to the caller unparsed.
                    callback.dispatchSuccess(response.getBody());
                }else{
                    callback.dispatchError("Try Again Later");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.luckyWheelResultsPath;
        sender.post(httpResponseListener,url_end_point,params);

    }


    //============================================== SHARE FACEBOOK POST API =================================//
    public void claimFbShareReward( final ResultCallback<String> callback){
        String transactionId = ""+TimeUtils.millis();
        final SettingsStore appSettings = SettingsStore.getInstance();
        HashMap<String, String> params = new HashMap<String, String>() ;
        params.put("userId",appSettings.getUserId());
        String encOtp = encryptParam(transactionId,appSettings.getOtp());
        params.put("otp",encOtp);
        params.put("transactionId",transactionId);
        RequestSender sender = new RequestSender();
        Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpResponse response = new HttpResponse();
                response.setBody(httpResponse.getResultAsString());
                response.setStatusCode(httpResponse.getStatus().getStatusCode());
                Gdx.app.error("run ","done");
                if(isSuccessCode(response.getStatusCode())) {
                    // Sharing is marked as used before the reward balances are applied.
                    GameState.userProfile.setFbShareAvailable(false);
                    applyPurchaseResult(response.getBody());
                    callback.dispatchSuccess(response.getBody());
                }else{
                    callback.dispatchError("Try Again Later");
                }
            }
            public void failed(Throwable t) {
                callback.dispatchFailure("Please check your internet.");
            }
        };

        String url_end_point = ApiPaths.baseUrlV1+ApiPaths.shareFbPath;
        sender.post(httpResponseListener,url_end_point,params);
    }

}
