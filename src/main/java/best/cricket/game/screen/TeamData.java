/*
 * Holds a team's name, abbreviation and image URL, each null until set; the setters store values
 * unchanged and the getters return them.
 */
package best.cricket.game.screen;

public class TeamData {
    private String name;
    /**
     * Not derived from name; it is set separately.
     */
    private String abbreviation;
    private String imageUrl;

    public TeamData() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
