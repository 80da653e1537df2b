/*
 * Drives the scientific calculator on the JVM by clicking its key views and reading the display
 * text back. It checks precedence, percent, the angle modes, powers, roots, logs, number formats,
 * error recovery, history, memory and the long-press menu. Before each test, the shared history
 * and keypad memory are reset through static calls, and the shared reach helper walks from the
 * category screen to a new calculator activity. Most assertions chain the key presses and the read
 * into one press call.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_scientific;
import com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator.CalcHistory;
import com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator.DVCAL_scince_CalculatorDisplay;
import com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator.DVCAL_scince_KeyPadController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScientificCalculatorTest {

    /**
     * Calculator activity under test, built anew before every test by the shared reach helper.
     */
    private Activity calc;

    /** Category screen → content page → the calculator; history and memory live as long as the app. */
    @Before
    public void open() throws Exception {
        // History and memory are reset before each test rather than after, so every test begins
        // empty even if the previous test stopped partway.
        CalcHistory.clear();
        DVCAL_scince_KeyPadController.clearMemory();
        calc = reach(DVCAL_Category_scientific.class, R.id.lay_scient, R.id.lay_scintific);
    }

    /**
     * Clicks each key id in order and then returns the display text; with no keys it only reads
     * the display.
     */
    private String press(int... keys) {
        for (int key : keys) {
            calc.findViewById(key).performClick();
        }
        // The display is the calculator's own view type, and its text is the final formatted
        // string, such as "14", "−5" or "Error".
        return ((DVCAL_scince_CalculatorDisplay) calc.findViewById(R.id.display)).getText().toString();
    }

    @Test
    public void arithmeticKeepsPrecedenceAndPercent() {
        // 2 + 3 × 4 = 2 + 12 = 14
        assertEquals("14", press(R.id.button2, R.id.buttonAdd, R.id.button3, R.id.buttonMul, R.id.button4, R.id.ButtonEqual));
        // 200 × 15% = 200 × 0.15 = 30
        press(R.id.buttonClear);
        // 15% becomes 0.15 before the multiplication, so 200 × 15% gives 30 and not 3000.
        assertEquals("30", press(R.id.button2, R.id.button0, R.id.button0, R.id.buttonMul, R.id.button1, R.id.button5,
                R.id.buttonPerc, R.id.ButtonEqual));
        // 3 − 8 = −5, shown with the minus sign
        press(R.id.buttonClear);
        // The expected text uses the Unicode minus sign "−", so a result shown with an ASCII "-"
        // would fail this check.
        assertEquals("−5", press(R.id.button3, R.id.buttonSub, R.id.button8, R.id.ButtonEqual));
        // e π is e × π = 8.53973422267...
        press(R.id.buttonClear);
        // Two constants typed side by side multiply, and the product 8.5397342226735… is shown
        // with 11 decimal places.
        assertEquals("8.53973422267", press(R.id.buttonE, R.id.buttonPi, R.id.ButtonEqual));
    }

    @Test
    public void trigFollowsTheAngleMode() {
        // DEG: sin 30° = 0.5
        assertEquals("0.5", press(R.id.buttonSin, R.id.button3, R.id.button0, R.id.buttonClose, R.id.ButtonEqual));
        // RAD: cos π = −1
        press(R.id.buttonDeg, R.id.buttonClear);
        // One press of buttonDeg switches from DEG to RAD, and the DRG label reports the current
        // mode.
        assertEquals("RAD", ((TextView) calc.findViewById(R.id.textViewDRG)).getText().toString());
        // After the function key, buttonClose is pressed before equals, so the argument is closed
        // off first.
        assertEquals("−1", press(R.id.buttonCos, R.id.buttonPi, R.id.buttonClose, R.id.ButtonEqual));
        // SHIFT sin is asin; back in DEG, asin 0.5 = 30°
        press(R.id.buttonDeg, R.id.buttonClear);
        // SHIFT changes the next function key, so sin acts as asin; ".5" typed with no leading
        // zero is read as 0.5.
        assertEquals("30", press(R.id.buttonShift, R.id.buttonSin, R.id.buttonDot, R.id.button5, R.id.buttonClose,
                R.id.ButtonEqual));
    }

    @Test
    public void powersRootsAndLogs() {
        // 2^10 = 1024
        assertEquals("1024", press(R.id.button2, R.id.buttonRaise, R.id.button1, R.id.button0, R.id.ButtonEqual));
        // √144 = 12
        press(R.id.buttonClear);
        // √ is a prefix function whose argument runs to equals, so no closing key is needed here.
        assertEquals("12", press(R.id.buttonRoot, R.id.button1, R.id.button4, R.id.button4, R.id.ButtonEqual));
        // SHIFT √ is ∛: ∛27 = 3
        press(R.id.buttonClear);
        assertEquals("3", press(R.id.buttonShift, R.id.buttonRoot, R.id.button2, R.id.button7, R.id.ButtonEqual));
        // 9² = 81
        press(R.id.buttonClear);
        // buttonPow squares the number before it and needs no second operand.
        assertEquals("81", press(R.id.button9, R.id.buttonPow, R.id.ButtonEqual));
        // log 1000 = 3
        press(R.id.buttonClear);
        // log is base ten here: log 1000 = 3.
        assertEquals("3", press(R.id.buttonLog, R.id.button1, R.id.button0, R.id.button0, R.id.button0, R.id.buttonClose,
                R.id.ButtonEqual));
    }

    @Test
    public void fseSwitchesToFixedAndScientificFormats() {
        // FIX 4: π = 3.1416
        press(R.id.buttonFse);
        // One FSE press selects fixed-point format with 4 places, as the FSE label shows.
        assertEquals("FIX 4", ((TextView) calc.findViewById(R.id.textViewFSE)).getText().toString());
        // π = 3.14159… rounded to 4 places gives 3.1416.
        assertEquals("3.1416", press(R.id.buttonPi, R.id.ButtonEqual));
        // SCI 4: 12345 = 1.2345 × 10^4
        press(R.id.buttonFse, R.id.buttonClear);
        // A second FSE press gives scientific format, which shows 12345 as mantissa 1.2345
        // followed by "e4".
        assertEquals("1.2345e4", press(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.ButtonEqual));
    }

    @Test
    public void badExpressionsShowErrorAndTheNextKeyStartsAfresh() {
        // an unclosed "(" and a trailing operator cannot be evaluated; 0 ÷ 0 has no value
        assertEquals("Error", press(R.id.buttonOpen, R.id.button2, R.id.ButtonEqual));
        press(R.id.buttonClear);
        // A trailing operator leaves the second operand empty, so evaluation also ends in Error.
        assertEquals("Error", press(R.id.button2, R.id.buttonAdd, R.id.ButtonEqual));
        press(R.id.buttonClear);
        // 0 ÷ 0 shows Error, while the memory test shows that 1 ÷ 0 gives infinity instead.
        assertEquals("Error", press(R.id.button0, R.id.buttonDiv, R.id.button0, R.id.ButtonEqual));
        // After Error, the next digit starts a new entry, so the display reads "7" and not
        // "Error7".
        assertEquals("7", press(R.id.button7));
    }

    @Test
    public void historyStepsBackAndForward() {
        // The result 5 becomes the earlier history entry.
        press(R.id.button2, R.id.buttonAdd, R.id.button3, R.id.ButtonEqual);
        assertEquals("14", press(R.id.button7, R.id.buttonMul, R.id.button2, R.id.ButtonEqual));
        // ▲ steps back from 14 to 5, and ▼ then returns to 14.
        assertEquals("5", press(R.id.buttonHistUp));
        assertEquals("14", press(R.id.buttonHistDown));
    }

    @Test
    public void memoryKeepsItsValueWhenTheDisplayIsInfinite() {
        // M+ adds the shown 5 to memory; clear empties the display but leaves memory as it is.
        press(R.id.button5, R.id.buttonMPlus, R.id.buttonClear);
        // 1 ÷ 0 is ∞, which M+ cannot add: MR still recalls 5
        press(R.id.button1, R.id.buttonDiv, R.id.button0, R.id.buttonMPlus, R.id.buttonClear);
        // MR still gives 5, so the infinite result was not added to memory.
        assertEquals("5", press(R.id.buttonMR));
    }

    /**
     * A long press on equals opens the menu activity, which next picks up. The helper then taps
     * the row, confirms with the dialog's bok button and checks the toast.
     */
    private void fromMenu(int row, String toast) throws Exception {
        calc.findViewById(R.id.ButtonEqual).performLongClick();
        Activity menu = next(calc);
        menu.findViewById(row).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bok).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuClearsMemoryAndHistory() throws Exception {
        // M+ stores 5, MR recalls it until the menu clears memory
        press(R.id.button5, R.id.buttonMPlus, R.id.buttonClear);
        assertEquals("5", press(R.id.buttonMR));
        fromMenu(R.id.ll_clear_mem, "Memory Deleted");
        press(R.id.buttonClear);
        // With memory cleared, MR recalls 0.
        assertEquals("0", press(R.id.buttonMR));

        // after clearing history, ▲ has nothing earlier than the shown result
        press(R.id.buttonClear, R.id.button2, R.id.buttonAdd, R.id.button3, R.id.ButtonEqual);
        press(R.id.button7, R.id.buttonMul, R.id.button2, R.id.ButtonEqual);
        fromMenu(R.id.ll_clear_hist, "History Deleted");
        // With no history left, ▲ has no earlier entry, and the display stays at the last result,
        // 14.
        assertEquals("14", press(R.id.buttonHistUp));
    }
}
