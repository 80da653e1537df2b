/*
 * Builds a two-operand expression string one key at a time, tracking whether the first or second
 * number has started, ends in a point or has fraction digits. input first applies reset ('E') and
 * backspace ('C'), then lets the current state decide whether the key is appended, replaces the
 * operator, is ignored, or hands the buffer to the Evaluator. An operator after a second operand
 * chains the evaluated result as the new first operand, while '=' commits and clears. Buffer and
 * state must stay in step, which backspace keeps by replaying the remaining keys from Empty.
 */
package app.calc;

/**
 * ExpressionInput is a finite-state machine for managing user input.
 */
public class ExpressionInput {

    /**
     * Num1 states cover the first operand, Num2 states the second, and Symbol means the buffer
     * ends in an operator.
     */
    public enum State {
        Empty,
        Symbol,
        Num1BeforePoint,
        Num1Point,
        Num1AfterPoit,
        Num2BeforePoint,
        Num2Point,
        Num2AfterPoit
    }

    public interface Evaluator {
        /**
         * Evaluate the expression and return the result.
         * Used when an operator is entered after the second operand; the result
         * continues the input.
         */
        String evaluateOperand(final String input);

        /**
         * Evaluate the expression and return the result.
         * Used when the equal-sign is pressed.
         */
        String commitResult(final String input);
    }

    final Evaluator evaluator;
    /**
     * State describes the end of buffer, so code that edits the buffer also sets the state.
     */
    State state = State.Empty;
    StringBuilder buffer = new StringBuilder();

    public ExpressionInput(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    static boolean isOperator(char input) {
        // Subtraction is the en dash '–', not an ASCII hyphen; a hyphen key is ignored in every
        // state.
        return input == '+' || input == '–' || input == '×' || input == '÷';
    }


    private void handleReset(char input) {
        // Clears everything; the switch in input then sees Empty and ignores 'E', since it is
        // neither a digit nor a point.
        if (input == 'E') {
            this.state = State.Empty;
            this.buffer.setLength(0);
        }
    }

    /**
     * Deletes the last character if the input was a backspace and replays the rest.
     */
    private void handleBackspace(char input) {
        // Removes the last character, then replays the rest through input() to rebuild the state.
        // A "0." that starts an operand goes as a pair, so "3+0." becomes "3+".
        if (input == 'C' && this.buffer.length() > 0) {
            this.state = State.Empty;
            if (this.buffer.charAt(this.buffer.length() - 1) == '.' && this.buffer.charAt(this.buffer.length() - 2) == '0'
                    && (this.buffer.length() == 2 || isOperator(this.buffer.charAt(this.buffer.length() - 3)))) {
                this.buffer.deleteCharAt(this.buffer.length() - 1);
            }
            this.buffer.deleteCharAt(this.buffer.length() - 1);
            // After the replay rebuilds the state, input's own switch still receives 'C', which no
            // branch handles, so the key adds nothing.
            char[] o = this.buffer.toString().toCharArray();
            this.buffer.setLength(0);
            for (char c : o) {
                this.input(c);
            }
        }
    }

    /**
     * Continue calculation and add the operator.
     */
    private void applyOperator(char input) {
        // Here buffer holds operand, operator, operand, and the evaluator's answer becomes the new
        // first operand.
        String a = evaluator.evaluateOperand(buffer.toString());
        // A null or empty answer, or one containing an ASCII hyphen, clears the input instead;
        // e.g. "8–3" then '×' continues as "5×" if the evaluator returns "5".
        if (a == null || a.length() <= 0 || a.contains("-")) {
            this.buffer.setLength(0);
            this.state = State.Empty;
        } else {
            buffer.setLength(0);
            buffer.append(a);
            this.buffer.append(input);
            this.state = State.Symbol;
        }

    }

    private void handleEquals() {
        // The evaluator's return value is ignored; the input is cleared whatever it produced.
        this.evaluator.commitResult(buffer.toString());
        this.buffer.setLength(0);
        this.state = State.Empty;
    }

    public void input(char input) {

        handleReset(input);
        handleBackspace(input);

        // Keys a state does not list are ignored, so '=' does nothing until the second operand has
        // begun.
        switch (this.state) {
            case Empty:
                // A leading point is stored as "0." so an operand never starts with a bare point.
                if (input == '.') {
                    this.buffer.append('0');
                    this.buffer.append('.');
                    this.state = State.Num1Point;
                } else if (Character.isDigit(input)) {
                    this.buffer.append(input);
                    this.state = State.Num1BeforePoint;
                }
                break;
            case Num1BeforePoint:
                if (input == '.') {
                    this.buffer.append('.');
                    this.state = State.Num1Point;
                } else if (Character.isDigit(input)) {
                    this.buffer.append(input);
                } else if (isOperator(input)) {
                    this.buffer.append(input);
                    this.state = State.Symbol;
                }
                break;
            case Num1Point:
                if (Character.isDigit(input)) {
                    this.buffer.append(input);
                    this.state = State.Num1AfterPoit;
                } else if (isOperator(input)) {
                    // A dangling point is dropped before the operator, e.g. "5." then '+' gives
                    // "5+".
                    this.buffer.deleteCharAt(this.buffer.length() - 1);
                    this.buffer.append(input);
                    this.state = State.Symbol;
                }
                break;
            case Num1AfterPoit:
                if (Character.isDigit(input)) {
                    this.buffer.append(input);
                } else if (isOperator(input)) {
                    this.buffer.append(input);
                    this.state = State.Symbol;
                }
                break;
            case Symbol:
                if (input == '.') {
                    this.buffer.append('0');
                    this.buffer.append('.');
                    this.state = State.Num2Point;
                } else if (Character.isDigit(input)) {
                    this.buffer.append(input);
                    this.state = State.Num2BeforePoint;
                } else if (isOperator(input)) {
                    // A second operator replaces the first, e.g. "3+" then '×' gives "3×".
                    this.buffer.deleteCharAt(this.buffer.length() - 1);
                    this.buffer.append(input);
                }
                break;
            case Num2BeforePoint:
                if (input == '.') {
                    this.buffer.append('.');
                    this.state = State.Num2Point;
                } else if (Character.isDigit(input)) {
                    this.buffer.append(input);
                } else if (isOperator(input)) {
                    applyOperator(input);
                } else if (input == '=') {
                    handleEquals();
                }
                break;
            case Num2Point:
                if (Character.isDigit(input)) {
                    this.buffer.append(input);
                    this.state = State.Num2AfterPoit;
                } else if (isOperator(input)) {
                    // The buffer is evaluated with its trailing point still in place, e.g. "3+5.".
                    applyOperator(input);
                } else if (input == '=') {
                    handleEquals();
                }
                break;
            case Num2AfterPoit:
                if (Character.isDigit(input)) {
                    this.buffer.append(input);
                    this.state = State.Num2AfterPoit;
                } else if (isOperator(input)) {
                    applyOperator(input);
                } else if (input == '=') {
                    handleEquals();
                }
                break;
        }

    }

    public int getLength() {
        return this.buffer.length();
    }

    @Override
    public String toString() {
        return this.buffer.toString();
    }
}
