/*
 * Starts the app the way a launcher would. It resolves the launch intent, runs the splash, and
 * advances the paused main looper until the splash's timer finishes it. It then builds the main
 * activity the splash asked for, prints that screen's visible texts and saves PNG pictures of both
 * screens. Native graphics mode and a fixed 360×640 dp xhdpi screen let draw produce real pixels
 * at a known size.
 */
package com.PelroTra.DivisionCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_UtilAD.DVCAL_SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host: launches the manifest's launcher activity, lets the splash finish,
 * prints the screen it reaches with its texts, and writes a picture of it to target/screens/.
 * Run alone with: mvn -B -ntp test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Test
    public void launcherGoesThroughTheSplashToTheMainScreen() throws Exception {
        // The launch intent comes from the package manager, so this checks that the manifest makes
        // the splash the launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(DVCAL_SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(DVCAL_SplashActivity.class, launch).setup().get();
        shot(splash, "splash");
        // no ad answers, so the splash's own 3-second timer moves on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        // a first run stores its flag
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("firstTime", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DVCAL_MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(DVCAL_MainActivity.class, next).setup().get();
        // Runs anything the main activity queued during setup, so the printed texts and the
        // picture show the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Reached " + main.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Texts:" + texts);
        shot(main, "main");
    }

    private static void collectTexts(View v, StringBuilder out) {
        // Only the view's own visibility is checked, so a visible TextView inside a hidden parent
        // is still collected.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText()).append(']');
        }
        // Children are visited depth-first in child order, so the texts print in layout order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; Android rejects a zero width or height
        // here.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, and that result is not checked.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(b);
    }
}
