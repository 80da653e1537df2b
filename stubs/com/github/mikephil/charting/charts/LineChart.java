// Stands in for MPAndroidChart (com.github.mikephil.charting, 2.x API), which no registry serves:
// only the members the currency stats screen and its marker call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws its one data set as a plain line across the view (lowest value at the bottom, highest at
 * the top), with a border when asked; no axes, labels, legend, touch or marker.
 */
public class LineChart extends ViewGroup {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView markerView;
    private String description = "";
    private boolean drawBorders;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data; the chart draws empty until new data is set. */
    public void clear() {
        data = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Kept but never shown here, whereas MPAndroidChart draws the marker view over a value when it
     * is highlighted.
     */
    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    /**
     * Stored but never drawn by this stub, unlike MPAndroidChart, which draws the description text
     * on the chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * Ignored here, like the drag, scale and pinch-zoom setters below, while MPAndroidChart
     * switches those gestures on or off; this stub handles no touch at all.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight(), pad = 16f;
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(Color.GRAY);
            canvas.drawRect(pad, pad, w - pad, h - pad, paint);
        }
        LineDataSet set = data == null ? null : data.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) return;
        List<Entry> points = set.getYVals();
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        int lastX = 1;
        for (Entry e : points) {
            min = Math.min(min, e.getVal());
            max = Math.max(max, e.getVal());
            lastX = Math.max(lastX, e.getXIndex());
        }
        float span = max > min ? max - min : 1f;
        Path line = new Path();
        for (int i = 0; i < points.size(); i++) {
            Entry e = points.get(i);
            float x = pad + (w - 2 * pad) * e.getXIndex() / lastX;
            float y = max > min ? h - pad - (h - 2 * pad) * (e.getVal() - min) / span : h / 2;
            if (i == 0) line.moveTo(x, y);
            else line.lineTo(x, y);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
    }
}
