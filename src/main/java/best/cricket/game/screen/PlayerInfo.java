/*
 * Holds a player's profile fields through plain setters and getters; nothing is validated or
 * derived.
 */
package best.cricket.game.screen;

public class PlayerInfo {
    /**
     * Every string starts null until its setter is called.
     */
    private String name;
    private String nickname;
    private String country;
    private String club;
    private String role;
    private String avatar;
    /**
     * Age and rank default to 0 and accept any int, including negatives.
     */
    private int age;
    private int rank;
    private String bio;

    /**
     * Leaves every field at its default, so values come only from the setters.
     */
    public PlayerInfo() {
    }

    public void setName(String name) { this.name = name; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setCountry(String country) { this.country = country; }
    public void setClub(String club) { this.club = club; }
    public void setRole(String role) { this.role = role; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public void setAge(int age) { this.age = age; }
    public void setRank(int rank) { this.rank = rank; }
    public void setBio(String bio) { this.bio = bio; }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCountry() {
        return country;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getRank() {
        return rank;
    }

    public String getBio() {
        return bio;
    }
}
