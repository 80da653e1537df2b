package fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface of the countdown's digits and labels, made once and shared.
 */
public class FontHelper {

    private static Typeface typeface;

    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        return typeface;
    }
}
