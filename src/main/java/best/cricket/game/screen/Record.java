package best.cricket.game.screen;

/**
 * Plain holder. A new Record has all ints and strikeRate at 0, and is neither the current user nor
 * playing until setCurrentUser or setPlaying is called.
 */
public class Record {
    private long userId;
    private String name;
    private String imageUrl;
    private float strikeRate;
    private int rank;
    /**
     * The prizes and livesUsed are stored as given; nothing here orders or bounds them.
     */
    private int prize;
    private int paytmPrize;
    private int paypalPrize;
    private int score;
    private int livesUsed;
    private boolean currentUser;
    private boolean playing;

    public Record() {
    }

    public void setUserId(long userId) { this.userId = userId; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setRank(int rank) { this.rank = rank; }
    public int getRank() { return rank; }
    public void setCurrentUser(boolean currentUser) { this.currentUser = currentUser; }
    public boolean isCurrentUser() { return currentUser; }
    public void setScore(int score) { this.score = score; }
    public int getScore() { return score; }
    public void setStrikeRate(float strikeRate) { this.strikeRate = strikeRate; }
    public float getStrikeRate() { return strikeRate; }
    public void setPrize(int prize) { this.prize = prize; }
    public int getPrize() { return prize; }
    public void setPaytmPrize(int paytmPrize) { this.paytmPrize = paytmPrize; }
    public int getPaytmPrize() { return paytmPrize; }
    public void setPaypalPrize(int paypalPrize) { this.paypalPrize = paypalPrize; }
    public int getPaypalPrize() { return paypalPrize; }
    public void setLivesUsed(int livesUsed) { this.livesUsed = livesUsed; }
    public int getLivesUsed() { return livesUsed; }
    public void setPlaying(boolean playing) { this.playing = playing; }
    public boolean isPlaying() { return playing; }
}
