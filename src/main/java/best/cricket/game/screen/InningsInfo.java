/*
 * Holds one innings result for a day of the year and a bucket (rank, score, strike rate and
 * creation time) through plain getters and setters.
 */
package best.cricket.game.screen;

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

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    public int getBucket() {
        return bucket;
    }

    public void setBucket(int bucket) {
        this.bucket = bucket;
    }

    /**
     * Boxes the int field, so the result is never null; before any setRank call it is 0.
     */
    public Integer getRank() {
        return rank;
    }

    /**
     * Unboxing into the int field means a null rank throws NullPointerException. setScore and
     * setStrikeRate behave the same way.
     */
    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * Returns a boxed 0.0 until setStrikeRate is called.
     */
    public Float getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(Float strikeRate) {
        this.strikeRate = strikeRate;
    }
}
