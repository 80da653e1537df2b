/*
 * Shows a sample bill picture with a caption, both chosen by the "img" string extra of the
 * launching intent, so the user can see where a bill prints each value the calculator asks for.
 * Before the layout is inflated, the language saved in the "Language" preferences is applied, so
 * the caption resources resolve in that language.
 */
package com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.Locale;

public class DVCAL_solarbil_Demo_Bill extends DVCAL_BaseActivity {
    PhotoView billImage;
    TextView billText;
    /**
     * Reads the "lang" key from the private "Language" preferences and falls back to "en" when
     * nothing is stored, then passes the code to setLocale.
     */
    private void loadLanguage() {
        SharedPreferences sharedPreferences = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = sharedPreferences.getString("lang", "en");
        setLocale(lang);
    }

    /**
     * Sets both the JVM default locale and the base context's resource configuration, so later
     * getString calls and layout inflation pick strings for that language. The new Configuration
     * carries only the locale field.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because views inflated earlier would keep the previous
        // language.
        loadLanguage();
        setContentView(R.layout.dvcal_solarbil_activity_demo__bill);

        billImage = findViewById(R.id.demo_bill);
        billText= findViewById(R.id.demo_text);
        // The keys below are all different, so at most one block runs. An extra that matches none
        // of them leaves the image and text as the layout defines them. Each block pairs one
        // drawable with its caption string.
        if(getIntent().getStringExtra("img").equals("load"))
        {
            billImage.setImageResource(R.drawable.solarbil_load);
            billText.setText(R.string.your_load);
        }

        if(getIntent().getStringExtra("img").equals("imp_unit"))
        {
            billImage.setImageResource(R.drawable.solarbil_imp);
            billText.setText(R.string.your_imp_unit);
        }

        if(getIntent().getStringExtra("img").equals("exp_unit"))
        {
            billImage.setImageResource(R.drawable.solarbil_exp);
            billText.setText(R.string.your_exp_unit);
        }

        if(getIntent().getStringExtra("img").equals("fuel"))
        {
            billImage.setImageResource(R.drawable.solarbil_fuel);
            billText.setText(R.string.your_fuel);
        }

        if(getIntent().getStringExtra("img").equals("ed"))
        {
            billImage.setImageResource(R.drawable.solarbil_ed);
            billText.setText(R.string.your_ed);
        }

        if(getIntent().getStringExtra("img").equals("kvarh"))
        {
            billImage.setImageResource(R.drawable.solarbil_kvarh);
            billText.setText(R.string.your_kvarh);
        }

        if(getIntent().getStringExtra("img").equals("md"))
        {
            // The "md" key uses the drawable named solarbil_md1.
            billImage.setImageResource(R.drawable.solarbil_md1);
            billText.setText(R.string.your_md);
        }

        // The key is spelled "terrif" and shows the category image and caption.
        if(getIntent().getStringExtra("img").equals("terrif"))
        {
            billImage.setImageResource(R.drawable.solarbil_cat);
            billText.setText(R.string.your_cat);
        }


        if(getIntent().getStringExtra("img").equals("pur"))
        {
            billImage.setImageResource(R.drawable.solarbil_purchase);
            billText.setText(R.string.your_solar_rate);
        }

    }
}
