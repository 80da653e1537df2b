/*
 * Provides a ScrollView whose scrolling can be switched off at runtime. While disabled,
 * onInterceptTouchEvent returns false, so the view never claims a touch sequence for scrolling and
 * child views receive the touches. Scrolling is enabled by default and is toggled through
 * setEnableScrolling.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class DVCAL_bmica_ExpandableScrollView extends ScrollView {
    private boolean isScrollingEnabled = true;

    public boolean isScrollingEnabled() {
        return isScrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScrollingEnabled()) {
            // When enabled, the platform's normal drag detection decides whether to intercept.
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setEnableScrolling(boolean mScrollingEnabled) {
        this.isScrollingEnabled = mScrollingEnabled;
    }

    public DVCAL_bmica_ExpandableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DVCAL_bmica_ExpandableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DVCAL_bmica_ExpandableScrollView(Context context) {
        super(context);
    }
}
