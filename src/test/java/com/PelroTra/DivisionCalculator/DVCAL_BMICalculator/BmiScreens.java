package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_bmi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the app's own screens: category tile, content page tile, calculator. */
abstract class BmiScreens {

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks categoryTile on the BMI category screen, then contentTile on the page it opens. */
    static <T extends Activity> T open(int categoryTile, int contentTile) {
        Activity category = Robolectric.buildActivity(DVCAL_Category_bmi.class).setup().get();
        category.findViewById(categoryTile).performClick();
        Activity content = next(category);
        content.findViewById(contentTile).performClick();
        return next(content);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Opens the drop-down list of a unit/gender label and picks one row. */
    static void pick(Activity a, int labelId, int row) {
        a.findViewById(labelId).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(null, row, row);
    }
}
