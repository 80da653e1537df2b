/*
 * Holds one history item as an expression string and a result string. The expression constructor
 * starts the result equal to the expression, while the stream constructor reads both as UTF
 * strings.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator;

import java.io.DataInput;
import java.io.IOException;

public class HistoryEntry {
    private String expression; // String version of expression
    private String result;     // String version of result
    public String getExpression() {
        return expression;
    }
    public String getResult() {
        return result;
    }
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * We initially set the result to the input expression.
     */
    public void resetResult() {
        result = expression;
    }

    public String toString() {
        return expression;
    }

    HistoryEntry(String expr) {
        expression = expr;
        resetResult();
    }
    HistoryEntry(int inVersion, DataInput inFile) throws IOException {
        // Versions below 1 are rejected before anything is read; the fields are read expression
        // first, then result.
        if (inVersion < 1) throw new IOException("invalid inVersion " + inVersion);
        expression = inFile.readUTF();
        result = inFile.readUTF();
    }
}
