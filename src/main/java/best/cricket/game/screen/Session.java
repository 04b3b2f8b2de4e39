package best.cricket.game.screen;

import com.badlogic.gdx.utils.Array;

public class Session {
    private String title;
    private String name;
    private String imageUrl;
    /**
     * Rate is set on its own and is not derived from the best score.
     */
    private float rate;
    private int rank;
    /**
     * Null until setLeaderboard is called. The setter keeps the caller's array itself, so later changes
     * to that array show here.
     */
    private Array<Record> leaderboard;
    private int prize;
    private int cashPrize;
    private int bonusCashPrize;
    private int bestScore;
    /**
     * livesUsed is stored as given; nothing here checks it.
     */
    private int livesUsed;

    public Session() {
    }

    public void setTitle(String title) { this.title = title; }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Array<Record> getLeaderboard() {
        return leaderboard;
    }

    public void setLeaderboard(Array<Record> leaderboard) {
        this.leaderboard = leaderboard;
    }

    public int getBestScore() {
        return bestScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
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

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public int getCashPrize() {
        return cashPrize;
    }

    public void setCashPrize(int cashPrize) {
        this.cashPrize = cashPrize;
    }

    public int getBonusCashPrize() {
        return bonusCashPrize;
    }

    public void setBonusCashPrize(int bonusCashPrize) {
        this.bonusCashPrize = bonusCashPrize;
    }

    public int getLivesUsed() {
        return livesUsed;
    }

    public void setLivesUsed(int livesUsed) {
        this.livesUsed = livesUsed;
    }
}
