package com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator;

import android.content.Context;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import j6.d_2;

/**
 * Chart marker whose text view R.id.tvContent is filled on every highlight.
 */
public class DVCAL_currency_CustomMarkerView extends MarkerView {

    private TextView contentText;

    /**
     * The layoutResource passed in must contain a view with id tvContent.
     */
    public DVCAL_currency_CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = findViewById(R.id.tvContent);
    }

    @Override
    public void d(Entry e, d_2 highlight) {
        // Shows the entry's value in the marker
        contentText.setText("" + e.a());
    }

    @Override
    public int b(float xpos) {
        return 0;
    }

    @Override
    public int c(float ypos) {
        return 0;
    }

    @Override
    public long getDrawingTime() {
        return super.getDrawingTime();
    }
}
