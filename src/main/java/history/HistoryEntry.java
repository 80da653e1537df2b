package history;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

import app.calc.Paints;
import app.calc.ViewConfig;
import drawing.BraceAnnotation;
import drawing.ExpressionFormatter;
import drawing.LineAnnotation;
import drawing.SymbolFormatter;

/**
 * One worked calculation of the division notebook, stored in the "task" table: its layout
 * markup, its size in grid cells and its result.
 */
@Table(name = "task")
public class HistoryEntry extends SugarRecord {
    /** Width and height of the layout, in grid cells. */
    public int width;
    public int rows;
    /** The answer, handed back to the input as the next first operand. */
    public String result;
    /** Space-separated markup items made by the drawing formatters. */
    public String formatted;

    public HistoryEntry() {
    }

    /**
     * Draws the layout with its top-left grid corner at (x, y), in cells of the view's scaled
     * line height.
     */
    public void draw(Canvas canvas, float x, float y, ViewConfig v) {
        if (formatted == null) {
            return;
        }
        float lh = v.getScaledLineHeight();
        Paints paints = v.getPaints();
        Paint line = new Paint(paints.textPaint);
        line.setStrokeWidth(Math.max(2f, lh / 16));
        for (String item : formatted.split(" ")) {
            String[] f = item.split("\\|");
            if (f.length < 4) {
                continue;
            }
            char tag = f[0].charAt(0);
            if (tag == ExpressionFormatter.TAG) {
                drawText(canvas, x + Integer.parseInt(f[1]) * lh, y + Integer.parseInt(f[2]) * lh, lh,
                        f[3].replace('\u00A0', ' '), paints.textPaint);
            } else if (tag == LineAnnotation.TAG) {
                canvas.drawLine(x + Integer.parseInt(f[1]) * lh, y + (Integer.parseInt(f[2]) + 1) * lh,
                        x + Integer.parseInt(f[3]) * lh, y + (Integer.parseInt(f[4]) + 1) * lh, line);
            } else if (tag == BraceAnnotation.TAG) {
                int c1 = Integer.parseInt(f[1]), r1 = Integer.parseInt(f[2]);
                int c2 = Integer.parseInt(f[3]), r2 = Integer.parseInt(f[4]);
                canvas.drawRect(x + Math.min(c1, c2) * lh, y + Math.min(r1, r2) * lh,
                        x + Math.max(c1, c2) * lh, y + (Math.max(r1, r2) + 1) * lh,
                        "c2".equals(f[5]) ? paints.pinkFillPaint : paints.blueFillPaint);
            } else if (tag == SymbolFormatter.TAG) {
                Paint p = "c2".equals(f[4]) ? paints.redTextPaint : "c3".equals(f[4]) ? paints.redTextPaintAlt : paints.textPaint;
                drawText(canvas, x + Float.parseFloat(f[1]) * lh, y + Float.parseFloat(f[2]) * lh, lh, f[3], p);
            }
        }
    }

    /** One character per cell; a decimal point or comma sits at the end of the cell before. */
    private static void drawText(Canvas canvas, float left, float top, float lh, String text, Paint paint) {
        float baseline = top + lh - paint.descent();
        float cell = left;
        for (int i = 0; i < text.length(); i++) {
            String ch = text.substring(i, i + 1);
            float w = paint.measureText(ch);
            if ((ch.equals(".") || ch.equals(",")) && i > 0) {
                canvas.drawText(ch, cell - w / 2, baseline, paint);
                continue;
            }
            canvas.drawText(ch, cell + (lh - w) / 2, baseline, paint);
            cell += lh;
        }
    }
}
