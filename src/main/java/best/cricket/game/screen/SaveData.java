/*
 * Keeps one player's profile, wallet and league state in memory. Encrypted values pass through
 * encrypt in their setters and decrypt in their getters, each call building a new AesCipher and a
 * key from the user id current at that moment, and the getters parse the decrypted text as an int
 * or a boolean. Setters for the daily, contest and weekly end times also record the current time
 * in the matching offset field.
 */
package best.cricket.game.screen;

import best.cricket.game.core.AesCipher;
import best.cricket.game.core.SettingsStore;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Save record. Many values are kept as strings encrypted with a key made of a fixed prefix plus
 * the current user id from SettingsStore. The rest, such as ids, counts, flags, names, lists and
 * time offsets, are plain fields.
 */
public class SaveData {
    /**
     * These counters and ids are plain ints stored as given, zero or negative included; nothing
     * here relates participants to maxParticipants.
     */
    private int participants;
    private int maxParticipants;
    private int hourlyLeagueId;
    private int leagueScore;
    private int leagueCount;
    private int gamesPlayed;
    private int dailyLeagueId;
    private int winningCash;
    private float srRatio;
    private boolean paytmUser;
    private boolean paypalUser;
    private boolean fbLinked;
    private boolean mobileVerified;
    private boolean fbShareAvailable;
    /**
     * Lists and offer are held by reference, and the getters return the same instance, so
     * changes made by callers show up here.
     */
    private Array<PlayerData> players;
    /**
     * name, mobileNumber, email, referralCode, avatarUrl and redeemMessage are kept in the clear
     * and returned as set, null until then.
     */
    private String name;
    private String mobileNumber;
    private String email;
    private String teamStats;
    /**
     * These defaults are encrypted while the object is constructed, so they are bound to the user
     * id SettingsStore holds at that moment; a later id change makes decrypt use a different key
     * for them.
     */
    private String level = encrypt("0");
    private String lives = encrypt("0");
    private String paypalCash = encrypt("0");
    private String paytmCash = encrypt("0");
    private String rank = encrypt("0");
    private String weeklyLeagueEndTime = encrypt("0");
    private String highScore = encrypt("0");
    /**
     * rulesNote, targetScore, teamStats and the encrypted flags below have no default, so until
     * their setter runs their getters hand null to decrypt.
     */
    private String rulesNote;
    private Prompt prompt;
    private String avatarUrl;
    private String redeemMessage;
    private long weeklyTimeOffset;
    private String referralCode;
    /**
     * These hold TimeUtils.millis() wall-clock milliseconds written by the end-time setters, and
     * stay 0 until such a write or a direct set.
     */
    private long dailyTimeOffset, contestTimeOffset;
    private Array<PrizeRule> hourlyRules;
    private Array<PlayerInfo> adList;
    private PlayerData offer;
    private Array<TeamData> facebookFriends;
    private String dailyEndTime = encrypt("0");
    private String targetScore;
    private String dailyRank = encrypt("0");
    private String contestEndTime = encrypt("0");
    private String weeklyRank = encrypt("0");
    private String offerAvailable, fbInviteAvailable;
    private String leagueEndTime;
    private String emailVerified;
    private String luckySpinAvailable;
    private String adsRemoved;
    private String rewardedVideoEnabled;
    /**
     * Boolean.parseBoolean is true only for the text true in any case, so a null field, a failed
     * decrypt or any other text reads as false.
     */
    public boolean isOfferAvailable() {
        return Boolean.parseBoolean(decrypt(offerAvailable));
    }

    public void setOfferAvailable(boolean offerAvailable) {
        // offerAvailable + "" turns the boolean into the text true or false before it is
        // encrypted.
        this.offerAvailable = encrypt(offerAvailable + "");
    }

    /**
     * Stored like offerAvailable: the text true or false, encrypted under the key current at this
     * call.
     */
    public void setFbInviteAvailable(boolean fbInviteAvailable) {
        this.fbInviteAvailable = encrypt(fbInviteAvailable + "");
    }

    public String getLeagueEndTime() {
        return leagueEndTime;
    }

    public void setLeagueEndTime(String leagueEndTime) {
        this.leagueEndTime = leagueEndTime;
    }

    public void setFbLinked(boolean fbLinked) {
        // fbLinked is stored as a plain boolean, while offerAvailable, fbInviteAvailable and
        // emailVerified are encrypted strings.
        this.fbLinked = fbLinked;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEmailVerified() {
        return Boolean.parseBoolean(decrypt(emailVerified));
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = encrypt(emailVerified + "");
    }

    public String getTeamStats() {
        return decrypt(teamStats);
    }

    public void setTeamStats(String teamStats) {
        // The text goes to encrypt unchanged, so unlike setRulesNote a null argument reaches the
        // cipher as null.
        this.teamStats = encrypt(teamStats);
    }

    /**
     * Integer.parseInt throws NumberFormatException for any text that is not a decimal int,
     * including the empty string decrypt returns after a failure; every parsing int getter here
     * except getTargetScore behaves this way.
     */
    public int getLevel() {
        return Integer.parseInt(decrypt(level));
    }

    public void setLevel(int level) {

        // Example: setLevel(12) encrypts the text 12, and getLevel decrypts and parses it back to
        // 12.
        this.level = encrypt(level + "");
    }

    public int getHighScore() {
        return Integer.parseInt(decrypt(highScore));
    }

    public void setHighScore(int highScore) {
        this.highScore = encrypt(highScore + "");
    }

    public String getRulesNote() {
        // A failed decrypt returns the empty string here, not null, so callers can't tell a
        // missing note from an empty one.
        return decrypt(rulesNote);
    }

    public void setRulesNote(String rulesNote) {
        // rulesNote + "" stores a null note as the string "null".
        this.rulesNote = encrypt(rulesNote + "");
    }

    public int getTargetScore() {
        String decryptedTargetScore = decrypt(targetScore);
        // String.matches("") is true only for the empty string, so an empty decrypt result, such
        // as the one returned when decryption throws, reads as 0 instead of throwing.
        if (decryptedTargetScore != null && decryptedTargetScore.matches("")) {
            decryptedTargetScore = "0";
        }
        // A null result skips the substitution and reaches parseInt, which throws
        // NumberFormatException for null.
        return Integer.parseInt(decryptedTargetScore);
    }


    public void setTargetScore(int targetScore) {
        this.targetScore = encrypt(targetScore + "");
    }

    public int getLives() {
        // lives + "" turns a null field into the string "null" before it is decrypted.
        return Integer.parseInt(decrypt(lives + ""));
    }

    public void setLives(int lives) {
        this.lives = encrypt(lives + "");
    }

    public int getPaytmCash() {
        return Integer.parseInt(decrypt(paytmCash));
    }

    public void setPaytmCash(int paytmCash) {
        this.paytmCash = encrypt(paytmCash + "");
    }

    public int getPaypalCash() {
        return Integer.parseInt(decrypt(paypalCash));
    }

    public void setPaypalCash(int paypalCash) {
        this.paypalCash = encrypt(paypalCash + "");
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public int getDailyEndTime() {
        return Integer.parseInt(decrypt(dailyEndTime + ""));
    }

    public void setDailyEndTime(int dailyEndTime) {
        this.dailyEndTime = encrypt(dailyEndTime + "");
        // Every write, even of the same value, also stamps dailyTimeOffset with TimeUtils.millis().
        // Restoring dailyEndTime through this setter therefore moves that stamp too.
        setDailyTimeOffset(TimeUtils.millis());
    }

    public int getDailyRank() {
        return Integer.parseInt(decrypt(dailyRank + ""));
    }

    public void setDailyRank(int dailyRank) {
        // Ranks are encrypted like the end times but their setters stamp no time offset.
        this.dailyRank = encrypt(dailyRank + "");
    }

    public int getContestEndTime() {
        return Integer.parseInt(decrypt(contestEndTime + ""));
    }

    public void setContestEndTime(int contestEndTime) {
        this.contestEndTime = encrypt(contestEndTime + "");
        // Every write also stamps contestTimeOffset with TimeUtils.millis().
        setContestTimeOffset(TimeUtils.millis());
    }

    public int getRank() {
        return Integer.parseInt(decrypt(rank + ""));
    }

    public void setRank(int rank) {
        this.rank = encrypt(rank + "");
    }

    public int getWeeklyLeagueEndTime() {
        return Integer.parseInt(decrypt(weeklyLeagueEndTime + ""));
    }

    public void setWeeklyLeagueEndTime(int weeklyLeagueEndTime) {
        this.weeklyLeagueEndTime = encrypt(weeklyLeagueEndTime + "");
        // Every write also stamps weeklyTimeOffset with TimeUtils.millis(). setWeeklyTimeOffset on its own
        // leaves weeklyLeagueEndTime unchanged.
        setWeeklyTimeOffset(TimeUtils.millis());
    }

    public int getWeeklyRank() {
        return Integer.parseInt(decrypt(weeklyRank + ""));
    }

    public void setWeeklyRank(int weeklyRank) {
        this.weeklyRank = encrypt(weeklyRank + "");
    }

    /**
     * weeklyTimeOffset is 0 until setWeeklyLeagueEndTime or setWeeklyTimeOffset writes it.
     */
    public long getWeeklyTimeOffset() {
        return weeklyTimeOffset;
    }

    public void setWeeklyTimeOffset(long weeklyTimeOffset) {
        this.weeklyTimeOffset = weeklyTimeOffset;
    }

    public long getDailyTimeOffset() {
        return dailyTimeOffset;
    }

    /**
     * To restore a saved stamp, call this after setDailyEndTime, because that setter overwrites
     * the offset with the current time; the contest and weekly pairs need the same order.
     */
    public void setDailyTimeOffset(long dailyTimeOffset) {
        this.dailyTimeOffset = dailyTimeOffset;
    }

    public long getContestTimeOffset() {
        return contestTimeOffset;
    }

    public void setContestTimeOffset(long contestTimeOffset) {
        this.contestTimeOffset = contestTimeOffset;
    }

    public void setPrompt(Prompt prompt) {
        this.prompt = prompt;
    }

    public Array<PlayerData> getPlayers() {
        return players;
    }

    public void setPlayers(Array<PlayerData> players) {
        this.players = players;
    }

    public int getDailyLeagueId() {
        return dailyLeagueId;
    }

    public void setDailyLeagueId(int dailyLeagueId) {
        this.dailyLeagueId = dailyLeagueId;
    }

    /**
     * winningCash is a plain int, while paytmCash and paypalCash are encrypted strings, so only
     * the latter go through the cipher and can throw when parsed.
     */
    public int getWinningCash() {
        return winningCash;
    }

    public void setWinningCash(int winningCash) {
        this.winningCash = winningCash;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }


    public String getRedeemMessage() {
        return redeemMessage;
    }

    public void setRedeemMessage(String redeemMessage) {
        this.redeemMessage = redeemMessage;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public void setGamesPlayed(int gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public int getParticipants() {
        return participants;
    }

    public void setParticipants(int participants) {
        this.participants = participants;
    }

    public int getLeagueCount() {
        return leagueCount;
    }

    public void setLeagueCount(int leagueCount) {
        this.leagueCount = leagueCount;
    }

    public int getLeagueScore() {
        return leagueScore;
    }

    public void setLeagueScore(int leagueScore) {
        this.leagueScore = leagueScore;
    }

    public int getMaxParticipants() {
        return maxParticipants;
    }

    public void setMaxParticipants(int maxParticipants) {
        this.maxParticipants = maxParticipants;
    }

    public boolean isPaytmUser() {
        return paytmUser;
    }

    public void setPaytmUser(boolean paytmUser) {
        this.paytmUser = paytmUser;
    }

    public boolean isPaypalUser() {
        return paypalUser;
    }

    public void setPaypalUser(boolean paypalUser) {
        this.paypalUser = paypalUser;
    }

    public int getHourlyLeagueId() {
        return hourlyLeagueId;
    }

    public void setHourlyLeagueId(int hourlyLeagueId) {
        this.hourlyLeagueId = hourlyLeagueId;
    }

    public float getSrRatio() {
        return srRatio;
    }

    public void setSrRatio(float srRatio) {
        this.srRatio = srRatio;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Array<TeamData> getFacebookFriends() {
        return facebookFriends;
    }

    public void setFacebookFriends(Array<TeamData> facebookFriends) {
        this.facebookFriends = facebookFriends;
    }

    /**
     * Builds a new AesCipher and rebuilds the key from SettingsStore's current user id on every
     * call. Any exception is swallowed and the empty string returned, so a wrong key, damaged text
     * and an empty value all look alike to callers.
     */
    private String decrypt(String string) {
        String text = "";

        try {

            AesCipher aesCipher = new AesCipher();
            text = aesCipher.decrypt(string, "KEY_PREFIX_PLACEHOLDER@" + SettingsStore.getInstance().getUserId());

        } catch (Exception ex) {
        }

        return text;
    }

    /**
     * Mirrors decrypt: on any exception the caller receives the empty string, so a setter whose
     * encryption fails stores the empty string and the old value is lost.
     */
    private String encrypt(String string) {
        String text = "";

        try {
            AesCipher aesCipher = new AesCipher();
            text = aesCipher.encrypt(string, "KEY_PREFIX_PLACEHOLDER@" + SettingsStore.getInstance().getUserId());


        } catch (Exception ex) {
        }

        return text;
    }

    public Array<PrizeRule> getHourlyRules() {
        return hourlyRules;
    }

    public void setHourlyRules(Array<PrizeRule> hourlyRules) {
        this.hourlyRules = hourlyRules;
    }

    public PlayerData getOffer() {
        return offer;
    }

    public void setOffer(PlayerData offer) {
        this.offer = offer;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public void setMobileVerified(boolean mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public boolean isFbShareAvailable() {
        return fbShareAvailable;
    }

    public void setFbShareAvailable(boolean fbShareAvailable) {
        this.fbShareAvailable = fbShareAvailable;
    }

    public Array<PlayerInfo> getAdList() {
        return adList;
    }

    public void setAdList(Array<PlayerInfo> adList) {
        this.adList = adList;
    }

    public boolean isLuckySpinAvailable() {
        return Boolean.parseBoolean(decrypt(luckySpinAvailable));
    }

    public void setLuckySpinAvailable(boolean luckySpinAvailable) {
        this.luckySpinAvailable = encrypt(luckySpinAvailable + "");
    }

    public boolean getAdsRemoved() {
        // Reads false until setAdsRemoved(true) has been encrypted and decrypts back as true under
        // the same user id.
        return Boolean.parseBoolean(decrypt(adsRemoved));
    }

    public void setAdsRemoved(boolean adsRemoved) {
        this.adsRemoved = encrypt(adsRemoved + "");
    }

    public boolean isRewardedVideoEnabled() {
        return Boolean.parseBoolean(decrypt(rewardedVideoEnabled));
    }

    public void setRewardedVideoEnabled(boolean rewardedVideoEnabled) {
        this.rewardedVideoEnabled = encrypt(rewardedVideoEnabled + "");
    }

    /**
     * Values the launch and wallet replies carry that nothing in the app reads; they are kept as
     * sent.
     */
    private int score, levelProgress, nextLevelTarget, depositCash, spinReward, spinCount, redeemLimit,
            hourlyBestScore;
    private String spinMessage;

    public void setScore(int score) {
        this.score = score;
    }

    public void setLevelProgress(int levelProgress) {
        this.levelProgress = levelProgress;
    }

    public void setNextLevelTarget(int nextLevelTarget) {
        this.nextLevelTarget = nextLevelTarget;
    }

    public void setDepositCash(int depositCash) {
        this.depositCash = depositCash;
    }

    public void setSpinReward(int spinReward) {
        this.spinReward = spinReward;
    }

    public void setSpinMessage(String spinMessage) {
        this.spinMessage = spinMessage;
    }

    public void setSpinCount(int spinCount) {
        this.spinCount = spinCount;
    }

    public void setRedeemLimit(int redeemLimit) {
        this.redeemLimit = redeemLimit;
    }

    public void setHourlyBestScore(int hourlyBestScore) {
        this.hourlyBestScore = hourlyBestScore;
    }

    /** Hourly info: the prize for the player's rank and the total life winnings; launch: the weekly league id. */
    private int prize, totalWinnings, weeklyLeagueId;

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public void setTotalWinnings(int totalWinnings) {
        this.totalWinnings = totalWinnings;
    }

    public int getWeeklyLeagueId() {
        return weeklyLeagueId;
    }

    public void setWeeklyLeagueId(int weeklyLeagueId) {
        this.weeklyLeagueId = weeklyLeagueId;
    }

    /**
     * Launch: whether the daily and weekly leagues still offer their free spin, and whether the
     * IronSource offerwall is on (the earn-credits pop-up, the league's gift button).
     */
    private boolean weeklyEnabled, dailyEnabled, redeemEnabled;

    /**
     * These launch flags are plain booleans, false until their setters run.
     */
    public boolean isWeeklyEnabled() {
        return weeklyEnabled;
    }

    public void setWeeklyEnabled(boolean weeklyEnabled) {
        this.weeklyEnabled = weeklyEnabled;
    }

    public boolean isDailyEnabled() {
        return dailyEnabled;
    }

    public void setDailyEnabled(boolean dailyEnabled) {
        this.dailyEnabled = dailyEnabled;
    }

    /**
     * Returns redeemEnabled, which starts false and changes only through setRedeemEnabled.
     */
    public boolean canRedeem() {
        return redeemEnabled;
    }

    public void setRedeemEnabled(boolean redeemEnabled) {
        this.redeemEnabled = redeemEnabled;
    }

    /** The cash wheels, from the app-launch reply: off unless the server turns them on. */
    private boolean cashEnabled;
    /** Read by the screens but filled by no reply GameApi parses, so they stay null. */
    private String venueName, notesText, commentaryText;

    public boolean isCashEnabled() {
        return cashEnabled;
    }

    public void setCashEnabled(boolean cashEnabled) {
        this.cashEnabled = cashEnabled;
    }

    public int getPrize() {
        // getPrize and getTotalWinnings return the plain ints their setters stored, 0 before any
        // call.
        return prize;
    }

    public int getTotalWinnings() {
        return totalWinnings;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getNotesText() {
        return notesText;
    }

    public String getCommentaryText() {
        return commentaryText;
    }
}
