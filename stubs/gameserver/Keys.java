// Part of the stand-in for the game's server: the reply keys, as the literal strings the client
// (GameApi and the dialogs that parse a raw reply) looks up. Lookups ignore case on the client side,
// but the strings here are written as the client writes them.
package gameserver;

class Keys {
    static final String PAYLOAD = "PAYLOAD";

    // login
    static final String USER_ID = "userId";
    static final String KEY_STORE = "keyStore";
    static final String NAME = "name";
    static final String IMAGE_URL = "imageUrl";

    // app launch: config block
    static final String CONFIG = "configDto";
    static final String FIRST_REDEEM_CONFIG = "firstRedeemConfig";
    static final String SECOND_REDEEM_CONFIG = "secondRedeemConfig";
    static final String THIRD_REDEEM_CONFIG = "thirdRedeemConfig";
    static final String FIRST_PAYPAL_REDEEM_CONFIG = "firstPayPalRedeemConfig";
    static final String SECOND_PAYPAL_REDEEM_CONFIG = "secondPayPalRedeemConfig";
    static final String THIRD_PAYPAL_REDEEM_CONFIG = "thirdPayPalRedeemConfig";
    static final String INVITE_DISPLAY_TEXT = "inviteDisplayText";
    static final String INVITE_TEXT = "inviteText";
    static final String FB_INVITE_TEXT = "fbInviteText";
    static final String POPUP = "popupDto";

    // app launch: profile, wallet and flags
    static final String PAYTM_CASH = "payTmBalance";
    static final String PAYPAL_CASH = "payPalBalance";
    static final String AVATAR_URL = "profilePicUrl";
    static final String SCORE = "score";
    static final String LIVES = "life";
    static final String BEST_SCORE = "bestScore";
    static final String CURRENT_LEVEL = "currentLevel";
    static final String LEVEL_PROGRESS = "levelProgress";
    static final String NEXT_LEVEL_TARGET = "nextLevelTarget";
    static final String WALLET = "wallet";
    static final String DEPOSIT_CASH = "depositCash";
    static final String WINNING_CASH = "winningCash";
    static final String HOURLY_LEAGUE_ID = "hourlyLeagueId";
    static final String DAILY_LEAGUE_ID = "dailyLeagueId";
    static final String TARGET_SCORE = "targetScore";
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
    static final String SUPERSONIC_ENABLED = "supersonicEnabled";

    // a spin: the free spin after a cricket-cash match ("luckyWheel") and a won lucky-wheel spin
    static final String LUCKY_SPIN = "luckyWheel";
    static final String LUCKY_WHEEL_RESULT = "userLuckyWheelContestResult";
    static final String PRIZE_VALUE = "prizeValue";
    static final String PRIZE_TYPE = "prizeType";
    static final String REMAINING_SPIN = "remainingSpin";
    static final String LAST_RESULT_ID = "lastResultId";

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

    // profile, account summary, redeem
    static final String MSISDN = "msisdn";
    static final String EMAIL = "emailId";
    static final String SUMMARY_TITLE = "offerName";
    static final String SUMMARY_AMOUNT = "amount";
    static final String SUMMARY_TIME = "createdTime";
    static final String MESSAGE = "message";

    // hourly contest
    static final String HOURLY_BEST_SCORE = "hourlyBestScore";
    static final String STRIKE_RATE = "strikeRate";
    static final String END_TIME = "expiryTime";
    static final String PRIZE_RULES = "prizeRules";
    static final String CURRENT_DAILY_LEAGUE_ID = "currentDailyLeagueId";
    static final String CURRENT_DAILY_TARGET_SCORE = "currentDailyTargetScore";
    static final String HOURLY_RANKING = "hourlyLeagueRanking";
    static final String HOURLY_PRIZE = "hourlyLeaguePrize";
    static final String HOURLY_REMAINING_TIME = "hourlyLeagueRemainingTime";
    static final String HOURLY_PARTICIPATED = "hourlyLeagueTotalParticipated";
    static final String HOURLY_MAX_PARTICIPANTS = "hourlyLifeMaxParticipants";
    static final String HOURLY_TOTAL_WINNING = "hourlyLeagueTotalLifeWinning";

    // app launch: the daily and weekly leagues
    static final String WEEKLY_LEAGUE_ID = "weeklyLeagueId";
    static final String DAILY_REMAINING_TIME = "dailyLeagueRemainingTime";
    static final String WEEKLY_REMAINING_TIME = "weeklyLeagueRemainingTime";
    static final String DAILY_RANKING = "dailyLeagueRanking";
    static final String WEEKLY_RANKING = "weeklyLeagueRanking";
    static final String DAILY_ENABLED = "dailyEnabled";
    static final String CASH_ENABLED = "cashEnabled";
    static final String WEEKLY_ENABLED = "weeklyEnabled";
    static final String CREATED_TIME = "createdTime";

    // leaderboards (daily, weekly, hourly, lucky wheel)
    static final String LEAGUE_NAME = "leagueName";
    static final String RANKING = "ranking";
    static final String RANKS = "leagueDataList";
    static final String PAYTM_PRIZE = "paytmPrize";
    static final String LIFE_PRIZE = "lifePrize";
    static final String LIFE_USED = "lifeUsed";
    static final String PLAYING = "playing";
    static final String LEADERBOARD = "leaderboard";

    // lucky-wheel contest
    static final String DAY_OF_YEAR = "dayOfYear";
    static final String BUCKET = "bucket";
    static final String ENTRY_FEE = "joiningFee";
    static final String MAX_PLAYERS = "maxParticipants";
    static final String START_TIME = "startTime";
    static final String STATUS = "status";
    static final String RULES = "rules";
    static final String TOTAL_PARTICIPATED = "totalParticipated";
    static final String MY_RANK = "myRank";
    static final String LAST_RANK = "lastRank";

    // Paytm checksum
    static final String CHECKSUM = "CHECKSUMHASH";
    static final String ORDER_ID = "ORDER_ID";
}
