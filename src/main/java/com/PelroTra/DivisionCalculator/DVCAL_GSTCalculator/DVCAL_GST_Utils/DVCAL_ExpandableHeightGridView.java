/*
 * A GridView that, once setExpanded(true) has been called, measures itself tall enough to lay out
 * all of its rows and keeps that height in its layout params. While not expanded it measures
 * exactly like a plain GridView.
 */
package com.PelroTra.DivisionCalculator.DVCAL_GSTCalculator.DVCAL_GST_Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class DVCAL_ExpandableHeightGridView extends GridView {
    /**
     * Starts false. setExpanded does not request a new layout, so a change only takes effect on
     * the next measure pass.
     */
    boolean expanded = false;

    public DVCAL_ExpandableHeightGridView(Context context) {
        super(context);
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Measure with the largest possible height so every row is laid out
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(16777215, MeasureSpec.AT_MOST));
            // Writing the measured height into the layout params makes the parent keep the full
            // height. This needs layout params to be present, as they are once the view has been
            // added to a parent.
            getLayoutParams().height = getMeasuredHeight();
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public DVCAL_ExpandableHeightGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DVCAL_ExpandableHeightGridView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
