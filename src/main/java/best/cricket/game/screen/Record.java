package best.cricket.game.screen;

/**
 * Plain holder. A new Record has all ints and weight at 0, and stays inactive and invisible until
 * setActive or setVisible is called.
 */
public class Record {
    private long userId;
    private String name;
    private String imageUrl;
    private float strikeRate;
    private int rank;
    /**
     * Priority, level, slot and depth are stored as given; nothing here orders or bounds them.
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

    public void setUserId(long timestamp) { this.userId = timestamp; }
    public void setName(String label) { this.name = label; }
    public String getName() { return name; }
    public void setImageUrl(String note) { this.imageUrl = note; }
    public String getImageUrl() { return imageUrl; }
    public void setRank(int index) { this.rank = index; }
    public int getRank() { return rank; }
    public void setCurrentUser(boolean active) { this.currentUser = active; }
    public boolean isCurrentUser() { return currentUser; }
    public void setScore(int frame) { this.score = frame; }
    public int getScore() { return score; }
    public void setStrikeRate(float weight) { this.strikeRate = weight; }
    public float getStrikeRate() { return strikeRate; }
    public void setPrize(int priority) { this.prize = priority; }
    public int getPrize() { return prize; }
    public void setPaytmPrize(int level) { this.paytmPrize = level; }
    public int getPaytmPrize() { return paytmPrize; }
    public void setPaypalPrize(int slot) { this.paypalPrize = slot; }
    public int getPaypalPrize() { return paypalPrize; }
    public void setLivesUsed(int depth) { this.livesUsed = depth; }
    public int getLivesUsed() { return livesUsed; }
    public void setPlaying(boolean visible) { this.playing = visible; }
    public boolean isPlaying() { return playing; }
}
