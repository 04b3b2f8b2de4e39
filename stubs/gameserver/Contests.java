// Part of the stand-in for the game's server: the cricket-cash games, the hourly contest, the
// daily and weekly leagues and the lucky-wheel contest. Scores are stored on boards, ranks are
// computed from the stored scores, and a board whose time is over pays its prizes once.
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import gameserver.GameServer.Reply;

class Contests {

    static final int[] HOURLY_PRIZES = {20, 10, 5};
    static final int[] DAILY_PRIZES = {100, 50, 25};
    static final int[] WEEKLY_PRIZES = {500, 250, 100};
    /** Lives for the first three of a lucky-wheel bucket. */
    static final int[] WHEEL_PRIZES = {3, 2, 1};
    static final int HOURLY_GAMES = 3;
    static final int BASE_TARGET = 50;
    static final int WHEEL_PLAYERS = 5;
    static final int WHEEL_FEE = 1;
    /** Free-spin prizes after a cricket-cash game that reaches the daily target: type, amount. */
    static final String[][] SPINS = {{"TRY", "0"}, {"LIFE", "1"}, {"LIFE", "2"}, {"PAYTM_CASH", "1"}, {"PAYTM_CASH", "2"}};

    private final GameServer server;
    private final Map<String, Board> boards = new LinkedHashMap<>();
    private final Random random = new Random();

    Contests(GameServer server) {
        this.server = server;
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
                : kind.equals("weekly") ? WEEKLY_PRIZES : WHEEL_PRIZES;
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
                int prize = b.prize(rank);
                if (b.kind.equals("wheel")) {
                    e.user.wheelResult = new long[]{now, rank, prize};
                    e.user.lastWheelRank = new int[]{e.bestScore, rank, prize};
                } else if (prize > 0) {
                    e.user.winningCash += prize;
                    e.user.leaguesWon.merge(b.kind, 1, Integer::sum);
                    GameServer.note(e.user, "Rank " + rank + " in " + b.kind + " league #" + b.id, "+" + prize);
                }
            }
        }
    }

    int dailyTarget(long now) {
        Board b = find("daily", day(now), 0);
        return Math.max(BASE_TARGET, b == null ? 0 : b.topScore());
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

    /** Stores the score on today's daily and this week's weekly board; reaching the daily target wins a free spin. */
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
        boolean spin = score >= dailyTarget(now);
        played(user, score);
        board("daily", day(now), 0).submit(user, score, balls, tries, wickets, now);
        board("weekly", week(now), 0).submit(user, score, balls, tries, wickets, now);
        JsonObject o = wallet(user);
        if (spin) {
            String[] prize = SPINS[random.nextInt(SPINS.length)];
            int amount = Integer.parseInt(prize[1]);
            if (prize[0].equals("LIFE")) {
                user.lives += amount;
            } else if (prize[0].equals("PAYTM_CASH")) {
                user.winningCash += amount;
            }
            if (amount > 0) {
                GameServer.note(user, "Free spin", "+" + amount + " " + prize[0]);
            }
            o = wallet(user);
            JsonObject luckySpin = new JsonObject();
            luckySpin.addProperty(Keys.SPIN_REWARD, amount);
            luckySpin.addProperty(Keys.SPIN_MESSAGE, prize[0]);
            luckySpin.addProperty(Keys.SPIN_COUNT, 1);
            o.add(Keys.LUCKY_SPIN, luckySpin);
        }
        return GameServer.payload(o);
    }

    Reply hourlyEnd(User user, Map<String, String> p) {
        long now = GameServer.now();
        int score = GameServer.intField(user, p, "score");
        Board b = board("hourly", hour(now), 0);
        b.submit(user, score, GameServer.intField(user, p, "ballFaced"), GameServer.intField(user, p, "noOfTryToHit"),
                GameServer.intField(user, p, "wicket"), now);
        played(user, score);
        JsonObject o = new JsonObject();
        o.addProperty(Keys.HOURLY_LEAGUE_ID, b.id);
        o.addProperty(Keys.HOURLY_BEST_SCORE, b.entries.get(user.id).bestScore);
        o.addProperty(Keys.TARGET_SCORE, Math.max(BASE_TARGET, b.topScore()));
        return GameServer.json(o);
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
            o.addProperty(Keys.PRIZE, (float) b.prize(b.rank(user)));
        }
        o.addProperty(Keys.END_TIME, "" + (hour(now) + 1) * 3_600_000L);
        // One "kind,played,won" record per league kind: 1 hourly, 2 daily, 3 weekly.
        StringBuilder stats = new StringBuilder();
        String[] kinds = {"hourly", "daily", "weekly"};
        for (int i = 0; i < kinds.length; i++) {
            int playedIn = 0;
            for (Board each : boards.values()) {
                if (each.kind.equals(kinds[i]) && each.entries.containsKey(user.id)) {
                    playedIn++;
                }
            }
            stats.append(i == 0 ? "" : "|").append(i + 1).append(',').append(playedIn).append(',')
                    .append(user.leaguesWon.getOrDefault(kinds[i], 0));
        }
        o.addProperty(Keys.TEAM_STATS, stats.toString());
        o.addProperty(Keys.CURRENT_DAILY_LEAGUE_ID, day(now));
        o.addProperty(Keys.CURRENT_DAILY_TARGET_SCORE, dailyTarget(now));
        o.addProperty(Keys.GAMES_PLAYED, user.gamesPlayed);
        o.addProperty(Keys.CURRENT_LEVEL, 1 + user.totalScore / GameServer.LEVEL_POINTS);
        return GameServer.json(o);
    }

    /** The user's hourly leagues, newest first, in the keys ContestHistoryDialog reads. */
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
            o.addProperty(Keys.hourlyLeagueIdKey, b.id);
            o.addProperty(Keys.dailyLeagueIdKey, b.id / 24);
            o.addProperty(Keys.strikeRateKey, e.strikeRate());
            o.addProperty(Keys.scoreKey, e.bestScore);
            o.addProperty(Keys.hourlyLeagueRankingKey, b.rank(user));
            if (b.settled) {
                o.addProperty(Keys.hourlyLeaguePrizeKey, b.prize(b.rank(user)));
            }
            o.addProperty(Keys.createdTimeKey, e.createdTime);
            list.add(o);
        }
        return GameServer.json(list);
    }

    /** The leaderboard of the hourly league hourlyLeagueId (this hour's when absent), as HourlyLeagueDialog reads it. */
    Reply hourlyLeaderBoard(User user, Map<String, String> p) throws Exception {
        long id = Long.parseLong(p.getOrDefault("hourlyLeagueId", "" + hour(GameServer.now())));
        return GameServer.payload(leaderboard(board("hourly", id, 0), user, Keys.winningPrizeKey));
    }

    /** Root: the user's own row; leagueDataList: every row in rank order. */
    private static JsonObject leaderboard(Board b, User user, String prizeKey) {
        JsonObject o = new JsonObject();
        o.addProperty(Keys.nameKey, user.name);
        o.addProperty(Keys.imageUrlKey, user.imageUrl);
        Board.Entry mine = b.entries.get(user.id);
        if (mine != null) {
            o.addProperty(Keys.rankingKey, b.rank(user));
            o.addProperty(Keys.bestScoreKey, mine.bestScore);
            o.addProperty(Keys.strikeRateKey, mine.strikeRate());
            if (prizeKey.equals(Keys.lifePrizeKey) && !mine.playing) {
                o.addProperty(Keys.lifePrizeKey, b.prize(b.rank(user)));
            }
        }
        JsonArray rows = new JsonArray();
        for (Board.Entry e : b.ranked()) {
            JsonObject row = new JsonObject();
            row.addProperty(Keys.userIdKey, e.user.id);
            row.addProperty(Keys.nameKey, e.user.name);
            row.addProperty(Keys.imageUrlKey, e.user.imageUrl);
            row.addProperty(Keys.rankingKey, b.rank(e.user));
            row.addProperty(Keys.bestScoreKey, e.bestScore);
            row.addProperty(Keys.strikeRateKey, e.strikeRate());
            if (!e.playing) {
                row.addProperty(prizeKey, b.prize(b.rank(e.user)));
            }
            if (b.kind.equals("wheel")) {
                row.addProperty(Keys.playingKey, e.playing);
            }
            rows.add(row);
        }
        o.add(Keys.leagueDataListKey, rows);
        return o;
    }

    //================================= DAILY AND WEEKLY LEAGUES =================================//

    private static long currentId(String kind, long now) {
        return kind.equals("daily") ? day(now) : week(now);
    }

    /** GET /{daily|weekly}/league, the current league or the one named by leagueId. */
    Reply league(User user, Map<String, String> p) throws Exception {
        String kind = p.get(":segment");
        if (!kind.equals("daily") && !kind.equals("weekly")) {
            return GameServer.text(404, "No such league");
        }
        long id = p.containsKey("leagueId") ? Long.parseLong(p.get("leagueId")) : currentId(kind, GameServer.now());
        Board b = board(kind, id, 0);
        JsonObject o = new JsonObject();
        o.addProperty(Keys.LEAGUE_NAME, (kind.equals("daily") ? "Daily" : "Weekly") + " League #" + id);
        o.addProperty(Keys.NAME, user.name);
        o.addProperty(Keys.IMAGE_URL, user.imageUrl);
        Board.Entry mine = b.entries.get(user.id);
        if (mine != null) {
            o.addProperty(Keys.RANK, b.rank(user));
            o.addProperty(Keys.SCORE, mine.bestScore);
            o.addProperty(Keys.BALLS_FACED, mine.ballsFaced);
            o.addProperty(Keys.TRIES_TO_HIT, mine.triesToHit);
            o.addProperty(Keys.WICKETS, mine.wickets);
            o.addProperty(Keys.MATCHES_PLAYED, mine.matchesPlayed);
            o.addProperty(Keys.PRIZE, (float) b.prize(b.rank(user)));
        }
        JsonArray ranks = new JsonArray();
        for (Board.Entry e : b.ranked()) {
            JsonObject row = new JsonObject();
            row.addProperty(Keys.USER_ID, e.user.id);
            row.addProperty(Keys.NAME, e.user.name);
            row.addProperty(Keys.IMAGE_URL, e.user.imageUrl);
            row.addProperty(Keys.RANK, b.rank(e.user));
            row.addProperty(Keys.BALLS_FACED, e.ballsFaced);
            row.addProperty(Keys.TRIES_TO_HIT, e.triesToHit);
            row.addProperty(Keys.WICKETS, e.wickets);
            row.addProperty(Keys.SCORE, e.bestScore);
            row.addProperty(Keys.MATCHES_PLAYED, e.matchesPlayed);
            row.addProperty(Keys.PRIZE, (float) b.prize(b.rank(e.user)));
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

    /** The user's unsettled bucket today, if any. */
    private Board wheelBoardOf(User user, long today) {
        for (Board b : boards.values()) {
            if (b.kind.equals("wheel") && b.id == today && !b.settled && b.entries.containsKey(user.id)) {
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

    void addWheelResult(JsonObject o, User user) {
        if (user.wheelResult != null) {
            JsonObject result = new JsonObject();
            result.addProperty(Keys.SPIN_REWARD, user.wheelResult[2]);
            result.addProperty(Keys.SPIN_MESSAGE, "You finished #" + user.wheelResult[1] + " and won " + user.wheelResult[2] + " lives.");
            result.addProperty(Keys.SPIN_RESULT, user.wheelResult[1]);
            result.addProperty(Keys.SPIN_TIME, user.wheelResult[0]);
            o.add(Keys.LUCKY_WHEEL_RESULT, result);
        }
    }

    private static JsonObject rank(User user, int score, int rank, int prize) {
        JsonObject o = new JsonObject();
        o.addProperty(Keys.IMAGE_URL, user.imageUrl);
        o.addProperty(Keys.SCORE, score);
        o.addProperty(Keys.RANK, rank);
        o.addProperty(Keys.PRIZE, (float) prize);
        return o;
    }

    private JsonObject wheelData(User user) {
        long now = GameServer.now();
        long today = day(now);
        Board mine = wheelBoardOf(user, today);
        Board b = mine != null ? mine : openWheelBoard(today);
        JsonObject o = GameServer.balances(user);
        o.addProperty(Keys.DAY_OF_YEAR, dayOfYear(today));
        o.addProperty(Keys.BUCKET, b.bucket);
        o.addProperty(Keys.ENTRY_FEE, WHEEL_FEE);
        o.addProperty(Keys.TARGET_SCORE, Math.max(BASE_TARGET, b.topScore()));
        o.addProperty(Keys.MAX_PLAYERS, WHEEL_PLAYERS);
        o.addProperty(Keys.START_TIME, "" + today * 86_400_000L);
        o.addProperty(Keys.END_TIME, "" + (today + 1) * 86_400_000L);
        o.addProperty(Keys.DESCRIPTION, "Play against " + (WHEEL_PLAYERS - 1) + " players for " + WHEEL_FEE
                + " life. The top three win " + WHEEL_PRIZES[0] + ", " + WHEEL_PRIZES[1] + " and " + WHEEL_PRIZES[2] + " lives.");
        if (mine != null) {
            Board.Entry e = mine.entries.get(user.id);
            o.add(Keys.MY_RANK, rank(user, e.bestScore, mine.rank(user), e.playing ? 0 : mine.prize(mine.rank(user))));
        }
        if (user.lastWheelRank != null) {
            o.add(Keys.LAST_RANK, rank(user, user.lastWheelRank[0], user.lastWheelRank[1], user.lastWheelRank[2]));
        }
        addWheelResult(o, user);
        return o;
    }

    Reply wheelContests(User user, Map<String, String> p) throws Exception {
        return GameServer.payload(wheelData(user));
    }

    /** Takes the entry fee in lives (free after a Facebook share) and seats the user in an open bucket. */
    Reply wheelParticipate(User user, Map<String, String> p) throws Exception {
        long now = GameServer.now();
        if (wheelBoardOf(user, day(now)) != null) {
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

    /** Stores the score in the bucket named by dayOfYearEn and bucketEn; the reply also carries that bucket's leaderboard. */
    Reply wheelEnd(User user, Map<String, String> p) throws Exception {
        long now = GameServer.now();
        int dayOfYear = GameServer.intField(user, p, "dayOfYearEn");
        int bucket = GameServer.intField(user, p, "bucketEn");
        int score = GameServer.intField(user, p, "score");
        Board b = null;
        for (Board each : boards.values()) {
            if (each.kind.equals("wheel") && dayOfYear(each.id) == dayOfYear && each.bucket == bucket) {
                b = each;
            }
        }
        Board.Entry e = b == null ? null : b.entries.get(user.id);
        if (e == null || !e.playing || b.settled) {
            JsonObject o = wheelData(user);
            o.addProperty(Keys.ERROR, "You have no game to submit in this contest.");
            if (b != null) {
                o.add(Keys.leaderboardKey, leaderboard(b, user, Keys.lifePrizeKey));
            }
            return GameServer.payload(o);
        }
        b.submit(user, score, GameServer.intField(user, p, "ballFaced"), GameServer.intField(user, p, "noOfTryToHit"),
                GameServer.intField(user, p, "wicket"), now);
        played(user, score);
        settle(now);
        JsonObject o = wheelData(user);
        o.add(Keys.leaderboardKey, leaderboard(b, user, Keys.lifePrizeKey));
        return GameServer.payload(o);
    }

    /** Credits the waiting lucky-wheel result whose id is lastResultIdEn. */
    Reply wheelCollect(User user, Map<String, String> p) throws Exception {
        String id = GameServer.field(user, p, "lastResultIdEn");
        if (user.wheelResult == null || !("" + user.wheelResult[0]).equals(id)) {
            return GameServer.text(424, "Nothing to collect.");
        }
        int lives = (int) user.wheelResult[2];
        user.lives += lives;
        user.wheelResult = null;
        if (lives > 0) {
            GameServer.note(user, "Lucky wheel prize", "+" + lives + " life");
        }
        return GameServer.payload(wheelData(user));
    }

    Reply wheelLeaderBoard(User user, Map<String, String> p) throws Exception {
        int dayOfYear = Integer.parseInt(p.getOrDefault("dayOfYear", "0"));
        int bucket = Integer.parseInt(p.getOrDefault("bucket", "0"));
        for (Board b : boards.values()) {
            if (b.kind.equals("wheel") && dayOfYear(b.id) == dayOfYear && b.bucket == bucket) {
                return GameServer.payload(leaderboard(b, user, Keys.lifePrizeKey));
            }
        }
        return GameServer.text(404, "No such contest");
    }

    /** The user's finished lucky-wheel games, newest first, in the keys LuckyWheelResultDialog reads. */
    Reply wheelResults(User user, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (Board b : boards.values()) {
            Board.Entry e = b.entries.get(user.id);
            if (b.kind.equals("wheel") && e != null && !e.playing) {
                JsonObject o = new JsonObject();
                o.addProperty(Keys.dayOfYearKey, dayOfYear(b.id));
                o.addProperty(Keys.bucketKey, b.bucket);
                o.addProperty(Keys.strikeRateKey, e.strikeRate());
                o.addProperty(Keys.scoreKey, e.bestScore);
                o.addProperty(Keys.rankingKey, b.rank(user));
                o.addProperty(Keys.createdTimeKey, e.createdTime);
                list.add(o);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return GameServer.json(newestFirst);
    }
}
