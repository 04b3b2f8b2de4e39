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
}
