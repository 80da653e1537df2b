/*
 * Groups text styling for four tiers, primary, secondary, tertiary and quaternary, each with a
 * background drawable, text size, font and text color, plus one extra background beside the
 * primary tier. StyleHolder creates a StyleConfig and hands it out through getStyle. The class has
 * only getters and never assigns the fields, so an instance returns Java defaults: null for each
 * ColorDrawable and Typeface, 0f for sizes and 0 for colors.
 */
package ads;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class StyleConfig {

	private ColorDrawable primaryBackground;
	private float primaryTextSize;
	private Typeface primaryFont;
	private int primaryTextColor;
    private ColorDrawable extraBackground;

    private ColorDrawable secondaryBackground;
	private float secondaryTextSize;
	private Typeface secondaryFont;
	private int secondaryTextColor;

    private ColorDrawable tertiaryBackground;
	private float tertiaryTextSize;
	private Typeface tertiaryFont;
	private int tertiaryTextColor;

    private ColorDrawable quaternaryBackground;
	private float quaternaryTextSize;
	private Typeface quaternaryFont;
	private int quaternaryTextColor;

	public ColorDrawable getPrimaryBackground() {
		return primaryBackground;
	}


	public float getPrimaryTextSize() {
		return primaryTextSize;
	}


	public Typeface getPrimaryFont() {
		return primaryFont;
	}


	public int getPrimaryTextColor() {
		return primaryTextColor;
	}

    /**
     * extraBackground has no size, font or color partners, and this getter is its only reader.
     */
    public ColorDrawable getExtraBackground() {
        return extraBackground;
    }

    public ColorDrawable getSecondaryBackground() {
        return secondaryBackground;
    }


    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }


    public Typeface getSecondaryFont() {
        return secondaryFont;
    }


    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public ColorDrawable getTertiaryBackground() {
        return tertiaryBackground;
    }


    public float getTertiaryTextSize() {
        return tertiaryTextSize;
    }


    public Typeface getTertiaryFont() {
        return tertiaryFont;
    }


    public int getTertiaryTextColor() {
        return tertiaryTextColor;
    }

    public ColorDrawable getQuaternaryBackground() {
        return quaternaryBackground;
    }


    public float getQuaternaryTextSize() {
        return quaternaryTextSize;
    }


    public Typeface getQuaternaryFont() {
        return quaternaryFont;
    }


    public int getQuaternaryTextColor() {
        return quaternaryTextColor;
    }



    /**
     * A static nested class, so it needs no outer StyleConfig instance; each holder builds its own
     * StyleConfig in the constructor, and getStyle returns that same non-null object on every
     * call.
     */
    public static class StyleHolder {
		private StyleConfig style;

		public StyleHolder() {
			style = new StyleConfig();
		}

		public StyleConfig getStyle() {
			return style;
		}


	}

}
