package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.PelroTra.DivisionCalculator.R;

/**
 * The electricity screens' fuel rate (paise per unit). The content pages hand over the rate they
 * read, and the bill forms read it back when their manual fuel field is hidden. It is kept in the
 * "Fuel_rate" preferences under "rate" (the file the pages read), with R.string.fuel as default.
 * Callers build it without a context, so the application context is looked up here.
 */
public class ConfigHelper {

    public void setFuelRate(String rate) {
        prefs().edit().putString("rate", rate).apply();
    }

    public String getFuelRate() {
        return prefs().getString("rate", app().getString(R.string.fuel));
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
