package com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator;

import android.widget.BaseAdapter;

import java.util.Vector;

/**
 * The calculator's history: the texts the display held, oldest first, and a last working entry
 * for the line being typed (never listed). pos is the entry shown while stepping back and forward.
 * One history serves every calculator screen while the app runs; the menu's "clear history"
 * empties it.
 */
public class CalcHistory {

    private static final int MAX_ENTRIES = 100;
    private static CalcHistory shared;

    final Vector<HistoryEntry> entries = new Vector<>();
    private int pos;
    private BaseAdapter adapter;

    private CalcHistory() {
        reset();
    }

    static CalcHistory shared() {
        if (shared == null) {
            shared = new CalcHistory();
        }
        return shared;
    }

    public static void clear() {
        shared().reset();
    }

    private void reset() {
        entries.clear();
        entries.add(new HistoryEntry(""));
        pos = 0;
        changed();
    }

    void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    private void changed() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private HistoryEntry current() {
        return entries.elementAt(pos);
    }

    /** Records text (a result, or "") as what the current entry now shows. */
    void update(String text) {
        current().setResult(text);
    }

    /**
     * Keeps the display's text. While stepping through older entries it becomes that entry's shown
     * text; on the working line it is added as the newest entry (unless empty or the same as the
     * one before) and the working line starts afresh.
     */
    void enter(String text) {
        int last = entries.size() - 1;
        if (pos < last) {
            current().setResult(text);
            return;
        }
        current().resetResult();
        if (!text.isEmpty() && (last == 0 || !text.equals(entries.elementAt(last - 1).getExpression()))) {
            if (entries.size() > MAX_ENTRIES) {
                entries.removeElementAt(0);
            }
            entries.insertElementAt(new HistoryEntry(text), entries.size() - 1);
            changed();
        }
        pos = entries.size() - 1;
    }

    String getText() {
        return current().getResult();
    }

    String getBase() {
        return current().getExpression();
    }

    boolean moveToPrevious() {
        if (pos > 0) {
            pos--;
            return true;
        }
        return false;
    }

    boolean moveToNext() {
        if (pos < entries.size() - 1) {
            pos++;
            return true;
        }
        return false;
    }
}
