/*
 * Robolectric tests reach the quick converter through its category and content screens, then press
 * its keys and read the three result lines. The cases are a plain conversion both ways with the
 * extra gallon line, blank input taken as 1, a lone decimal point, and the two-key swap. Each test
 * builds its own converter from the intent the content page starts. That lets the swap test
 * destroy one instance and build a fresh one, which must show the swapped labels, the last input
 * and the last result again.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_quick;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_QuickConvertr.DVCAL_Content_qi_Quick;
import com.PelroTra.DivisionCalculator.DVCAL_QuickCalculator.DVCAL_quick_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuickConverterTest {

    /** Category screen -> content page -> the intent that opens the converter. */
    private static Intent converterIntent() {
        DVCAL_Category_quick category = Robolectric.buildActivity(DVCAL_Category_quick.class).setup().get();
        category.findViewById(R.id.lay_quickcon).performClick();
        Intent toContent = shadowOf(category).getNextStartedActivity();
        DVCAL_Content_qi_Quick content = Robolectric.buildActivity(DVCAL_Content_qi_Quick.class, toContent).setup().get();
        content.findViewById(R.id.lay_quicks).performClick();
        Intent toConverter = shadowOf(content).getNextStartedActivity();
        assertEquals(DVCAL_quick_MainActivity.class.getName(), toConverter.getComponent().getClassName());
        return toConverter;
    }

    /**
     * This method hides every method named type that Screens static-imports, so all calls in this
     * class resolve to this two-argument version. It writes only the number field.
     */
    private static void type(Activity a, String number) {
        ((EditText) a.findViewById(R.id.editTextNum)).setText(number);
    }

    @Test
    public void convertsBothWaysAndShowsTheOtherGallon() {
        DVCAL_quick_MainActivity a = Robolectric.buildActivity(DVCAL_quick_MainActivity.class, converterIntent()).setup().get();
        a.findViewById(R.id.quick_clear).performClick();
        type(a, "10");
        a.findViewById(R.id.k0).performClick();
        // 10 * 1.60934 = 16.0934 km; 10 * 0.621371 = 6.21371 mile (three places shown)
        assertEquals("10 mile → 16.093 km", text(a, R.id.textViewResult));
        // The second line ends with a space, and the assertions must match it exactly.
        assertEquals("10 km → 6.214 mile ", text(a, R.id.textViewResult2));
        // The mile key leaves the third line empty. The gallon key below fills it.
        assertEquals("", text(a, R.id.textViewResult3));

        // 1 gal UK = 4.54609 l; 1 l = 0.2199692483 gal UK; 4.54609 l * 0.2641721769 = 1.20095 gal US
        type(a, "1");
        a.findViewById(R.id.k1).performClick();
        assertEquals("1 gal UK → 4.546 liter", text(a, R.id.textViewResult));
        // 0.2199692483 rounded to three places is 0.220, and it shows as 0.22.
        assertEquals("1 liter → 0.22 gal UK ", text(a, R.id.textViewResult2));
        assertEquals("1 gal UK  → 1.201 gal US", text(a, R.id.textViewResult3));
    }

    @Test
    public void blankInputConvertsOne() {
        DVCAL_quick_MainActivity a = Robolectric.buildActivity(DVCAL_quick_MainActivity.class, converterIntent()).setup().get();
        type(a, "");
        a.findViewById(R.id.k2).performClick();
        // (1 - 32) * 5 / 9 = -17.222 °C; 1 * 9 / 5 + 32 = 33.8 °F
        assertEquals("1", text(a, R.id.editTextNum));
        assertEquals("1 °F → -17.222 °C", text(a, R.id.textViewResult));
        assertEquals("1 °C → 33.8 °F ", text(a, R.id.textViewResult2));
    }

    @Test
    public void aLonePointShowsTheError() {
        DVCAL_quick_MainActivity a = Robolectric.buildActivity(DVCAL_quick_MainActivity.class, converterIntent()).setup().get();
        type(a, ".");
        a.findViewById(R.id.k0).performClick();
        // A lone "." cannot be read as a number, and the first line shows the error string.
        assertEquals(a.getString(R.string.error), text(a, R.id.textViewResult));
    }

    @Test
    public void swappedKeysAndLastResultAreKeptAcrossRestart() {
        ActivityController<DVCAL_quick_MainActivity> c =
                Robolectric.buildActivity(DVCAL_quick_MainActivity.class, converterIntent()).setup();
        DVCAL_quick_MainActivity a = c.get();
        // A swap takes three presses: Swap shows the first prompt, the first key shows the second
        // prompt, and the second key exchanges the two labels.
        a.findViewById(R.id.quick_swap).performClick();
        assertEquals(a.getString(R.string.copy1Prompt), text(a, R.id.tvSwap));
        a.findViewById(R.id.k0).performClick();
        assertEquals(a.getString(R.string.copy2Prompt), text(a, R.id.tvSwap));
        a.findViewById(R.id.k5).performClick();
        assertEquals("lb ↔ kg", text(a, R.id.k0));
        assertEquals("mile ↔ km", text(a, R.id.k5));

        // the first key now converts lb: 2 * 0.453592 = 0.907 kg; 2 * 2.20462 = 4.409 lb
        type(a, "2");
        a.findViewById(R.id.k0).performClick();
        assertEquals("2 lb → 0.907 kg", text(a, R.id.textViewResult));
        // The first instance is taken through pause, stop and destroy before a second one is built
        // from a fresh intent.
        c.pause().stop().destroy();

        DVCAL_quick_MainActivity b = Robolectric.buildActivity(DVCAL_quick_MainActivity.class, converterIntent()).setup().get();
        assertEquals("lb ↔ kg", text(b, R.id.k0));
        assertEquals("mile ↔ km", text(b, R.id.k5));
        assertEquals("2", text(b, R.id.editTextNum));
        // After the restart only the second result line is compared, and it still holds the lb
        // conversion of "2".
        assertEquals("2 kg → 4.409 lb ", text(b, R.id.textViewResult2));
    }
}
