package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import java.util.Random;

/**
 * The division calculator's settings, kept in their own preferences file: the accent colour of
 * results, the last division mode, whether the daily reminder is on, and the notebook's zoom.
 */
public class AppSettings {

    private static final String PREFS = "division_settings";
    private static AppSettings instance;

    private final Context application;
    private final SharedPreferences preferences;
    public int accentColor;
    public boolean modMode;
    public boolean reminderEnabled;
    public float scale;
    /** True once the values have been stored at least once. */
    private boolean stored;

    private AppSettings(Context context) {
        application = context.getApplicationContext();
        preferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        reload();
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    /** Reads the stored values again; missing ones get their defaults. */
    public AppSettings reload() {
        accentColor = preferences.getInt("accentColor", Color.parseColor("#FFFF8F00"));
        modMode = preferences.getBoolean("modMode", false);
        reminderEnabled = preferences.getBoolean("reminderEnabled", true);
        scale = preferences.getFloat("scale", 1f);
        stored = preferences.contains("scale");
        return this;
    }

    /**
     * Whether the settings the screen starts from have been stored already. On the very first
     * start they have not, so the screen restarts once they are.
     */
    public boolean check(Random random) {
        return stored;
    }

    /** Stores the values in the background. */
    public void apply() {
        edit().apply();
        stored = true;
    }

    /** Stores the values at once. */
    public void save() {
        edit().commit();
        stored = true;
    }

    private SharedPreferences.Editor edit() {
        return preferences.edit()
                .putInt("accentColor", accentColor)
                .putBoolean("modMode", modMode)
                .putBoolean("reminderEnabled", reminderEnabled)
                .putFloat("scale", scale);
    }
}
