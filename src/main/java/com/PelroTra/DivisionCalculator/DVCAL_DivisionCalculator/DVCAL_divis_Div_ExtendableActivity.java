/*
 * Base activity for this package that overrides the lifecycle, activity-result, configuration,
 * new-intent and options-menu callbacks. Each override first calls the superclass and then runs a
 * loop with one pass per entry in a private list. onOptionsItemSelected works the other way round:
 * it runs its loop first and asks the superclass only if no pass returned true. While the list is
 * empty the loops never run, so each callback behaves exactly like the superclass.
 */
package com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;

import java.util.ArrayList;

public class DVCAL_divis_Div_ExtendableActivity extends DVCAL_BaseActivity {
    /**
     * Starts empty and is final. Its element type is Object, so entries carry no callback methods
     * of their own.
     */
    private final ArrayList<Object> listeners = new ArrayList<>();

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);

        // The superclass call comes before the loop, so the base activity sees every result first.
        for (Object listener : listeners) {

            onActivityResult(requestCode, resultCode, i);
        }
    }

    @Override
    public void onConfigurationChanged (Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        for (Object listener : listeners) {

            onConfigurationChanged(newConfig);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        for (Object listener : listeners) {
            onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Object listener : listeners) {
            onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        for (Object listener : listeners) {
            onNewIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts false so that, with no passes, the decision falls through to the superclass.
        boolean result = false;

        for (Object listener : listeners) {
            // The |= keeps result true once any pass returns true. Later passes still run.
            result |= onOptionsItemSelected(item);
        }

        // When any pass returned true, the superclass is skipped. When none did (for example, an
        // empty list), the superclass return value is used.
        return result ? true : super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        for (Object listener : listeners) {
            onPause();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        for (Object listener : listeners) {
            onRestart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        for (Object listener : listeners) {
            onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        for (Object listener : listeners) {
            onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        for (Object listener : listeners) {
            onStop();
        }
    }
}
