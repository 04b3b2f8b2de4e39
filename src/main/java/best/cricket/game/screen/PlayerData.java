/*
 * Carries one player's profile values: each getter returns its field as stored and each setter
 * overwrites it with the argument, with no check, copy or change notice, so the last write wins.
 */
package best.cricket.game.screen;

/**
 * Plain data holder. The fields are package-private, so code in this package can bypass the
 * setters. All strings start null and rating starts at 0.
 */
public class PlayerData {
    /**
     * index and slot take any int, negative or repeated values included; nothing here keeps them
     * unique or within a range.
     */
    int index, slot;
    String region, nickname, tag, flag, title, code;
    String name;
    float rating;

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * The symbol accessors are backed by the field code, so setSymbol and a direct write to code
     * in this package change the same value.
     */
    public String getSymbol() {
        return code;
    }

    public void setSymbol(String code) {
        this.code = code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }
}
