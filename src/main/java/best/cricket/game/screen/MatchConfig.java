package best.cricket.game.screen;

public class MatchConfig {
    /**
     * Overs and balls are public, so direct writes bypass setOvers and setPrizeAmount; both paths change
     * the same field.
     */
    public int targetScore;
    public int prizeAmount;
    private int tapCount;
    /**
     * Speed and interval take any value; nothing here rejects zero or negatives.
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
     * The currency of the prize that comes with balls: LIFE, PAYTM_CASH, PAYPAL_CASH or TRY.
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

    public void setRunsText(String pitch) {
        this.runsText = pitch;
    }

    public String getBallsText() {
        return ballsText;
    }

    public void setBallsText(String venue) {
        this.ballsText = venue;
    }

    public int getTapCount() {
        return tapCount;
    }

    public void setTapCount(int interval) {
        this.tapCount = interval;
    }

    public float getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(float speed) {
        this.strikeRate = speed;
    }

    public String getSecureBall() {
        return secureBall;
    }

    public void setSecureBall(String commentary) {
        this.secureBall = commentary;
    }

    public String getWicketsText() {
        return wicketsText;
    }

    public void setWicketsText(String referee) {
        this.wicketsText = referee;
    }

    public int getTargetScore() {
        return targetScore;
    }

    public void setTargetScore(int overs) {
        this.targetScore = overs;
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

    public void setPrizeAmount(int balls) {
        this.prizeAmount = balls;
    }
}
