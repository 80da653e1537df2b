// Stands in for MPAndroidChart (com.github.mikephil.charting, 2.x API), which no registry serves:
// only the members the currency stats screen and its marker call.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
