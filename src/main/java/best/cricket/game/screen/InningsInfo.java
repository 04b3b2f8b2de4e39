package best.cricket.game.screen;

/**
 * The getters return boxed values read from primitive fields, so they never return null.
 */
public class InningsInfo {
    private int dayOfYear;
    private int bucket;
    private int rank;
    private long createdTime;
    private int score;
    private float strikeRate;

    public int getDayOfYear() {
        return dayOfYear;
    }

    public void setDayOfYear(int innings) {
        this.dayOfYear = innings;
    }

    public int getBucket() {
        return bucket;
    }

    public void setBucket(int overs) {
        this.bucket = overs;
    }

    public Integer getRank() {
        return rank;
    }

    /**
     * Unboxing into the int field means a null target throws NullPointerException. setBonus and
     * setRate behave the same way.
     */
    public void setRank(Integer target) {
        this.rank = target;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long startTime) {
        this.createdTime = startTime;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer bonus) {
        this.score = bonus;
    }

    public Float getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(Float rate) {
        this.strikeRate = rate;
    }
}
