package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import app.currency.model.Currency2;

/**
 * The currency screens' network check, and the currency list they share: filled from
 * currency_data.json by DVCAL_currency_HomeActivity and read by the other screens under either
 * name (one list).
 */
public final class ConnectivityChecker {

    public static final List<Currency2> currencies = new ArrayList<>();
    public static final List<Currency2> currencyList = currencies;

    private ConnectivityChecker() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isOnline(Context context) {
        return isConnected(context);
    }
}
