/*
 * Shows a splash layout, then after 3000 ms on a main-thread Handler starts
 * DVCAL_currency_HomeActivity and finishes itself. The delayed exit is scheduled in both onCreate
 * and onStart. onStop cancels it, so the home screen does not open while the splash is stopped,
 * and the next onStart restarts the full delay. Pressing back ends the task and the process
 * instead of opening the home screen.
 */
package com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_common;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_HomeActivity;
import com.PelroTra.DivisionCalculator.R;

/**
 * Splash screen shown for three seconds before the converter opens.
 */
public class DVCAL_currency_SplashActivity extends AppCompatActivity {
    /**
     * Moves the task to the back and finishes, then kills this process and exits the VM, so no
     * pending callback can still open the home screen.
     */
    public void exitapp() {
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    private final Handler splashHandler = new Handler();

    private final Runnable splashExit = new Runnable() {

        /*
         * Exit splash screen and open the app here ...
         */
        @Override
        public void run() {
            fun_intent();
        }
    };

    /**
     * Removing before posting leaves at most one pending exit, so the onCreate and onStart calls
     * on first launch do not start the home screen twice.
     */
    public void scheduleSplashExit() {
        splashHandler.removeCallbacks(splashExit);
        splashHandler.postDelayed(splashExit, 3000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        scheduleSplashExit();
    }

    @Override
    protected void onStop() {
        splashHandler.removeCallbacks(splashExit);
        super.onStop();
    }

    public void fun_intent() {
        Intent i = new Intent(DVCAL_currency_SplashActivity.this, DVCAL_currency_HomeActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitapp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dvcal_currency_splashactivity);
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = this.getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        scheduleSplashExit();
    }

}
