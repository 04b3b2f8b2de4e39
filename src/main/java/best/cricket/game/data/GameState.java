package best.cricket.game.data;

import best.cricket.game.screen.MatchConfig;
import best.cricket.game.screen.PlayerData;
import best.cricket.game.screen.SaveData;
import best.cricket.game.screen.ScoreCard;
import best.cricket.game.screen.Session;
import best.cricket.game.screen.TitleBlock;
import best.cricket.game.screen2.HomeScreen;
import com.badlogic.gdx.utils.Array;

/**
 * Process-wide state held in public static mutable fields with no synchronization. Every reader
 * sees whatever was last written from anywhere in the program.
 */
public class GameState {

    /**
     * These identity strings start empty rather than null, so string calls on them do not throw
     * before they are set. Test for emptiness, not null.
     */
    public static String popupImageUrl = "";
    public static String popupTitle = "";
    public static String popupMessage = "";
    public static String popupButtonText = "";

    public static String popupType = "";

    public static int cashApkVersionCode = 0;
    public static int popupDelay = 0;
    public static int downloadProgress = 0;

    public static String dailyType = "daily";
    public static String weeklyType = "weekly";
    public static String friendsType = "friends";


    /**
     * Null until assigned, unlike the string fields above.
     */
    public static Session dailyLeagueInfo;
    public static Session leagueResultInfo;


//------------------------Remove Ads Data.
    public static boolean isBackFromMatch = false;
    public static boolean hasShowAds = false;

//------------------------Interstitial AD data
    public static boolean isReplay = false;

    public static boolean reopenHourlyContest = false;
    public static boolean isRewardedVideoLoaded = false;
    public static boolean isRewardedVideoOpened = false;
    public static boolean isContestReminderScheduled = false;
    public static boolean reopenWheelContest = false;

    public static String popupActionUrl = "";
    public static String fbInviteText = "";
    public static String popupCancelable = "";
    public static boolean isPopupPending = false;
    public static String shopText = "";
    public static int appVersionCode = 10;


//------------------------Lucky wheel data
    public static Array<TitleBlock> accountSummary;

//------------------------User Profile Data
    public static String screenName;
    public static String lifeCurrency = "LIFE";
    public static String paytmCurrency = "PAYTM_CASH";
    public static String paypalCurrency = "PAYPAL_CASH";
    public static String tryCurrency = "TRY";
    public static Array<PlayerData> leagueList;

    public static boolean hasLuckyWheelResult = false;

    public static HomeScreen homeScreen;

    public static MatchConfig matchResult;


    public static boolean isLuckyWheelEnabled = false;




    public static boolean isInviteShown = false;

    /**
     * Set before a mobile verification starts from a reward prompt; the verification reports and
     * clears the redeem flag, the login flows read the reward flag.
     */
    public static boolean isRewardPending = false;
    public static boolean isRedeemPending = false;

//------------------------Match ad flags
    public static boolean bannerAdHidden = false;

    /**
     * This is the only collection created up front. contestList and leagueList stay null until
     * assigned, so they need a null check before use.
     */
    public static Array<Object> pendingRequests = new Array<>();


    public static boolean isContestActive = false;
    public static boolean isSecondInterstitialLoaded = false;
    public static boolean isCashContestActive = false;
    public static boolean isFirstHomeShow = false;

    public static boolean isSynced = false;
    public static boolean isUpdated = false;


    public static boolean isFirstInterstitialLoaded = false;

    public static int shareType = 0;

    public static long shareStartTime = 0;
    public static int leagueEntryReward = 1;
    public static int leagueContinueReward = 2;
    public static boolean isShareResultPending = false;

    public static SaveData userProfile;

    public static ScoreCard luckyWheelContest;
}
