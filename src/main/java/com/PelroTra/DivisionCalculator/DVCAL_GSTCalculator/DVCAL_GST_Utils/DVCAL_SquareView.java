/*
 * A container that sizes itself and its first child as a square whose side comes from the width
 * spec. The height spec is ignored, and any children after the first are never measured or laid
 * out.
 */
package com.PelroTra.DivisionCalculator.DVCAL_GSTCalculator.DVCAL_GST_Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class DVCAL_SquareView extends ViewGroup {
    public DVCAL_SquareView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // A child must exist at index 0, and it fills the whole view.
        getChildAt(0).layout(0, 0, r - l, b - t);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The single child is forced into a square based on the available width
        View child = getChildAt(0);
        child.measure(widthMeasureSpec, widthMeasureSpec);
        // For example, an EXACTLY 300 width gives a side of 300, while AT_MOST 300 with a child
        // wanting 200 gives 200.
        int resolveSize = resolveSize(child.getMeasuredWidth(), widthMeasureSpec);
        int squareSpec = MeasureSpec.makeMeasureSpec(resolveSize, MeasureSpec.EXACTLY);
        child.measure(squareSpec, squareSpec);
        setMeasuredDimension(resolveSize, resolveSize);
    }
}
