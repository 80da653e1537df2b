package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The scientific calculator's stored display settings: the angle unit ("DEG" or "RAD") and the
 * result format ("Float", or "FIX n" / "SCI n" with n digits), kept in the default preferences.
 */
public class DVCAL_scince_DisplayModeSettings {

    private static final String ANGLE_KEY = "scince_angle_mode";
    private static final String FSE_KEY = "scince_fse_mode";
    /** Digits used when a FIX/SCI label carries none. */
    public static final int DEFAULT_DIGITS = 4;

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getAngleMode(Context context) {
        return prefs(context).getString(ANGLE_KEY, "DEG");
    }

    public static void saveAngleMode(Context context, String mode) {
        prefs(context).edit().putString(ANGLE_KEY, mode).apply();
    }

    public static String getFseMode(Context context) {
        return prefs(context).getString(FSE_KEY, "Float");
    }

    public static void saveFseMode(Context context, String mode) {
        prefs(context).edit().putString(FSE_KEY, mode).apply();
    }

    /** The digit count in a mode label: "FIX 2" gives 2; a label without digits gives DEFAULT_DIGITS. */
    public static int parseDigits(String modeText) {
        String digits = modeText == null ? "" : modeText.replaceAll("\\D", "");
        return digits.isEmpty() ? DEFAULT_DIGITS : Integer.parseInt(digits);
    }
}
