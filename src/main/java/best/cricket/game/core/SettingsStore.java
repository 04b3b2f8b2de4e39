/*
 * Persists game settings and account data in a single libGDX Preferences store, reached through
 * one shared instance. Booleans, numbers and a few strings are stored as given. The other strings
 * pass through encrypt on write and decrypt on read, with a key built from the stored userId. So
 * userId must be set before encrypted values are written, and it must still be the same when they
 * are read back, or the cipher gets a different key. Setting game sound also updates GameHelper's
 * in-memory flag.
 */
package best.cricket.game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Lazy singleton over one Preferences file. Every setter follows its put with prefs.flush(), one key
 * at a time.
 */
public class SettingsStore {
    
    /**
     * Created on the first getInstance call. Gdx.app must exist by then, because the constructor
     * opens the preferences through it.
     */
    private static SettingsStore instance;
    
    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }
    
    /**
     * Each key below is a literal string persisted on the device. Renaming a key leaves the old
     * value behind, and reads return the default instead.
     */
    private Preferences prefs;
    
    private SettingsStore() {
        // The preferences name is fixed, so every run of the app reads and writes the same store.
        prefs = Gdx.app.getPreferences("dream-cricket");
    }
    
    public synchronized void setAutoLogin(boolean autoLogin) {
        prefs.putBoolean("auto-login", autoLogin);
        prefs.flush();
    }
    
    /**
     * Stored in plain text because encrypt and decrypt read it to build their key; it cannot be
     * encrypted with a key derived from itself. Defaults to the empty string.
     */
    public String getUserId() {
        return prefs.getString("userId", "");
    }
    
    /**
     * Changing the userId changes the key for every encrypted entry, including entries already
     * stored under the old id.
     */
    public void setUserId(String value) {
        prefs.putString("userId", value);
        prefs.flush();
    }
    
    public String getOtp() {
        // Decrypted with the current userId. Any exception from the cipher yields the empty string
        // instead of propagating.
        return decrypt(prefs.getString("otp", ""));
    }
    
    public void setOtp(String value) {
        prefs.putString("otp", encrypt(value));
        prefs.flush();
    }
    
    public void setName(String value) {
        // Encrypted like most string entries. The only strings kept in plain text are userId,
        // dateInLeague and videoPriority.
        prefs.putString("name", encrypt(value));
        prefs.flush();
    }
    
    public String getAccessToken() {
        return decrypt(prefs.getString("accessToken", ""));
    }
    
    public void setAccessToken(String value) {
        prefs.putString("accessToken", encrypt(value));
        prefs.flush();
    }
    
    public String getImageUrl() {
        return decrypt(prefs.getString("imageUrl", ""));
    }
    
    public void setImageUrl(String value) {
        prefs.putString("imageUrl", encrypt(value));
        prefs.flush();
    }
    
    /**
     * Boolean and numeric entries are never encrypted. Each getter supplies its own default when
     * the key is missing, so values read before the first write come from these defaults.
     */
    public boolean isFbLogin() {
        return prefs.getBoolean("fbLogin", false);
    }
    
    public void setFbLogin(boolean value) {
        prefs.putBoolean("fbLogin", value);
        prefs.flush();
    }
    
    public boolean isEmailLogin() {
        return prefs.getBoolean("emailLogin", false);
    }
    
    public void setEmailLogin(boolean value) {
        prefs.putBoolean("emailLogin", value);
        prefs.flush();
    }
    
    public boolean isSendToken() {
        return prefs.getBoolean("sendToken", false);
    }
    
    public void setSendToken(boolean value) {
        prefs.putBoolean("sendToken", value);
        prefs.flush();
    }
    
    public void setVersionCode(int value) {
        prefs.putInteger("versionCode", value);
        prefs.flush();
    }
    
    public int getVersionCode() {
        // Returns 0 until a version code has been stored.
        return prefs.getInteger("versionCode", 0);
    }
    
    public long getConfigUpdatedTime() {
        return prefs.getLong("configUpdatedTime", 0L);
    }
    
    public void setConfigUpdatedTime(long configUpdatedTime) {
        prefs.putLong("configUpdatedTime", configUpdatedTime);
        prefs.flush();
    }
    
    public String getInviteText() {
        return decrypt(prefs.getString("inviteText", ""));
    }
    
    public void setInviteText(String value) {
        prefs.putString("inviteText", encrypt(value));
        prefs.flush();
    }
    
    public String getFbInviteText() {
        return decrypt(prefs.getString("fbInviteText", ""));
    }
    
    public void setFbInviteText(String value) {
        prefs.putString("fbInviteText", encrypt(value));
        prefs.flush();
    }
    
    public String getInviteDisplayText() {
        return decrypt(prefs.getString("inviteDisplayText", ""));
    }
    
    public void setInviteDisplayText(String value) {
        prefs.putString("inviteDisplayText", encrypt(value));
        prefs.flush();
    }
    
    public String getInvitePayTmCash() {
        return decrypt(prefs.getString("invitePayTmCash", ""));
    }
    
    public void setInvitePayTmCash(String value) {
        prefs.putString("invitePayTmCash", encrypt(value));
        prefs.flush();
    }
    
    public String getInvitePayPalCash() {
        return decrypt(prefs.getString("invitePayPalCash", ""));
    }
    
    public void setInvitePayPalCash(String value) {
        prefs.putString("invitePayPalCash", encrypt(value));
        prefs.flush();
    }
    
    public String getInviteMessengerUrl() {
        return decrypt(prefs.getString("inviteMessengerUrl", ""));
    }
    
    public void setInviteMessengerUrl(String value) {
        prefs.putString("inviteMessengerUrl", encrypt(value));
        prefs.flush();
    }
    
    public String getFirstRedeemConfig() {
        return decrypt(prefs.getString("firstRedeemConfig", ""));
    }
    
    public void setFirstRedeemConfig(String value) {
        prefs.putString("firstRedeemConfig", encrypt(value));
        prefs.flush();
    }
    
    public String getSecondRedeemConfig() {
        return decrypt(prefs.getString("secondRedeemConfig", ""));
    }
    
    public void setSecondRedeemConfig(String value) {
        prefs.putString("secondRedeemConfig", encrypt(value));
        prefs.flush();
    }
    
    public String getThirdRedeemConfig() {
        return decrypt(prefs.getString("thirdRedeemConfig", ""));
    }
    
    public void setThirdRedeemConfig(String value) {
        prefs.putString("thirdRedeemConfig", encrypt(value));
        prefs.flush();
    }
    
    public void setShopInviteDisplayText(String value) {
        prefs.putString("shopInviteDisplayText", encrypt(value));
        prefs.flush();
    }
    
    public void setShopInviteText(String value) {
        prefs.putString("shopInviteText", encrypt(value));
        prefs.flush();
    }
    
    public void setDateInLeague(String value) {
        // Stored in plain text, unlike most strings, so it reads back unchanged even after userId
        // changes.
        prefs.putString("dateInLeague", value);
        prefs.flush();
    }
    
    public String getDateInLeague() {
        return prefs.getString("dateInLeague", "");
    }
    
    public void setShopButtonText(String value) {
        prefs.putString("shopButtonText", encrypt(value));
        prefs.flush();
    }
    
    public String getFirstPaypalRedeemConfig() {
        return decrypt(prefs.getString("firstPaypalRedeemConfig", ""));
    }
    
    public void setFirstPaypalRedeemConfig(String value) {
        prefs.putString("firstPaypalRedeemConfig", encrypt(value));
        prefs.flush();
    }
    
    public String getSecondPaypalRedeemConfig() {
        return decrypt(prefs.getString("secondPaypalRedeemConfig", ""));
    }
    
    public void setSecondPaypalRedeemConfig(String value) {
        prefs.putString("secondPaypalRedeemConfig", encrypt(value));
        prefs.flush();
    }
    
    public String getThirdPaypalRedeemConfig() {
        return decrypt(prefs.getString("thirdPaypalRedeemConfig", ""));
    }
    
    public void setThirdPaypalRedeemConfig(String value) {
        prefs.putString("thirdPaypalRedeemConfig", encrypt(value));
        prefs.flush();
    }
    
    public void setGameSound(boolean value) {
        prefs.putBoolean("gameSound", value);
        prefs.flush();
        // Besides persisting the value, this updates GameHelper.soundEnabled so that applyVolume
        // sees the change at once without reading preferences again.
        GameHelper.setSoundEnabled(value);
    }
    
    public boolean isGameSound() {
        // Defaults to true, so sound is on for a fresh install. GameHelper.initialize reads this
        // value at startup.
        return prefs.getBoolean("gameSound", true);
    }
    
    public void setNotificationSound(boolean value) {
        prefs.putBoolean("notificationSound", value);
        prefs.flush();
    }
    
    public boolean isNotificationSound() {
        return prefs.getBoolean("notificationSound", true);
    }
    
    public void setGameVibration(boolean value) {
        prefs.putBoolean("gameVibration", value);
        prefs.flush();
    }
    
    public boolean isRateUs() {
        return prefs.getBoolean("rateUs", false);
    }
    
    public void setRateUs(boolean value) {
        prefs.putBoolean("rateUs", value);
        prefs.flush();
    }
    
    public boolean isGameVibration() {
        // Vibration, notification sound and the tutorial flag also default to true. Every other
        // boolean getter here defaults to false.
        return prefs.getBoolean("gameVibration", true);
    }
    
    /**
     * Removes every key, userId included, then flushes. Afterwards every getter returns its
     * default. GameHelper.soundEnabled keeps its current value until something sets it again.
     */
    public void clear() {
        prefs.clear();
        prefs.flush();
    }
    
    /**
     * The key is a fixed prefix plus the current userId, which is read again on every call. A new
     * AesCipher is built each time. Any exception is swallowed, and the empty string is returned.
     */
    private String decrypt(String value) {
        String result = "";
        try {
            result = new AesCipher().decrypt(value, "dreamcr@" + getUserId());
        } catch (Exception e) {
            
        }
        return result;
    }
    
    /**
     * Uses the same key rule as decrypt. On failure the empty string is what gets stored, so the
     * value passed in is not kept.
     */
    private String encrypt(String value) {
        String result = "";
        try {
            result = new AesCipher().encrypt(value, "dreamcr@" + getUserId());
        } catch (Exception e) {
            
        }
        return result;
    }
    
    public void setVideoPriority(String priority) {
        prefs.putString("videoPriority", priority);
        prefs.flush();
    }
    
    public String getVideoPriority() {
        // A plain-text entry with a fixed, non-empty default.
        return prefs.getString("videoPriority", "UNITY");
    }
    
    public int getAdCount() {
        // The key starts with a capital letter, unlike the others. It must stay exactly as
        // written, or previously stored counts are no longer found.
        return prefs.getInteger("AdCount", 0);
    }
    
    public void setAdCount(int value) {
        prefs.putInteger("AdCount", value);
        prefs.flush();
    }
    
    public int getNextBannerAdShown() {
        // Defaults to -1, while every other integer entry defaults to 0.
        return prefs.getInteger("nextBannerAdShown", -1);
    }
    
    public void setNextBannerAdShown(int value) {
        prefs.putInteger("nextBannerAdShown", value);
        prefs.flush();
    }
    
    public void setHourlyLeaguePlayed(boolean value) {
        prefs.putBoolean("isHourlyLeaguePlayed", value);
        prefs.flush();
    }
    
    public boolean isHourlyLeaguePlayed() {
        return prefs.getBoolean("isHourlyLeaguePlayed", false);
    }
    
    /**
     * Together with previousBucket, this stores a day-of-year and bucket pair of the same kind
     * that one GameBridge.showLuckyWheelLeaderboard overload takes.
     */
    public void setPreviousDayOfYear(int value) {
        prefs.putInteger("previousDayOfYear", value);
        prefs.flush();
    }
    
    public int getPreviousDayOfYear() {
        return prefs.getInteger("previousDayOfYear", 0);
    }
    
    public void setPreviousBucket(int value) {
        prefs.putInteger("previousBucket", value);
        prefs.flush();
    }
    
    public int getPreviousBucket() {
        return prefs.getInteger("previousBucket", 0);
    }
    
    public String getLeagueEntry() {
        // The key names start with "is", but the stored value is an encrypted string, not a
        // boolean.
        return decrypt(prefs.getString("isLeagueEntry", ""));
    }
    
    public void setLeagueEntry(String value) {
        prefs.putString("isLeagueEntry", encrypt(value));
        prefs.flush();
    }
    
    public String getLeagueContinue() {
        return decrypt(prefs.getString("isLeagueContinue", ""));
    }
    
    public void setLeagueContinue(String value) {
        prefs.putString("isLeagueContinue", encrypt(value));
        prefs.flush();
    }
    
    public void setLuckyWheelContestDialogSeen(boolean value) {
        prefs.putBoolean("isLuckyWheelContestDialogSeen", value);
        prefs.flush();
    }
    
    public boolean isLuckyWheelContestDialogSeen() {
        return prefs.getBoolean("isLuckyWheelContestDialogSeen", false);
    }
    
    public void setShowTutorial(boolean value) {
        prefs.putBoolean("isShowTutorial", value);
        prefs.flush();
    }
    
    public boolean isShowTutorial() {
        // Defaults to true for a fresh install and stays true until setShowTutorial(false) is
        // stored.
        return prefs.getBoolean("isShowTutorial", true);
    }
    
    public void setMsisdnDialogSeen(boolean value) {
        prefs.putBoolean("isMsisdnDialogSeen", value);
        prefs.flush();
    }
    
    public boolean isMsisdnDialogSeen() {
        return prefs.getBoolean("isMsisdnDialogSeen", false);
    }
    
    public void setVerificationAdSeen(boolean value) {
        prefs.putBoolean("isVerificationAdSeen", value);
        prefs.flush();
    }
    
    public boolean isVerificationAdSeen() {
        return prefs.getBoolean("isVerificationAdSeen", false);
    }

    public void setShareAdSeen(boolean value) {
        prefs.putBoolean("isShareAdSeen", value);
        prefs.flush();
    }

    public boolean isShareAdSeen() {
        return prefs.getBoolean("isShareAdSeen", false);
    }

    public void setAdType(int value) {
        prefs.putInteger("adType", value);
        prefs.flush();
    }

    public int getAdType() {
        return prefs.getInteger("adType", 0);
    }

    public void setIronSourceSeen(boolean value) {
        prefs.putBoolean("isIronSourceSeen", value);
        prefs.flush();
    }

    public boolean isIronSourceSeen() {
        return prefs.getBoolean("isIronSourceSeen", false);
    }

}
