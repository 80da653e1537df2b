/*
 * Connects the keypad input machine, the history list and the drawing surface. Keys go through
 * onCharInput to ExpressionInput, whose evaluator calls back into evaluate. evaluate may first
 * show a precision dialog for a division, then parses the expression through ArithmeticSolver,
 * puts the entry at the head of history, saves it and asks the surface to redraw. drawHistory
 * renders the current input on the bottom row and history entries stacked above it on a grid,
 * paging in older saved entries in batches of 50 as they scroll into view. The ViewConfig passed
 * to drawHistory is kept and used later to adjust scrolling when input or results change.
 */
package app.calc;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_views.DVCAL_divis_Div_DrawingSurfaceViewV2;
import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_views.PrecisionDialog;

import com.orm.query.Condition;
import com.orm.query.Select;

import drawing.BraceAnnotation;
import drawing.ExpressionFormatter;
import drawing.SymbolFormatter;
import history.HistoryEntry;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalculatorPresenter {
    final Activity activity;
    ViewConfig viewConfig;
    DVCAL_divis_Div_DrawingSurfaceViewV2 surfaceView;
    /**
     * Loads the newest page of saved entries; a failure leaves history empty rather than stopping
     * construction.
     */
    public CalculatorPresenter(Activity activity){
        this.activity=activity;
        historyStore=new ArithmeticSolver(activity);
        try {
            history.addAll(loadHistory(-1));
        } catch (Throwable t) {
        }
    }
    ArithmeticSolver historyStore;
    ArrayList<HistoryEntry> history = new ArrayList<>();
    /**
     * Cleared by loadHistory once a page comes back with fewer than 50 entries; after that no more
     * pages are queried.
     */
    boolean hasMore = true;

    /**
     * Both callbacks go through evaluate with asked set, so a division can open the precision
     * dialog either way. When an operator continues the calculation, the empty string returned in
     * that case makes ExpressionInput clear its input.
     */
    ExpressionInput calculator = new ExpressionInput(new ExpressionInput.Evaluator() {
        @Override
        public String evaluateOperand(final String input) {
            return evaluate(input,true);
        }

        @Override
        public String commitResult(final String input) {
            return evaluate(input,true);
        }
    });

    public void onCharInput(char c) {
        clampScrollOffset();
        this.calculator.input(c);
    }

    /**
     * Snaps vertical scroll back to the bottom and shifts horizontally so the end of the input,
     * plus three cells, stays in view; e.g. width 1000, cell 50 and 25 characters give 1000 −
     * 28×50 = −400, while 10 characters give a positive value and reset to 0. Does nothing until
     * drawHistory has supplied a ViewConfig.
     */
    private void clampScrollOffset() {
        ViewConfig v=viewConfig;
        if(v!=null) {
            v.setTranslateY(0);
            float minTX=v.viewWidth
                    -(calculator.getLength()+3)*v.getScaledLineHeight();
            if(minTX<0){
                v.setTranslateX(minTX);
            }else {
                v.setTranslateX(0);
            }
        }
    }

    public void drawHistory(Canvas canvas, final ViewConfig v) {
        viewConfig = v;
        canvas.save();
        canvas.translate(v.getTranslateX(), v.getTranslateY());
        float lh = v.getScaledLineHeight();
        float height = v.viewHeight;
        Paint grid = v.getPaints().gridPaint;
        int bgColor = Color.WHITE;
        canvas.drawColor(bgColor);
        float x, y;
        x = 0;
        y = 0;
        HistoryEntry he = new HistoryEntry();
        he.rows = 1;
        // Three extra cells beyond the character count, the same margin clampScrollOffset uses.
        int inputWidth = calculator.getLength() + 3;
        he.width = inputWidth;
        he.formatted = BraceAnnotation.draw(-1, 0, (int) Math.max(inputWidth, v.viewWidth / v.getScaledLineHeight() * 4), 0xffffffff, "c1") + " " +
                SymbolFormatter.format(-1, 0, '>', "c2") +
                " " + ExpressionFormatter.format(0, 0, calculator.toString()) + " ";
        x += lh;
        // Rows are measured up from the bottom of the view, so one row puts the input line one
        // cell above the bottom edge.
        y = height - (y + he.rows * lh);
        he.draw(canvas, x, y, v);

        // The visible band in row units counted from the bottom; e.g. cell 50, translateY 120 and
        // height 1000 give rows 2 to 22.
        int start = (int) Math.floor(v.getTranslateY() / v.getScaledLineHeight());
        int end = start + (int) Math.ceil(height / lh);
        ArrayList<HistoryEntry> hes = new ArrayList<>();
        ArrayList<PointF> points = new ArrayList<>();
        // li counts rows used so far from the bottom, starting with the input row; each entry
        // takes its rows plus one spacer row.
        int li = 1;
        int rbIn = inputWidth;
        // history.size() is read on every pass, so a page appended inside the loop is walked in
        // the same pass.
        for (int i = 0; i < history.size(); i++) {
            HistoryEntry he2 = history.get(i);
            if (li > end) {
                break;
            }
            li += he2.rows + 1;
            rbIn = Math.max(he2.width, rbIn);

            if (li >= start) {
                hes.add(he2);
                y = height - (li) * lh;
                points.add(new PointF(x, y));
                // Reaching the last loaded entry pages in the next older entries
                try {
                    if (i == history.size() - 1) {
                        // The last entry has the lowest loaded id because pages come in descending
                        // id order.
                        history.addAll(loadHistory(history.get(history.size() - 1).getId()));
                    }
                } catch (Throwable e) {

                }
            }
        }
         // rbIn ends as the widest row in cells, input included, plus a four-cell margin.
         rbIn += 4;
        // Largest leftward scroll that still shows the right margin; translateX is negative when
        // scrolled, hence the sign flips.
        float sbIn = (rbIn * v.getScaledLineHeight()) - v.viewWidth;
        if (v.getTranslateX() * -1 > sbIn) {
            v.setTranslateX(-1 * sbIn);
        }

        // The grid spans at least the view width and at least the widest entry.
        int minWidth = Math.max((int) Math.ceil(v.viewWidth / v.getScaledLineHeight()), rbIn);
        for (int i = start; i <= end + 2; i++) {
            y = height - (i * lh);
            canvas.drawLine(0, y, minWidth * lh, y, grid);
        }
        for (int i = 0; i < minWidth; i++) {


            x = 0 + (i) * lh;
            // Offsetting by start rows cancels the vertical translation, so each line runs from
            // one row above the screen to one row below it.
            y = (-1 - start) * lh;
            canvas.drawLine(x, y, x, height + y + 2 * lh, grid);
        }
        // Entries are drawn after the grid so their content lies on top of the lines.
        for (int i = 0; i < hes.size(); i++) {
            PointF p = points.get(i);
            hes.get(i).draw(canvas, p.x, p.y, v);
        }
        canvas.restore();
    }

    /**
     * A lowestId of zero or less, such as the constructor's −1, drops the id filter and returns
     * the newest 50; otherwise only entries with smaller ids are returned, newest first. A query
     * failure yields an empty list and leaves hasMore unchanged.
     */
    public List<HistoryEntry> loadHistory(long lowestId) {
        try {
            if (!hasMore) {
                return new ArrayList<>(0);
            }
            Select<HistoryEntry> qb = Select.from(HistoryEntry.class);
            if (lowestId > 0) {
                qb.where(Condition.prop("id").lt(lowestId));
            }
            qb.orderBy("id DESC").limit(Integer.toString(50));
            List<HistoryEntry> hs = qb.list();
            hasMore = hs.size() == 50;
            return hs;
        } catch (Throwable t) {
            return new ArrayList<>(0);
        }
    }

    public void refreshSurface() {
        // Only flags the render thread; nothing happens before setSurfaceView has been called.
        if(surfaceView!=null){
            surfaceView.renderThread.setNeedsRedraw(true);
        }
    }

    public void setSurfaceView(DVCAL_divis_Div_DrawingSurfaceViewV2 surfaceView) {
        this.surfaceView = surfaceView;
    }

    // A division first asks for the precision; the dialog evaluates again when dismissed.
    public String evaluate(String b, boolean asked) {
        // With asked false the dialog step is skipped and the expression is parsed directly; the
        // dismiss listener relies on this to record the division once a precision is chosen.
        if(asked) {
            final String expr=b;
            try {
                if (b.contains("÷")) {
                    // Expects a decimal operand on each side of ÷; text that BigDecimal cannot
                    // parse lands in the catch below and records nothing.
                    String[] parts = b.split("÷");
                    BigDecimal
                            a = new BigDecimal(parts[0]),
                            c = new BigDecimal(parts[1]);
                    // A zero divisor skips the dialog and goes straight to parseExpression.
                    if (c.compareTo(BigDecimal.ZERO) != 0) {
                        // Computes a 100-place quotient, rounded toward negative infinity, for
                        // counting leading zeros and bounding the dialog's precision choices.
                        BigDecimal res = a.divide(c, 100, RoundingMode.FLOOR);
                        String rs = res.toPlainString();
                        int nonsignificant = 0;
                        // For quotients below one, nonsignificant counts the zeros right after the
                        // point; e.g. 1÷400 prints as 0.0025 followed by zeros, giving 2. A
                        // negative quotient does not match the pattern and keeps 0.
                        if (res.compareTo(BigDecimal.ONE) < 0) {
                            {
                                Pattern p = Pattern.compile("0\\.(0*)\\d+");
                                Matcher m = p.matcher(rs);
                                if (m.matches()) {
                                    nonsignificant = m.group(1).length();
                                }
                            }

                        }
                        ArithmeticSolver.ScaledDecimal s = new ArithmeticSolver.ScaledDecimal(res);
                        // Example with 1÷400 and a scale of 30: the minimum is 3, the maximum
                        // min(30, 27) = 27, the default min(30, 9) = 9, and the precision field
                        // stays shown since 30 > 5.
                        if (s.scale != 0) {
                            PrecisionDialog.Builder b2=new PrecisionDialog.Builder(activity)
                                    .setMinPrecision(nonsignificant+1);


                            b2.setMaxPrecision(Math.min(s.scale, nonsignificant+25));
                            b2.setPrecision(Math.min(s.scale, nonsignificant+7))
                                    .setHidePrecision(s.scale <= nonsignificant+3).build();
                            final PrecisionDialog dialog = b2.build();

                            dialog.show();
                            // The listener stores the chosen precision and mode on the solver
                            // before evaluating again, so parseExpression sees them; until then
                            // the first call returns an empty string and records nothing.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog2) {
                                    historyStore.precision=dialog.getPrecision();
                                    historyStore.divisionMode=dialog.getMode();
                                    evaluate(expr,false);
                                }
                            });
                            refreshSurface();
                            return "";
                        }
                    }
                }
            } catch (Throwable t) {
                // Errors are only printed; the surface is still refreshed and an empty result
                // returned, so nothing enters history.
                try {
                    t.printStackTrace();
                } finally {
                    refreshSurface();
                }
                return "";
            }
            refreshSurface();
        }
        HistoryEntry h = historyStore.parseExpression(b);
        ViewConfig vo=this.viewConfig;
        if(vo!=null){
            // If the new entry is taller than the view, scroll up so its top plus four extra rows
            // fit; e.g. cell 50, height 1000 and 30 rows give translateY 50×34 − 1000 = 700.
            if(h.rows>vo.viewHeight/vo.getScaledLineHeight()) {
                vo.setTranslateY(vo.getScaledLineHeight() * (h.rows+4)-vo.viewHeight);
                vo.setTranslateX(0);
            }
        }
        // Newest first, matching the descending-id pages from loadHistory.
        history.add(0, h);
        try {
            // A save failure is ignored; the entry still shows for this session.
            h.save();
        } catch (Throwable t) {
        }

        b = h.result;
        refreshSurface();
        return b;
    }

}
