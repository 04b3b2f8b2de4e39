package best.cricket.game.screen;

/**
 * Plain mutable holder with no validation. label starts null and the ints start at 0 until they
 * are set.
 */
public class PrizeRule {

    private int toRank,fromRank,prize;
    private String note;

    public int getToRank() {
        return toRank;
    }

    public void setToRank(int count) {
        this.toRank = count;
    }

    public int getFromRank() {
        return fromRank;
    }

    public void setFromRank(int level) {
        this.fromRank = level;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int rank) {
        this.prize = rank;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String label) {
        this.note = label;
    }
}
