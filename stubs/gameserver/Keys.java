// Part of the stand-in for the game's server: the reply keys GameApi and the dialogs read.
// The UPPER_CASE names are those GameApi reads through ResponseKeys; each value must equal the
// ResponseKeys value of the same name. The camelCase ones are ResponseKeys' own *Key values.
package gameserver;

class Keys {
    // login
    static final String USER_ID = "userId";
    static final String KEY_STORE = "keyStore";
    static final String NAME = "name";
    static final String IMAGE_URL = "imageUrl";
    static final String PAYLOAD = "payload";

    // app launch
    static final String CONFIG = "configDto";
    static final String TERMS_URL = "termsUrl";
    static final String PRIVACY_URL = "privacyUrl";
    static final String FAQ_URL = "faqUrl";
    static final String SUPPORT_EMAIL = "supportEmail";
    static final String MIN_APP_VERSION = "minAppVersion";
    static final String LATEST_APP_VERSION = "latestAppVersion";
    static final String SHARE_TEXT = "shareText";
    static final String INVITE_TEXT = "inviteText";
    static final String RULES_URL = "rulesUrl";
    static final String HOW_TO_PLAY_URL = "howToPlayUrl";
    static final String ABOUT_URL = "aboutUrl";
    static final String PAYTM_CASH = "payTmBalance";
    static final String PAYPAL_CASH = "payPalBalance";
    static final String AVATAR_URL = "profilePicUrl";
    static final String SCORE = "score";
    static final String LIVES = "life";
    static final String HIGHEST_SCORE = "bestScore";
    static final String CURRENT_LEVEL = "currentLevel";
    static final String LEVEL_PROGRESS = "levelProgress";
    static final String NEXT_LEVEL_TARGET = "nextLevelTarget";
    static final String WALLET = "wallet";
    static final String DEPOSIT_CASH = "depositCash";
    static final String WINNING_CASH = "winningCash";
    static final String HOURLY_LEAGUE_ID = "hourlyLeagueId";
    static final String LUCKY_SPIN = "luckyWheel";
    static final String SPIN_REWARD = "spinReward";
    static final String SPIN_MESSAGE = "spinMessage";
    static final String SPIN_COUNT = "remainingSpin";
    static final String DAILY_LEAGUE_ID = "dailyLeagueId";
    static final String DAILY_TARGET_SCORE = "dailyTargetScore";
    static final String HOURLY_GAMES_LEFT = "hourlyGamesLeft";
    static final String GAMES_PLAYED = "gamesPlayed";
    static final String ADS_REMOVED = "adsRemoved";
    static final String FB_LINKED = "fbLinked";
    static final String EMAIL_VERIFIED = "emailVerified";
    static final String USER_NAME = "userName";
    static final String MSISDN_VERIFIED = "msisdnVerified";
    static final String FB_SHARE_AVAILABLE = "showFacebookShare";
    static final String FB_INVITE_AVAILABLE = "fbInviteAvailable";
    static final String REFERRAL_CODE = "referralCode";
    static final String REWARDED_VIDEO_ENABLED = "rewardedVideoEnabled";

    // products
    static final String PRODUCTS = "productDtos";
    static final String PRODUCT_ID = "productId";
    static final String PRODUCT_NAME = "productName";
    static final String DESCRIPTION = "description";
    static final String ICON_URL = "iconUrl";
    static final String PRODUCT_TYPE = "productType";
    static final String BADGE = "discountText";
    static final String CURRENCY = "priceUnit";
    static final String PRICE = "price";

    // profile, summary, redeem
    static final String MSISDN = "msisdn";
    static final String EMAIL = "emailId";
    static final String SUMMARY_TITLE = "offerName";
    static final String SUMMARY_SUBTITLE = "createdTime";
    static final String SUMMARY_VALUE = "amount";
    static final String MESSAGE = "message";

    // hourly league and daily/weekly leagues
    static final String HOURLY_BEST_SCORE = "hourlyBestScore";
    static final String TARGET_SCORE = "targetScore";
    static final String PRIZE = "prize";
    static final String END_TIME = "expiryTime";
    static final String TEAM_STATS = "teamStats";
    static final String CURRENT_DAILY_LEAGUE_ID = "currentDailyLeagueId";
    static final String CURRENT_DAILY_TARGET_SCORE = "currentDailyTargetScore";
    static final String LEAGUE_NAME = "leagueName";
    static final String RANK = "ranking";
    static final String RANKS = "leagueDataList";
    static final String BALLS_FACED = "ballsFaced";
    static final String TRIES_TO_HIT = "triesToHit";
    static final String WICKETS = "wickets";
    static final String MATCHES_PLAYED = "matchesPlayed";

    // lucky wheel contest
    static final String DAY_OF_YEAR = "dayOfYear";
    static final String BUCKET = "bucket";
    static final String ENTRY_FEE = "joiningFee";
    static final String MAX_PLAYERS = "maxParticipants";
    static final String START_TIME = "startTime";
    static final String MY_RANK = "myRank";
    static final String LAST_RANK = "lastRank";
    static final String LUCKY_WHEEL_RESULT = "userLuckyWheelContestResult";
    static final String SPIN_RESULT = "spinResult";
    static final String SPIN_TIME = "spinTime";
    static final String ERROR = "error";

    // ResponseKeys' camelCase keys, read by the dialogs from raw or decoded bodies
    static final String dailyLeagueIdKey = "dailyLeagueId";
    static final String hourlyLeagueIdKey = "hourlyLeagueId";
    static final String strikeRateKey = "strikeRate";
    static final String scoreKey = "score";
    static final String hourlyLeagueRankingKey = "hourlyLeagueRanking";
    static final String hourlyLeaguePrizeKey = "hourlyLeaguePrize";
    static final String createdTimeKey = "createdTime";
    static final String nameKey = "name";
    static final String imageUrlKey = "imageUrl";
    static final String rankingKey = "ranking";
    static final String bestScoreKey = "bestScore";
    static final String lifePrizeKey = "lifePrize";
    static final String winningPrizeKey = "winningPrize";
    static final String leagueDataListKey = "leagueDataList";
    static final String userIdKey = "userId";
    static final String playingKey = "playing";
    static final String leaderboardKey = "leaderboard";
    static final String dayOfYearKey = "dayOfYear";
    static final String bucketKey = "bucket";
}
