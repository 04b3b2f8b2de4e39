package best.cricket.game.screen;

import best.cricket.game.core.AesCipher;
import best.cricket.game.core.SettingsStore;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Save record. Many values are kept as strings encrypted with a key made of a fixed prefix plus
 * the current user id from SettingsStore. The rest, such as runs, wickets, balls, volume, names,
 * lists and times, are plain fields.
 */
public class SaveData {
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
     * Lists and currentPlayer are held by reference, and the getters return the same instance, so
     * changes made by callers show up here.
     */
    private Array<PlayerData> players;
    private String name;
    private String mobileNumber;
    private String email;
    private String teamStats;
    private String level = encrypt("0");
    private String lives = encrypt("0");
    private String paypalCash = encrypt("0");
    private String paytmCash = encrypt("0");
    private String rank = encrypt("0");
    private String weeklyLeagueEndTime = encrypt("0");
    private String highScore = encrypt("0");
    private String rulesNote;
    private Prompt prompt;
    private String avatarUrl;
    private String redeemMessage;
    private long weeklyTimeOffset;
    private String referralCode;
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
    public boolean isOfferAvailable() {
        return Boolean.parseBoolean(decrypt(offerAvailable));
    }

    public void setOfferAvailable(boolean musicOn) {
        this.offerAvailable = encrypt(musicOn + "");
    }

    public void setFbInviteAvailable(boolean sfxOn) {
        this.fbInviteAvailable = encrypt(sfxOn + "");
    }

    public String getLeagueEndTime() {
        return leagueEndTime;
    }

    public void setLeagueEndTime(String language) {
        this.leagueEndTime = language;
    }

    public void setFbLinked(boolean soundOn) {
        // soundOn is stored as a plain boolean, while musicOn, sfxOn and vibrationOn are encrypted
        // strings.
        this.fbLinked = soundOn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String sessionId) {
        this.email = sessionId;
    }

    public boolean isEmailVerified() {
        return Boolean.parseBoolean(decrypt(emailVerified));
    }

    public void setEmailVerified(boolean vibrationOn) {
        this.emailVerified = encrypt(vibrationOn + "");
    }

    public String getTeamStats() {
        String decrypted = decrypt(teamStats);
        return decrypted;
    }

    public void setTeamStats(String theme) {
        this.teamStats = encrypt(theme);
    }

    /**
     * Throws NumberFormatException whenever decrypt yields no number, including the "" it returns
     * on failure.
     */
    public int getLevel() {
        return Integer.parseInt(decrypt(level));
    }

    public void setLevel(int level) {

        this.level = encrypt(level + "");
    }

    public int getHighScore() {
        return Integer.parseInt(decrypt(highScore));
    }

    public void setHighScore(int highScore) {
        this.highScore = encrypt(highScore + "");
    }

    public String getRulesNote() {
        return decrypt(rulesNote);
    }

    public void setRulesNote(String teamName) {
        // teamName + "" stores a null name as the string "null".
        this.rulesNote = encrypt(teamName + "");
    }

    public int getTargetScore() {
        String decryptedBallsLeft = decrypt(targetScore);
        // matches("") is true only for the empty string, so a failed or empty decrypt reads as 0
        // here. A null result still reaches parseInt and throws.
        if (decryptedBallsLeft != null && decryptedBallsLeft.matches("")) {
            decryptedBallsLeft = "0";
        }
        return Integer.parseInt(decryptedBallsLeft);
    }


    public void setTargetScore(int ballsLeft) {
        this.targetScore = encrypt(ballsLeft + "");
    }

    public int getLives() {
        // coins + "" turns a null field into the string "null" before it is decrypted.
        return Integer.parseInt(decrypt(lives + ""));
    }

    public void setLives(int coins) {
        this.lives = encrypt(coins + "");
    }

    public int getPaytmCash() {
        return Integer.parseInt(decrypt(paytmCash));
    }

    public void setPaytmCash(int lives) {
        this.paytmCash = encrypt(lives + "");
    }

    public int getPaypalCash() {
        return Integer.parseInt(decrypt(paypalCash));
    }

    public void setPaypalCash(int gems) {
        this.paypalCash = encrypt(gems + "");
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String token) {
        this.referralCode = token;
    }

    public int getDailyEndTime() {
        return Integer.parseInt(decrypt(dailyEndTime + ""));
    }

    public void setDailyEndTime(int experience) {
        this.dailyEndTime = encrypt(experience + "");
        // Every write, even of the same value, also stamps syncTime with TimeUtils.millis(). Restoring
        // experience through this setter therefore moves that stamp too.
        setDailyTimeOffset(TimeUtils.millis());
    }

    public int getDailyRank() {
        return Integer.parseInt(decrypt(dailyRank + ""));
    }

    public void setDailyRank(int energy) {
        this.dailyRank = encrypt(energy + "");
    }

    public int getContestEndTime() {
        return Integer.parseInt(decrypt(contestEndTime + ""));
    }

    public void setContestEndTime(int stamina) {
        this.contestEndTime = encrypt(stamina + "");
        // Every write also stamps startTime with TimeUtils.millis().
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

    public void setWeeklyLeagueEndTime(int bonus) {
        this.weeklyLeagueEndTime = encrypt(bonus + "");
        // Every write also stamps lastSaved with TimeUtils.millis(). setLastSaved on its own leaves bonus
        // unchanged.
        setWeeklyTimeOffset(TimeUtils.millis());
    }

    public int getWeeklyRank() {
        return Integer.parseInt(decrypt(weeklyRank + ""));
    }

    public void setWeeklyRank(int trophies) {
        this.weeklyRank = encrypt(trophies + "");
    }

    public long getWeeklyTimeOffset() {
        return weeklyTimeOffset;
    }

    public void setWeeklyTimeOffset(long lastSaved) {
        this.weeklyTimeOffset = lastSaved;
    }

    public long getDailyTimeOffset() {
        return dailyTimeOffset;
    }

    public void setDailyTimeOffset(long syncTime) {
        this.dailyTimeOffset = syncTime;
    }

    public long getContestTimeOffset() {
        return contestTimeOffset;
    }

    public void setContestTimeOffset(long startTime) {
        this.contestTimeOffset = startTime;
    }

    public void setPrompt(Prompt handler) {
        this.prompt = handler;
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

    public void setDailyLeagueId(int runs) {
        this.dailyLeagueId = runs;
    }

    public int getWinningCash() {
        return winningCash;
    }

    public void setWinningCash(int wickets) {
        this.winningCash = wickets;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatar) {
        this.avatarUrl = avatar;
    }


    public String getRedeemMessage() {
        return redeemMessage;
    }

    public void setRedeemMessage(String country) {
        this.redeemMessage = country;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public void setGamesPlayed(int overs) {
        this.gamesPlayed = overs;
    }

    public int getParticipants() {
        return participants;
    }

    public void setParticipants(int balls) {
        this.participants = balls;
    }

    public int getLeagueCount() {
        return leagueCount;
    }

    public void setLeagueCount(int fours) {
        this.leagueCount = fours;
    }

    public int getLeagueScore() {
        return leagueScore;
    }

    public void setLeagueScore(int sixes) {
        this.leagueScore = sixes;
    }

    public int getMaxParticipants() {
        return maxParticipants;
    }

    public void setMaxParticipants(int maxOvers) {
        this.maxParticipants = maxOvers;
    }

    public boolean isPaytmUser() {
        return paytmUser;
    }

    public void setPaytmUser(boolean tiltOn) {
        this.paytmUser = tiltOn;
    }

    public boolean isPaypalUser() {
        return paypalUser;
    }

    public void setPaypalUser(boolean hapticOn) {
        this.paypalUser = hapticOn;
    }

    public int getHourlyLeagueId() {
        return hourlyLeagueId;
    }

    public void setHourlyLeagueId(int extras) {
        this.hourlyLeagueId = extras;
    }

    public float getSrRatio() {
        return srRatio;
    }

    public void setSrRatio(float volume) {
        this.srRatio = volume;
    }

    public String getName() {
        return name;
    }

    public void setName(String playerName) {
        this.name = playerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String coachName) {
        this.mobileNumber = coachName;
    }

    public Array<TeamData> getFacebookFriends() {
        return facebookFriends;
    }

    public void setFacebookFriends(Array<TeamData> friends) {
        this.facebookFriends = friends;
    }

    /**
     * Any exception is swallowed and "" is returned. Integer getters then throw
     * NumberFormatException from parseInt. Boolean getters read false, since parseBoolean returns
     * true only for "true" in any letter case.
     */
    private String decrypt(String string) {
        String text = "";

        try {

            AesCipher aesCipher = new AesCipher();
            // The user id is read on every call, so if the id changes, the key string used for
            // values already stored changes with it.
            text = aesCipher.decrypt(string, "KEY_PREFIX_PLACEHOLDER@" + SettingsStore.getInstance().getUserId());

        } catch (Exception ex) {
        }

        return text;
    }

    private String encrypt(String string) {
        // On failure the field is set to "", which then reads back as described for decrypt.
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

    public void setHourlyRules(Array<PrizeRule> scores) {
        this.hourlyRules = scores;
    }

    public PlayerData getOffer() {
        return offer;
    }

    public void setOffer(PlayerData currentPlayer) {
        this.offer = currentPlayer;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public void setMobileVerified(boolean notifyOn) {
        this.mobileVerified = notifyOn;
    }

    public boolean isFbShareAvailable() {
        return fbShareAvailable;
    }

    public void setFbShareAvailable(boolean autoPlay) {
        this.fbShareAvailable = autoPlay;
    }

    public Array<PlayerInfo> getAdList() {
        return adList;
    }

    public void setAdList(Array<PlayerInfo> matches) {
        this.adList = matches;
    }

    public boolean isLuckySpinAvailable() {
        return Boolean.parseBoolean(decrypt(luckySpinAvailable));
    }

    public void setLuckySpinAvailable(boolean tutorialDone) {
        this.luckySpinAvailable = encrypt(tutorialDone + "");
    }

    public boolean getAdsRemoved() {
        return Boolean.parseBoolean(decrypt(adsRemoved));
    }

    public void setAdsRemoved(boolean adsRemoved) {
        this.adsRemoved = encrypt(adsRemoved + "");
    }

    public boolean isRewardedVideoEnabled() {
        return Boolean.parseBoolean(decrypt(rewardedVideoEnabled));
    }

    public void setRewardedVideoEnabled(boolean premium) {
        this.rewardedVideoEnabled = encrypt(premium + "");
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
