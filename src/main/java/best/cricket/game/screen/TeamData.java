package best.cricket.game.screen;

/**
 * Plain holder; fields stay null until set, and the abbreviation's length is not checked.
 */
public class TeamData {
    private String name;
    private String abbreviation;
    private String homeCity;

    public TeamData() {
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

    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }
}
