/*
 * Builds the paints for text, grid lines, highlights and fills, sized from the ViewConfig's line
 * height and scale. Variants are copied from textPaint or gridPaint and then recoloured, so each
 * keeps its source's text size, typeface or stroke width. ViewConfig builds a new instance
 * whenever the scale changes.
 */
package app.calc;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import prefs.AppSettings;

public class Paints {
    public final Paint textPaint, gridPaint, blueFillPaint, pinkFillPaint, resultPaint;
    public final Paint redTextPaint, redTextPaintAlt, highlightPaint, selectionPaint;

    public Paints(ViewConfig v, AppSettings prefs) {
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#FF3700B3"));
        // Text height equals one scaled grid cell.
        textPaint.setTextSize(v.lineHeight * v.getScale());
        textPaint.setTypeface(Typeface.SANS_SERIF);

        gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#9fc2aa"));
        // Stroke widths are floored to whole pixels, so the 0.3 minimum scale gives 0 here and 2
        // for the wider strokes.
        gridPaint.setStrokeWidth((int) Math.floor(v.getScale() * 3));

        highlightPaint = new Paint(gridPaint);
        highlightPaint.setStrokeWidth((int) Math.floor(v.getScale() * 7));
        highlightPaint.setColor(Color.parseColor("#ff0000"));

        selectionPaint = new Paint(gridPaint);
        selectionPaint.setStrokeWidth((int) Math.floor(v.getScale() * 7));
        selectionPaint.setColor(Color.parseColor("#88db073d"));

        redTextPaint = new Paint(textPaint);
        redTextPaint.setColor(Color.parseColor("#ff0000"));
        redTextPaintAlt = new Paint(textPaint);
        redTextPaintAlt.setColor(Color.parseColor("#ff0000"));
        resultPaint = new Paint(textPaint);
        // Subtracting 0x66000000 lowers only the alpha byte when the accent's alpha is at least
        // 0x66; e.g. alpha 0xFF becomes 0x99.
        resultPaint.setColor(prefs.accentColor - 0x66000000);
        pinkFillPaint = new Paint(gridPaint);
        pinkFillPaint.setStyle(Paint.Style.FILL);
        pinkFillPaint.setColor(Color.parseColor("#edb8d5"));
        blueFillPaint = new Paint(gridPaint);
        blueFillPaint.setStyle(Paint.Style.FILL);
        blueFillPaint.setColor(Color.parseColor("#278991c1"));
    }
}
