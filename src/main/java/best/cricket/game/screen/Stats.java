/*
 * Plain holder for one league result: league ids, rank, prize, score, strike rate and creation
 * time, each set and read without checks.
 */
package best.cricket.game.screen;

public class Stats {
    /**
     * The daily and hourly league ids are separate ints, both 0 by default, and nothing here
     * requires either one to be set.
     */
    private int dailyLeagueId;
    private int hourlyLeagueId;
    private int rank;
    private int prize;
    private int score;
    /**
     * Stored on its own: changing prize or score does not update strikeRate, so callers must keep
     * them consistent.
     */
    private float strikeRate;
    /**
     * Stored as a long with no unit enforced here; defaults to 0.
     */
    private long createdTime;

    public Stats() {
    }

    public int getDailyLeagueId() { return dailyLeagueId; }
    public void setDailyLeagueId(int dailyLeagueId) { this.dailyLeagueId = dailyLeagueId; }
    public int getHourlyLeagueId() { return hourlyLeagueId; }
    public void setHourlyLeagueId(int hourlyLeagueId) { this.hourlyLeagueId = hourlyLeagueId; }
    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
    public int getPrize() { return prize; }
    public void setPrize(int prize) { this.prize = prize; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    public float getStrikeRate() { return strikeRate; }
    public void setStrikeRate(float strikeRate) { this.strikeRate = strikeRate; }
    public long getCreatedTime() { return createdTime; }
    public void setCreatedTime(long createdTime) { this.createdTime = createdTime; }
}
