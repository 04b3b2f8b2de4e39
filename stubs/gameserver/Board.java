// Part of the stand-in for the game's server: one league or contest table (an hourly, daily or
// weekly league, or one lucky-wheel bucket) with the entries ranked by their stored best scores.
package gameserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Board {
    final String kind;
    final long id;
    final int bucket;
    final int[] prizes;
    final Map<Long, Entry> entries = new LinkedHashMap<>();
    boolean settled;

    Board(String kind, long id, int bucket, int[] prizes) {
        this.kind = kind;
        this.id = id;
        this.bucket = bucket;
        this.prizes = prizes;
    }

    static class Entry {
        final User user;
        final long createdTime;
        int bestScore;
        int ballsFaced;
        int triesToHit;
        int wickets;
        int lifeUsed;
        int matchesPlayed;
        long scoredTime;
        boolean playing;

        Entry(User user, long createdTime) {
            this.user = user;
            this.createdTime = createdTime;
        }

        float strikeRate() {
            return ballsFaced == 0 ? 0f : bestScore * 100f / ballsFaced;
        }
    }

    Entry entry(User user, long now) {
        return entries.computeIfAbsent(user.id, k -> new Entry(user, now));
    }

    /** Records one finished game; the entry keeps its best score and that game's stats. */
    void submit(User user, int score, int ballsFaced, int triesToHit, int wickets, int lifeUsed, long now) {
        Entry e = entry(user, now);
        e.matchesPlayed++;
        e.playing = false;
        if (e.matchesPlayed == 1 || score > e.bestScore) {
            e.bestScore = score;
            e.ballsFaced = ballsFaced;
            e.triesToHit = triesToHit;
            e.wickets = wickets;
            e.lifeUsed = lifeUsed;
            e.scoredTime = now;
        }
    }

    /** Best score first; an equal score reached earlier ranks higher; entries still playing last. */
    List<Entry> ranked() {
        List<Entry> list = new ArrayList<>(entries.values());
        list.sort(Comparator.comparing((Entry e) -> e.playing)
                .thenComparing(e -> -e.bestScore)
                .thenComparingLong(e -> e.scoredTime));
        return list;
    }

    int rank(User user) {
        return ranked().indexOf(entries.get(user.id)) + 1;
    }

    int prize(int rank) {
        return rank >= 1 && rank <= prizes.length ? prizes[rank - 1] : 0;
    }

    int topScore() {
        int top = 0;
        for (Entry e : entries.values()) {
            top = Math.max(top, e.bestScore);
        }
        return top;
    }
}
