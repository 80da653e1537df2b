/*
 * Everything is set up in the constructor, so the dialog is ready as soon as it is built. Rate
 * passes the activity's own package name to AppUtils.openStoreLinks.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.PelroTra.DivisionCalculator.R;

import app.calc.AppUtils;

/**
 * Asks the user to rate the app; "Rate" opens the app's store page.
 */
public class RateDialog extends AlertDialog {

    public RateDialog(final Activity activity) {
        super(activity);
        setTitle(R.string.divis_rate_title);
        setMessage(activity.getString(R.string.divis_rate_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.divis_rate),
                (dialog, which) -> AppUtils.openStoreLinks(activity.getPackageName(), activity));
        // Later only dismisses the dialog and stores nothing.
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.divis_later), (dialog, which) -> dismiss());
    }
}
