// Part of the stand-in for the game's server: the cricket-cash games, the hourly contest, the
// daily and weekly leagues and the lucky-wheel contest. Scores are stored on boards, ranks are
// computed from the stored scores, and a board whose time is over pays its prizes once.
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import gameserver.GameServer.Reply;

class Contests {

    /** Prizes by rank: the hourly contest in lives, the daily and weekly leagues in rupees. */
    static final int[] HOURLY_PRIZES = {5, 3, 2};
    static final int[] DAILY_PRIZES = {100, 50, 25};
    static final int[] WEEKLY_PRIZES = {500, 250, 100};
    static final int HOURLY_GAMES = 3;
    /** The players an hourly contest is set out for: the scale of the client's players bar. */
    static final int HOURLY_MAX_PLAYERS = 100;
    static final int BASE_TARGET = 50;
    /** A lucky-wheel bucket seats this many players; the best score in it wins a spin of the wheel. */
    static final int WHEEL_PLAYERS = 5;
    static final int WHEEL_FEE = 1;
    /** What a spin can draw: type and amount, each a slot of the client's life wheel. */
    static final String[][] SPIN_PRIZES = {{"TRY", "0"}, {"LIFE", "2"}, {"LIFE", "5"}, {"LIFE", "10"}};
    /** With cash on, the slots of the player's cash wheel: Paytm, the wheel contest's Paytm wheel (no TRY slot), PayPal (cents). */
    static final String[][] PAYTM_SPIN_PRIZES = {{"TRY", "0"}, {"PAYTM_CASH", "2"}, {"PAYTM_CASH", "3"}, {"PAYTM_CASH", "5"},
            {"PAYTM_CASH", "10"}, {"PAYTM_CASH", "50"}, {"PAYTM_CASH", "500"}, {"LIFE", "2"}, {"LIFE", "5"}, {"LIFE", "10"}, {"LIFE", "20"}};
    static final String[][] PAYTM_CONTEST_PRIZES = {{"LIFE", "4"}, {"PAYTM_CASH", "2"}, {"PAYTM_CASH", "3"}, {"PAYTM_CASH", "5"},
            {"PAYTM_CASH", "10"}, {"PAYTM_CASH", "20"}, {"PAYTM_CASH", "50"}, {"PAYTM_CASH", "500"}, {"LIFE", "5"}, {"LIFE", "10"}, {"LIFE", "20"}};
    static final String[][] PAYPAL_SPIN_PRIZES = {{"TRY", "0"}, {"PAYPAL_CASH", "10"}, {"PAYPAL_CASH", "25"}, {"PAYPAL_CASH", "50"},
            {"PAYPAL_CASH", "100"}, {"PAYPAL_CASH", "500"}, {"PAYPAL_CASH", "1000"}, {"LIFE", "2"}, {"LIFE", "5"}, {"LIFE", "10"}, {"LIFE", "20"}};

    private final Map<String, Board> boards = new LinkedHashMap<>();
    private final Random random = new Random();
    private long nextSpinId = System.currentTimeMillis();
    /** The operator's cash wheels, sent with every app launch; a test's own call turns them on. */
    boolean cashEnabled;
    /** A test's own call: the prize of the next free spin, instead of a drawn one; null when none. */
    String[] nextFreeSpin;

    /** A prize from the wheel the player's app shows: the life wheel, or with cash on the player's cash wheel. */
    private String[] drawPrize(User user, boolean contest) {
        String[][] table = !cashEnabled ? SPIN_PRIZES : user.payPalOnly ? PAYPAL_SPIN_PRIZES
                : contest ? PAYTM_CONTEST_PRIZES : PAYTM_SPIN_PRIZES;
        return table[random.nextInt(table.length)];
    }

    static long hour(long now) {
        return now / 3_600_000L;
    }

    static long day(long now) {
        return now / 86_400_000L;
    }

    static long week(long now) {
        return day(now) / 7;
    }

    private Board board(String kind, long id, int bucket) {
        int[] prizes = kind.equals("hourly") ? HOURLY_PRIZES : kind.equals("daily") ? DAILY_PRIZES
                : kind.equals("weekly") ? WEEKLY_PRIZES : new int[0];
        return boards.computeIfAbsent(kind + ":" + id + ":" + bucket, k -> new Board(kind, id, bucket, prizes));
    }

    private Board find(String kind, long id, int bucket) {
        return boards.get(kind + ":" + id + ":" + bucket);
    }

    /** Pays every board whose time is over (a wheel bucket also when all its players have played). */
    void settle(long now) {
        for (Board b : boards.values()) {
            boolean over = b.kind.equals("hourly") ? b.id < hour(now) : b.kind.equals("weekly") ? b.id < week(now)
                    : b.id < day(now);
            if (b.kind.equals("wheel") && b.entries.size() == WHEEL_PLAYERS) {
                over = true;
                for (Board.Entry e : b.entries.values()) {
                    over &= !e.playing;
                }
            }
            if (b.settled || !over) {
                continue;
            }
            b.settled = true;
            for (Board.Entry e : b.ranked()) {
                if (e.playing) {
                    continue;
                }
                int rank = b.rank(e.user);
                if (b.kind.equals("wheel")) {
                    e.user.lastWheelRank = new float[]{e.bestScore, rank, e.strikeRate()};
                    if (rank == 1) {
                        String[] prize = drawPrize(e.user, true);
                        e.user.spins.add(new User.Spin(nextSpinId++, prize[0], Integer.parseInt(prize[1])));
                    }
                    continue;
                }
                int prize = b.prize(rank);
                if (prize > 0 && b.kind.equals("hourly")) {
                    e.user.lives += prize;
                    GameServer.note(e.user, "Rank " + rank + " in hourly contest #" + b.id, "+" + prize + " life");
                } else if (prize > 0) {
                    e.user.winningCash += prize;
                    GameServer.note(e.user, "Rank " + rank + " in " + b.kind + " league #" + b.id, "+" + prize);
                }
            }
        }
    }

    int dailyTarget(long now) {
        Board b = find("daily", day(now), 0);
        return Math.max(BASE_TARGET, b == null ? 0 : b.topScore());
    }

    /** Whether the daily or weekly league still offers the player its free spin: their best on its current board is under today's target. */
    boolean spinOpen(String kind, User user, long now) {
        Board b = find(kind, kind.equals("daily") ? day(now) : week(now), 0);
        return b == null || !b.entries.containsKey(user.id) || b.entries.get(user.id).bestScore < dailyTarget(now);
    }

    int hourlyGamesLeft(User user, long now) {
        return HOURLY_GAMES - user.hourlyJoins.getOrDefault(hour(now), 0);
    }

    private static void played(User user, int score) {
        user.gamesPlayed++;
        user.totalScore += score;
        user.highestScore = Math.max(user.highestScore, score);
    }

    private static JsonObject wallet(User user) {
        JsonObject o = new JsonObject();
        o.addProperty(Keys.DEPOSIT_CASH, user.depositCash);
        o.addProperty(Keys.WINNING_CASH, user.winningCash);
        o.addProperty(Keys.LIVES, user.lives);
        o.addProperty(Keys.SCORE, user.totalScore);
        return o;
    }

    //================================= CRICKET CASH AND HOURLY =================================//

    /** Joining a match takes one of the hour's games; 226 when the match was joined or no game is left. */
    Reply joinContest(User user, Map<String, String> p) {
        long now = GameServer.now();
        String matchId = p.getOrDefault("matchId", "");
        if (user.matches.containsKey(matchId) || hourlyGamesLeft(user, now) <= 0) {
            return GameServer.text(226, "You have already played.");
        }
        user.matches.put(matchId, new int[]{0, 0});
        user.hourlyJoins.merge(hour(now), 1, Integer::sum);
        return GameServer.json(new JsonObject());
    }

    /** lifeUsed is the match's count of lives used so far; the lives not yet charged are taken now. */
    Reply lifeUsed(User user, Map<String, String> p) throws Exception {
        int[] match = user.matches.computeIfAbsent(p.getOrDefault("matchId", ""), k -> new int[]{0, 0});
        int charge = GameServer.intField(user, p, "lifeUsed") - match[0];
        if (charge > user.lives) {
            return GameServer.text(424, "Not enough lives.");
        }
        if (charge > 0) {
            user.lives -= charge;
            match[0] += charge;
            GameServer.note(user, "Lives used to continue", "-" + charge + " life");
        }
        return GameServer.payload(wallet(user));
    }

    /** Stores the score on today's daily and this week's weekly board; reaching the daily target wins a free spin while a league still offers one. */
    Reply cricketCashEnd(User user, Map<String, String> p) throws Exception {
        long now = GameServer.now();
        int score = GameServer.intField(user, p, "score");
        int balls = GameServer.intField(user, p, "ballFaced");
        int tries = GameServer.intField(user, p, "noOfTryToHit");
        int wickets = GameServer.intField(user, p, "wicket");
        int lifeUsed = GameServer.intField(user, p, "lifeUsed");
        int[] match = user.matches.computeIfAbsent(p.getOrDefault("matchId", ""), k -> new int[]{0, 0});
        if (match[1] == 1) {
            return GameServer.text(226, "This match has already ended.");
        }
        match[1] = 1;
        int charge = Math.min(user.lives, Math.max(0, lifeUsed - match[0]));
        user.lives -= charge;
        match[0] += charge;
        boolean spin = score >= dailyTarget(now) && (spinOpen("daily", user, now) || spinOpen("weekly", user, now));
        played(user, score);
        board("daily", day(now), 0).submit(user, score, balls, tries, wickets, lifeUsed, now);
        board("weekly", week(now), 0).submit(user, score, balls, tries, wickets, lifeUsed, now);
        JsonObject luckySpin = null;
        if (spin) {
            String[] prize = nextFreeSpin != null ? nextFreeSpin : drawPrize(user, false);
            nextFreeSpin = null;
            int amount = Integer.parseInt(prize[1]);
            user.credit(prize[0], amount);
            if (amount > 0) {
                GameServer.note(user, "Free spin", "+" + amount + " " + prize[0]);
            }
            luckySpin = new JsonObject();
            luckySpin.addProperty(Keys.PRIZE_VALUE, amount);
            luckySpin.addProperty(Keys.PRIZE_TYPE, prize[0]);
            luckySpin.addProperty(Keys.REMAINING_SPIN, 1);
        }
        JsonObject o = wallet(user);
        if (luckySpin != null) {
            o.add(Keys.LUCKY_SPIN, luckySpin);
        }
        return GameServer.payload(o);
    }

    Reply hourlyEnd(User user, Map<String, String> p) {
        long now = GameServer.now();
        int score = GameServer.intField(user, p, "score");
        Board b = board("hourly", hour(now), 0);
        b.submit(user, score, GameServer.intField(user, p, "ballFaced"), GameServer.intField(user, p, "noOfTryToHit"),
                GameServer.intField(user, p, "wicket"), 0, now);
        played(user, score);
        JsonObject o = new JsonObject();
        o.addProperty(Keys.HOURLY_LEAGUE_ID, b.id);
        o.addProperty(Keys.HOURLY_BEST_SCORE, b.entries.get(user.id).bestScore);
        o.addProperty(Keys.TARGET_SCORE, dailyTarget(now));
        return GameServer.json(o);
    }

    /** The prize table as "fromRank,toRank,prize" records joined by "|". */
    static String prizeRules(int[] prizes) {
        StringBuilder rules = new StringBuilder();
        for (int from = 0; from < prizes.length; ) {
            int to = from;
            while (to + 1 < prizes.length && prizes[to + 1] == prizes[from]) {
                to++;
            }
            rules.append(rules.length() == 0 ? "" : "|").append(from + 1).append(',').append(to + 1).append(',').append(prizes[from]);
            from = to + 1;
        }
        return rules.toString();
    }

    Reply hourlyInfo(User user, Map<String, String> p) {
        long now = GameServer.now();
        Board b = board("hourly", hour(now), 0);
        JsonObject o = new JsonObject();
        o.addProperty(Keys.HOURLY_GAMES_LEFT, hourlyGamesLeft(user, now));
        o.addProperty(Keys.HOURLY_LEAGUE_ID, b.id);
        Board.Entry mine = b.entries.get(user.id);
        if (mine != null) {
            o.addProperty(Keys.HOURLY_BEST_SCORE, mine.bestScore);
            o.addProperty(Keys.SCORE, mine.bestScore);
            o.addProperty(Keys.STRIKE_RATE, mine.strikeRate());
        }
        o.addProperty(Keys.END_TIME, "" + (hour(now) + 1) * 3_600_000L);
        o.addProperty(Keys.HOURLY_REMAINING_TIME, (hour(now) + 1) * 3_600_000L - now);
        o.addProperty(Keys.HOURLY_RANKING, mine == null ? 0 : b.rank(user));
        o.addProperty(Keys.HOURLY_PRIZE, mine == null ? 0 : b.prize(b.rank(user)));
        o.addProperty(Keys.HOURLY_PARTICIPATED, b.entries.size());
        o.addProperty(Keys.HOURLY_MAX_PARTICIPANTS, HOURLY_MAX_PLAYERS);
        o.addProperty(Keys.HOURLY_TOTAL_WINNING, Arrays.stream(HOURLY_PRIZES).sum());
        o.addProperty(Keys.PRIZE_RULES, prizeRules(HOURLY_PRIZES));
        o.addProperty(Keys.RULES, "Your best score this hour counts. The top " + HOURLY_PRIZES.length
                + " win lives when the hour ends. You can play " + HOURLY_GAMES + " games an hour.");
        o.addProperty(Keys.CURRENT_DAILY_LEAGUE_ID, day(now));
        o.addProperty(Keys.CURRENT_DAILY_TARGET_SCORE, dailyTarget(now));
        o.addProperty(Keys.GAMES_PLAYED, user.gamesPlayed);
        o.addProperty(Keys.CURRENT_LEVEL, 1 + user.totalScore / GameServer.LEVEL_POINTS);
        return GameServer.json(o);
    }

    /** The user's hourly contests, newest first: the contest (hour) id and the day it belongs to. */
    Reply hourlyResults(User user, Map<String, String> p) {
        JsonArray list = new JsonArray();
        List<Board> mine = new ArrayList<>();
        for (Board b : boards.values()) {
            if (b.kind.equals("hourly") && b.entries.containsKey(user.id)) {
                mine.add(0, b);
            }
        }
        for (Board b : mine) {
            Board.Entry e = b.entries.get(user.id);
            JsonObject o = new JsonObject();
            o.addProperty(Keys.HOURLY_LEAGUE_ID, b.id);
            o.addProperty(Keys.DAILY_LEAGUE_ID, b.id / 24);
            o.addProperty(Keys.STRIKE_RATE, e.strikeRate());
            o.addProperty(Keys.SCORE, e.bestScore);
            o.addProperty(Keys.HOURLY_RANKING, b.rank(user));
            if (b.settled) {
                o.addProperty(Keys.HOURLY_PRIZE, b.prize(b.rank(user)));
            }
            o.addProperty(Keys.CREATED_TIME, e.createdTime);
            list.add(o);
        }
        return GameServer.json(list);
    }

    /** The hourly contest named by contestId (its hour) in the day's league named by leagueId, as the results
     * list names them; 404 for a pair that names no contest so far. */
    Reply hourlyLeaderBoard(User user, Map<String, String> p) {
        long contestId = Long.parseLong(p.getOrDefault("contestId", "0"));
        long leagueId = Long.parseLong(p.getOrDefault("leagueId", "0"));
        if (contestId <= 0 || contestId > hour(GameServer.now()) || contestId / 24 != leagueId) {
            return GameServer.text(404, "No such contest");
        }
        return GameServer.json(leaderboard(board("hourly", contestId, 0), user));
    }

    /** The user has started an hourly game (hourlyLeagueId): the reply is that contest's leaderboard. */
    Reply hourlyStarted(User user, Map<String, String> p) throws Exception {
        long id = Long.parseLong(p.getOrDefault("hourlyLeagueId", "0"));
        return GameServer.payload(leaderboard(board("hourly", id > 0 ? id : hour(GameServer.now()), 0), user));
    }

    /** Root: the user's own row when the user is on the board; leagueDataList: every row in rank order. */
    private static JsonObject leaderboard(Board b, User user) {
        JsonObject o = new JsonObject();
        Board.Entry mine = b.entries.get(user.id);
        if (mine != null) {
            ownRow(o, b, mine, Keys.BEST_SCORE);
        }
        JsonArray rows = new JsonArray();
        for (Board.Entry e : b.ranked()) {
            JsonObject row = new JsonObject();
            row.addProperty(Keys.USER_ID, e.user.id);
            ownRow(row, b, e, Keys.BEST_SCORE);
            if (b.kind.equals("wheel")) {
                row.addProperty(Keys.PLAYING, e.playing);
            }
            rows.add(row);
        }
        o.add(Keys.RANKS, rows);
        return o;
    }

    /** Name, picture, rank, score, strike rate and, when the rank pays, the prize in the board's own currency. */
    private static void ownRow(JsonObject o, Board b, Board.Entry e, String scoreKey) {
        o.addProperty(Keys.NAME, e.user.name);
        if (!e.user.imageUrl.isEmpty()) {
            o.addProperty(Keys.IMAGE_URL, e.user.imageUrl);
        }
        int rank = b.rank(e.user);
        o.addProperty(Keys.RANKING, rank);
        o.addProperty(scoreKey, e.bestScore);
        o.addProperty(Keys.STRIKE_RATE, e.strikeRate());
        if (!e.playing && b.prize(rank) > 0) {
            o.addProperty(b.kind.equals("hourly") ? Keys.LIFE_PRIZE : Keys.PAYTM_PRIZE, b.prize(rank));
        }
        if (b.kind.equals("daily") || b.kind.equals("weekly")) {
            o.addProperty(Keys.LIFE_USED, e.lifeUsed);
        }
    }

    //================================= DAILY AND WEEKLY LEAGUES =================================//

    private static long currentId(String kind, long now) {
        return kind.equals("daily") ? day(now) : week(now);
    }

    /** For the app launch: the weekly league id, the time left in this hour's contest and its total life winnings,
     * the time left in today's and this week's leagues, and the user's rank in those two (0 when not on them). */
    void leagueState(JsonObject o, User user, long now) {
        o.addProperty(Keys.WEEKLY_LEAGUE_ID, week(now));
        o.addProperty(Keys.HOURLY_REMAINING_TIME, (hour(now) + 1) * 3_600_000L - now);
        o.addProperty(Keys.HOURLY_TOTAL_WINNING, Arrays.stream(HOURLY_PRIZES).sum());
        o.addProperty(Keys.DAILY_REMAINING_TIME, (day(now) + 1) * 86_400_000L - now);
        o.addProperty(Keys.WEEKLY_REMAINING_TIME, (week(now) + 1) * 7 * 86_400_000L - now);
        Board daily = find("daily", day(now), 0);
        Board weekly = find("weekly", week(now), 0);
        o.addProperty(Keys.DAILY_RANKING, daily == null || !daily.entries.containsKey(user.id) ? 0 : daily.rank(user));
        o.addProperty(Keys.WEEKLY_RANKING, weekly == null || !weekly.entries.containsKey(user.id) ? 0 : weekly.rank(user));
        o.addProperty(Keys.DAILY_ENABLED, spinOpen("daily", user, now));
        o.addProperty(Keys.WEEKLY_ENABLED, spinOpen("weekly", user, now));
    }

    /** GET /{daily|weekly}/league: the current league, or the one named by leagueId; none after the current one.
     * 204 (no content) when nobody has played in it. */
    Reply league(User user, Map<String, String> p) throws Exception {
        String kind = p.get(":segment");
        if (!kind.equals("daily") && !kind.equals("weekly")) {
            return GameServer.text(404, "No such league");
        }
        long current = currentId(kind, GameServer.now());
        long id = p.containsKey("leagueId") ? Long.parseLong(p.get("leagueId")) : current;
        if (id > current || id < 0) {
            return GameServer.text(404, "No such league");
        }
        Board b = board(kind, id, 0);
        if (b.entries.isEmpty()) {
            return GameServer.text(204, "");
        }
        JsonObject o = new JsonObject();
        o.addProperty(Keys.LEAGUE_NAME, (kind.equals("daily") ? "Daily" : "Weekly") + " League #" + id);
        Board.Entry mine = b.entries.get(user.id);
        if (mine != null) {
            ownRow(o, b, mine, Keys.SCORE);
        }
        JsonArray ranks = new JsonArray();
        for (Board.Entry e : b.ranked()) {
            JsonObject row = new JsonObject();
            row.addProperty(Keys.USER_ID, e.user.id);
            ownRow(row, b, e, Keys.SCORE);
            ranks.add(row);
        }
        o.add(Keys.RANKS, ranks);
        return GameServer.payload(o);
    }

    /** GET /{daily|weekly}/rules: a JSON array of rule lines, from the league's prize table. */
    Reply leagueRules(Map<String, String> p) {
        String kind = p.get(":segment");
        if (!kind.equals("daily") && !kind.equals("weekly")) {
            return GameServer.text(404, "No such league");
        }
        int[] prizes = kind.equals("daily") ? DAILY_PRIZES : WEEKLY_PRIZES;
        JsonArray rules = new JsonArray();
        rules.add("Your best score in the " + kind + " league counts.");
        for (int i = 0; i < prizes.length; i++) {
            rules.add("Rank " + (i + 1) + " wins " + prizes[i] + " cash.");
        }
        rules.add("Prizes go to the winners' wallets when the league ends.");
        return GameServer.json(rules);
    }

    //================================= LUCKY WHEEL =================================//

    private static int dayOfYear(long day) {
        return LocalDate.ofEpochDay(day).getDayOfYear();
    }

    /** The user's unsettled bucket, if any. */
    private Board wheelBoardOf(User user) {
        for (Board b : boards.values()) {
            if (b.kind.equals("wheel") && !b.settled && b.entries.containsKey(user.id)) {
                return b;
            }
        }
        return null;
    }

    /** The first bucket of today that still has a free place. */
    private Board openWheelBoard(long today) {
        for (int bucket = 1; ; bucket++) {
            Board b = board("wheel", today, bucket);
            if (!b.settled && b.entries.size() < WHEEL_PLAYERS) {
                return b;
            }
        }
    }

    /** The bucket of this day of the year and number, the latest first, or null. */
    private Board wheelBoard(int dayOfYear, int bucket) {
        Board found = null;
        for (Board b : boards.values()) {
            if (b.kind.equals("wheel") && dayOfYear(b.id) == dayOfYear && b.bucket == bucket) {
                found = b;
            }
        }
        return found;
    }

    /** The first spin the user has won and not spun: its drawn prize, the spins left and its id. */
    void addSpin(JsonObject o, User user) {
        if (!user.spins.isEmpty()) {
            User.Spin spin = user.spins.get(0);
            JsonObject result = new JsonObject();
            result.addProperty(Keys.PRIZE_VALUE, spin.value);
            result.addProperty(Keys.PRIZE_TYPE, spin.type);
            result.addProperty(Keys.REMAINING_SPIN, user.spins.size());
            result.addProperty(Keys.LAST_RESULT_ID, spin.id);
            o.add(Keys.LUCKY_WHEEL_RESULT, result);
        }
    }

    private static JsonObject rank(User user, float score, float rank, float strikeRate) {
        JsonObject o = new JsonObject();
        if (!user.imageUrl.isEmpty()) {
            o.addProperty(Keys.IMAGE_URL, user.imageUrl);
        }
        o.addProperty(Keys.SCORE, (int) score);
        o.addProperty(Keys.RANKING, (int) rank);
        o.addProperty(Keys.STRIKE_RATE, strikeRate);
        return o;
    }

    private JsonObject wheelData(User user) {
        long today = day(GameServer.now());
        Board mine = wheelBoardOf(user);
        Board b = mine != null ? mine : openWheelBoard(today);
        JsonObject o = GameServer.balances(user);
        o.addProperty(Keys.DAY_OF_YEAR, dayOfYear(b.id));
        o.addProperty(Keys.BUCKET, b.bucket);
        o.addProperty(Keys.ENTRY_FEE, WHEEL_FEE);
        o.addProperty(Keys.TARGET_SCORE, Math.max(BASE_TARGET, b.topScore()));
        o.addProperty(Keys.MAX_PLAYERS, WHEEL_PLAYERS);
        o.addProperty(Keys.START_TIME, "" + b.id * 86_400_000L);
        o.addProperty(Keys.END_TIME, "" + (b.id + 1) * 86_400_000L);
        o.addProperty(Keys.DESCRIPTION, "Play against " + (WHEEL_PLAYERS - 1) + " players for " + WHEEL_FEE
                + " life. The best score wins a spin of the wheel.");
        Board.Entry e = mine == null ? null : mine.entries.get(user.id);
        o.addProperty(Keys.STATUS, e == null ? "ENTER" : e.playing ? "PLAYING" : "PLAYED");
        o.addProperty(Keys.RULES, "Each contest seats " + WHEEL_PLAYERS + " players. Entry costs " + WHEEL_FEE
                + " life, or a Facebook share. Each player plays one match. When all have played, or the day ends, "
                + "the best score wins a spin of the wheel.");
        o.addProperty(Keys.TOTAL_PARTICIPATED, b.entries.size());
        if (e != null) {
            o.add(Keys.MY_RANK, rank(user, e.bestScore, mine.rank(user), e.strikeRate()));
        }
        if (user.lastWheelRank != null) {
            o.add(Keys.LAST_RANK, rank(user, user.lastWheelRank[0], user.lastWheelRank[1], user.lastWheelRank[2]));
        }
        addSpin(o, user);
        return o;
    }

    Reply wheelContests(User user, Map<String, String> p) throws Exception {
        return GameServer.payload(wheelData(user));
    }

    /** Takes the entry fee in lives (free after a Facebook share) and seats the user in an open bucket. */
    Reply wheelParticipate(User user, Map<String, String> p) throws Exception {
        long now = GameServer.now();
        if (wheelBoardOf(user) != null) {
            return GameServer.text(226, "You have already joined this contest.");
        }
        if (!Boolean.parseBoolean(p.get("fbShareParticipate"))) {
            if (user.lives < WHEEL_FEE) {
                return GameServer.text(424, "Not enough lives.");
            }
            user.lives -= WHEEL_FEE;
            GameServer.note(user, "Lucky wheel contest entry", "-" + WHEEL_FEE + " life");
        }
        openWheelBoard(day(now)).entry(user, now).playing = true;
        return GameServer.payload(wheelData(user));
    }

    /**
     * Stores the score in the bucket named by dayOfYearEn and bucketEn while the user's game there is still open.
     * The reply is the contest data with that bucket's leaderboard under "leaderboard".
     */
    Reply wheelEnd(User user, Map<String, String> p) throws Exception {
        long now = GameServer.now();
        Board b = wheelBoard(GameServer.intField(user, p, "dayOfYearEn"), GameServer.intField(user, p, "bucketEn"));
        int score = GameServer.intField(user, p, "score");
        Board.Entry e = b == null ? null : b.entries.get(user.id);
        if (e != null && e.playing && !b.settled) {
            b.submit(user, score, GameServer.intField(user, p, "ballFaced"), GameServer.intField(user, p, "noOfTryToHit"),
                    GameServer.intField(user, p, "wicket"), 0, now);
            played(user, score);
            settle(now);
        }
        JsonObject o = wheelData(user);
        if (b != null) {
            o.add(Keys.LEADERBOARD, leaderboard(b, user));
        }
        return GameServer.payload(o);
    }

    /** Spins the won spin whose id is lastResultIdEn: credits the prize drawn for it. */
    Reply wheelCollect(User user, Map<String, String> p) throws Exception {
        String id = GameServer.field(user, p, "lastResultIdEn");
        User.Spin spin = null;
        for (User.Spin each : user.spins) {
            if (("" + each.id).equals(id)) {
                spin = each;
            }
        }
        if (spin == null) {
            return GameServer.text(424, "Nothing to collect.");
        }
        user.spins.remove(spin);
        user.credit(spin.type, spin.value);
        if (spin.value > 0) {
            GameServer.note(user, "Lucky wheel spin", "+" + spin.value + " " + spin.type);
        }
        return GameServer.payload(wheelData(user));
    }

    Reply wheelLeaderBoard(User user, Map<String, String> p) throws Exception {
        Board b = wheelBoard(Integer.parseInt(p.getOrDefault("dayOfYear", "0")), Integer.parseInt(p.getOrDefault("bucket", "0")));
        if (b == null) {
            return GameServer.text(404, "No such contest");
        }
        return GameServer.payload(leaderboard(b, user));
    }

    /** The user's finished lucky-wheel games, newest first. */
    Reply wheelResults(User user, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (Board b : boards.values()) {
            Board.Entry e = b.entries.get(user.id);
            if (b.kind.equals("wheel") && e != null && !e.playing) {
                JsonObject o = new JsonObject();
                o.addProperty(Keys.DAY_OF_YEAR, dayOfYear(b.id));
                o.addProperty(Keys.BUCKET, b.bucket);
                o.addProperty(Keys.STRIKE_RATE, e.strikeRate());
                o.addProperty(Keys.SCORE, e.bestScore);
                o.addProperty(Keys.RANKING, b.rank(user));
                o.addProperty(Keys.CREATED_TIME, e.createdTime);
                list.add(0, o);
            }
        }
        JsonArray newestFirst = new JsonArray();
        list.forEach(newestFirst::add);
        return GameServer.json(newestFirst);
    }
}
