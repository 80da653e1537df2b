package themes;

import com.PelroTra.DivisionCalculator.R;

/**
 * The countdown's background pictures, indexed by the theme number the settings screen saves (in
 * the order of its theme grid).
 */
public class ThemeRepository {

    private static int[] backgrounds;

    public static void load() {
        backgrounds = new int[]{
                R.drawable.agecal_bgimg, R.drawable.agecal_bg21, R.drawable.agecal_bg31, R.drawable.agecal_bg41,
                R.drawable.agecal_bg5, R.drawable.agecal_bg6, R.drawable.agecal_bg7, R.drawable.agecal_bg8, R.drawable.agecal_bg9,
                R.drawable.agecal_bg10, R.drawable.agecal_bg110, R.drawable.agecal_bg12, R.drawable.agecal_bg13, R.drawable.agecal_bg14,
                R.drawable.agecal_bg15};
    }

    public static int getBackground(int theme) {
        return backgrounds[theme];
    }
}
