/*
 * Shows a child growth result screen. onCreate reads the "age" and "result" strings from the
 * launching intent's extras and writes them into text views. Back navigation closes the screen,
 * first showing an interstitial ad when AdHelper allows one.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_child_body_growth;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;

public class DVCAL_bmica_ChildBodyGrowthResultActivity extends DVCAL_BaseActivity {

    TextView ageAnswerText,minHeightWeightText;
    String age,result;
    Bundle extras;

    @Override
    public void onBackPressed() {
        try
        {
            boolean showAd = AdHelper.canShowAd(this);

            // Show an interstitial first when ads are available, then close
            if (showAd)
            {
                // finish() runs inside the close callback, so the screen stays open until the ad
                // is dismissed.
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener()
                {
                    @Override
                    public void onAdClosed()
                    {
                        finish();
                    }

                }, "", AdManager.BACK_PRESS_PLACEMENT);
            }
            else
            {
                finish();
            }
        }
        catch (Exception e)
        {
            e.getMessage();
            // The exception message is toasted only when the "Showtoast" preferences hold "1"
            // under "id".
            String show_toast_id = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
            if (show_toast_id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Falls back to the default back handling so the user can still leave when the ad path
            // throws.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_child_growth_result);

        ageAnswerText=(TextView)findViewById(R.id.tv_ans_age);
        minHeightWeightText=(TextView)findViewById(R.id.tv_min_heightweight);
        TextView maxHeightWeightText = (TextView)findViewById(R.id.tv_max_heightweight);

        ImageView closeImage=(ImageView)findViewById(R.id.iv_close);

        // The launching intent is expected to carry both "age" and "result" as strings.
        extras=getIntent().getExtras();
        age=extras.getString("age");
        result=extras.getString("result");

        // For example, age "24" shows the age label, " : ", a line break, then "24" and the month
        // label.
        ageAnswerText.setText(getString(R.string.Age_of_Child_in_Months)+" : \n"+age+" "+getString(R.string.Month));
        minHeightWeightText.setText(result);

    }

}
