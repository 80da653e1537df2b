/*
 * Chart marker that, when a point is highlighted, shows that entry's value in a text view from the
 * given layout, drawn with no extra shift.
 */
package com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator;

import android.content.Context;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

public class DVCAL_currency_CustomMarkerView extends MarkerView {

    private TextView contentText;

    public DVCAL_currency_CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout passed in must contain tvContent, because refreshContent writes to this view
        // without checking it.
        contentText = findViewById(R.id.tvContent);
    }

    /**
     * Concatenating the value with an empty string turns the float into text, e.g. 2.5f becomes
     * "2.5".
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Shows the entry's value in the marker
        contentText.setText("" + e.getVal());
    }

    /**
     * Returning zero for both offsets leaves the marker unshifted relative to the highlighted
     * point.
     */
    @Override
    public int getXOffset(float xpos) {
        return 0;
    }

    @Override
    public int getYOffset(float ypos) {
        return 0;
    }

    @Override
    public long getDrawingTime() {
        return super.getDrawingTime();
    }
}
