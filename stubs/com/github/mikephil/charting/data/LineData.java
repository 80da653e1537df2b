// Stands in for MPAndroidChart (com.github.mikephil.charting, 2.x API), which no registry serves:
// only the members the currency stats screen and its marker call.
package com.github.mikephil.charting.data;

import java.util.List;

/** The x labels and the one line drawn over them. */
public class LineData {
    private final List<String> xVals;
    private final LineDataSet dataSet;

    public LineData(List<String> xVals, LineDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return index == 0 ? dataSet : null;
    }
}
