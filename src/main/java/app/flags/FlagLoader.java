package app.flags;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * A flag for a country or currency code. No flag art ships with the app, so each code gets a
 * plain round placeholder whose colour is worked out from the code: the same code always gets the
 * same colour, and different codes mostly differ.
 */
public final class FlagLoader {

    private FlagLoader() {
    }

    public static Drawable load(Context context, String code) {
        GradientDrawable flag = new GradientDrawable();
        flag.setShape(GradientDrawable.OVAL);
        float hue = (code == null ? 0 : (code.toLowerCase().hashCode() & 0x7fffffff) % 360);
        flag.setColor(Color.HSVToColor(new float[]{hue, 0.55f, 0.85f}));
        flag.setSize(48, 48);
        return flag;
    }

    public static Drawable loadFlag(Context context, String code) {
        return load(context, code);
    }
}
