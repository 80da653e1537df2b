// Stands in for MPAndroidChart (com.github.mikephil.charting, 2.x API), which no registry serves:
// only the members the currency stats screen and its marker call.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

/** A line's points, colour and width; the circle and fill settings are taken and not drawn. */
public class LineDataSet {
    private final List<Entry> yVals;
    private int color = Color.BLUE;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public int getEntryCount() {
        return yVals.size();
    }

    public void setColors(List<Integer> colors) {
        if (!colors.isEmpty()) color = colors.get(0);
    }

    public int getColor() {
        return color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleSize(float size) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillColor(int color) {
    }

    public void setFillDrawable(Drawable drawable) {
    }
}
