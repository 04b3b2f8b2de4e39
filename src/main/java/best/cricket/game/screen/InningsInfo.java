package best.cricket.game.screen;

/**
 * The getters return boxed values read from primitive fields, so they never return null.
 */
public class InningsInfo {
    private int innings;
    private int overs;
    private int target;
    private long startTime;
    private int bonus;
    private float rate;

    public int getInnings() {
        return innings;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public Integer getTarget() {
        return target;
    }

    /**
     * Unboxing into the int field means a null target throws NullPointerException. setBonus and
     * setRate behave the same way.
     */
    public void setTarget(Integer target) {
        this.target = target;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Integer getBonus() {
        return bonus;
    }

    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }

    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }
}
