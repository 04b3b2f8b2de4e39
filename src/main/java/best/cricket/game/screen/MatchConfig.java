package best.cricket.game.screen;

public class MatchConfig {
    /**
     * Overs and balls are public, so direct writes bypass setOvers and setPrizeAmount; both paths change
     * the same field.
     */
    public int overs;
    public int balls;
    private int interval;
    /**
     * Strike rate and interval take any value; nothing here rejects zero or negatives.
     */
    private float strikeRate;
    private String venue;
    private String pitch;
    private String referee;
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

    public String getPitch() {
        return pitch;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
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

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getPrizeAmount() {
        return balls;
    }

    public void setPrizeAmount(int balls) {
        this.balls = balls;
    }
}
