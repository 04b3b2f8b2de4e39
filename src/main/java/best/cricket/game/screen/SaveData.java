package best.cricket.game.screen;

import best.cricket.game.core.AesCipher;
import best.cricket.game.core.SettingsStore;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.an;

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
    private a_2<PlayerData> players;
    private String playerName;
    private String coachName;
    private String sessionId;
    private String theme;
    private String level;
    private String coins;
    private String gems;
    private String lives;
    private String rank;
    private String bonus;
    private String highScore;
    private String teamName;
    private SettingsData handler;
    private String avatar;
    private String country;
    private long lastSaved;
    private String token;
    private long syncTime, startTime;
    private a_2<StatsHolder> scores;
    private a_2<PlayerInfo> matches;
    private PlayerData currentPlayer;
    private a_2<TeamData> friends;
    private String experience;
    private String ballsLeft;
    private String energy;
    private String stamina;
    private String trophies;
    private String musicOn, sfxOn;
    private String language;
    private String vibrationOn;
    private String tutorialDone;
    private String adsRemoved;
    private String premium;
    public boolean getMusicOn() {
        return Boolean.parseBoolean(decrypt(musicOn));
    }

    public void setMusicOn(boolean musicOn) {
        this.musicOn = encrypt(musicOn + "");
    }

    public void setSfxOn(boolean sfxOn) {
        this.sfxOn = encrypt(sfxOn + "");
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSoundOn(boolean soundOn) {
        // soundOn is stored as a plain boolean, while musicOn, sfxOn and vibrationOn are encrypted
        // strings.
        this.soundOn = soundOn;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean getVibrationOn() {
        return Boolean.parseBoolean(decrypt(vibrationOn));
    }

    public void setVibrationOn(boolean vibrationOn) {
        this.vibrationOn = encrypt(vibrationOn + "");
    }

    public String getTheme() {
        String decrypted = decrypt(theme);
        return decrypted;
    }

    public void setTheme(String theme) {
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

    public String getTeamNameStored() {
        return decrypt(teamName);
    }

    public void setTeamName(String teamName) {
        // teamName + "" stores a null name as the string "null".
        this.teamName = encrypt(teamName + "");
    }

    public int getBallsLeft() {
        String decryptedBallsLeft = decrypt(ballsLeft);
        // matches("") is true only for the empty string, so a failed or empty decrypt reads as 0
        // here. A null result still reaches parseInt and throws.
        if (decryptedBallsLeft != null && decryptedBallsLeft.matches("")) {
            decryptedBallsLeft = "0";
        }
        return Integer.parseInt(decryptedBallsLeft);
    }


    public void setBallsLeft(int ballsLeft) {
        this.ballsLeft = encrypt(ballsLeft + "");
    }

    public int getCoins() {
        // coins + "" turns a null field into the string "null" before it is decrypted.
        return Integer.parseInt(decrypt(coins + ""));
    }

    public void setCoins(int coins) {
        this.coins = encrypt(coins + "");
    }

    public int getLives() {
        return Integer.parseInt(decrypt(lives));
    }

    public void setLives(int lives) {
        this.lives = encrypt(lives + "");
    }

    public int getGems() {
        return Integer.parseInt(decrypt(gems));
    }

    public void setGems(int gems) {
        this.gems = encrypt(gems + "");
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getExperience() {
        return Integer.parseInt(decrypt(experience + ""));
    }

    public void setExperience(int experience) {
        this.experience = encrypt(experience + "");
        // Every write, even of the same value, also stamps syncTime with an.b(). Restoring
        // experience through this setter therefore moves that stamp too.
        setSyncTime(an.b());
    }

    public int getEnergy() {
        return Integer.parseInt(decrypt(energy + ""));
    }

    public void setEnergy(int energy) {
        this.energy = encrypt(energy + "");
    }

    public int getStamina() {
        return Integer.parseInt(decrypt(stamina + ""));
    }

    public void setStamina(int stamina) {
        this.stamina = encrypt(stamina + "");
        // Every write also stamps startTime with an.b().
        setStartTime(an.b());
    }

    public int getRank() {
        return Integer.parseInt(decrypt(rank + ""));
    }

    public void setRank(int rank) {
        this.rank = encrypt(rank + "");
    }

    public int getBonus() {
        return Integer.parseInt(decrypt(bonus + ""));
    }

    public void setBonus(int bonus) {
        this.bonus = encrypt(bonus + "");
        // Every write also stamps lastSaved with an.b(). setLastSaved on its own leaves bonus
        // unchanged.
        setLastSaved(an.b());
    }

    public int getTrophies() {
        return Integer.parseInt(decrypt(trophies + ""));
    }

    public void setTrophies(int trophies) {
        this.trophies = encrypt(trophies + "");
    }

    public long getLastSaved() {
        return lastSaved;
    }

    public void setLastSaved(long lastSaved) {
        this.lastSaved = lastSaved;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setHandler(SettingsData handler) {
        this.handler = handler;
    }

    public a_2<PlayerData> getPlayers() {
        return players;
    }

    public void setPlayers(a_2<PlayerData> players) {
        this.players = players;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getFours() {
        return fours;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    public int getSixes() {
        return sixes;
    }

    public void setSixes(int sixes) {
        this.sixes = sixes;
    }

    public int getMaxOvers() {
        return maxOvers;
    }

    public void setMaxOvers(int maxOvers) {
        this.maxOvers = maxOvers;
    }

    public boolean getTiltOn() {
        return tiltOn;
    }

    public void setTiltOn(boolean tiltOn) {
        this.tiltOn = tiltOn;
    }

    public boolean getHapticOn() {
        return hapticEnabled;
    }

    public void setHapticOn(boolean hapticOn) {
        this.hapticEnabled = hapticOn;
    }

    public int getExtras() {
        return extras;
    }

    public void setExtras(int extras) {
        this.extras = extras;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public a_2<TeamData> getFriends() {
        return friends;
    }

    public void setFriends(a_2<TeamData> friends) {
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

    public a_2<StatsHolder> getScores() {
        return scores;
    }

    public void setScores(a_2<StatsHolder> scores) {
        this.scores = scores;
    }

    public PlayerData getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(PlayerData currentPlayer) {
        this.currentPlayer = currentPlayer;
    }

    public boolean getNotifyOn() {
        return notifyOn;
    }

    public void setNotifyOn(boolean notifyOn) {
        this.notifyOn = notifyOn;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public a_2<PlayerInfo> getMatches() {
        return matches;
    }

    public void setMatches(a_2<PlayerInfo> matches) {
        this.matches = matches;
    }

    public boolean getTutorialDone() {
        return Boolean.parseBoolean(decrypt(tutorialDone));
    }

    public void setTutorialDone(boolean tutorialDone) {
        this.tutorialDone = encrypt(tutorialDone + "");
    }

    public boolean getAdsRemoved() {
        return Boolean.parseBoolean(decrypt(adsRemoved));
    }

    public void setAdsRemoved(boolean adsRemoved) {
        this.adsRemoved = encrypt(adsRemoved + "");
    }

    public boolean getPremium() {
        return Boolean.parseBoolean(decrypt(premium));
    }

    public void setPremium(boolean premium) {
        this.premium = encrypt(premium + "");
    }
}
