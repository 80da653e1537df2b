// Stand-in for the ad network SDK's AdManager (the real SDK is not served). It answers "no ad":
// every id list holds one empty id, every flag is off, load/refresh calls leave their container
// empty, and an interstitial "show" hands straight on to its close listener so navigation goes on.
package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdManager {

    /** Called when an interstitial is closed; with no ad, at once. */
    public interface AdCloseListener {
        void onAdClosed();
    }

    public interface OnAdClosedListener extends AdCloseListener {
    }

    public interface InterstitialCallback extends AdCloseListener {
    }

    public interface InterstialAdLoadCallBack extends AdCloseListener {
    }

    private static AdManager instance;

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private static void close(Object[] args) {
        for (Object arg : args) {
            if (arg instanceof AdCloseListener) {
                ((AdCloseListener) arg).onAdClosed();
            }
        }
    }

    public List<AdItem> getExitAppList() {
        return new ArrayList<>();
    }

    public List<AdItem> getApps() {
        return new ArrayList<>();
    }

    public void loadBanner(Object... args) {
    }

    public void loadBanner2(Object... args) {
    }

    public void loadBannerAd(Object... args) {
    }

    public void loadBannerAds(Object... args) {
    }

    public void loadBannerRefresh(Object... args) {
    }

    public void loadBannerSecondary(Object... args) {
    }

    public void loadBannerView(Object... args) {
    }

    public void loadBannerWithId(Object... args) {
    }

    public void loadBannerWithType(Object... args) {
    }

    public void loadInterstitial(Object... args) {
    }
    public void loadInterstitialAd(Object... args) {
    }

    public void loadLarge(Object... args) {
    }

    public void loadLargeBanner(Object... args) {
    }

    public void loadLargeNative(Object... args) {
    }

    public void loadMediumNative(Object... args) {
    }

    public void loadNative(Object... args) {
    }

    public void loadNativeAd(Object... args) {
    }

    public void loadNativeAds(Object... args) {
    }

    public void loadNativeBanner(Object... args) {
    }

    public void loadNativeTemplate(Object... args) {
    }

    public void loadPrimaryBanner(Object... args) {
    }

    public void loadRefreshBanner(Object... args) {
    }

    public void loadSecondaryBanner(Object... args) {
    }

    public void loadSmallNative(Object... args) {
    }

    public void loadTemplateAd(Object... args) {
    }

    public void preloadInterstitial(Object... args) {
    }

    public void refreshBanner(Object... args) {
    }

    public void refreshBannerAd(Object... args) {
    }

    public void refreshBannerAds(Object... args) {
    }

    public void reloadBanner(Object... args) {
    }

    public void reloadBannerAd(Object... args) {
    }

    public void showAnchoredBanner(Object... args) {
    }

    public void showBanner(Object... args) {
    }

    public void showBannerAd(Object... args) {
    }

    public void showFallbackBanner(Object... args) {
    }

    public void showInterstitial(Object arg0, Object arg1, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showInterstitial(Object arg0, Object arg1, AdCloseListener listener, Object arg3, Object arg4) {
        listener.onAdClosed();
    }

    public void showInterstitial(Object... args) {
        close(args);
    }

    public void showInterstitialAd(Object arg0, Object arg1, AdCloseListener listener, Object arg3, Object arg4) {
        listener.onAdClosed();
    }

    public void showInterstitialAd(Object... args) {
        close(args);
    }

    public void showInterstitialThen(Object arg0, Object arg1, AdCloseListener listener, Object arg3, Object arg4) {
        listener.onAdClosed();
    }

    public void showInterstitialThen(Object... args) {
        close(args);
    }

    public void showInterstitialWithCallback(Object arg0, Object arg1, AdCloseListener listener, Object arg3, Object arg4) {
        listener.onAdClosed();
    }

    public void showInterstitialWithCallback(Object... args) {
        close(args);
    }

    public void showInterstitialWithListener(Object arg0, Object arg1, AdCloseListener listener, Object arg3, Object arg4) {
        listener.onAdClosed();
    }

    public void showInterstitialWithListener(Object... args) {
        close(args);
    }

    public void showLarge(Object... args) {
    }

    public void showLargeAd(Object... args) {
    }

    public void showLargeNative(Object... args) {
    }

    public void showNative(Object... args) {
    }

    public void showNativeAd(Object... args) {
    }

    public void showNativeBanner(Object... args) {
    }

    public void showNativeBannerAd(Object... args) {
    }

    public void showRefreshBanner(Object... args) {
    }

    public void showSecondaryBannerAd(Object... args) {
    }

    public void showSmallNative(Object... args) {
    }


    public static String accountKey = "";
    public static String activeBannerNetwork = "";
    public static String activeState = "";
    public static String adAccountKey = "";
    public static String adAppId = "";
    public static String[] adAppIds = {""};
    public static String adAppKey = "";
    public static String[] adaptiveBannerIds = {""};
    public static String adConfig = "";
    public static String adConfigA = "";
    public static String adConfigAlt = "";
    public static String adConfigB = "";
    public static String adConfigBanner = "";
    public static String adConfigC = "";
    public static String adConfigPrimary = "";
    public static String adConfigShared = "";
    public static String adContentTag = "";
    public static String adDefault = "";
    public static String[] additionalIds = {""};
    public static String adEnabledFlag = "";
    public static String adFallbackKey = "";
    public static String adFlag = "";
    public static String adFlags = "";
    public static String adFlags2 = "";
    public static String[] adFormats = {""};
    public static String[] adIds = {""};
    public static String[] adKeys = {""};
    public static String adLabel = "";
    public static String[] adLabels = {""};
    public static String adLoadState = "";
    public static String[] admobAppIds = {""};
    public static String[] admobBannerIds = {""};
    public static String[] admobNativeIds = {""};
    public static String adMode = "";
    public static String AdMode = "";
    public static String[] adNames = {""};
    public static String adNetwork = "";
    public static String adNetworkConfig = "";
    public static String adNetworkKey = "";
    public static String adNetworkMode = "";
    public static String adNetworkName = "";
    public static String adNetworkType = "";
    public static String adOption = "";
    public static String adOptionPrimary = "";
    public static String adOptions = "";
    public static String adOptionSecondary = "";
    public static String adOrder = "";
    public static String AdPlacement = "";
    public static String adPlacement = "";
    public static String[] adPlacementIds = {""};
    public static String adPlatform = "";
    public static String adPlatformKey = "";
    public static String adPosition = "";
    public static String adPriority = "";
    public static String adProvider = "";
    public static String adProviderKey = "";
    public static String adProviderMode = "";
    public static String adPublisherId = "";
    public static String adRefreshMode = "";
    public static String adRefreshState = "";
    public static String adRefreshStatus = "";
    public static String adRequestTag = "";
    public static String adsConfig = "";
    public static String adsEnabled = "";
    public static String adSetting = "";
    public static String adSetting1 = "";
    public static String adSetting2 = "";
    public static String adSetting3 = "";
    public static String adSettings = "";
    public static String adSize = "";
    public static String[] adSizes = {""};
    public static String adSlot = "";
    public static String[] adSlotIds = {""};
    public static String adsMode = "";
    public static String adsOption = "";
    public static String adSource = "";
    public static String adSourceKey = "";
    public static String adState = "";
    public static String adStatus = "";
    public static String adStyle = "";
    public static String adTag = "";
    public static String adTag1 = "";
    public static String adTag2 = "";
    public static String adTag3 = "";
    public static String adTestMode = "";
    public static String adType = "";
    public static String[] adTypes = {""};
    public static String[] adUnitIds = {""};
    public static String adUnitKey = "";
    public static String[] altAdIds = {""};
    public static String[] altBannerIds = {""};
    public static String[] alternateBannerIds = {""};
    public static String[] alternateIds = {""};
    public static String[] alternateNativeIds = {""};
    public static String[] altIds = {""};
    public static String[] altNativeIds = {""};
    public static String[] anchoredBannerIds = {""};
    public static String[] APP_BANNER_FORMAT = {""};
    public static String[] APP_BANNER_SIZE = {""};
    public static String[] APP_NATIVE_FORMAT = {""};
    public static String[] APP_Native_SIZE = {""};
    public static String appId = "";
    public static String[] appIds = {""};
    public static String appKey = "";
    public static String[] appKeys = {""};
    public static String appKeyThree = "";
    public static String appKeyTwo = "";
    public static String[] applovinBannerIds = {""};
    public static String[] applovinNativeIds = {""};
    public static String[] appOpenIds = {""};
    public static String[] appOpenUnitIds = {""};
    public static String appSecret = "";
    public static String appStatus = "";
    public static String[] araAppIds = {""};
    public static String[] auxIds = {""};
    public static String[] auxiliaryIds = {""};
    public static String[] awesomeBannerIds = {""};
    public static String[] awesomeInterstitialIds = {""};
    public static String[] awesomeMediaViewLayouts = {""};
    public static String[] awesomeNativeBannerIds = {""};
    public static String[] awesomeNativeIds = {""};
    public static String[] awesomeNativeLayouts = {""};
    public static String awesomeState = "";
    public static String awesomeStatus = "";
    public static String BACK_PRESS_PLACEMENT = "";
    public static String[] backgroundStyles = {""};
    public static String[] backupAdIds = {""};
    public static String[] backupAppIds = {""};
    public static String[] backupAppKeys = {""};
    public static String[] backupAppOpenIds = {""};
    public static String[] backupBannerIds = {""};
    public static String[] backupIds = {""};
    public static String[] backupInterstitialIds = {""};
    public static String[] backupMediumRectIds = {""};
    public static String[] backupNativeIds = {""};
    public static String backupNetwork = "";
    public static String[] backupPlacementIds = {""};
    public static String[] backupRectangleIds = {""};
    public static String[] backupRewardedIds = {""};
    public static String[] backupUnitIds = {""};
    public static String[] backupZoneIds = {""};
    public static String[] banner1Colors = {""};
    public static String[] banner1Extras = {""};
    public static String[] banner1Flags = {""};
    public static String[] banner1Heights = {""};
    public static String[] banner1Ids = {""};
    public static String[] banner1Keys = {""};
    public static String[] banner1Labels = {""};
    public static String[] banner1Lists = {""};
    public static String[] banner1Pos = {""};
    public static String[] banner1Sizes = {""};
    public static String[] banner1Styles = {""};
    public static String[] banner1Tags = {""};
    public static String[] banner1Widths = {""};
    public static String[] Banner_Admob_ads = {""};
    public static String Banner_fb_ads = "";
    public static String[] Banner_Native_Admob_ads = {""};
    public static String[] Banner_Reg_fb_ads = {""};
    public static String[] bannerAdCaches = {""};
    public static String[] bannerAdCallbacks = {""};
    public static String BannerAdChoicesPlacement = "";
    public static String[] bannerAdCode = {""};
    public static String bannerAdConfig = "";
    public static String[] bannerAdConfigs = {""};
    public static String[] bannerAdConfigs2 = {""};
    public static String[] bannerAdConfigs3 = {""};
    public static String[] bannerAdConfigs4 = {""};
    public static String[] bannerAdConfigs5 = {""};
    public static String[] bannerAdConfigs6 = {""};
    public static String[] bannerAdExtra = {""};
    public static String[] bannerAdExtra2 = {""};
    public static String[] bannerAdExtra3 = {""};
    public static String[] bannerAdExtra4 = {""};
    public static String[] bannerAdExtra5 = {""};
    public static String[] bannerAdExtra6 = {""};
    public static String[] bannerAdExtras = {""};
    public static String[] bannerAdFallbacks = {""};
    public static String[] bannerAdFlags = {""};
    public static String[] bannerAdFormats = {""};
    public static String[] bannerAdIds = {""};
    public static String[] bannerAdIdsAlt = {""};
    public static String[] bannerAdIdsB = {""};
    public static String[] bannerAdIdsC = {""};
    public static String[] bannerAdIdsD = {""};
    public static String[] bannerAdIdsE = {""};
    public static String[] bannerAdIdsF = {""};
    public static String[] bannerAdIdsTier2 = {""};
    public static String[] bannerAdIdsTier3 = {""};
    public static String[] bannerAdIdsTier4 = {""};
    public static String[] bannerAdIdsTier5 = {""};
    public static String bannerAdKey = "";
    public static String[] bannerAdKeys = {""};
    public static String[] bannerAdLabel = {""};
    public static String[] bannerAdLabels = {""};
    public static String[] bannerAdLayouts = {""};
    public static String[] bannerAdListeners = {""};
    public static String[] bannerAdNames = {""};
    public static String bannerAdOption = "";
    public static String bannerAdPlacement = "";
    public static String[] bannerAdPlacements = {""};
    public static String[] bannerAdPriorities = {""};
    public static String[] bannerAdProvider = {""};
    public static String[] bannerAdRefresh = {""};
    public static String[] bannerAdRefreshes = {""};
    public static String[] bannerAdRetries = {""};
    public static String[] bannerAdSecrets = {""};
    public static String bannerAdSetting = "";
    public static String bannerAdSize = "";
    public static String[] bannerAdSizes = {""};
    public static String[] bannerAdSlotIds = {""};
    public static String[] bannerAdSlots = {""};
    public static String[] bannerAdSources = {""};
    public static String[] bannerAdStyle = {""};
    public static String[] bannerAdTag = {""};
    public static String[] bannerAdTags = {""};
    public static String[] bannerAdTimeouts = {""};
    public static String[] bannerAdTypes = {""};
    public static String[] bannerAdUnitIds = {""};
    public static String[] bannerAdUnits = {""};
    public static String[] BannerAdvertiserColor = {""};
    public static String[] bannerAdWeights = {""};
    public static String[] bannerAlternateIds = {""};
    public static String[] bannerAltIds = {""};
    public static String[] bannerAltIds2 = {""};
    public static String bannerAltKey = "";
    public static String[] bannerAltKeys = {""};
    public static String[] bannerAltUnitIds = {""};
    public static String[] bannerAnchors = {""};
    public static String bannerAppId = "";
    public static String[] bannerAppIds = {""};
    public static String bannerAppKey = "";
    public static String[] bannerAppKeys = {""};
    public static String bannerAppSecret = "";
    public static String[] bannerAuxIds = {""};
    public static String[] BannerBackgoundColor = {""};
    public static String[] bannerBackgrounds = {""};
    public static String[] bannerBackupIds = {""};
    public static String[] bannerBackupKeys = {""};
    public static String[] bannerBackupUnitIds = {""};
    public static String[] bannerBidIds = {""};
    public static String[] bannerBodies = {""};
    public static String bannerBody = "";
    public static String[] BannerBodyColor = {""};
    public static String[] bannerBodyIds = {""};
    public static String[] bannerBorders = {""};
    public static String[] bannerButtonColors = {""};
    public static String[] bannerButtonLabels = {""};
    public static String[] bannerButtons = {""};
    public static String[] bannerCallToActions = {""};
    public static String[] bannerCampaignIds = {""};
    public static String[] bannerCategories = {""};
    public static String[] bannerChannelIds = {""};
    public static String[] bannerChannels = {""};
    public static String[] bannerCodeIds = {""};
    public static String[] bannerCodes = {""};
    public static String[] BannerCollapsibleGravity = {""};
    public static String bannerColor = "";
    public static String[] bannerColors = {""};
    public static String bannerConfig = "";
    public static String bannerConfig2 = "";
    public static String bannerConfig3 = "";
    public static String bannerCount = "";
    public static String[] bannerCounts = {""};
    public static String[] bannerCtaIds = {""};
    public static String[] bannerCtaTexts = {""};
    public static String[] bannerCustomIds = {""};
    public static String bannerDefault = "";
    public static String[] bannerDelays = {""};
    public static String[] bannerDenaryIds = {""};
    public static String[] bannerDescriptions = {""};
    public static String[] bannerDuodenaryIds = {""};
    public static String[] bannerEighthIds = {""};
    public static String[] bannerEighthParams = {""};
    public static String[] bannerEighthValues = {""};
    public static String[] bannerEleventhIds = {""};
    public static String[] bannerEleventhParams = {""};
    public static String[] bannerEleventhValues = {""};
    public static String bannerEnabled = "";
    public static String bannerExtra = "";
    public static String[] bannerExtra1 = {""};
    public static String[] bannerExtra2 = {""};
    public static String[] bannerExtra3 = {""};
    public static String[] bannerExtra4 = {""};
    public static String[] bannerExtra5 = {""};
    public static String[] bannerExtra6 = {""};
    public static String[] bannerExtraA = {""};
    public static String[] bannerExtraB = {""};
    public static String[] bannerExtraC = {""};
    public static String[] bannerExtraD = {""};
    public static String[] bannerExtraE = {""};
    public static String[] bannerExtraF = {""};
    public static String[] bannerExtraIds = {""};
    public static String[] bannerExtraIds1 = {""};
    public static String[] bannerExtraIds2 = {""};
    public static String[] bannerExtraIds3 = {""};
    public static String[] bannerExtraIds4 = {""};
    public static String[] bannerExtraIds5 = {""};
    public static String[] bannerExtraIds6 = {""};
    public static String[] bannerExtraIds7 = {""};
    public static String[] bannerExtraKeys = {""};
    public static String[] bannerExtras = {""};
    public static String[] bannerExtras1 = {""};
    public static String bannerFallback = "";
    public static String[] bannerFallbackExtras = {""};
    public static String bannerFallbackId = "";
    public static String[] bannerFallbackIds = {""};
    public static String bannerFallbackKey = "";
    public static String bannerFallbackKey2 = "";
    public static String[] bannerFallbackKeys = {""};
    public static String[] bannerFallbackLabels = {""};
    public static String[] bannerFallbackRefs = {""};
    public static String[] bannerFallbacks = {""};
    public static String[] bannerFallbackSizes = {""};
    public static String[] bannerFallbackTags = {""};
    public static String bannerFallbackType = "";
    public static String[] bannerFallbackUnitIds = {""};
    public static String[] bannerFifteenthIds = {""};
    public static String[] bannerFifteenthParams = {""};
    public static String[] bannerFifthIds = {""};
    public static String[] bannerFifthParams = {""};
    public static String[] bannerFifthValues = {""};
    public static String[] bannerFirstIds = {""};
    public static String bannerFlag = "";
    public static String bannerFlagA = "";
    public static String bannerFlagB = "";
    public static String bannerFlagC = "";
    public static String[] bannerFlags = {""};
    public static String[] bannerFlags1 = {""};
    public static String[] bannerFlags2 = {""};
    public static String[] bannerFonts = {""};
    public static String[] BannerForeground = {""};
    public static String bannerFormat = "";
    public static String[] bannerFormatIds = {""};
    public static String[] bannerFormatKeys = {""};
    public static String[] bannerFormats = {""};
    public static String[] bannerFormats1 = {""};
    public static String[] bannerFourteenthIds = {""};
    public static String[] bannerFourteenthParams = {""};
    public static String[] bannerFourthIds = {""};
    public static String[] bannerFourthParams = {""};
    public static String[] bannerFourthValues = {""};
    public static String[] bannerGravities = {""};
    public static String bannerGravity = "";
    public static String[] bannerGroupIds = {""};
    public static String[] bannerGroups = {""};
    public static String[] bannerHeadlines = {""};
    public static String[] bannerHeights = {""};
    public static String[] bannerHideIds = {""};
    public static String[] bannerHints = {""};
    public static String[] bannerHouseIds = {""};
    public static String[] bannerIconIds = {""};
    public static String[] bannerIcons = {""};
    public static String[] bannerIconUrls = {""};
    public static String[] BannerId = {""};
    public static String[] bannerIds = {""};
    public static String[] bannerIds1 = {""};
    public static String[] bannerIds10 = {""};
    public static String[] bannerIds11 = {""};
    public static String[] bannerIds12 = {""};
    public static String[] bannerIds13 = {""};
    public static String[] bannerIds2 = {""};
    public static String[] bannerIds3 = {""};
    public static String[] bannerIds4 = {""};
    public static String[] bannerIds5 = {""};
    public static String[] bannerIds6 = {""};
    public static String[] bannerIds7 = {""};
    public static String[] bannerIds8 = {""};
    public static String[] bannerIds9 = {""};
    public static String[] bannerIdsAlt = {""};
    public static String[] bannerIdsAlt2 = {""};
    public static String[] bannerIdsAlt3 = {""};
    public static String[] bannerIdsAlt4 = {""};
    public static String[] bannerIdsAlt5 = {""};
    public static String[] bannerIdsB = {""};
    public static String[] bannerIdsC = {""};
    public static String[] bannerIdsD = {""};
    public static String[] bannerIdsE = {""};
    public static String[] bannerIdsEighth = {""};
    public static String[] bannerIdsEleventh = {""};
    public static String[] bannerIdsF = {""};
    public static String[] bannerIdsFifth = {""};
    public static String[] bannerIdsFourth = {""};
    public static String[] bannerIdsG = {""};
    public static String[] bannerIdsH = {""};
    public static String[] bannerIdsI = {""};
    public static String[] bannerIdsJ = {""};
    public static String[] bannerIdsK = {""};
    public static String[] bannerIdsL = {""};
    public static String[] bannerIdsM = {""};
    public static String[] bannerIdsNinth = {""};
    public static String[] bannerIdsRefresh = {""};
    public static String[] bannerIdsSecond = {""};
    public static String[] bannerIdsSeventh = {""};
    public static String[] bannerIdsSixth = {""};
    public static String[] bannerIdsSlot10 = {""};
    public static String[] bannerIdsSlot11 = {""};
    public static String[] bannerIdsSlot12 = {""};
    public static String[] bannerIdsSlot2 = {""};
    public static String[] bannerIdsSlot3 = {""};
    public static String[] bannerIdsSlot4 = {""};
    public static String[] bannerIdsSlot5 = {""};
    public static String[] bannerIdsSlot6 = {""};
    public static String[] bannerIdsSlot7 = {""};
    public static String[] bannerIdsSlot8 = {""};
    public static String[] bannerIdsSlot9 = {""};
    public static String[] bannerIdsTenth = {""};
    public static String[] bannerIdsThird = {""};
    public static String[] bannerIdsTwelfth = {""};
    public static String[] bannerImages = {""};
    public static String[] bannerImageUrls = {""};
    public static String[] bannerIntervals = {""};
    public static String bannerKey = "";
    public static String[] bannerKeyA = {""};
    public static String[] bannerKeyB = {""};
    public static String[] bannerKeyC = {""};
    public static String[] bannerKeyD = {""};
    public static String[] bannerKeyE = {""};
    public static String[] bannerKeyF = {""};
    public static String[] bannerKeyG = {""};
    public static String[] bannerKeyH = {""};
    public static String[] bannerKeyI = {""};
    public static String[] bannerKeyIds = {""};
    public static String[] bannerKeyJ = {""};
    public static String[] bannerKeyK = {""};
    public static String[] bannerKeyL = {""};
    public static String[] bannerKeys = {""};
    public static String[] bannerKeys1 = {""};
    public static String[] bannerKeys2 = {""};
    public static String[] bannerKeys3 = {""};
    public static String[] bannerKeys4 = {""};
    public static String[] bannerKeysA = {""};
    public static String[] bannerKeysB = {""};
    public static String[] bannerKeysC = {""};
    public static String[] bannerKeysD = {""};
    public static String[] bannerKeysE = {""};
    public static String[] bannerKeysF = {""};
    public static String[] bannerKeywords = {""};
    public static String[] bannerLabelIds = {""};
    public static String[] bannerLabels = {""};
    public static String[] bannerLastIds = {""};
    public static String bannerLayout = "";
    public static String[] bannerLayoutIds = {""};
    public static String[] bannerLayouts = {""};
    public static String[] bannerLayouts1 = {""};
    public static String[] bannerLevels = {""};
    public static String bannerLimit = "";
    public static String[] bannerLimits = {""};
    public static String[] bannerLinks = {""};
    public static String[] bannerLinkUrls = {""};
    public static String[] bannerLocalIds = {""};
    public static String[] bannerMargins = {""};
    public static String[] bannerMediationIds = {""};
    public static String[] bannerMediations = {""};
    public static String[] bannerMediationUnitIds = {""};
    public static String bannerMiddleValue = "";
    public static String[] bannerMisc = {""};
    public static String bannerMode = "";
    public static String[] bannerModeIds = {""};
    public static String[] bannerModes = {""};
    public static String[] bannerNames = {""};
    public static String[] bannerNativeIds = {""};
    public static String bannerNetwork = "";
    public static String[] bannerNetworkAltIds = {""};
    public static String[] bannerNetworkBackupIds = {""};
    public static String[] bannerNetworkExtraIds = {""};
    public static String[] bannerNetworkIds = {""};
    public static String bannerNetworkKey = "";
    public static String[] bannerNetworkReserveIds = {""};
    public static String[] bannerNetworkSpareIds = {""};
    public static String[] bannerNetworkUnitIds = {""};
    public static String[] bannerNinthIds = {""};
    public static String[] bannerNinthParams = {""};
    public static String[] bannerNinthValues = {""};
    public static String[] bannerNonaryIds = {""};
    public static String[] BannerNotifyLocation = {""};
    public static String[] bannerOctonaryIds = {""};
    public static String bannerOption = "";
    public static String[] bannerOptionalIds = {""};
    public static String[] bannerOptionIds = {""};
    public static String[] bannerOptions = {""};
    public static String[] bannerOptions1 = {""};
    public static String[] bannerOptionsA = {""};
    public static String[] bannerOptionsAlt = {""};
    public static String[] bannerOptionsB = {""};
    public static String[] bannerOptionsC = {""};
    public static String[] bannerOptionsD = {""};
    public static String[] bannerOptionsE = {""};
    public static String[] bannerOptionsF = {""};
    public static String[] bannerOptionsFifth = {""};
    public static String[] bannerOptionsFirst = {""};
    public static String[] bannerOptionsFourth = {""};
    public static String[] bannerOptionsSecond = {""};
    public static String[] bannerOptionsSixth = {""};
    public static String[] bannerOptionsThird = {""};
    public static String[] bannerOrders = {""};
    public static String[] bannerPaddings = {""};
    public static String[] bannerParam1 = {""};
    public static String[] bannerParam10 = {""};
    public static String[] bannerParam11 = {""};
    public static String[] bannerParam2 = {""};
    public static String[] bannerParam3 = {""};
    public static String[] bannerParam4 = {""};
    public static String[] bannerParam5 = {""};
    public static String[] bannerParam6 = {""};
    public static String[] bannerParam7 = {""};
    public static String[] bannerParam8 = {""};
    public static String[] bannerParam9 = {""};
    public static String[] bannerParamA = {""};
    public static String[] bannerParamB = {""};
    public static String[] bannerParamC = {""};
    public static String[] bannerParamD = {""};
    public static String bannerParamE = "";
    public static String bannerParamF = "";
    public static String bannerParamG = "";
    public static String[] bannerParamH = {""};
    public static String[] bannerParamI = {""};
    public static String[] bannerParamJ = {""};
    public static String[] bannerParamK = {""};
    public static String[] bannerParamL = {""};
    public static String[] bannerParamM = {""};
    public static String[] bannerParams1 = {""};
    public static String[] bannerParams10 = {""};
    public static String[] bannerParams11 = {""};
    public static String[] bannerParams2 = {""};
    public static String[] bannerParams3 = {""};
    public static String[] bannerParams4 = {""};
    public static String[] bannerParams5 = {""};
    public static String[] bannerParams6 = {""};
    public static String[] bannerParams7 = {""};
    public static String[] bannerParams8 = {""};
    public static String[] bannerParams9 = {""};
    public static String[] bannerPartnerIds = {""};
    public static String[] bannerPartnerUnitIds = {""};
    public static String BannerpauseOnScroll = "";
    public static String bannerPlacement = "";
    public static String BannerPlacement = "";
    public static String[] bannerPlacementIds = {""};
    public static String[] bannerPlacementKeys = {""};
    public static String[] bannerPlacements = {""};
    public static String[] bannerPool = {""};
    public static String[] bannerPos = {""};
    public static String[] bannerPosIds = {""};
    public static String bannerPosition = "";
    public static String[] bannerPositions = {""};
    public static String[] bannerPositions1 = {""};
    public static String[] bannerPrimaryIds = {""};
    public static String[] bannerPriorities = {""};
    public static String[] bannerPriorityIds = {""};
    public static String bannerProvider = "";
    public static String[] bannerProviderIds = {""};
    public static String bannerProviderKey = "";
    public static String[] bannerProviders = {""};
    public static String[] bannerPublisherIds = {""};
    public static String[] bannerQuaternaryIds = {""};
    public static String[] bannerQuinaryIds = {""};
    public static String[] bannerRandomIds = {""};
    public static String[] bannerRates = {""};
    public static String[] bannerRefIds = {""};
    public static String[] bannerRefresh = {""};
    public static String[] BannerRefresh = {""};
    public static String[] bannerRefreshes = {""};
    public static String[] bannerRefreshFlags = {""};
    public static String[] bannerRefreshIds = {""};
    public static String bannerRefreshKey = "";
    public static String bannerRefreshMode = "";
    public static String[] bannerRefreshUnitIds = {""};
    public static String[] bannerRefs = {""};
    public static String[] bannerRegions = {""};
    public static String[] bannerRemoteIds = {""};
    public static String[] BannerReportad = {""};
    public static String[] BannerRequest = {""};
    public static String[] bannerRequests = {""};
    public static String[] bannerReserveIds = {""};
    public static String[] bannerReserveKeys = {""};
    public static String[] bannerRetries = {""};
    public static String[] bannerRotatingIds = {""};
    public static String[] bannerRotation = {""};
    public static String[] bannerRotationIds = {""};
    public static String bannerSecondary = "";
    public static String[] bannerSecondaryIds = {""};
    public static String[] bannerSecondIds = {""};
    public static String[] bannerSecondParams = {""};
    public static String[] bannerSecondValues = {""};
    public static String[] bannerSecrets = {""};
    public static String[] bannerSenaryIds = {""};
    public static String[] bannerSeptenaryIds = {""};
    public static String[] bannerServiceIds = {""};
    public static String bannerSetting = "";
    public static String[] bannerSettings = {""};
    public static String[] bannerSeventhIds = {""};
    public static String[] bannerSeventhParams = {""};
    public static String[] bannerSeventhValues = {""};
    public static String[] bannerShowIds = {""};
    public static String[] bannerSixthIds = {""};
    public static String[] bannerSixthParams = {""};
    public static String[] bannerSixthValues = {""};
    public static String bannerSize = "";
    public static String[] bannerSizeIds = {""};
    public static String[] bannerSizes = {""};
    public static String[] bannerSizes1 = {""};
    public static String bannerSlot = "";
    public static String[] bannerSlotIds = {""};
    public static String[] bannerSlotIds1 = {""};
    public static String[] bannerSlotIds2 = {""};
    public static String[] bannerSlotIds3 = {""};
    public static String[] bannerSlotIds4 = {""};
    public static String[] bannerSlotIds5 = {""};
    public static String[] bannerSlotKeys = {""};
    public static String[] bannerSlots = {""};
    public static String[] bannerSourceIds = {""};
    public static String[] bannerSources = {""};
    public static String[] bannerSpacings = {""};
    public static String[] bannerSpareIds = {""};
    public static String[] bannerSpareKeys = {""};
    public static String[] bannerStates = {""};
    public static String[] bannerStates1 = {""};
    public static String bannerStyle = "";
    public static String[] bannerStyleIds = {""};
    public static String[] bannerStyleKeys = {""};
    public static String[] bannerStyles = {""};
    public static String[] bannerStyles1 = {""};
    public static String bannerSubtitle = "";
    public static String bannerTag = "";
    public static String[] bannerTagIds = {""};
    public static String[] bannerTagKeys = {""};
    public static String[] bannerTags = {""};
    public static String[] bannerTags1 = {""};
    public static String[] BannerTap = {""};
    public static String[] bannerTargets = {""};
    public static String[] bannerTemplates = {""};
    public static String[] bannerTenthIds = {""};
    public static String[] bannerTenthParams = {""};
    public static String[] bannerTenthValues = {""};
    public static String bannerTertiary = "";
    public static String[] bannerTertiaryIds = {""};
    public static String[] BannerTextColor = {""};
    public static String[] bannerTextColors = {""};
    public static String[] bannerTexts = {""};
    public static String bannerTheme = "";
    public static String bannerThemeKey = "";
    public static String[] bannerThemeKeys = {""};
    public static String[] bannerThemes = {""};
    public static String[] bannerThirdIds = {""};
    public static String[] bannerThirdParams = {""};
    public static String[] bannerThirdValues = {""};
    public static String[] bannerThirteenthIds = {""};
    public static String[] bannerThirteenthParams = {""};
    public static String[] bannerTimeouts = {""};
    public static String[] bannerTimers = {""};
    public static String[] bannerTimes = {""};
    public static String bannerTitle = "";
    public static String[] bannerTitleIds = {""};
    public static String[] bannerTitles = {""};
    public static String[] bannerTokens = {""};
    public static String[] bannerTredenaryIds = {""};
    public static String[] bannerTwelfthIds = {""};
    public static String[] bannerTwelfthParams = {""};
    public static String[] bannerTwelfthValues = {""};
    public static String bannerType = "";
    public static String[] BannerTypeFace = {""};
    public static String[] bannerTypeIds = {""};
    public static String[] bannerTypes = {""};
    public static String[] bannerTypes1 = {""};
    public static String[] bannerUndenaryIds = {""};
    public static String[] bannerUnitCodes = {""};
    public static String[] bannerUnitExtras = {""};
    public static String[] bannerUnitFlags = {""};
    public static String[] bannerUnitHosts = {""};
    public static String[] bannerUnitIds = {""};
    public static String[] bannerUnitKeys = {""};
    public static String[] bannerUnitLabels = {""};
    public static String[] bannerUnitNames = {""};
    public static String[] bannerUnits = {""};
    public static String[] bannerUnitSizes = {""};
    public static String[] bannerUnitSlots = {""};
    public static String[] bannerUnitTags = {""};
    public static String[] bannerUnitTypes = {""};
    public static String[] bannerUrls = {""};
    public static String[] bannerVariants = {""};
    public static String[] bannerVendorIds = {""};
    public static String[] bannerWeights = {""};
    public static String[] bannerWidths = {""};
    public static String[] bannerZoneIds = {""};
    public static String[] bannerZones = {""};
    public static String[] bodyStyles = {""};
    public static String[] borderStyles = {""};
    public static String[] buttonStyles = {""};
    public static String C_Awesome = "";
    public static String[] channelIds = {""};
    public static String closeAdFlag = "";
    public static String closeFlag = "";
    public static String[] codeIds = {""};
    public static String commonAdConfig = "";
    public static String commonAdExtra = "";
    public static String commonAdOption = "";
    public static String commonAdOptions = "";
    public static String commonAdSetting = "";
    public static String commonParam1 = "";
    public static String commonParam2 = "";
    public static String commonParam3 = "";
    public static String commonSetting = "";
    public static String commonTrailingValue = "";
    public static String commonValue = "";
    public static String currentState = "";
    public static String currentStatus = "";
    public static String[] customAdBanners = {""};
    public static String[] customAdButtons = {""};
    public static String[] customAdIcons = {""};
    public static String[] customAdIds = {""};
    public static String[] customAdImages = {""};
    public static String[] customAdLinks = {""};
    public static String[] customAdNames = {""};
    public static String[] customAdTexts = {""};
    public static String[] customAdTitles = {""};
    public static String[] customAdUrls = {""};
    public static String[] customBannerIds = {""};
    public static String[] customColorIds = {""};
    public static String[] customImageIds = {""};
    public static String[] customLayoutIds = {""};
    public static String[] customStyleIds = {""};
    public static int customTabUpdateFlag = 0;
    public static String customTabUpdateUrl = "";
    public static String[] customTitleIds = {""};
    public static String[] customUrlIds = {""};
    public static String debugMode = "";
    public static String DEFAULT_INTERSTITIAL_ID = "";
    public static String defaultAdKey = "";
    public static String defaultAdSetting = "";
    public static String defaultAltKey = "";
    public static String defaultBannerId = "";
    public static String defaultBannerKey = "";
    public static String defaultBannerListener = "";
    public static String defaultBannerSize = "";
    public static String defaultBannerTag = "";
    public static String defaultBannerUnit = "";
    public static String defaultFlag = "";
    public static String defaultInterstitialId = "";
    public static String defaultKey = "";
    public static String defaultPlacement = "";
    public static String defaultTag = "";
    public static String displayConfig = "";
    public static String displaySetting = "";
    public static String[] eighthAdUnits = {""};
    public static String[] eighthAltIds = {""};
    public static String[] eighthBannerIds = {""};
    public static String[] eighthBannerUnits = {""};
    public static String[] eighthIds = {""};
    public static String[] eighthNetworkIds = {""};
    public static String[] eleventhAdUnits = {""};
    public static String[] eleventhAltIds = {""};
    public static String[] eleventhBannerIds = {""};
    public static String[] eleventhBannerUnits = {""};
    public static String[] eleventhIds = {""};
    public static String[] eleventhNetworkIds = {""};
    public static String[] exchangeIds = {""};
    public static String[] Exit_Banner_fb_ads = {""};
    public static String[] Exit_Native_Admob_ads = {""};
    public static String[] Exit_Native_fb_ads = {""};
    public static String[] Exit_NT_Admob_ads = {""};
    public static String[] Exit_NT_fb_ads = {""};
    public static String[] extraA = {""};
    public static String[] extraAdIds = {""};
    public static String extraAdSetting = "";
    public static String[] extraB = {""};
    public static String[] extraC = {""};
    public static String extraCommonAdSetting = "";
    public static String[] extraD = {""};
    public static String[] extraIds = {""};
    public static String extraOption = "";
    public static String extraSetting = "";
    public static String[] extraUnitIds = {""};
    public static String[] facebookAppIds = {""};
    public static String[] facebookBannerIds = {""};
    public static String[] facebookInterstitialIds = {""};
    public static String[] facebookMediaViewLayouts = {""};
    public static String[] facebookNativeBannerIds = {""};
    public static String facebookNativeId = "";
    public static String[] facebookNativeIds = {""};
    public static String[] facebookNativeLayouts = {""};
    public static String fallbackAdId = "";
    public static String fallbackAdIdB = "";
    public static String fallbackAdIdC = "";
    public static String fallbackAdOption = "";
    public static String[] fallbackAppIds = {""};
    public static String[] fallbackAppOpenIds = {""};
    public static String fallbackBannerId = "";
    public static String[] fallbackBannerIds = {""};
    public static String fallbackBannerKey = "";
    public static String fallbackBannerTag = "";
    public static String fallbackBodies = "";
    public static String[] fallbackButtons = {""};
    public static String[] fallbackColors = {""};
    public static String fallbackFlag = "";
    public static String[] fallbackIcons = {""};
    public static String fallbackId = "";
    public static String[] fallbackIds = {""};
    public static String[] fallbackInterstitialIds = {""};
    public static String fallbackKey = "";
    public static String fallbackName = "";
    public static String[] fallbackNativeIds = {""};
    public static String fallbackNetwork = "";
    public static String fallbackProvider = "";
    public static String[] fallbackRewardedIds = {""};
    public static String fallbackSecondIds = "";
    public static String fallbackTag = "";
    public static String fallbackThirdIds = "";
    public static String fallbackTitles = "";
    public static String[] fallbackUnitIds = {""};
    public static String[] fifthAdUnits = {""};
    public static String[] fifthAltIds = {""};
    public static String[] fifthBannerIds = {""};
    public static String[] fifthBannerUnits = {""};
    public static String[] fifthIds = {""};
    public static String[] fifthNativeIds = {""};
    public static String[] fifthNativeUnits = {""};
    public static String[] fifthNetworkIds = {""};
    public static String[] fifthSmallAltIds = {""};
    public static String firstAdOption = "";
    public static String[] firstAltIds = {""};
    public static String[] firstBannerIds = {""};
    public static String firstBannerOption = "";
    public static String firstNetworkConfig = "";
    public static String[] firstNetworkIds = {""};
    public static String[] firstSmallAltIds = {""};
    public static String flag = "";
    public static String flagA = "";
    public static String flagB = "";
    public static String flagC = "";
    public static String[] fourthAdUnits = {""};
    public static String[] fourthAltIds = {""};
    public static String[] fourthBannerIds = {""};
    public static String[] fourthBannerUnits = {""};
    public static String[] fourthIds = {""};
    public static String[] fourthNativeIds = {""};
    public static String[] fourthNativeUnits = {""};
    public static String[] fourthNetworkIds = {""};
    public static String[] fourthSmallAltIds = {""};
    public static String fullSizeOption = "";
    public static String[] gameIds = {""};
    public static String globalSetting = "";
    public static String googleInterstitialId = "";
    public static String googleNativeId = "";
    public static String googleRewardId = "";
    public static String[] houseAdIds = {""};
    public static String[] houseBannerIds = {""};
    public static String[] houseNativeIds = {""};
    public static String[] inmobiBannerIds = {""};
    public static String[] inmobiNativeIds = {""};
    public static int intentUpdateFlag = 0;
    public static String intentUpdateUrl = "";
    public static String interId = "";
    public static String InterstialId = "";
    public static String INTERSTITIAL = "";
    public static String interstitialAdId = "";
    public static String interstitialAdIds = "";
    public static String interstitialAdKey = "";
    public static String interstitialAdKeys = "";
    public static String interstitialAdTag = "";
    public static String interstitialAdType = "";
    public static String[] interstitialAdUnits = {""};
    public static String interstitialConfig = "";
    public static String interstitialEnabled = "";
    public static String[] interstitialExtras = {""};
    public static String interstitialFlag = "";
    public static String[] interstitialFlags = {""};
    public static String interstitialId = "";
    public static String[] interstitialIds = {""};
    public static String[] interstitialImages = {""};
    public static String[] interstitialImageUrls = {""};
    public static String interstitialKey = "";
    public static String[] interstitialKeys = {""};
    public static String interstitialMode = "";
    public static String[] interstitialNames = {""};
    public static String interstitialOption = "";
    public static String interstitialPlacement = "";
    public static String interstitialSetting = "";
    public static String[] interstitialSlots = {""};
    public static String interstitialTag = "";
    public static String[] interstitialTexts = {""};
    public static String[] interstitialTitles = {""};
    public static String interstitialType = "";
    public static String[] interstitialTypes = {""};
    public static String interstitialUnit = "";
    public static String interstitialUnitId = "";
    public static String[] interstitialUnitIds = {""};
    public static String[] interstitialUrls = {""};
    public static String[] inventoryIds = {""};
    public static String[] ironSourceAppIds = {""};
    public static String[] ironSourceBannerIds = {""};
    public static String[] ironSourceNativeIds = {""};
    public static String[] keyIds = {""};
    public static String[] keywordIds = {""};
    public static String[] largeAdIds = {""};
    public static String[] largeColors = {""};
    public static String[] largeIds = {""};
    public static String[] largeImages = {""};
    public static String[] largeNames = {""};
    public static String[] largeNativeIds = {""};
    public static String[] largeStyles = {""};
    public static String[] largeTexts = {""};
    public static String[] largeUrls = {""};
    public static String lastResult = "";
    public static String lastState = "";
    public static String lastStatus = "";
    public static String layoutMode = "";
    public static String layoutOption = "";
    public static String layoutStyle = "";
    public static String[] layoutStyles = {""};
    public static String[] LL_Native_Admob_ads = {""};
    public static String[] LL_Native_Reg_fb_ads = {""};
    public static String loadConfig = "";
    public static String loadMode = "";
    public static String loadOption = "";
    public static String logEnabled = "";
    public static String[] mainAdIds = {""};
    public static String[] mediationBannerIds = {""};
    public static String[] mediationIds = {""};
    public static String[] mediationKeyIds = {""};
    public static String[] mediationNativeIds = {""};
    public static String[] mediationPlacementIds = {""};
    public static String[] mediationSlotIds = {""};
    public static String[] mediationUnitIds = {""};
    public static String[] mediationZoneIds = {""};
    public static String[] mediumNativeIds = {""};
    public static String[] mediumRectUnitIds = {""};
    public static String mglUrl = "";
    public static String[] miscIds = {""};
    public static String[] Native_Admob_ads = {""};
    public static String Native_fb_ads = "";
    public static String[] Native_Reg_fb_ads = {""};
    public static String[] nativeAdAttrs = {""};
    public static String[] nativeAdCodes = {""};
    public static String nativeAdConfig = "";
    public static String[] nativeAdConfigs = {""};
    public static String[] nativeAdConfigs2 = {""};
    public static String[] nativeAdConfigs3 = {""};
    public static String[] nativeAdConfigs4 = {""};
    public static String[] nativeAdConfigs5 = {""};
    public static String[] nativeAdExtra = {""};
    public static String[] nativeAdExtras = {""};
    public static String[] nativeAdFallbackIds = {""};
    public static String[] nativeAdFallbacks = {""};
    public static String[] nativeAdFlags = {""};
    public static String[] nativeAdFormats = {""};
    public static String[] nativeAdIds = {""};
    public static String[] nativeAdIdsB = {""};
    public static String[] nativeAdIdsC = {""};
    public static String[] nativeAdIdsD = {""};
    public static String[] nativeAdIdsE = {""};
    public static String[] nativeAdIdsF = {""};
    public static String[] nativeAdIdsTier2 = {""};
    public static String[] nativeAdIdsTier3 = {""};
    public static String[] nativeAdIdsTier4 = {""};
    public static String[] nativeAdIdsTier5 = {""};
    public static String[] nativeAdKeys = {""};
    public static String[] nativeAdLabel = {""};
    public static String[] nativeAdLabels = {""};
    public static String[] nativeAdLayouts = {""};
    public static String[] nativeAdOptions = {""};
    public static String[] nativeAdPlacements = {""};
    public static String[] nativeAdRotationIds = {""};
    public static String[] nativeAdSecrets = {""};
    public static String[] nativeAdSizes = {""};
    public static String[] nativeAdSlotIds = {""};
    public static String[] nativeAdSlots = {""};
    public static String[] nativeAdSources = {""};
    public static String[] nativeAdTags = {""};
    public static String[] nativeAdTypes = {""};
    public static String[] nativeAdUnitIds = {""};
    public static String[] nativeAdUnits = {""};
    public static String[] nativeAdVariantIds = {""};
    public static String[] nativeAdViewLayouts = {""};
    public static String[] nativeAlternateIds = {""};
    public static String[] nativeAlternates = {""};
    public static String[] nativeAltIds = {""};
    public static String[] nativeAltKeys = {""};
    public static String[] nativeAlts = {""};
    public static String[] nativeAltUnitIds = {""};
    public static String[] nativeAppIds = {""};
    public static String[] nativeAppKeys = {""};
    public static String[] nativeBackgrounds = {""};
    public static String[] nativeBackupIds = {""};
    public static String[] nativeBackupUnitIds = {""};
    public static String[] nativeBannerIds = {""};
    public static String[] nativeBannerKeyIds = {""};
    public static String[] nativeBannerMediationIds = {""};
    public static String[] nativeBannerPlacementIds = {""};
    public static String[] nativeBannerRotatingIds = {""};
    public static String[] nativeBannerSlotIds = {""};
    public static String[] nativeBannerUnitIds = {""};
    public static String[] nativeBannerZoneIds = {""};
    public static String[] nativeBidIds = {""};
    public static String nativeBigId = "";
    public static String[] nativeCodes = {""};
    public static String[] nativeColors = {""};
    public static String[] nativeCtaTexts = {""};
    public static String[] nativeCustomAdImages = {""};
    public static String[] nativeCustomAdUrls = {""};
    public static String[] nativeCustomIds = {""};
    public static String[] nativeDescriptions = {""};
    public static String[] nativeEleventhIds = {""};
    public static String[] nativeExtra = {""};
    public static String[] nativeExtraIds = {""};
    public static String[] nativeExtras = {""};
    public static String[] nativeFallbackId = {""};
    public static String[] nativeFallbackIds = {""};
    public static String[] nativeFallbackKeys = {""};
    public static String[] nativeFallbacks = {""};
    public static String[] nativeFallbackTags = {""};
    public static String[] nativeFallbackUnitIds = {""};
    public static String[] nativeFifteenthIds = {""};
    public static String[] nativeFifthIds = {""};
    public static String[] nativeFifthParams = {""};
    public static String[] nativeFifthValues = {""};
    public static String[] nativeFirstIds = {""};
    public static String nativeFlag = "";
    public static String[] nativeFlags = {""};
    public static String[] nativeFormatIds = {""};
    public static String[] nativeFormats = {""};
    public static String[] nativeFourteenthIds = {""};
    public static String[] nativeFourthIds = {""};
    public static String[] nativeFourthParams = {""};
    public static String[] nativeFourthValues = {""};
    public static String[] nativeGroups = {""};
    public static String[] nativeHideIds = {""};
    public static String[] nativeHouseAdIds = {""};
    public static String[] nativeHouseIds = {""};
    public static String[] nativeIconUrls = {""};
    public static String nativeId = "";
    public static String[] nativeIds = {""};
    public static String[] nativeIds2 = {""};
    public static String[] nativeIds3 = {""};
    public static String[] nativeIds4 = {""};
    public static String[] nativeIds5 = {""};
    public static String[] nativeIds6 = {""};
    public static String[] nativeIds7 = {""};
    public static String[] nativeIds8 = {""};
    public static String[] nativeIdsB = {""};
    public static String[] nativeIdsC = {""};
    public static String[] nativeIdsD = {""};
    public static String[] nativeIdsE = {""};
    public static String[] nativeIdsF = {""};
    public static String[] nativeIdsFifth = {""};
    public static String[] nativeIdsFourth = {""};
    public static String[] nativeIdsG = {""};
    public static String[] nativeIdsH = {""};
    public static String[] nativeIdsRefresh = {""};
    public static String[] nativeIdsSecond = {""};
    public static String[] nativeIdsSeventh = {""};
    public static String[] nativeIdsSixth = {""};
    public static String[] nativeIdsSlot2 = {""};
    public static String[] nativeIdsSlot3 = {""};
    public static String[] nativeIdsSlot4 = {""};
    public static String[] nativeIdsSlot5 = {""};
    public static String[] nativeIdsSlot6 = {""};
    public static String[] nativeIdsSlot7 = {""};
    public static String[] nativeIdsThird = {""};
    public static String[] nativeImages = {""};
    public static String[] nativeImageUrls = {""};
    public static String[] nativeIntervals = {""};
    public static String[] nativeKeyA = {""};
    public static String[] nativeKeyB = {""};
    public static String[] nativeKeyC = {""};
    public static String[] nativeKeyD = {""};
    public static String[] nativeKeyE = {""};
    public static String[] nativeKeyF = {""};
    public static String[] nativeKeys = {""};
    public static String[] nativeKeys1 = {""};
    public static String[] nativeKeys2 = {""};
    public static String[] nativeKeys3 = {""};
    public static String[] nativeKeys4 = {""};
    public static String[] nativeKeys5 = {""};
    public static String[] nativeKeysA = {""};
    public static String[] nativeKeysB = {""};
    public static String[] nativeLabels = {""};
    public static String[] nativeLastIds = {""};
    public static String[] nativeLayoutIds = {""};
    public static String[] nativeLayouts = {""};
    public static String[] nativeLimits = {""};
    public static String[] nativeLinks = {""};
    public static String[] nativeMediationIds = {""};
    public static String[] nativeMediationUnitIds = {""};
    public static String[] nativeMediaViewLayouts = {""};
    public static String nativeMediumId = "";
    public static String[] nativeMisc = {""};
    public static String[] nativeNames = {""};
    public static String[] nativeNetworkIds = {""};
    public static String[] nativeNetworkUnitIds = {""};
    public static String[] nativeNinthIds = {""};
    public static String[] nativeNinthParams = {""};
    public static String[] nativeOptions = {""};
    public static String[] nativeOrders = {""};
    public static String[] nativeParamA = {""};
    public static String[] nativeParamB = {""};
    public static String[] nativeParamC = {""};
    public static String[] nativeParamD = {""};
    public static String[] nativeParamE = {""};
    public static String[] nativeParamF = {""};
    public static String[] nativeParams = {""};
    public static String[] nativeParams1 = {""};
    public static String[] nativeParams2 = {""};
    public static String[] nativeParams3 = {""};
    public static String[] nativeParams4 = {""};
    public static String[] nativeParams5 = {""};
    public static String[] nativeParams6 = {""};
    public static String[] nativePartnerIds = {""};
    public static String[] nativePartnerUnitIds = {""};
    public static String[] nativePlacementIds = {""};
    public static String[] nativePlacementKeys = {""};
    public static String[] nativePlacements = {""};
    public static String[] nativePool = {""};
    public static String[] nativePositions = {""};
    public static String[] nativePrimaryIds = {""};
    public static String[] nativePriorities = {""};
    public static String[] nativeProviders = {""};
    public static String[] nativePublisherIds = {""};
    public static String[] nativeQuaternaryIds = {""};
    public static String[] nativeQuinaryIds = {""};
    public static String[] nativeRecommandAds = {""};
    public static String[] nativeRefIds = {""};
    public static String[] nativeRefreshIds = {""};
    public static String[] nativeRefreshUnitIds = {""};
    public static String[] nativeRefs = {""};
    public static String[] nativeReserveIds = {""};
    public static String[] nativeRotatingIds = {""};
    public static String[] nativeRotation = {""};
    public static String[] nativeRotationIds = {""};
    public static String[] nativeSdkKeys = {""};
    public static String[] nativeSecondaryIds = {""};
    public static String[] nativeSecondIds = {""};
    public static String[] nativeSecondParams = {""};
    public static String[] nativeSecondValues = {""};
    public static String[] nativeSenaryIds = {""};
    public static String[] nativeSeptenaryIds = {""};
    public static String[] nativeSeventhIds = {""};
    public static String[] nativeSeventhParams = {""};
    public static String[] nativeSeventhValues = {""};
    public static String[] nativeShowIds = {""};
    public static String[] nativeSixthIds = {""};
    public static String[] nativeSixthParams = {""};
    public static String[] nativeSixthValues = {""};
    public static String nativeSize = "";
    public static String[] nativeSizeIds = {""};
    public static String[] nativeSizes = {""};
    public static String[] nativeSlotIds = {""};
    public static String[] nativeSlotIds1 = {""};
    public static String[] nativeSlotIds2 = {""};
    public static String[] nativeSlotIds3 = {""};
    public static String[] nativeSlotIds4 = {""};
    public static String[] nativeSlotIds5 = {""};
    public static String[] nativeSlotIds6 = {""};
    public static String[] nativeSlots = {""};
    public static String[] nativeSourceIds = {""};
    public static String[] nativeSources = {""};
    public static String[] nativeSpareIds = {""};
    public static String[] nativeStyleIds = {""};
    public static String[] nativeStyles = {""};
    public static String[] nativeTagIds = {""};
    public static String[] nativeTags = {""};
    public static String[] nativeTargets = {""};
    public static String[] nativeTemplates = {""};
    public static String[] nativeTenthIds = {""};
    public static String[] nativeTertiaryIds = {""};
    public static String[] nativeThirdIds = {""};
    public static String[] nativeThirdParams = {""};
    public static String[] nativeThirdValues = {""};
    public static String[] nativeThirteenthIds = {""};
    public static String[] nativeTimeouts = {""};
    public static String[] nativeTitleIds = {""};
    public static String[] nativeTitles = {""};
    public static String[] nativeTokens = {""};
    public static String[] nativeTwelfthIds = {""};
    public static String[] nativeTypeIds = {""};
    public static String[] nativeTypes = {""};
    public static String[] nativeUnitExtras = {""};
    public static String[] nativeUnitFlags = {""};
    public static String[] nativeUnitIds = {""};
    public static String[] nativeUnitIds2 = {""};
    public static String[] nativeUnitKeys = {""};
    public static String[] nativeUnitLabels = {""};
    public static String[] nativeUnitNames = {""};
    public static String[] nativeUnits = {""};
    public static String[] nativeUnitSizes = {""};
    public static String[] nativeUnitSlots = {""};
    public static String[] nativeUnitTypes = {""};
    public static String[] nativeUrls = {""};
    public static String[] nativeVariants = {""};
    public static String[] nativeWeights = {""};
    public static String[] nativeWidths = {""};
    public static String[] nativeZoneIds = {""};
    public static String[] nativeZones = {""};
    public static String[] networkIds = {""};
    public static String[] networkKeys = {""};
    public static String networkName = "";
    public static String networkOrder = "";
    public static String[] ninthAdUnits = {""};
    public static String[] ninthAltIds = {""};
    public static String[] ninthBannerIds = {""};
    public static String[] ninthBannerUnits = {""};
    public static String[] ninthIds = {""};
    public static String[] ninthNetworkIds = {""};
    public static String[] NT_fb_ads = {""};
    public static String[] ntBannerAdIds = {""};
    public static String[] ntBannerExtras = {""};
    public static String[] ntBannerIds = {""};
    public static String[] ntBannerKeys = {""};
    public static String[] ntBannerSecrets = {""};
    public static String[] ntBannerSizes = {""};
    public static String[] ntBannerSlots = {""};
    public static String[] ntBannerTypes = {""};
    public static String[] ntFallbackIds = {""};
    public static String[] ntParam1 = {""};
    public static String[] ntParam2 = {""};
    public static String[] ntParam3 = {""};
    public static String[] ntParam4 = {""};
    public static String[] ntParam5 = {""};
    public static String[] ntParam6 = {""};
    public static String[] OnResumeBannerId = {""};
    public static String[] OnResumeNativeAdvertiserColor = {""};
    public static String[] OnResumeNativeHeadline = {""};
    public static String[] OnResumeNativeSizes = {""};
    public static String[] OnResumeNativeTap = {""};
    public static String[] OnResumeNativeTapbackground = {""};
    public static String[] OnResumeNativeTapclose = {""};
    public static String[] OnResumePrivacyLink = {""};
    public static String[] optionalIds = {""};
    public static String[] partnerBannerIds = {""};
    public static String[] partnerIds = {""};
    public static String[] partnerNativeIds = {""};
    public static String[] placementIds = {""};
    public static String placementKey = "";
    public static String placementKeyB = "";
    public static String placementKeyC = "";
    public static String[] placementKeys = {""};
    public static String[] popup_ads = {""};
    public static String predchampUrl = "";
    public static String primaryAdConfig = "";
    public static String primaryAdId = "";
    public static String primaryAdKey = "";
    public static String primaryAdOption = "";
    public static String primaryAdSetting = "";
    public static String[] primaryKeyIds = {""};
    public static String primaryNetwork = "";
    public static String primaryOption = "";
    public static String[] primaryPlacementIds = {""};
    public static String primarySetting = "";
    public static String[] primarySlotIds = {""};
    public static String[] primaryUnitIds = {""};
    public static String[] primaryZoneIds = {""};
    public static String priority = "";
    public static String[] providerIds = {""};
    public static String publisherId = "";
    public static String[] publisherIds = {""};
    public static String publisherKey = "";
    public static int qurekaEnabled = 0;
    public static String qurekaFlag = "";
    public static String qurekaPlatform = "";
    public static String qurekaUrl = "";
    public static String ratingStatus = "";
    public static String[] recommandAds = {""};
    public static String[] rectangleBannerIds = {""};
    public static String[] rectangleIds = {""};
    public static String[] refreshBannerIds = {""};
    public static String refreshFlag = "";
    public static String[] refreshIds = {""};
    public static String[] refreshKeys = {""};
    public static String refreshMode = "";
    public static String[] refreshNativeIds = {""};
    public static String refreshState = "";
    public static String refreshStatus = "";
    public static String[] Reg_Banner_fb_ads = {""};
    public static String[] Reg_LL_Native_fb_ads = {""};
    public static String[] Reg_Native_Admob_ads = {""};
    public static String[] Reg_Native_fb_ads = {""};
    public static String[] regionIds = {""};
    public static String remoteFlag = "";
    public static String[] reserveBannerIds = {""};
    public static String[] reserveIds = {""};
    public static String[] reserveNativeIds = {""};
    public static String[] reserveUnitIds = {""};
    public static String[] rewardedIds = {""};
    public static String[] rewardedUnitIds = {""};
    public static String[] rewardExtras = {""};
    public static String[] rewardFlags = {""};
    public static String[] rewardIds = {""};
    public static String[] rewardKeys = {""};
    public static String[] rewardSlots = {""};
    public static String[] rotatingAdUnits = {""};
    public static String[] rotatingAltIds = {""};
    public static String[] rotatingBannerIds = {""};
    public static String[] rotatingIds = {""};
    public static String[] rotatingNativeIds = {""};
    public static String[] rotatingSmallAltIds = {""};
    public static String[] rotationIds = {""};
    public static String rotationMode = "";
    public static String[] S_Banner_Admob_ads = {""};
    public static String S_Banner_fb_ads = "";
    public static String[] sdkKeys = {""};
    public static String secondAdOption = "";
    public static String[] secondAdUnits = {""};
    public static String[] secondAltIds = {""};
    public static String secondaryAdConfig = "";
    public static String secondaryAdId = "";
    public static String secondaryAdKey = "";
    public static String secondaryAdOption = "";
    public static String secondaryAdSetting = "";
    public static String[] secondaryBackupIds = {""};
    public static String[] secondaryBannerIds = {""};
    public static String[] secondaryExchangeIds = {""};
    public static String[] secondaryIds = {""};
    public static String[] secondaryMediationIds = {""};
    public static String[] secondaryNetworkIds = {""};
    public static String secondaryNetworkKey = "";
    public static String secondaryOption = "";
    public static String[] secondaryPartnerIds = {""};
    public static String[] secondaryRotatingIds = {""};
    public static String secondarySetting = "";
    public static String[] secondBannerIds = {""};
    public static String secondBannerOption = "";
    public static String[] secondBannerUnits = {""};
    public static String[] secondIds = {""};
    public static String[] secondNativeIds = {""};
    public static String[] secondNativeUnits = {""};
    public static String secondNetworkConfig = "";
    public static String[] secondNetworkIds = {""};
    public static String secondSharedAdOption = "";
    public static String[] secondSmallAltIds = {""};
    public static String[] seventhAdUnits = {""};
    public static String[] seventhAltIds = {""};
    public static String[] seventhBannerIds = {""};
    public static String[] seventhBannerUnits = {""};
    public static String[] seventhIds = {""};
    public static String[] seventhNativeIds = {""};
    public static String[] seventhNativeUnits = {""};
    public static String[] seventhNetworkIds = {""};
    public static String sharedAdConfig = "";
    public static String sharedAdExtra = "";
    public static String sharedAdExtraOption = "";
    public static String sharedAdKey = "";
    public static String sharedAdMode = "";
    public static String sharedAdOption = "";
    public static String sharedAdOptions = "";
    public static String sharedAdParams = "";
    public static String sharedAdSetting = "";
    public static String sharedConfig = "";
    public static String sharedConfigA = "";
    public static String sharedConfigB = "";
    public static String sharedConfigC = "";
    public static String sharedFlag = "";
    public static String sharedFormatId = "";
    public static String sharedKey = "";
    public static String sharedKeyA = "";
    public static String sharedKeyB = "";
    public static String sharedKeyC = "";
    public static String sharedSlotId = "";
    public static String sharedTag = "";
    public static String sharedTrackingId = "";
    public static String showAdFlag = "";
    public static String showFlag = "";
    public static String[] siteIds = {""};
    public static String[] sixthAdUnits = {""};
    public static String[] sixthAltIds = {""};
    public static String[] sixthBannerIds = {""};
    public static String[] sixthBannerUnits = {""};
    public static String[] sixthIds = {""};
    public static String[] sixthNativeIds = {""};
    public static String[] sixthNativeUnits = {""};
    public static String[] sixthNetworkIds = {""};
    public static String[] sixthSmallAltIds = {""};
    public static String[] sizeIds = {""};
    public static String[] slotIds = {""};
    public static String[] smallAltIds = {""};
    public static String[] smallBackupIds = {""};
    public static String[] smallExtraIds = {""};
    public static String[] smallNativeAppIds = {""};
    public static String[] smallNativeCustomImages = {""};
    public static String[] smallNativeCustomNames = {""};
    public static String[] smallNativeIds = {""};
    public static String[] smallNativePlacementIds = {""};
    public static String[] smallNativeSlotIds = {""};
    public static String[] smallNativeUnitIds = {""};
    public static String[] smallPartnerIds = {""};
    public static String[] smallPlacementIds = {""};
    public static String[] smallRefreshIds = {""};
    public static String[] sourceIds = {""};
    public static String[] spareIds = {""};
    public static String[] spareUnitIds = {""};
    public static String splashAdFlag = "";
    public static String[] standbyIds = {""};
    public static String[] startAppAppIds = {""};
    public static String status = "";
    public static String statusFlag = "";
    public static String statusTag = "";
    public static String statusText = "";
    public static String[] styleIds = {""};
    public static String[] supplementIds = {""};
    public static String[] tagIds = {""};
    public static String[] templateAdIds = {""};
    public static String[] templateIds = {""};
    public static String[] templateLayouts = {""};
    public static String[] templateUnitIds = {""};
    public static String[] tenthAdUnits = {""};
    public static String[] tenthAltIds = {""};
    public static String[] tenthBannerIds = {""};
    public static String[] tenthBannerUnits = {""};
    public static String[] tenthIds = {""};
    public static String[] tenthNetworkIds = {""};
    public static String tertiaryAdId = "";
    public static String[] tertiaryIds = {""};
    public static String testMode = "";
    public static String[] textStyles = {""};
    public static String themeColor = "";
    public static String thirdAdOption = "";
    public static String[] thirdAdUnits = {""};
    public static String[] thirdAltIds = {""};
    public static String[] thirdBannerIds = {""};
    public static String thirdBannerOption = "";
    public static String[] thirdBannerUnits = {""};
    public static String[] thirdIds = {""};
    public static String[] thirdNativeIds = {""};
    public static String[] thirdNativeUnits = {""};
    public static String thirdNetworkConfig = "";
    public static String[] thirdNetworkIds = {""};
    public static String[] thirdSmallAltIds = {""};
    public static String[] titleStyles = {""};
    public static String[] twelfthAdUnits = {""};
    public static String[] twelfthBannerIds = {""};
    public static String[] twelfthBannerUnits = {""};
    public static String[] twelfthIds = {""};
    public static String[] twelfthNetworkIds = {""};
    public static String[] unitIds = {""};
    public static String[] unitKeys = {""};
    public static String[] unityBannerIds = {""};
    public static String[] unityNativeIds = {""};
    public static String verificationStatus = "";
    public static String[] wortiseAppIds = {""};
    public static String[] wortiseNativeIds = {""};
    public static String[] zoneIds = {""};
}
