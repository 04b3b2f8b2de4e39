package best.cricket.game.screen;

public class MatchConfig {
    /**
     * Target score and prize amount are public, so direct writes bypass setTargetScore and
     * setPrizeAmount; both paths change the same field.
     */
    public int targetScore;
    public int prizeAmount;
    private int tapCount;
    /**
     * Strike rate and tap count take any value; nothing here rejects zero or negatives.
     */
    private float strikeRate;
    private String ballsText;
    private String runsText;
    private String wicketsText;
    private String notes;
    private float multiplier = 2.0f;
    /**
     * Starts non-null, unlike the other strings, but setSecureBall stores whatever it is given,
     * null included.
     */
    private String secureBall = "";
    /**
     * The currency of the prize that comes with prizeAmount: LIFE, PAYTM_CASH, PAYPAL_CASH or TRY.
     */
    private String prizeType;

    public MatchConfig() {}

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public String getRunsText() {
        return runsText;
    }

    public void setRunsText(String runsText) {
        this.runsText = runsText;
    }

    public String getBallsText() {
        return ballsText;
    }

    public void setBallsText(String ballsText) {
        this.ballsText = ballsText;
    }

    public int getTapCount() {
        return tapCount;
    }

    public void setTapCount(int tapCount) {
        this.tapCount = tapCount;
    }

    public float getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(float strikeRate) {
        this.strikeRate = strikeRate;
    }

    public String getSecureBall() {
        return secureBall;
    }

    public void setSecureBall(String secureBall) {
        this.secureBall = secureBall;
    }

    public String getWicketsText() {
        return wicketsText;
    }

    public void setWicketsText(String wicketsText) {
        this.wicketsText = wicketsText;
    }

    public int getTargetScore() {
        return targetScore;
    }

    public void setTargetScore(int targetScore) {
        this.targetScore = targetScore;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getPrizeAmount() {
        return prizeAmount;
    }

    public void setPrizeAmount(int prizeAmount) {
        this.prizeAmount = prizeAmount;
    }
}
