package best.cricket.game.screen;

import com.badlogic.gdx.utils.Array;

public class Session {
    private String title;
    private String location;
    private String date;
    /**
     * Rate is set on its own and is not derived from the score.
     */
    private float rate;
    private int players;
    /**
     * Null until setEvents is called. The setter keeps the caller's array itself, so later changes
     * to that array show here.
     */
    private Array<Record> events;
    private int score;
    private int cashPrize;
    private int bonusCashPrize;
    private int extras;
    /**
     * Lives are stored as given; nothing here checks them against the score.
     */
    private int lives;

    public Session() {
    }

    public void setTitle(String title) { this.title = title; }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPlayers() {
        return players;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    public Array<Record> getEvents() {
        return events;
    }

    public void setEvents(Array<Record> events) {
        this.events = events;
    }

    public int getExtras() {
        return extras;
    }

    public void setExtras(int extras) {
        this.extras = extras;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCashPrize() {
        return cashPrize;
    }

    public void setCashPrize(int cashPrize) {
        this.cashPrize = cashPrize;
    }

    public int getBonusCashPrize() {
        return bonusCashPrize;
    }

    public void setBonusCashPrize(int bonusCashPrize) {
        this.bonusCashPrize = bonusCashPrize;
    }

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }
}
