// Stand-in for the ad SDK's helper. Connectivity checks are real (ConnectivityManager); ads count
// as allowed exactly when the device is online (the ad checks return isOnline), but there is no ad
// to load, so every banner, native and placeholder call leaves its container empty and hidden.
package helpers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each ad-check method returns isOnline, which gives false when there is no ConnectivityManager or
 * no active network, and each banner or native method passes to hideContainer, which ignores its
 * context, does nothing for a null container, and clears children only when the container is a
 * ViewGroup.
 */
public class AdHelper {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    public static boolean isConnected(Context context) {
        return isOnline(context);
    }

    public static boolean hasInternet(Context context) {
        return isOnline(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isOnline(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return isOnline(context);
    }

    public static void openUrl(String url, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Empties and hides an ad container: there is no ad to put in it. */
    public static void hideContainer(Context context, View container) {
        if (container == null) {
            return;
        }
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).removeAllViews();
        }
        container.setVisibility(View.GONE);
    }

    /** Ads are fetched online, so they count as allowed exactly when the device is online. */
    public static boolean canShowAd(Context context) {
        return isOnline(context);
    }

    public static boolean canShowAds(Context context) {
        return isOnline(context);
    }

    public static boolean isAdAllowed(Context context) {
        return isOnline(context);
    }

    public static boolean isAdEnabled(Context context) {
        return isOnline(context);
    }

    public static boolean isAdsAllowed(Context context) {
        return isOnline(context);
    }

    public static boolean isAdsEnabled(Context context) {
        return isOnline(context);
    }

    public static void clearAdContainer(Context context, View container) {
        hideContainer(context, container);
    }

    public static void fillBannerContainer(Context context, View container) {
        hideContainer(context, container);
    }

    public static void fillBannerPlaceholder(Context context, View container) {
        hideContainer(context, container);
    }

    public static void fillNativeContainer(Context context, View container) {
        hideContainer(context, container);
    }

    public static void fillNativePlaceholder(Context context, View container) {
        hideContainer(context, container);
    }

    public static void handleOfflineBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void handleOfflineNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void hideAdContainer(Context context, View container) {
        hideContainer(context, container);
    }

    public static void hideAdView(Context context, View container) {
        hideContainer(context, container);
    }

    public static void hideNativeAdView(Context context, View container) {
        hideContainer(context, container);
    }

    public static void hideNativeContainer(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadBanner1(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadBanner2(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadBanner3(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadBannerAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadBannerFallback(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadDefaultBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadDefaultNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadFallbackBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadFallbackLarge(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadFallbackNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadFallbackNativeBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadLargeAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadLocalBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadLocalNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadLocalNativeBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadNativeAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadNativeBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadNativeBannerAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadNativeFallback(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadOfflineAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadOfflineBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadOfflineLargeNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadOfflineNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void loadOfflineNativeBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showAnchoredBannerOffline(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showBannerAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showBannerFallback(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showBannerOffline(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showBannerPlaceholder(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showDefaultBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showDefaultNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showFallback(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showFallbackBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showFallbackBannerSecondary(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showFallbackLarge(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showFallbackLargeBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showFallbackNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showFallbackNativeBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showFallbackPrimaryBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showFallbackSmallBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showLargeAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showLargeNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showNativeBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showNativeBannerPlaceholder(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showNativeFallback(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showNativeOffline(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showNativePlaceholder(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineBannerAlt(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineLargeAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineLargeNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineNativeAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineNativeBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineSecondNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineSmallAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineSmallNative(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineTemplate(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showSecondBannerAd(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showTemplatePlaceholder(Context context, View container) {
        hideContainer(context, container);
    }
}
