/*
 * Holds the server locations requests are built from: versioned base URLs, plus path fragments
 * that each start with a slash. A request URL comes from putting a base in front of a path. Every
 * field is public, static and not final, so code can reassign any of them, and later readers then
 * see the new value.
 */
package best.cricket.game.data;

public class ApiPaths {

    /**
     * The bases end without a slash and every path begins with one, so plain concatenation gives
     * exactly one separator; the v1 base followed by profilePath ends in /api/v1/user/profile.
     */
    public static String baseUrlV1 = "https://api.game-server.example/dreamcricket/api/v1";
    public static String baseUrlV2 = "https://api.game-server.example/dreamcricket/api/v2";
    public static String baseUrlV3 = "https://api.game-server.example/dreamcricket/api/v3";

    /**
     * This base sits on its own host, and its v2 is separate from baseUrlV2; no path field here
     * records which base it belongs with.
     */
    public static String cashBaseUrl = "https://api.payout-server.example/proserver/api/v2";
    public static String baseUrlV7 = "https://api.game-server.example/dreamcricket/api/v7";
    /**
     * A full URL on a third host; the checksum request is posted to it as is.
     */
    public static String paytmChecksumUrl = "https://payments.example/i/paytmCheckSumGenerator.jsp";


    public static String msisdnRegisterPath = "/user/msisdnRegister";
    public static String fbLoginPath = "/user/fbLogin";
    public static String appLaunchPath = "/user/appLaunch";
    public static String deviceDataPath = "/device/data";


    /**
     * Paths are sent exactly as written, letter case included, so two paths that differ only in
     * case are still different strings to the server.
     */
    public static String cricketCashContestsPath = "/cricketCash/contests";
    public static String cricketCashEndPath = "/cricketcash/end";
    public static String cricketCashLifeUsedPath = "/cricketcash/lifeUsed";

    public static String hourlyLeagueStartedPath = "/cricketcash/hourlyLeague/started";

    public static String hourlyLeagueInfoPath = "/cricketcash/hourlyLeague/info";
    public static String hourlyLeagueResultsPath = "/cricketcash/hourlyLeague/results";
    public static String hourlyLeagueEndPath = "/cricketcash/hourlyLeague/end";
    public static String hourlyLeagueLeaderBoardPath = "/cricketcash/hourlyLeague/leaderBoard";


    public static String luckyWheelContestsPath = "/luckyWheel/contests";
    public static String luckyWheelLeaderBoardPath = "/luckyWheel/contest/leaderBoard";

    public static String luckyWheelResultsPath = "/luckyWheel/contest/results";

    public static String luckyWheelParticipatePath = "/luckyWheel/contests/participate";

    public static String luckyWheelContestEndPath = "/luckyWheel/contest/end";
    public static String luckyWheelContestCollectPath = "/luckyWheel/contest/collect";

    public static String leaguePath = "/league";

    public static String profileMsisdnPath = "/user/profile/msisdn";
    public static String shareFbPath = "/user/share/fb";
    public static String currentTimePath = "/user/currenTime";
    public static String profilePath = "/user/profile";

    public static String rulesPath = "/rules";
    public static String productsPath = "/products";
    public static String purchasePath = "/purchase";


    public static String feedbackPath = "/feedback";
    public static String addCashPath = "/addCash";
    public static String accountSummaryPath = "/user/account/summary";

    public static String redeemPayTmPath = "/redeem/payTm";
    public static String redeemPayPalPath = "/redeem/payPal";
    public static String fbLoggedOutPath = "/user/fbLoggedOut";
}
