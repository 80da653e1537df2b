package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_bmi;
import com.PelroTra.DivisionCalculator.Screens;

import org.robolectric.RuntimeEnvironment;

/** Walks the app's own screens: category tile, content page tile, calculator. */
abstract class BmiScreens extends Screens {

    /** Clicks categoryTile on the BMI category screen, then contentTile on the page it opens. */
    static <T extends Activity> T open(int categoryTile, int contentTile) {
        return reach(DVCAL_Category_bmi.class, categoryTile, contentTile);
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
