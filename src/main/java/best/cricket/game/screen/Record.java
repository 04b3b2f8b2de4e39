package best.cricket.game.screen;

/**
 * Plain holder. A new Record has all ints and weight at 0, and stays inactive and invisible until
 * setActive or setVisible is called.
 */
public class Record {
    private long userId;
    private String label;
    private String note;
    private float weight;
    private int index;
    /**
     * Priority, level, slot and depth are stored as given; nothing here orders or bounds them.
     */
    private int priority;
    private int level;
    private int slot;
    private int frame;
    private int depth;
    private boolean active;
    private boolean visible;

    public Record() {
    }

    public void setUserId(long userId) { this.userId = userId; }
    public void setLabel(String label) { this.label = label; }
    public String getLabel() { return label; }
    public void setNote(String note) { this.note = note; }
    public String getNote() { return note; }
    public void setIndex(int index) { this.index = index; }
    public int getIndex() { return index; }
    public void setActive(boolean active) { this.active = active; }
    public boolean isActive() { return active; }
    public void setFrame(int frame) { this.frame = frame; }
    public int getFrame() { return frame; }
    public void setWeight(float weight) { this.weight = weight; }
    public float getWeight() { return weight; }
    public void setPriority(int priority) { this.priority = priority; }
    public int getPriority() { return priority; }
    public void setLevel(int level) { this.level = level; }
    public int getLevel() { return level; }
    public void setSlot(int slot) { this.slot = slot; }
    public int getSlot() { return slot; }
    public void setDepth(int depth) { this.depth = depth; }
    public int getDepth() { return depth; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
}
