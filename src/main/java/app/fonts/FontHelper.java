package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface of the countdown's digits and labels, made once and shared. It lives in app.fonts,
 * not in a top-level "fonts" package: a top-level fonts/ folder on the class path hides the host's
 * (Robolectric's) system fonts.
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
