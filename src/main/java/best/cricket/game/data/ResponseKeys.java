package best.cricket.game.data;

/**
 * Each value is the field name without its Key suffix, except where noted. The fields are public
 * static and not final, so any code can reassign them. Lookups match the string value, not the
 * Java name, so renaming a field is harmless but editing a value changes which key is read.
 */
public class ResponseKeys {
    public static String removeAdsDtoKey = "removeAdsDto";
    public static String nameKey = "name";
    public static String imageUrlKey = "imageUrl";
    public static String payTmRulesKey = "payTmRules";
    public static String deviceTokenActiveKey = "deviceTokenActive";
    public static String payTmBalanceKey = "payTmBalance";
    public static String respKey = "resp";
    public static String dailyLeagueIdKey = "dailyLeagueId";
    public static String weeklyLeagueIdKey = "weeklyLeagueId";
    public static String hourlyLeagueIdKey = "hourlyLeagueId";

    public static String dailyLeagueRemainingTimeKey = "dailyLeagueRemainingTime";
    public static String weeklyLeagueRemainingTimeKey = "weeklyLeagueRemainingTime";
    public static String hourlyLeagueRemainingTimeKey = "hourlyLeagueRemainingTime";
    public static String showAdsKey = "showAds";
    /**
     * The value is spelled differently from the field name ("Intersitials"). Any match goes by
     * this exact string.
     */
    public static String showInterstitialsAdKey = "showIntersitialsAd";
    public static String supersonicEnabledKey = "supersonicEnabled";
    public static String userNameKey = "userName";
    public static String leagueTypeKey = "leagueType";
    public static String rankingKey = "ranking";
    public static String prizeKey = "prize";
    public static String winningPrizeKey = "winningPrize";
    public static String profilePicUrlKey = "profilePicUrl";
    public static String weeklyLeagueRankingKey = "weeklyLeagueRanking";
    public static String dailyLeagueRankingKey = "dailyLeagueRanking";

    public static String productIdKey = "productId";

    public static String productNameKey = "productName";
    public static String userIdKey = "userId";
    public static String contestIdKey = "contestId";
    public static String totalWinningsKey = "totalWinnings";

    public static String totalWinnersKey = "totalWinners";
    public static String maxParticipantsKey = "maxParticipants";
    public static String totalParticipatedKey = "totalParticipated";
    public static String expiryTimeKey = "expiryTime";
    public static String userCricketCashContestStatusKey = "userCricketCashContestStatus";
    public static String rulesKey = "rules";
    public static String prizeRulesKey = "prizeRules";
    public static String cricketContestRankingKey = "cricketContestRanking";


    /**
     * Differs from cricketContestRankingKey only by "Previous", so the two are easy to swap by
     * mistake.
     */
    public static String cricketContestPreviousRankingKey = "cricketContestPreviousRanking";
    public static String maxRankKey = "maxRank";
    public static String minRankKey = "minRank";
    public static String joiningFeeKey = "joiningFee";


    /**
     * Keys starting with hourlyLeague and hourlyLife are distinct names. Pick by the exact string,
     * not by the shared prefix.
     */
    public static String hourlyLeagueTotalLifeWinningKey = "hourlyLeagueTotalLifeWinning";
    public static String hourlyLifeMaxWinningKey = "hourlyLifeMaxWinning";
    public static String hourlyLeagueTotalParticipatedKey = "hourlyLeagueTotalParticipated";
    public static String hourlyLifeTotalParticipatedKey = "hourlyLifeTotalParticipated";
    public static String hourlyLifeMaxParticipantsKey = "hourlyLifeMaxParticipants";
    public static String hourlyLeagueRankingKey = "hourlyLeagueRanking";

    public static String hourlyLeaguePrizeKey = "hourlyLeaguePrize";
    public static String leaderBoardPrizesKey = "leaderBoardPrizes";
    public static String cricketCashDtoKey = "cricketCashDto";
    public static String paytmPrizeKey = "paytmPrize";
    public static String payPalPrizeKey = "payPalPrize";
    public static String lifePrizeKey = "lifePrize";
    public static String descriptionKey = "description";
    public static String priceUnitKey = "priceUnit";
    public static String priceKey = "price";
    public static String discountTextKey = "discountText";
    public static String productTypeKey = "productType";
    public static String packIdKey = "packId";

    public static String popupDtoKey = "popupDto";
    public static String witzealBannerAdsKey = "witzealBannerAds";
    public static String titleKey = "title";
    public static String textKey = "text";
    public static String buttonNameKey = "buttonName";
    public static String clickActionTypeKey = "clickActionType";
    public static String actionUrlKey = "actionUrl";
    public static String screenNameKey = "screenName";
    public static String cancelKey = "cancel";
    public static String apkVersionKey = "apkVersion";
    public static String packageNameKey = "packageName";


    public static String gamePlayedInChipsLeagueKey = "gamePlayedInChipsLeague";
    public static String maxGameInChipsLeagueKey = "maxGameInChipsLeague";
    public static String totalFriendInFbKey = "totalFriendInFb";

    public static String bestScoreKey = "bestScore";
    public static String scoreKey = "score";
    public static String lifeKey = "life";
    public static String lifeUsedKey = "lifeUsed";
    public static String strikeRateKey = "strikeRate";

    public static String contestTypeKey = "contestType";

    public static String otpAllocatedKey = "otpAllocated";
    public static String leagueDataListKey = "leagueDataList";
    public static String emailIdKey = "emailId";


    public static String msisdnKey = "msisdn";
    public static String msisdnVerifiedKey = "msisdnVerified";
    public static String showFacebookShareKey = "showFacebookShare";
    public static String showLuckyWheelContestOnFbShareKey = "showLuckyWheelContestOnFbShare";
    public static String friendsDtosKey = "friendsDtos";
    public static String fbUserIdKey = "fbUserId";

    public static String offerNameKey = "offerName";
    public static String amountKey = "amount";
    public static String createdTimeKey = "createdTime";

    public static String luckyWheelKey = "luckyWheel";
    public static String targetScoreKey = "targetScore";
    public static String prizeTypeKey = "prizeType";
    public static String prizeValueKey = "prizeValue";
    public static String dayOfYearKey = "dayOfYear";

    public static String bucketKey = "bucket";
    public static String remainingSpinKey = "remainingSpin";
    public static String userLuckyWheelContestResultKey = "userLuckyWheelContestResult";
    public static String lastResultIdKey = "lastResultId";
    public static String leaderboardKey = "leaderboard";
    public static String playingKey = "playing";
    public static String responseKey = "response";

    public static String configDtoKey = "configDto";
    public static String inviteTextKey = "inviteText";
    public static String fbInviteTextKey = "fbInviteText";
    public static String inviteDisplayTextKey = "inviteDisplayText";
    public static String invitePayTmCashKey = "invitePayTmCash";
    public static String invitePayPalCashKey = "invitePayPalCash";
    public static String messengerInviteUrlKey = "messengerInviteUrl";
    /**
     * The first, second and third numbering exists only in the key strings. The PayPal set below
     * follows the same pattern.
     */
    public static String firstRedeemConfigKey = "firstRedeemConfig";
    public static String secondRedeemConfigKey = "secondRedeemConfig";
    public static String thirdRedeemConfigKey = "thirdRedeemConfig";

    public static String firstPayPalRedeemConfigKey = "firstPayPalRedeemConfig";
    public static String secondPayPalRedeemConfigKey = "secondPayPalRedeemConfig";
    public static String thirdPayPalRedeemConfigKey = "thirdPayPalRedeemConfig";

    public static String shopInviteDisplayTextKey = "shopInviteDisplayText";
    public static String shopInviteTextKey = "shopInviteText";
    public static String shopButtonTextOnInvitePageKey = "shopButtonTextOnInvitePage";
    public static String bsCashAdsOnLeaderBoardKey = "bsCashAdsOnLeaderBoard";
    public static String bsCashApkUrlKey = "bsCashApkUrl";
    public static String bsCashImageUrlKey = "bsCashImageUrl";
    public static String bsCashDescriptionKey = "bsCashDescription";
    public static String payPalBalanceKey = "payPalBalance";
    public static String payPalRulesKey = "payPalRules";
    public static String productDtosKey = "productDtos";

    /**
     * The upper-case keys GameApi reads. Where the server's key already stands above under a
     * camelCase name, the upper-case key takes that field's value.
     */
    public static String PAYLOAD = "PAYLOAD";
    public static String USER_ID = userIdKey;
    public static String KEY_STORE = "keyStore";
    public static String NAME = nameKey;
    public static String IMAGE_URL = imageUrlKey;
    public static String CONFIG = configDtoKey;
    public static String POPUP = popupDtoKey;
    public static String PAYTM_CASH = payTmBalanceKey;
    public static String PAYPAL_CASH = payPalBalanceKey;
    public static String POPUP_LIST = witzealBannerAdsKey;
    public static String REDEEM_MESSAGE = "redeemMessage";
    public static String AVATAR_URL = profilePicUrlKey;
    public static String SCORE = scoreKey;
    public static String LIVES = lifeKey;
    public static String HIGHEST_SCORE = bestScoreKey;
    public static String CURRENT_LEVEL = "currentLevel";
    public static String LEVEL_PROGRESS = "levelProgress";
    public static String NEXT_LEVEL_TARGET = "nextLevelTarget";
    public static String WALLET = "wallet";
    public static String DEPOSIT_CASH = "depositCash";
    public static String WINNING_CASH = "winningCash";
    public static String HOURLY_LEAGUE_ID = hourlyLeagueIdKey;
    public static String LUCKY_SPIN = luckyWheelKey;
    public static String SPIN_REWARD = prizeValueKey;
    public static String SPIN_PRIZE_TYPE = prizeTypeKey;
    public static String SPIN_COUNT = remainingSpinKey;
    public static String DAILY_LEAGUE_ID = dailyLeagueIdKey;
    public static String DAILY_TARGET_SCORE = targetScoreKey;
    public static String DAILY_ENABLED = "dailyEnabled";
    public static String WEEKLY_ENABLED = "weeklyEnabled";
    public static String CASH_ENABLED = "cashEnabled";
    public static String REDEEM_LIMIT = "redeemLimit";
    public static String HOURLY_GAMES_LEFT = "hourlyGamesLeft";
    public static String GAMES_PLAYED = "gamesPlayed";
    public static String ADS_REMOVED = "adsRemoved";
    public static String FB_LINKED = "fbLinked";
    public static String EMAIL_VERIFIED = "emailVerified";
    public static String USER_NAME = userNameKey;
    public static String MSISDN_VERIFIED = msisdnVerifiedKey;
    public static String FB_SHARE_AVAILABLE = showFacebookShareKey;
    public static String FB_INVITE_AVAILABLE = "fbInviteAvailable";
    public static String REFERRAL_CODE = "referralCode";
    public static String PROMPT_TITLE = "promptTitle";
    public static String PROMPT_IMAGE_URL = "promptImageUrl";
    public static String PROMPT_MESSAGE = "promptMessage";
    public static String PROMPT_CANCELABLE = cancelKey;
    public static String REWARDED_VIDEO_ENABLED = "rewardedVideoEnabled";
    public static String PRODUCTS = productDtosKey;
    public static String OFFER = "offer";
    public static String PRODUCT_ID = productIdKey;
    public static String PRODUCT_NAME = productNameKey;
    public static String DESCRIPTION = descriptionKey;
    public static String ICON_URL = "iconUrl";
    public static String PRODUCT_TYPE = productTypeKey;
    public static String BADGE = discountTextKey;
    public static String CURRENCY = priceUnitKey;
    public static String PRICE = priceKey;
    public static String LUCKY_WHEEL_RESULT = userLuckyWheelContestResultKey;
    public static String POPUP_TITLE = titleKey;
    public static String POPUP_MESSAGE = textKey;
    public static String POPUP_BANNER_URL = "bannerUrl";
    public static String POPUP_TYPE = clickActionTypeKey;
    public static String POPUP_PACKAGE_NAME = packageNameKey;
    public static String POPUP_DELAY = "delay";
    public static String POPUP_FREQUENCY = "frequency";
    public static String POPUP_ACTION = screenNameKey;
    public static String POPUP_LINK = actionUrlKey;
    public static String POPUP_BUTTON_TEXT = buttonNameKey;
    public static String HOURLY_BEST_SCORE = "hourlyBestScore";
    public static String TARGET_SCORE = targetScoreKey;
    public static String END_TIME = expiryTimeKey;
    public static String PRIZE_RULES = prizeRulesKey;
    public static String CURRENT_DAILY_LEAGUE_ID = "currentDailyLeagueId";
    public static String CURRENT_DAILY_TARGET_SCORE = "currentDailyTargetScore";
    public static String LEAGUE_NAME = "leagueName";
    public static String RANK = rankingKey;
    public static String RANKS = leagueDataListKey;
    public static String MESSAGE = "message";
    public static String MSISDN = msisdnKey;
    public static String EMAIL = emailIdKey;
    public static String FB_FRIENDS = friendsDtosKey;
    public static String FB_USER_ID = fbUserIdKey;
    public static String SUMMARY_TITLE = offerNameKey;
    public static String SUMMARY_SUBTITLE = amountKey;
    public static String SUMMARY_VALUE = createdTimeKey;
    public static String DAY_OF_YEAR = dayOfYearKey;
    public static String BUCKET = bucketKey;
    public static String ENTRY_FEE = joiningFeeKey;
    public static String MAX_PLAYERS = maxParticipantsKey;
    public static String START_TIME = "startTime";
    public static String MY_RANK = "myRank";
    public static String LAST_RANK = "lastRank";
    public static String SPIN_COUNT = remainingSpinKey;
    public static String LAST_RESULT_ID = lastResultIdKey;
    public static String STATUS = "status";
}
