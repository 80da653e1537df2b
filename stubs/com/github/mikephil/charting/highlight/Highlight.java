// Stands in for MPAndroidChart (com.github.mikephil.charting, 2.x API), which no registry serves:
// only the members the currency stats screen and its marker call.
package com.github.mikephil.charting.highlight;

/** A highlighted point of a chart (the stand-in never highlights one). */
public class Highlight {
}
