package best.cricket.game.screen;

import best.cricket.game.core.AesCipher;
import best.cricket.game.core.SettingsStore;

/**
 * The coins value is kept only in encrypted form. All other fields are plain values with no
 * checks.
 */
public class ScoreCard {
    private int runs;
    private int wickets;
    private int balls;
    private int overs;
    private int extras;
    private String playerName;
    private String teamName;
    private Record batsman;
    private Record bowler;
    private String encryptedCoins;
    private String tag;
    private String note;
    private int level;

    private long timestamp;
    /**
     * The contest's status ("ENTER" while it can be joined), its rules text and the players who
     * joined.
     */
    private String status;
    private String rules;
    private int playerCount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public int getDayOfYear() {
        return runs;
    }

    public void setDayOfYear(int runs) {
        this.runs = runs;
    }

    public int getBucket() {
        return wickets;
    }

    public void setBucket(int wickets) {
        this.wickets = wickets;
    }

    public int getTargetScore() {
        return balls;
    }

    public void setTargetScore(int balls) {
        this.balls = balls;
    }

    public int getMaxPlayers() {
        return overs;
    }

    public void setMaxPlayers(int overs) {
        this.overs = overs;
    }

    public int getSpinCount() {
        return extras;
    }

    public void setSpinCount(int extras) {
        this.extras = extras;
    }

    public String getDescription() {
        return playerName;
    }

    public void setDescription(String playerName) {
        this.playerName = playerName;
    }

    public String getSpinMessage() {
        return teamName;
    }

    public void setSpinMessage(String teamName) {
        this.teamName = teamName;
    }

    public Record getLuckyWheelEntry() {
        return batsman;
    }

    public void setLuckyWheelEntry(Record batsman) {
        this.batsman = batsman;
    }

    public String getStartTime() {
        return tag;
    }

    public void setStartTime(String tag) {
        this.tag = tag;
    }

    /**
     * Before any setEntryFee call, encryptedCoins is null. A failed decrypt returns "", and
     * Integer.parseInt rejects "" with NumberFormatException.
     */
    public int getEntryFee() {
        return Integer.parseInt(decrypt(encryptedCoins));
    }

    /**
     * If encryption fails, an empty string is stored, so a later getEntryFee call throws.
     */
    public void setEntryFee(int coins) {
        this.encryptedCoins = encrypt(coins+"");
    }

    public String getEndTime() {
        return note;
    }

    public void setEndTime(String note) {
        this.note = note;
    }

    public int getSpinReward() {
        return level;
    }

    public void setSpinReward(int level) {
        this.level = level;
    }

    public long getSpinId() {
        return timestamp;
    }

    public void setSpinId(long timestamp) {
        this.timestamp = timestamp;
    }

    public Record getLuckyWheelFallbackEntry() {
        return bowler;
    }

    public void setLuckyWheelFallbackEntry(Record bowler) {
        this.bowler = bowler;
    }

    /**
     * The key string includes the current user id. Encrypt and decrypt therefore share a key only
     * while that id stays the same. Any exception is swallowed and "" is returned.
     */
    private String decrypt(String encryptedCoins) {
        String decryptedCoins = "";
        try {
            decryptedCoins = new AesCipher().decrypt(encryptedCoins, "KEY_PREFIX_PLACEHOLDER@" + SettingsStore.getInstance().getUserId());
        } catch (Exception ignored) {}

        return decryptedCoins;
    }

    private String encrypt(String coins) {
        String encryptedCoins = "";

        try {
            encryptedCoins = new AesCipher().encrypt(coins, "KEY_PREFIX_PLACEHOLDER@" + SettingsStore.getInstance().getUserId());
        } catch (Exception ignored) {}

        return encryptedCoins;
    }
}
