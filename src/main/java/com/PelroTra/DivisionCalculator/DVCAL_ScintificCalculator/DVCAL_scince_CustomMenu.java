/*
 * An activity that shows two tappable rows, one for clearing the calculation history and one for
 * clearing the keypad memory. Tapping a row opens a confirmation dialog. On OK, it calls
 * CalcHistory.clear() or DVCAL_scince_KeyPadController.clearMemory(), shows a short toast and
 * finishes the activity. Cancel also finishes the activity, so the menu closes either way.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.R;

public class DVCAL_scince_CustomMenu extends Activity implements View.OnClickListener {
    LinearLayout clearMemoryLayout;
    LinearLayout clearHistoryLayout;
    /**
     * Holds this activity itself, and is used as the context for the dialog and for every toast.
     */
    private Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView or
        // Android throws.
        requestWindowFeature(1);
        setContentView(R.layout.dvcal_scince_custom_menu);
        this.clearMemoryLayout = (LinearLayout) findViewById(R.id.ll_clear_mem);
        this.clearHistoryLayout = (LinearLayout) findViewById(R.id.ll_clear_hist);
        // Both rows share the onClick handler below, which tells them apart by view id.
        this.clearMemoryLayout.setOnClickListener(this);
        this.clearHistoryLayout.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    private void clearHistory() {
        CalcHistory.clear();
        Toast.makeText(this.context, "History Deleted",Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("WrongConstant")
    private void clearMemory() {
        DVCAL_scince_KeyPadController.clearMemory();
        Toast.makeText(this.context, "Memory Deleted",Toast.LENGTH_SHORT).show();
    }

    // action: 1 clears the history, 2 clears the memory
    private void showConfirmDialog(String heading, String content, final int action) {
        final Dialog dialog = new Dialog(this.context);
        // A colour of 0 is fully transparent, so only the dialog layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dvcal_scince_dialog);

        ((TextView) dialog.findViewById(R.id.tvheading)).setText(heading);
        ((TextView) dialog.findViewById(R.id.tvcontent)).setText(content);
        Button buttonOk = (Button) dialog.findViewById(R.id.bok);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // For example, the memory row passes 2, so this branch runs clearMemory. Any
                // action other than 1 or 2 only shows a toast and leaves the activity open.
                if (action == 2) {
                    DVCAL_scince_CustomMenu.this.clearMemory();
                    dialog.dismiss();
                    DVCAL_scince_CustomMenu.this.finish();
                } else if (action == 1) {
                    DVCAL_scince_CustomMenu.this.clearHistory();
                    dialog.dismiss();
                    DVCAL_scince_CustomMenu.this.finish();
                } else {
                    Toast.makeText(DVCAL_scince_CustomMenu.this.context, "feature not set yet", Toast.LENGTH_SHORT).show();
                }
                // Every branch reaches this line, so the dialog closes even for an unrecognised
                // action.
                dialog.dismiss();
            }
        });
        ((Button) dialog.findViewById(R.id.bcancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling ends the menu activity too, not just the dialog.
                DVCAL_scince_CustomMenu.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Views with any other id fall to the default case and do nothing.
        switch (view.getId()) {
            case R.id.ll_clear_hist:
                showConfirmDialog("Clear History?", "Are you sure you want to clear history?", 1);
                return;
            case R.id.ll_clear_mem:
                showConfirmDialog("Clear Memory?", "Are you sure you want to clear memory?", 2);
                return;
            default:
                return;
        }
    }
}
