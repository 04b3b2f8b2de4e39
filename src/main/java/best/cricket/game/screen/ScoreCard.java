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

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public int getExtras() {
        return extras;
    }

    public void setExtras(int extras) {
        this.extras = extras;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Record getBatsman() {
        return batsman;
    }

    public void setBatsman(Record batsman) {
        this.batsman = batsman;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Before any setCoins call, encryptedCoins is null. A failed decrypt returns "", and
     * Integer.parseInt rejects "" with NumberFormatException.
     */
    public int getCoins() {
        return Integer.parseInt(decrypt(encryptedCoins));
    }

    /**
     * If encryption fails, an empty string is stored, so a later getCoins call throws.
     */
    public void setCoins(int coins) {
        this.encryptedCoins = encrypt(coins+"");
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Record getBowler() {
        return bowler;
    }

    public void setBowler(Record bowler) {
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
