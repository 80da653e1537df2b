package app.currency;

import android.content.Context;

/**
 * Where the converter reaches the exchange-rate web API: the "base_url" entry of the
 * "exchange_api" preferences, by default the host the screens were written for.
 */
public final class ExchangeApi {

    public static final String PREFS = "exchange_api";
    public static final String KEY_BASE_URL = "base_url";
    public static final String DEFAULT_BASE_URL = "https://api.exchangerate.host";

    private ExchangeApi() {
    }

    /** The base URL, without a trailing slash; paths such as "/convert?..." follow it. */
    public static String base(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_BASE_URL, DEFAULT_BASE_URL);
    }
}
