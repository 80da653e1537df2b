// Stand-in for the ad SDK's network helper used by the bank screens: the same real connectivity
// checks and empty ad containers as AdHelper, plus the two container calls only these screens make.
package network;

import android.content.Context;
import android.view.View;

import helpers.AdHelper;

public class NetworkUtils extends AdHelper {

    public static void showNoInternetBanner(Context context, View container) {
        hideContainer(context, container);
    }

    public static void showOfflineContent(Context context, View container) {
        hideContainer(context, container);
    }
}
