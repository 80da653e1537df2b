/*
 * The checkbox edits only a local copy of the flag. Only OK writes that copy back to the shared
 * AppSettings and calls save(), which commits synchronously. Closing the dialog any other way
 * leaves the stored value as it was.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.PelroTra.DivisionCalculator.R;

import prefs.AppSettings;

/**
 * The division screen's settings: whether the daily practice reminder is on.
 */
public class SettingsDialog extends AlertDialog {

    public SettingsDialog(Activity activity) {
        super(activity);
        final AppSettings settings = AppSettings.getInstance(activity);
        // A one-element array is used so the listener lambdas can change the value while the
        // variable itself stays effectively final.
        final boolean[] reminder = {settings.reminderEnabled};
        setTitle(R.string.divis_settings);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (dialog, which) -> {
            settings.reminderEnabled = reminder[0];
            settings.save();
        });
        android.widget.CheckBox box = new android.widget.CheckBox(activity);
        box.setText(R.string.divis_reminder);
        box.setChecked(reminder[0]);
        box.setOnCheckedChangeListener((button, checked) -> reminder[0] = checked);
        // The AlertDialog.setView overload takes the spacing around the checkbox in pixels, in the
        // order left, top, right, bottom.
        setView(box, 48, 24, 48, 0);
    }
}
