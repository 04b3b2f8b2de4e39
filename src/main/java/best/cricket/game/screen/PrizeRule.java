package best.cricket.game.screen;

/**
 * One prize rule: the ranks from fromRank to toRank win prize. Plain mutable holder with no
 * validation; note starts null and the ints start at 0 until they are set.
 */
public class PrizeRule {

    private int toRank,fromRank,prize;
    private String note;

    public int getToRank() {
        return toRank;
    }

    public void setToRank(int toRank) {
        this.toRank = toRank;
    }

    public int getFromRank() {
        return fromRank;
    }

    public void setFromRank(int fromRank) {
        this.fromRank = fromRank;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
