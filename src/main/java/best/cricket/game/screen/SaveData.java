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
    private int balls;
    private int maxOvers;
    private int extras;
    private int sixes;
    private int fours;
    private int overs;
    private int runs;
    private int wickets;
    private float volume;
    private boolean tiltOn;
    private boolean hapticEnabled;
    private boolean soundOn;
    private boolean notifyOn;
    private boolean autoPlay;
    /**
     * Lists and currentPlayer are held by reference, and the getters return the same instance, so
     * changes made by callers show up here.
     */
    private Array<PlayerData> players;
    private String playerName;
    private String coachName;
    private String sessionId;
    private String theme;
    private String level = encrypt("0");
    private String coins = encrypt("0");
    private String gems = encrypt("0");
    private String lives = encrypt("0");
    private String rank = encrypt("0");
    private String bonus = encrypt("0");
    private String highScore = encrypt("0");
    private String teamName;
    private SettingsData handler;
    private String avatar;
    private String country;
    private long lastSaved;
    private String token;
    private long syncTime, startTime;
    private Array<StatsHolder> scores;
    private Array<PlayerInfo> matches;
    private PlayerData currentPlayer;
    private Array<TeamData> friends;
    private String experience = encrypt("0");
    private String ballsLeft;
    private String energy = encrypt("0");
    private String stamina = encrypt("0");
    private String trophies = encrypt("0");
    private String musicOn, sfxOn;
    private String language;
    private String vibrationOn;
    private String tutorialDone;
    private String adsRemoved;
    private String premium;
    public boolean isOfferAvailable() {
        return Boolean.parseBoolean(decrypt(musicOn));
    }

    public void setOfferAvailable(boolean musicOn) {
        this.musicOn = encrypt(musicOn + "");
    }

    public void setFbInviteAvailable(boolean sfxOn) {
        this.sfxOn = encrypt(sfxOn + "");
    }

    public String getLeagueEndTime() {
        return language;
    }

    public void setLeagueEndTime(String language) {
        this.language = language;
    }

    public void setFbLinked(boolean soundOn) {
        // soundOn is stored as a plain boolean, while musicOn, sfxOn and vibrationOn are encrypted
        // strings.
        this.soundOn = soundOn;
    }

    public String getEmail() {
        return sessionId;
    }

    public void setEmail(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isEmailVerified() {
        return Boolean.parseBoolean(decrypt(vibrationOn));
    }

    public void setEmailVerified(boolean vibrationOn) {
        this.vibrationOn = encrypt(vibrationOn + "");
    }

    public String getTeamStats() {
        String decrypted = decrypt(theme);
        return decrypted;
    }

    public void setTeamStats(String theme) {
        this.theme = encrypt(theme);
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
        return decrypt(teamName);
    }

    public void setTeamName(String teamName) {
        // teamName + "" stores a null name as the string "null".
        this.teamName = encrypt(teamName + "");
    }

    public int getTargetScore() {
        String decryptedBallsLeft = decrypt(ballsLeft);
        // matches("") is true only for the empty string, so a failed or empty decrypt reads as 0
        // here. A null result still reaches parseInt and throws.
        if (decryptedBallsLeft != null && decryptedBallsLeft.matches("")) {
            decryptedBallsLeft = "0";
        }
        return Integer.parseInt(decryptedBallsLeft);
    }


    public void setTargetScore(int ballsLeft) {
        this.ballsLeft = encrypt(ballsLeft + "");
    }

    public int getLives() {
        // coins + "" turns a null field into the string "null" before it is decrypted.
        return Integer.parseInt(decrypt(coins + ""));
    }

    public void setLives(int coins) {
        this.coins = encrypt(coins + "");
    }

    public int getPaytmCash() {
        return Integer.parseInt(decrypt(lives));
    }

    public void setPaytmCash(int lives) {
        this.lives = encrypt(lives + "");
    }

    public int getPaypalCash() {
        return Integer.parseInt(decrypt(gems));
    }

    public void setPaypalCash(int gems) {
        this.gems = encrypt(gems + "");
    }

    public String getReferralCode() {
        return token;
    }

    public void setReferralCode(String token) {
        this.token = token;
    }

    public int getDailyEndTime() {
        return Integer.parseInt(decrypt(experience + ""));
    }

    public void setExperience(int experience) {
        this.experience = encrypt(experience + "");
        // Every write, even of the same value, also stamps syncTime with TimeUtils.millis(). Restoring
        // experience through this setter therefore moves that stamp too.
        setSyncTime(TimeUtils.millis());
    }

    public int getDailyRank() {
        return Integer.parseInt(decrypt(energy + ""));
    }

    public void setEnergy(int energy) {
        this.energy = encrypt(energy + "");
    }

    public int getContestEndTime() {
        return Integer.parseInt(decrypt(stamina + ""));
    }

    public void setStamina(int stamina) {
        this.stamina = encrypt(stamina + "");
        // Every write also stamps startTime with TimeUtils.millis().
        setStartTime(TimeUtils.millis());
    }

    public int getRank() {
        return Integer.parseInt(decrypt(rank + ""));
    }

    public void setRank(int rank) {
        this.rank = encrypt(rank + "");
    }

    public int getWeeklyLeagueEndTime() {
        return Integer.parseInt(decrypt(bonus + ""));
    }

    public void setBonus(int bonus) {
        this.bonus = encrypt(bonus + "");
        // Every write also stamps lastSaved with TimeUtils.millis(). setLastSaved on its own leaves bonus
        // unchanged.
        setLastSaved(TimeUtils.millis());
    }

    public int getWeeklyRank() {
        return Integer.parseInt(decrypt(trophies + ""));
    }

    public void setTrophies(int trophies) {
        this.trophies = encrypt(trophies + "");
    }

    public long getWeeklyTimeOffset() {
        return lastSaved;
    }

    public void setLastSaved(long lastSaved) {
        this.lastSaved = lastSaved;
    }

    public long getDailyTimeOffset() {
        return syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public long getContestTimeOffset() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPrompt(SettingsData handler) {
        this.handler = handler;
    }

    public Array<PlayerData> getPlayers() {
        return players;
    }

    public void setPlayers(Array<PlayerData> players) {
        this.players = players;
    }

    public int getDailyLeagueId() {
        return runs;
    }

    public void setDailyLeagueId(int runs) {
        this.runs = runs;
    }

    public int getWinningCash() {
        return wickets;
    }

    public void setWinningCash(int wickets) {
        this.wickets = wickets;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public void setAvatarUrl(String avatar) {
        this.avatar = avatar;
    }


    public String getRedeemMessage() {
        return country;
    }

    public void setRedeemMessage(String country) {
        this.country = country;
    }

    public int getGamesPlayed() {
        return overs;
    }

    public void setGamesPlayed(int overs) {
        this.overs = overs;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getLeagueCount() {
        return fours;
    }

    public void setLeagueCount(int fours) {
        this.fours = fours;
    }

    public int getLeagueScore() {
        return sixes;
    }

    public void setLeagueScore(int sixes) {
        this.sixes = sixes;
    }

    public int getMaxOvers() {
        return maxOvers;
    }

    public void setMaxOvers(int maxOvers) {
        this.maxOvers = maxOvers;
    }

    public boolean isPaytmUser() {
        return tiltOn;
    }

    public void setPaytmUser(boolean tiltOn) {
        this.tiltOn = tiltOn;
    }

    public boolean isPaypalUser() {
        return hapticEnabled;
    }

    public void setPaypalUser(boolean hapticOn) {
        this.hapticEnabled = hapticOn;
    }

    public int getHourlyLeagueId() {
        return extras;
    }

    public void setHourlyLeagueId(int extras) {
        this.extras = extras;
    }

    public float getSrRatio() {
        return volume;
    }

    public void setSrRatio(float volume) {
        this.volume = volume;
    }

    public String getName() {
        return playerName;
    }

    public void setName(String playerName) {
        this.playerName = playerName;
    }

    public String getMobileNumber() {
        return coachName;
    }

    public void setMobileNumber(String coachName) {
        this.coachName = coachName;
    }

    public Array<TeamData> getFacebookFriends() {
        return friends;
    }

    public void setFacebookFriends(Array<TeamData> friends) {
        this.friends = friends;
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

    public Array<StatsHolder> getHourlyRules() {
        return scores;
    }

    public void setHourlyRules(Array<StatsHolder> scores) {
        this.scores = scores;
    }

    public PlayerData getOffer() {
        return currentPlayer;
    }

    public void setOffer(PlayerData currentPlayer) {
        this.currentPlayer = currentPlayer;
    }

    public boolean isMobileVerified() {
        return notifyOn;
    }

    public void setMobileVerified(boolean notifyOn) {
        this.notifyOn = notifyOn;
    }

    public boolean isFbShareAvailable() {
        return autoPlay;
    }

    public void setFbShareAvailable(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public Array<PlayerInfo> getAdList() {
        return matches;
    }

    public void setAdList(Array<PlayerInfo> matches) {
        this.matches = matches;
    }

    public boolean isLeagueEnabled() {
        return Boolean.parseBoolean(decrypt(tutorialDone));
    }

    public void setLuckySpinAvailable(boolean tutorialDone) {
        this.tutorialDone = encrypt(tutorialDone + "");
    }

    public boolean getAdsRemoved() {
        return Boolean.parseBoolean(decrypt(adsRemoved));
    }

    public void setAdsRemoved(boolean adsRemoved) {
        this.adsRemoved = encrypt(adsRemoved + "");
    }

    public boolean isRewardedVideoEnabled() {
        return Boolean.parseBoolean(decrypt(premium));
    }

    public void setRewardedVideoEnabled(boolean premium) {
        this.premium = encrypt(premium + "");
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
