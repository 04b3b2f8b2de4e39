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
    /** Paytm balance in rupees: the deposit part and the winnings part. */
    int depositCash;
    int winningCash;
    /** PayPal balance in cents. */
    int paypalCash;
    /** No Paytm wallet: the server sends the PayPal balance alone. */
    boolean payPalOnly;

    int totalScore;
    int highestScore;
    int gamesPlayed;
    long lastShareDay = -1;

    /** Cricket-cash matches by match id: lives already charged for it, and whether it has ended. */
    final Map<String, int[]> matches = new HashMap<>();
    /** Hourly league id -> games joined in it. */
    final Map<Long, Integer> hourlyJoins = new HashMap<>();
    /** Lucky-wheel spins won and not yet spun, oldest first. */
    final List<Spin> spins = new ArrayList<>();
    /** The last settled lucky-wheel entry: score, rank, strike rate; null when none. */
    float[] lastWheelRank;
    /** Account summary entries, oldest first. */
    final List<Note> summary = new ArrayList<>();

    /** A spin of the wheel won by finishing first in a lucky-wheel bucket, with the prize the server drew for it. */
    static class Spin {
        final long id;
        final String type;
        final int value;

        Spin(long id, String type, int value) {
            this.id = id;
            this.type = type;
            this.value = value;
        }
    }

    static class Note {
        final String title;
        final long time;
        final String amount;

        Note(String title, long time, String amount) {
            this.title = title;
            this.time = time;
            this.amount = amount;
        }
    }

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

    /** Credits a prize of the given type: LIFE to lives, PAYTM_CASH to the winnings, PAYPAL_CASH to the PayPal cents. */
    void credit(String type, int value) {
        if (type.equals("LIFE")) {
            lives += value;
        } else if (type.equals("PAYTM_CASH")) {
            winningCash += value;
        } else if (type.equals("PAYPAL_CASH")) {
            paypalCash += value;
        }
    }
}
