/*
 * Holds one contest's data and its lucky-wheel spin as plain getters and setters, except for the
 * entry fee. The fee is kept only as encryptedCoins: setEntryFee encrypts its decimal string, and
 * getEntryFee decrypts it and parses it back. Both build the key from a fixed prefix and the user
 * id, read from SettingsStore at call time, so they use the same key only while that id stays the
 * same.
 */
package best.cricket.game.screen;

import best.cricket.game.core.AesCipher;
import best.cricket.game.core.SettingsStore;

public class ScoreCard {
    private int dayOfYear;
    private int bucket;
    private int targetScore;
    private int maxPlayers;
    private int spinCount;
    private String description;
    private String spinMessage;
    private Record luckyWheelEntry;
    private Record luckyWheelFallbackEntry;
    /**
     * Ciphertext of the entry fee's decimal string. No plain copy is kept, so each getEntryFee
     * call decrypts again.
     */
    private String encryptedCoins;
    private String startTime;
    private String endTime;
    private int spinReward;

    private long spinId;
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
        return dayOfYear;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    public int getBucket() {
        return bucket;
    }

    public void setBucket(int bucket) {
        this.bucket = bucket;
    }

    public int getTargetScore() {
        return targetScore;
    }

    public void setTargetScore(int targetScore) {
        this.targetScore = targetScore;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public int getSpinCount() {
        return spinCount;
    }

    public void setSpinCount(int spinCount) {
        this.spinCount = spinCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpinMessage() {
        return spinMessage;
    }

    public void setSpinMessage(String spinMessage) {
        this.spinMessage = spinMessage;
    }

    public Record getLuckyWheelEntry() {
        return luckyWheelEntry;
    }

    public void setLuckyWheelEntry(Record luckyWheelEntry) {
        this.luckyWheelEntry = luckyWheelEntry;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
        // coins + "" gives the decimal form, so 25 becomes "25" and -5 becomes "-5", and
        // Integer.parseInt reads both back unchanged.
        this.encryptedCoins = encrypt(coins+"");
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getSpinReward() {
        return spinReward;
    }

    public void setSpinReward(int spinReward) {
        this.spinReward = spinReward;
    }

    public long getSpinId() {
        return spinId;
    }

    public void setSpinId(long spinId) {
        this.spinId = spinId;
    }

    public Record getLuckyWheelFallbackEntry() {
        return luckyWheelFallbackEntry;
    }

    public void setLuckyWheelFallbackEntry(Record luckyWheelFallbackEntry) {
        this.luckyWheelFallbackEntry = luckyWheelFallbackEntry;
    }

    /**
     * Each call builds a new AesCipher. Any exception thrown while reading the user id or
     * decrypting is swallowed, and the method returns "".
     */
    private String decrypt(String encryptedCoins) {
        String decryptedCoins = "";
        try {
            // The key is the fixed prefix and the current user id joined by "@", in the same form
            // encrypt uses, so a value round-trips only under the same user id.
            decryptedCoins = new AesCipher().decrypt(encryptedCoins, "KEY_PREFIX_PLACEHOLDER@" + SettingsStore.getInstance().getUserId());
        } catch (Exception ignored) {}

        return decryptedCoins;
    }

    /**
     * Mirrors decrypt with the same key form. On any exception the result stays "", and
     * setEntryFee stores that value as is.
     */
    private String encrypt(String coins) {
        String encryptedCoins = "";

        try {
            encryptedCoins = new AesCipher().encrypt(coins, "KEY_PREFIX_PLACEHOLDER@" + SettingsStore.getInstance().getUserId());
        } catch (Exception ignored) {}

        return encryptedCoins;
    }
}
