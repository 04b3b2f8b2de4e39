package best.cricket.game.screen;

public class Stats {
    private int dailyLeagueId;
    private int hourlyLeagueId;
    private int rank;
    private int prize;
    private int score;
    /**
     * Stored on its own: changing runs or wickets does not update average, so callers must keep
     * them consistent.
     */
    private float strikeRate;
    /**
     * Kept as a long, unlike the int counters.
     */
    private long createdTime;

    public Stats() {
    }

    public int getDailyLeagueId() { return dailyLeagueId; }
    public void setDailyLeagueId(int wins) { this.dailyLeagueId = wins; }
    public int getHourlyLeagueId() { return hourlyLeagueId; }
    public void setHourlyLeagueId(int losses) { this.hourlyLeagueId = losses; }
    public int getRank() { return rank; }
    public void setRank(int draws) { this.rank = draws; }
    public int getPrize() { return prize; }
    public void setPrize(int runs) { this.prize = runs; }
    public int getScore() { return score; }
    public void setScore(int wickets) { this.score = wickets; }
    public float getStrikeRate() { return strikeRate; }
    public void setStrikeRate(float average) { this.strikeRate = average; }
    public long getCreatedTime() { return createdTime; }
    public void setCreatedTime(long duration) { this.createdTime = duration; }
}
