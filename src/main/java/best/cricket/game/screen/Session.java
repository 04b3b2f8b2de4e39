package best.cricket.game.screen;

import com.badlogic.gdx.utils.Array;

public class Session {
    private String title;
    private String name;
    private String imageUrl;
    /**
     * Rate is set on its own and is not derived from score and balls.
     */
    private float rate;
    private int rank;
    /**
     * Null until setEvents is called. The setter keeps the caller's array itself, so later changes
     * to that array show here.
     */
    private Array<Record> leaderboard;
    private int prize;
    private int cashPrize;
    private int bonusCashPrize;
    private int bestScore;
    /**
     * Limit is not enforced against balls or score here.
     */
    private int livesUsed;

    public Session() {
    }

    public void setTitle(String title) { this.title = title; }

    public String getName() {
        return name;
    }

    public void setName(String location) {
        this.name = location;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String date) {
        this.imageUrl = date;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int players) {
        this.rank = players;
    }

    public Array<Record> getLeaderboard() {
        return leaderboard;
    }

    public void setLeaderboard(Array<Record> events) {
        this.leaderboard = events;
    }

    public int getBestScore() {
        return bestScore;
    }

    public void setBestScore(int extras) {
        this.bestScore = extras;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int score) {
        this.prize = score;
    }

    public int getCashPrize() {
        return cashPrize;
    }

    public void setCashPrize(int wickets) {
        this.cashPrize = wickets;
    }

    public int getBonusCashPrize() {
        return bonusCashPrize;
    }

    public void setBonusCashPrize(int balls) {
        this.bonusCashPrize = balls;
    }

    public int getLivesUsed() {
        return livesUsed;
    }

    public void setLivesUsed(int limit) {
        this.livesUsed = limit;
    }
}
