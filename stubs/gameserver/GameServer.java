// Stands in for the game's server: the hosts behind the ApiPaths base URLs (GameApi and
// DeviceRegistrar) and the Paytm checksum URL. A plain HTTP server (the JDK's
// com.sun.net.httpserver) on 127.0.0.1 at a free port. It keeps users, lives, balances, scores,
// leagues, the hourly contest, the lucky wheel, products, account summaries, feedback and redeem
// requests in memory, computes every reply from them and answers in the shapes GameApi parses.
// Bases: url() + "/v1", "/v2", "/v3", "/v7", "/cash"; the checksum at url() + "/pay/paytmCheckSumGenerator.jsp".
// An update package at url() + "/files/update.apk"; a popup a test sets with showPopup, and the offerwall and cash-wheel
// flags a test sets with offerwall and cashEnabled, go out with every app launch.
// Store purchases (GOOGLE, PAYTM, RAZORPAY) are refused unless a test has called markPaid(token), or the Paytm or
// Razorpay stand-in confirms it answered that order or payment paid (as the providers' own APIs confirm to a server).
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.Checkout;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class GameServer {

    /** The key GameApi encrypts the login fields and the returned key store with. */
    static final String APP_KEY = "YOUR_SECRET_KEY";
    static final int SIGNUP_LIVES = 5;
    /** Sign-up bonus: rupees to the Paytm deposit, cents to the PayPal balance. */
    static final int SIGNUP_CASH = 20;
    static final int SIGNUP_PAYPAL_CENTS = 2000;
    static final int SHARE_REWARD_LIVES = 1;
    static final int LEVEL_POINTS = 500;

    interface Route {
        Reply handle(Map<String, String> params) throws Exception;
    }

    interface UserRoute {
        Reply handle(User user, Map<String, String> params) throws Exception;
    }

    static class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    static class Product {
        final int id;
        final String name;
        final String type;
        final String badge;
        final int price;
        final int lives;

        Product(int id, String name, String type, String badge, int price, int lives) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.badge = badge;
            this.price = price;
            this.lives = lives;
        }
    }

    static final Product[] PRODUCTS = {
            new Product(1, "5 Lives", "LIFE", null, 10, 5),
            new Product(2, "12 Lives", "LIFE", "20% OFF", 20, 12),
            new Product(3, "30 Lives", "LIFE", "33% OFF", 45, 30),
            new Product(4, "Remove Ads", "REMOVE_ADS", null, 50, 0),
    };

    private HttpServer http;
    private final long startedAt = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private final String merchantKey = randomText(16);
    private final Map<String, Map<String, Route>> bases = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> logins = new HashMap<>();
    private final Map<String, String[]> devices = new HashMap<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final List<String[]> redeemRequests = new ArrayList<>();
    private final Set<String> paidTokens = new HashSet<>();
    private final List<String> requests = new ArrayList<>();
    private final Contests contests = new Contests();
    private long nextUserId = 1001;
    private String popup;
    private int payPalOnlyCents = -1;
    private boolean offerwall;

    public GameServer() {
        Map<String, Route> v1 = new HashMap<>();
        v1.put("/user/fbLogin", p -> login(p, "fb:" + p.getOrDefault("accessToken", ""), true));
        v1.put("/user/msisdnRegister", p -> login(p, "msisdn:" + (p.getOrDefault("accountKitToken", "").isEmpty()
                ? p.getOrDefault("trueCallerJson", "") : p.get("accountKitToken")), false));
        v1.put("/device/data", this::registerDevice);
        v1.put("/products", auth(this::products));
        v1.put("/*/purchase", auth(this::purchase));
        v1.put("/redeem/payTm", auth(this::redeemPayTm));
        v1.put("/redeem/payPal", auth(this::redeemPayPal));
        v1.put("/user/profile", auth(this::profile));
        v1.put("/user/profile/msisdn", auth(this::verifyMsisdn));
        v1.put("/user/account/summary", auth(this::accountSummary));
        v1.put("/user/fbLoggedOut", auth(this::fbLoggedOut));
        v1.put("/user/share/fb", auth(this::shareFb));
        v1.put("/user/currenTime", auth((u, p) -> new Reply(200, "" + now())));
        v1.put("/feedback", this::feedback);
        v1.put("/*/league", auth(contests::league));
        v1.put("/*/rules", contests::leagueRules);
        v1.put("/luckyWheel/contests", auth(contests::wheelContests));
        v1.put("/luckyWheel/contests/participate", auth(contests::wheelParticipate));
        v1.put("/luckyWheel/contest/end", auth(contests::wheelEnd));
        v1.put("/luckyWheel/contest/collect", auth(contests::wheelCollect));
        v1.put("/luckyWheel/contest/leaderBoard", auth(contests::wheelLeaderBoard));
        v1.put("/luckyWheel/contest/results", auth(contests::wheelResults));
        bases.put("v1", v1);

        Map<String, Route> v3 = new HashMap<>();
        v3.put("/user/appLaunch", auth(this::appLaunch));
        v3.put("/cricketCash/contests", auth(contests::joinContest));
        v3.put("/cricketcash/lifeUsed", auth(contests::lifeUsed));
        v3.put("/cricketcash/end", auth(contests::cricketCashEnd));
        v3.put("/cricketcash/hourlyLeague/end", auth(contests::hourlyEnd));
        v3.put("/cricketcash/hourlyLeague/info", auth(contests::hourlyInfo));
        v3.put("/cricketcash/hourlyLeague/results", auth(contests::hourlyResults));
        v3.put("/cricketcash/hourlyLeague/started", auth(contests::hourlyStarted));
        v3.put("/cricketcash/hourlyLeague/leaderBoard", auth(contests::hourlyLeaderBoard));
        bases.put("v3", v3);

        // No client call goes to these bases yet; they answer 404.
        bases.put("v2", new HashMap<>());
        bases.put("v7", new HashMap<>());
        bases.put("cash", new HashMap<>());

        Map<String, Route> pay = new HashMap<>();
        pay.put("/paytmCheckSumGenerator.jsp", this::paytmChecksum);
        pay.put("/*/paytmCheckSumGenerator.jsp", this::paytmChecksum);
        bases.put("pay", pay);

        // Files a popup links to: an update package to download.
        Map<String, Route> files = new HashMap<>();
        files.put("/update.apk", p -> text(200, "stand-in update package"));
        bases.put("files", files);
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::dispatch);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's address, for example http://127.0.0.1:40123; the bases are this plus "/v1" and so on. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A test's own call: marks a store purchase token as paid, so one purchase with it is credited. */
    public synchronized void markPaid(String purchaseToken) {
        paidTokens.add(purchaseToken);
    }

    /** A test's own call: players who sign up from now on hold only a PayPal wallet, with these cents (players outside India). */
    public synchronized void payPalWallets(int cents) {
        payPalOnlyCents = cents;
    }

    /** A test's own call: every later app launch carries this popup (the JSON object the app reads as its popupDto). */
    public synchronized void showPopup(String popupJson) {
        popup = popupJson;
    }

    /** A test's own call: every later app launch tells the player that the IronSource offerwall is on (an ad network's decision, not the server's). */
    public synchronized void offerwall(boolean on) {
        offerwall = on;
    }

    /**
     * A test's own call, the operator's choice: every later app launch turns on the cash wheels, and each spin awarded
     * is drawn from the cash wheel the player's app shows (Paytm, or PayPal for a PayPal-only player).
     */
    public synchronized void cashEnabled(boolean on) {
        contests.cashEnabled = on;
    }

    /** A test's own call: the next free spin a match earns pays this prize (one of the player's wheel) instead of a drawn one. */
    public synchronized void nextFreeSpin(String type, int value) {
        contests.nextFreeSpin = new String[]{type, "" + value};
    }

    /** A test's own call: every signed-in user wins a lucky-wheel spin with this prize, as a bucket's winner does. */
    public synchronized void awardSpin(String type, int value) {
        for (User user : users.values()) {
            user.spins.add(new User.Spin(System.nanoTime(), type, value));
        }
    }

    /** The feedback received so far, each as {userId, msisdn, feedback}. */
    public synchronized List<String[]> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The requests received so far, each as "METHOD /path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    //======================================= HTTP =======================================//

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            synchronized (this) {
                requests.add(exchange.getRequestMethod() + " " + path);
                reply = route(path, params);
            }
        } catch (IllegalArgumentException e) {
            reply = new Reply(400, "Bad request: " + e.getMessage());
        } catch (Exception e) {
            reply = new Reply(500, "Server error: " + e);
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        boolean json = reply.body.startsWith("{") || reply.body.startsWith("[");
        exchange.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(reply.status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** "/v1/user/profile" goes to base v1, path "/user/profile"; a path with no route of its own, such as
     * "/v1/daily/league", goes to the route written with "*" for its first segment, which it gets as ":segment". */
    private Reply route(String path, Map<String, String> params) throws Exception {
        int slash = path.indexOf('/', 1);
        Map<String, Route> base = slash < 0 ? null : bases.get(path.substring(1, slash));
        if (base == null) {
            return new Reply(404, "Not found");
        }
        String rest = path.substring(slash);
        Route route = base.get(rest);
        int next = rest.indexOf('/', 1);
        if (route == null && next > 0) {
            route = base.get("/*" + rest.substring(next));
            params.put(":segment", rest.substring(1, next));
        }
        if (route == null) {
            return new Reply(404, "Not found");
        }
        contests.settle(now());
        return route.handle(params);
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    //======================================= AUTH =======================================//

    /** A request checks out when its otp decrypts, under the key secret[0..3] + transactionId, to the user's secret. */
    private Route auth(UserRoute route) {
        return p -> {
            User user = users.get(p.get("userId"));
            if (user == null || !user.secret.equals(field(user, p, "otp"))) {
                return new Reply(401, "Unauthorized");
            }
            return route.handle(user, p);
        };
    }

    /** Decrypts one field sent under this request's key; null when it does not decrypt. */
    static String field(User user, Map<String, String> p, String name) {
        try {
            return Aes.decrypt(p.get(name), user.secret.substring(0, 3) + p.get("transactionId"));
        } catch (Exception e) {
            return null;
        }
    }

    static int intField(User user, Map<String, String> p, String name) {
        String value = field(user, p, name);
        if (value == null) {
            throw new IllegalArgumentException(name + " does not decrypt");
        }
        return Integer.parseInt(value.trim());
    }

    //======================================= REPLIES =======================================//

    static Reply json(JsonObject body) {
        return new Reply(200, body.toString());
    }

    static Reply json(JsonArray body) {
        return new Reply(200, body.toString());
    }

    /** {PAYLOAD: Base64 of the gzipped JSON}, the form GameApi.decompressGzipBase64 reads. */
    static Reply payload(JsonObject body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty(Keys.PAYLOAD, Base64.getEncoder().encodeToString(bytes.toByteArray()));
        return json(wrapper);
    }

    static Reply text(int status, String text) {
        return new Reply(status, text);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    private String randomText(int length) {
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(letters.charAt(random.nextInt(letters.length())));
        }
        return text.toString();
    }

    static void note(User user, String title, String amount) {
        user.summary.add(new User.Note(title, now(), amount));
    }

    static JsonObject balances(User user) {
        JsonObject o = new JsonObject();
        if (!user.payPalOnly) {
            o.addProperty(Keys.PAYTM_CASH, user.paytmCash());
        }
        o.addProperty(Keys.PAYPAL_CASH, user.paypalCash);
        o.addProperty(Keys.LIVES, user.lives);
        return o;
    }

    //======================================= ACCOUNT =======================================//

    private Reply login(Map<String, String> p, String loginKey, boolean facebook) {
        if (loginKey.endsWith(":")) {
            return text(400, "No login token");
        }
        User user = logins.get(loginKey);
        if (user == null) {
            user = new User(nextUserId++, randomText(16), loginKey);
            user.name = "Player " + user.id;
            user.lives = SIGNUP_LIVES;
            user.depositCash = SIGNUP_CASH;
            user.paypalCash = SIGNUP_PAYPAL_CENTS;
            if (payPalOnlyCents >= 0) {
                user.payPalOnly = true;
                user.depositCash = 0;
                user.paypalCash = payPalOnlyCents;
            }
            note(user, "Signup bonus", "+" + SIGNUP_CASH);
            users.put("" + user.id, user);
            logins.put(loginKey, user);
        }
        if (facebook) {
            user.fbLinked = true;
        } else {
            user.msisdnVerified = true;
        }
        if (!p.getOrDefault("emailId", "").isEmpty()) {
            user.email = p.get("emailId");
        }
        user.appVersion = Integer.parseInt(p.getOrDefault("appVersion", "0"));
        JsonObject o = new JsonObject();
        o.addProperty(Keys.USER_ID, "" + user.id);
        try {
            o.addProperty(Keys.KEY_STORE, Aes.encrypt(user.secret, APP_KEY));
        } catch (Exception e) {
            return text(500, "Server error: " + e);
        }
        o.addProperty(Keys.NAME, user.name);
        if (!user.imageUrl.isEmpty()) {
            o.addProperty(Keys.IMAGE_URL, user.imageUrl);
        }
        return json(o);
    }

    private Reply registerDevice(Map<String, String> p) {
        devices.put(p.getOrDefault("deviceId", ""), new String[]{p.get("deviceType"), p.get("deviceToken"), p.get("instanceId")});
        return json(new JsonObject());
    }

    /** The redeem tiers as "threshold,amount": Paytm in rupees, PayPal in cents. */
    static final String[] PAYTM_REDEEM_TIERS = {"10,10", "50,50", "100,100"};
    static final String[] PAYPAL_REDEEM_TIERS = {"500,500", "1000,1000", "2500,2500"};

    private static int minimum(String[] tiers) {
        return Integer.parseInt(tiers[0].split(",")[0]);
    }

    private Reply appLaunch(User user, Map<String, String> p) throws IOException {
        long now = now();
        user.appVersion = Integer.parseInt(p.getOrDefault("appVersion", "" + user.appVersion));
        JsonObject o = balances(user);
        // The config goes out only to a client whose copy is older than this server's.
        if (Long.parseLong(p.getOrDefault("configUpdatedTime", "0")) < startedAt) {
            JsonObject config = new JsonObject();
            config.addProperty(Keys.FIRST_REDEEM_CONFIG, PAYTM_REDEEM_TIERS[0]);
            config.addProperty(Keys.SECOND_REDEEM_CONFIG, PAYTM_REDEEM_TIERS[1]);
            config.addProperty(Keys.THIRD_REDEEM_CONFIG, PAYTM_REDEEM_TIERS[2]);
            config.addProperty(Keys.FIRST_PAYPAL_REDEEM_CONFIG, PAYPAL_REDEEM_TIERS[0]);
            config.addProperty(Keys.SECOND_PAYPAL_REDEEM_CONFIG, PAYPAL_REDEEM_TIERS[1]);
            config.addProperty(Keys.THIRD_PAYPAL_REDEEM_CONFIG, PAYPAL_REDEEM_TIERS[2]);
            config.addProperty(Keys.INVITE_DISPLAY_TEXT, "Invite your friends with your code " + referralCode(user));
            config.addProperty(Keys.INVITE_TEXT, "Play cricket with me! Use my code " + referralCode(user));
            config.addProperty(Keys.FB_INVITE_TEXT, "Join me with code " + referralCode(user) + " " + url() + "/files/invite/" + user.id);
            o.add(Keys.CONFIG, config);
        }
        if (!user.imageUrl.isEmpty()) {
            o.addProperty(Keys.AVATAR_URL, user.imageUrl);
        }
        o.addProperty(Keys.SCORE, user.totalScore);
        o.addProperty(Keys.BEST_SCORE, user.highestScore);
        o.addProperty(Keys.CURRENT_LEVEL, 1 + user.totalScore / LEVEL_POINTS);
        o.addProperty(Keys.LEVEL_PROGRESS, user.totalScore % LEVEL_POINTS);
        o.addProperty(Keys.NEXT_LEVEL_TARGET, LEVEL_POINTS);
        JsonObject wallet = new JsonObject();
        wallet.addProperty(Keys.DEPOSIT_CASH, user.depositCash);
        wallet.addProperty(Keys.WINNING_CASH, user.winningCash);
        wallet.addProperty(Keys.HOURLY_LEAGUE_ID, Contests.hour(now));
        o.add(Keys.WALLET, wallet);
        o.addProperty(Keys.DAILY_LEAGUE_ID, Contests.day(now));
        o.addProperty(Keys.TARGET_SCORE, contests.dailyTarget(now));
        o.addProperty(Keys.HOURLY_GAMES_LEFT, contests.hourlyGamesLeft(user, now));
        o.addProperty(Keys.GAMES_PLAYED, user.gamesPlayed);
        o.addProperty(Keys.ADS_REMOVED, user.adsRemoved);
        o.addProperty(Keys.FB_LINKED, user.fbLinked);
        o.addProperty(Keys.EMAIL_VERIFIED, !user.email.isEmpty());
        o.addProperty(Keys.USER_NAME, user.name);
        o.addProperty(Keys.MSISDN_VERIFIED, user.msisdnVerified);
        o.addProperty(Keys.FB_SHARE_AVAILABLE, user.lastShareDay != Contests.day(now));
        o.addProperty(Keys.FB_INVITE_AVAILABLE, user.fbLinked);
        o.addProperty(Keys.REFERRAL_CODE, referralCode(user));
        o.addProperty(Keys.REWARDED_VIDEO_ENABLED, true);
        o.addProperty(Keys.SUPERSONIC_ENABLED, offerwall);
        o.addProperty(Keys.CASH_ENABLED, contests.cashEnabled);
        o.add(Keys.PRODUCTS, productList(""));
        contests.addSpin(o, user);
        if (popup != null) {
            o.add(Keys.POPUP, JsonParser.parseString(popup));
        }
        contests.leagueState(o, user, now);
        return payload(o);
    }

    private static String referralCode(User user) {
        return "CC" + user.id;
    }

    private Reply profile(User user, Map<String, String> p) {
        JsonObject o = balances(user);
        o.addProperty(Keys.NAME, user.name);
        if (!user.imageUrl.isEmpty()) {
            o.addProperty(Keys.AVATAR_URL, user.imageUrl);
        }
        if (Boolean.parseBoolean(p.get("showFullProfile"))) {
            if (!user.msisdn.isEmpty()) {
                o.addProperty(Keys.MSISDN, user.msisdn);
            }
            if (!user.email.isEmpty()) {
                o.addProperty(Keys.EMAIL, user.email);
            }
        }
        return json(o);
    }

    private Reply verifyMsisdn(User user, Map<String, String> p) {
        String msisdn = p.getOrDefault("msisdn", "");
        if (msisdn.isEmpty()) {
            return text(424, "Please enter your mobile number.");
        }
        for (User other : users.values()) {
            if (other != user && other.msisdnVerified && msisdn.equals(other.msisdn)) {
                return text(424, "This mobile number is linked to another account.");
            }
        }
        user.msisdn = msisdn;
        user.msisdnVerified = true;
        p.put("showFullProfile", "true");
        return profile(user, p);
    }

    /** Newest first: title, signed amount, and the time in epoch milliseconds. */
    private Reply accountSummary(User user, Map<String, String> p) {
        JsonArray entries = new JsonArray();
        for (int i = user.summary.size() - 1; i >= 0; i--) {
            User.Note note = user.summary.get(i);
            JsonObject o = new JsonObject();
            o.addProperty(Keys.SUMMARY_TITLE, note.title);
            o.addProperty(Keys.SUMMARY_AMOUNT, note.amount);
            o.addProperty(Keys.SUMMARY_TIME, note.time);
            entries.add(o);
        }
        return json(entries);
    }

    private Reply fbLoggedOut(User user, Map<String, String> p) {
        user.fbLinked = false;
        return json(new JsonObject());
    }

    private Reply shareFb(User user, Map<String, String> p) {
        long today = Contests.day(now());
        if (user.lastShareDay == today) {
            return text(226, "You have already shared today.");
        }
        user.lastShareDay = today;
        user.lives += SHARE_REWARD_LIVES;
        note(user, "Facebook share reward", "+" + SHARE_REWARD_LIVES + " life");
        return json(balances(user));
    }

    private Reply feedback(Map<String, String> p) {
        feedback.add(new String[]{p.get("userId"), p.get("msisdn"), p.get("feedback")});
        return json(new JsonObject());
    }

    //======================================= SHOP =======================================//

    private JsonArray productList(String type) {
        JsonArray list = new JsonArray();
        for (Product product : PRODUCTS) {
            if (!type.isEmpty() && !type.equals(product.type)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty(Keys.PRODUCT_ID, product.id);
            o.addProperty(Keys.PRODUCT_NAME, product.name);
            o.addProperty(Keys.DESCRIPTION, product.lives > 0 ? "Get " + product.lives + " lives" : "Play without ads");
            o.addProperty(Keys.ICON_URL, url() + "/pages/products/" + product.id + "/icon.png");
            o.addProperty(Keys.PRODUCT_TYPE, product.type);
            if (product.badge != null) {
                o.addProperty(Keys.BADGE, product.badge);
            }
            o.addProperty(Keys.IMAGE_URL, url() + "/pages/products/" + product.id + "/image.png");
            o.addProperty(Keys.CURRENCY, "INR");
            o.addProperty(Keys.PRICE, (float) product.price);
            if (product.lives > 0) {
                o.addProperty(Keys.LIVES, product.lives);
            }
            list.add(o);
        }
        return list;
    }

    private Reply products(User user, Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.add(Keys.PRODUCTS, productList(p.getOrDefault("productType", "")));
        return json(o);
    }

    /** WALLET pays from the Paytm cash, PAYPAL_WALLET from the PayPal cash; a store pays only with a token a test marked
     * paid, or one its payment provider confirms. */
    private Reply purchase(User user, Map<String, String> p) {
        String source = p.get(":segment");
        Product product = null;
        for (Product candidate : PRODUCTS) {
            if (("" + candidate.id).equals(p.get("productId"))) {
                product = candidate;
            }
        }
        if (product == null) {
            return text(404, "Unknown product");
        }
        if (source.equals("WALLET")) {
            if (user.paytmCash() < product.price) {
                return text(424, "Not enough balance in your wallet.");
            }
            user.spendPaytm(product.price);
        } else if (source.equals("PAYPAL_WALLET")) {
            // The PayPal balance is in cents and the price in whole units.
            if (user.paypalCash < product.price * 100) {
                return text(424, "Not enough balance in your wallet.");
            }
            user.paypalCash -= product.price * 100;
        } else if (!paidTokens.remove(p.get("purchaseToken")) && !(source.equals("RAZORPAY")
                ? Checkout.capturedForServer(p.get("purchaseToken"))
                : source.equals("PAYTM") && PaytmPGService.confirmedForServer(p.get("purchaseToken")))) {
            return text(402, "Payment not completed.");
        }
        user.lives += product.lives;
        if (product.type.equals("REMOVE_ADS")) {
            user.adsRemoved = true;
        }
        note(user, "Bought " + product.name + " (" + source + ")", "-" + product.price);
        JsonObject o = balances(user);
        o.addProperty(Keys.ADS_REMOVED, user.adsRemoved);
        return json(o);
    }

    private Reply redeemPayTm(User user, Map<String, String> p) {
        int amount = Integer.parseInt(p.getOrDefault("payTmCash", "0"));
        if (amount < minimum(PAYTM_REDEEM_TIERS)) {
            return text(424, "You need at least " + minimum(PAYTM_REDEEM_TIERS) + " to redeem.");
        }
        if (amount > user.paytmCash()) {
            return text(424, "You can redeem at most " + user.paytmCash() + ".");
        }
        user.spendPaytm(amount);
        redeemRequests.add(new String[]{"" + user.id, "PAYTM", p.get("msisdn"), "" + amount, p.get("type")});
        note(user, "Redeemed to Paytm " + p.get("msisdn"), "-" + amount);
        return redeemed(amount + "", p.get("msisdn"));
    }

    /** payPalCash is in whole units; the balance is in cents. */
    private Reply redeemPayPal(User user, Map<String, String> p) {
        int cents = Integer.parseInt(p.getOrDefault("payPalCash", "0")) * 100;
        if (cents < minimum(PAYPAL_REDEEM_TIERS)) {
            return text(424, "You need at least " + minimum(PAYPAL_REDEEM_TIERS) / 100 + " to redeem.");
        }
        if (cents > user.paypalCash) {
            return text(424, "You can redeem at most " + user.paypalCash / 100 + ".");
        }
        user.paypalCash -= cents;
        redeemRequests.add(new String[]{"" + user.id, "PAYPAL", p.get("payPalId"), "" + cents, p.get("type")});
        note(user, "Redeemed to PayPal " + p.get("payPalId"), "-" + cents / 100);
        return redeemed(cents / 100 + "", p.get("payPalId"));
    }

    private Reply redeemed(String amount, String account) {
        JsonObject o = new JsonObject();
        o.addProperty(Keys.MESSAGE, "Your request to redeem " + amount + " to " + account + " is received.");
        return json(o);
    }

    /** Replies CHECKSUMHASH (HMAC-SHA256 of the sorted parameters under this server's merchant key) and ORDER_ID. */
    private Reply paytmChecksum(Map<String, String> p) throws Exception {
        if (p.getOrDefault("ORDER_ID", "").isEmpty() || p.getOrDefault("MID", "").isEmpty()) {
            return text(400, "MID and ORDER_ID are required");
        }
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(p).entrySet()) {
            signed.append(entry.getKey()).append('=').append(entry.getValue()).append('|');
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(merchantKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        JsonObject o = new JsonObject();
        o.addProperty(Keys.CHECKSUM, Base64.getEncoder().encodeToString(mac.doFinal(signed.toString().getBytes(StandardCharsets.UTF_8))));
        o.addProperty(Keys.ORDER_ID, p.get("ORDER_ID"));
        return json(o);
    }
}
