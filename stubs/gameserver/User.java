// Part of the stand-in for the game's server: one player's account as the server keeps it.
package gameserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class User {
    final long id;
    final String secret;
    final String loginKey;
    String name;
    String imageUrl = "";
    String email = "";
    String msisdn = "";
    boolean msisdnVerified;
    boolean fbLinked;
    boolean adsRemoved;
    int appVersion;

    int lives;
    int depositCash;
    int winningCash;
    int paypalCash;

    int totalScore;
    int highestScore;
    int gamesPlayed;
    long lastShareDay = -1;

    /** Cricket-cash matches by match id: lives already charged for it, and whether it has ended. */
    final Map<String, int[]> matches = new HashMap<>();
    /** Hourly league id -> games joined in it. */
    final Map<Long, Integer> hourlyJoins = new HashMap<>();
    /** Settled prizes by league kind: hourly, daily, weekly. */
    final Map<String, Integer> leaguesWon = new HashMap<>();
    /** Lucky-wheel result waiting to be collected: id (the spin time), rank, lives won; null when none. */
    long[] wheelResult;
    /** The last settled lucky-wheel entry: score, rank, lives won; null when none. */
    int[] lastWheelRank;
    /** Account summary entries, oldest first: title, subtitle, value. */
    final List<String[]> summary = new ArrayList<>();

    User(long id, String secret, String loginKey) {
        this.id = id;
        this.secret = secret;
        this.loginKey = loginKey;
    }

    int paytmCash() {
        return depositCash + winningCash;
    }

    /** Takes the amount from the deposit first and then from the winnings. */
    void spendPaytm(int amount) {
        int fromDeposit = Math.min(depositCash, amount);
        depositCash -= fromDeposit;
        winningCash -= amount - fromDeposit;
    }
}
