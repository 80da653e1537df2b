/*
 * Feeds calculation history to a list view. The constructor keeps the entries vector of a
 * CalcHistory and the engine. getView shows each entry's expression together with the engine's
 * formatted result for it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator;

import evaluator.EvaluationException;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.R;

import java.util.Vector;

public class HistoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Vector history;
    private CalculatorLogic engine;

    HistoryAdapter(Context context, CalcHistory history, CalculatorLogic logic) {
        this.inflater = LayoutInflater.from(context);
        this.history = history.entries;
        this.engine = logic;
    }

    /* (non-Javadoc)
     * @see android.widget.ListAdapter#getCount()
     */
    public int getCount() {
        // Reports one fewer than the vector size, so the last entry is never shown; e.g. four
        // entries give rows 0 to 2.
        return history.size() - 1;
    }

    /* (non-Javadoc)
     * @see android.widget.ListAdapter#getItem(int)
     */
    public Object getItem(int position) {
        return history.elementAt(position);
    }

    /* (non-Javadoc)
     * @see android.widget.ListAdapter#getItemId(int)
     */
    public long getItemId(int position) {
        // Ids are simply positions, and the adapter reports them as stable.
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.ListAdapter#hasStableIds()
     */
    public boolean hasStableIds() {
        return true;
    }

    /* (non-Javadoc)
     * @see android.widget.ListAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused, and only a missing row is inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.dvcal_scince_electro, parent, false);
        }
        TextView resultSlot = (TextView) view.findViewById(R.id.historyResult);
        HistoryEntry entry = (HistoryEntry) history.elementAt(position);
        String expr = entry.getExpression();
        ((TextView) view.findViewById(R.id.historyExpr)).setText(entry.getExpression());
        try {
            // The result is recomputed from the expression on every bind; if the engine throws
            // EvaluationException, the result line is left blank.
            resultSlot.setText("= " + engine.formatResult(expr));
        } catch (EvaluationException e) {
            resultSlot.setText("");
        }
        return view;
    }
}
