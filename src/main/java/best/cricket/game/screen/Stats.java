package best.cricket.game.screen;

public class Stats {
    private int wins;
    private int losses;
    private int draws;
    private int runs;
    private int wickets;
    /**
     * Stored on its own: changing runs or wickets does not update average, so callers must keep
     * them consistent.
     */
    private float average;
    /**
     * Kept as a long, unlike the int counters.
     */
    private long duration;

    public Stats() {
    }

    public int getWins() { return wins; }
    public void setWins(int wins) { this.wins = wins; }
    public int getLosses() { return losses; }
    public void setLosses(int losses) { this.losses = losses; }
    public int getDraws() { return draws; }
    public void setDraws(int draws) { this.draws = draws; }
    public int getRuns() { return runs; }
    public void setRuns(int runs) { this.runs = runs; }
    public int getWickets() { return wickets; }
    public void setWickets(int wickets) { this.wickets = wickets; }
    public float getAverage() { return average; }
    public void setAverage(float average) { this.average = average; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
