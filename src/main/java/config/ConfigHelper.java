package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.PelroTra.DivisionCalculator.R;

/**
 * The electricity screens' fuel rate (paise per unit). The content pages hand over the rate they
 * read, and the bill forms read it back when their manual fuel field is hidden. It is kept in the
 * "Fuel_rate" preferences under "rate" (the file the pages read), with R.string.fuel as default.
 * Callers build it without a context, so the application context is looked up here. The bill
 * forms also check their typed load and fuel numbers here.
 */
public class ConfigHelper {

    public void setFuelRate(String rate) {
        prefs().edit().putString("rate", rate).apply();
    }

    public String getFuelRate() {
        return prefs().getString("rate", app().getString(R.string.fuel));
    }

    /** Whether the text parses as a number. */
    public static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whether a typed fuel rate is a number from 100 to 300 inclusive. */
    public static boolean isFuelInRange(String text) {
        return isNumber(text) && !(Double.parseDouble(text) > 300) && !(Double.parseDouble(text) < 100);
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("Fuel_rate", Context.MODE_PRIVATE);
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
