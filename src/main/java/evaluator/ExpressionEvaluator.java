/*
 * A recursive-descent parser with one method per grammar rule, all sharing the text and the cursor
 * pos. Each method consumes characters by moving pos forward and returns the value of what it
 * read. evaluate resets both fields at the start of every call and then checks the whole text was
 * consumed.
 */
package evaluator;

/**
 * Evaluates the scientific calculator's expressions, written the way its keypad and display write
 * them: numbers (with an optional exponent, "1.5e−7"), π, e, ∞, + − × ÷ (and the ASCII - * /),
 * ^ powers, √ and ∛ roots, postfix % (x% = x ÷ 100), parentheses, implicit multiplication
 * ("2π", "3(4)"), and the functions sin cos tan asin acos atan sinh cosh tanh asinh acosh atanh
 * (radians), sind cosd tand asind acosd atand (degrees), ln and log (base 10).
 *
 * Grammar, lowest precedence first:
 *   sum     = product { (+|−) product }
 *   product = unary { (×|÷) unary | unary }     (the second form is implicit multiplication)
 *   unary   = (−|+|√|∛) unary | power
 *   power   = postfix [ ^ unary ]              (right-associative: 2^3^2 = 2^9)
 *   postfix = primary { % }
 *   primary = number | π | e | ∞ | ( sum ) | name ( sum )
 */
public class ExpressionEvaluator {

    private String text;
    private int pos;

    public double evaluate(String expression) throws EvaluationException {
        // Only ASCII spaces are removed, so "2 + 3" becomes "2+3". Any other whitespace character
        // is left in place and ends in an "unexpected" error.
        text = expression.replace(" ", "");
        pos = 0;
        if (text.isEmpty()) {
            throw new EvaluationException("empty expression");
        }
        double value = sum();
        // sum stops at the first character no rule accepts. In "2)", for example, it returns 2
        // with pos still on ')'.
        if (pos < text.length()) {
            throw new EvaluationException("unexpected '" + text.charAt(pos) + "'");
        }
        // NaN comes from cases such as 0÷0, √(−1) or asin(2), and is turned into an error here.
        // Infinities are not rejected: "1÷0" returns positive infinity.
        if (Double.isNaN(value)) {
            throw new EvaluationException("no real value");
        }
        return value;
    }

    /**
     * Consumes one character only when it matches one of the choices. At the end of the text it
     * returns false and leaves pos unchanged.
     */
    private boolean eat(char... choices) {
        if (pos < text.length()) {
            for (char c : choices) {
                if (text.charAt(pos) == c) {
                    pos++;
                    return true;
                }
            }
        }
        return false;
    }

    private double sum() throws EvaluationException {
        double value = product();
        while (true) {
            if (eat('+')) {
                value += product();
            } else if (eat('−', '-')) {
                value -= product();
            } else {
                return value;
            }
        }
    }

    private double product() throws EvaluationException {
        double value = unary();
        while (true) {
            if (eat('×', '*')) {
                value *= unary();
            } else if (eat('÷', '/')) {
                value /= unary();
            } else if (startsOperand()) {
                value *= unary();
            } else {
                return value;
            }
        }
    }

    private boolean startsOperand() {
        if (pos >= text.length()) {
            return false;
        }
        char c = text.charAt(pos);
        // Minus signs are not in this list, so "2−3" is taken as a subtraction by sum and never as
        // 2 × (−3).
        return Character.isLetterOrDigit(c) || c == '.' || c == '(' || c == 'π' || c == '∞' || c == '√' || c == '∛';
    }

    private double unary() throws EvaluationException {
        // Unary minus wraps the whole power, so "−2^2" evaluates to −(2^2) = −4.
        if (eat('−', '-')) {
            return -unary();
        }
        if (eat('+')) {
            return unary();
        }
        if (eat('√')) {
            return Math.sqrt(unary());
        }
        if (eat('∛')) {
            return Math.cbrt(unary());
        }
        return power();
    }

    private double power() throws EvaluationException {
        double base = postfix();
        if (eat('^')) {
            // The exponent is read with unary, which allows "2^−1" = 0.5 and makes powers
            // right-associative. For "2^3^2", the inner power gives 9 and pow(2, 9) gives 512.
            return Math.pow(base, unary());
        }
        return base;
    }

    private double postfix() throws EvaluationException {
        double value = primary();
        // The percent sign can repeat: "50%%" = 50 ÷ 100 ÷ 100 = 0.005.
        while (eat('%')) {
            value /= 100;
        }
        return value;
    }

    private double primary() throws EvaluationException {
        // Reached when an operator has nothing after it, as in "2+".
        if (pos >= text.length()) {
            throw new EvaluationException("expression ends too early");
        }
        char c = text.charAt(pos);
        if (eat('(')) {
            double value = sum();
            if (!eat(')')) {
                throw new EvaluationException("missing ')'");
            }
            return value;
        }
        if (eat('π')) {
            return Math.PI;
        }
        if (eat('∞')) {
            return Double.POSITIVE_INFINITY;
        }
        if (Character.isDigit(c) || c == '.') {
            return number();
        }
        if (Character.isLetter(c)) {
            // A leading 'e' is always taken as the constant before any name is read. The name loop
            // therefore only starts on words whose first letter is not 'e'.
            if (eat('e')) {
                return Math.E;
            }
            int start = pos;
            while (pos < text.length() && Character.isLetter(text.charAt(pos))) {
                pos++;
            }
            String name = text.substring(start, pos);
            if (!eat('(')) {
                throw new EvaluationException("'" + name + "' needs '('");
            }
            double arg = sum();
            if (!eat(')')) {
                throw new EvaluationException("missing ')'");
            }
            return function(name, arg);
        }
        throw new EvaluationException("unexpected '" + c + "'");
    }

    private double number() throws EvaluationException {
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        String digits = text.substring(start, pos);
        // An exponent only when 'e' is followed by digits ("2e5", "1.5e−7"); a lone "2e" is 2 × e.
        int exp = pos;
        if (exp < text.length() && (text.charAt(exp) == 'e' || text.charAt(exp) == 'E')) {
            exp++;
            String sign = "";
            if (exp < text.length() && "+-−".indexOf(text.charAt(exp)) != -1) {
                // A '+' sign adds nothing to the exponent. Both minus characters become ASCII '-',
                // the form parseDouble reads, so "1.5e−7" becomes "1.5e-7".
                sign = text.charAt(exp) == '+' ? "" : "-";
                exp++;
            }
            int expStart = exp;
            while (exp < text.length() && Character.isDigit(text.charAt(exp))) {
                exp++;
            }
            if (exp > expStart) {
                digits += "e" + sign + text.substring(expStart, exp);
                pos = exp;
            }
        }
        try {
            return Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            throw new EvaluationException("bad number '" + digits + "'");
        }
    }

    private static double function(String name, double x) throws EvaluationException {
        switch (name) {
            case "sin": return Math.sin(x);
            case "cos": return Math.cos(x);
            case "tan": return Math.tan(x);
            case "sind": return sinDegrees(x);
            // Uses cos x = sin(x + 90°), so cosd gets the same exact values at multiples of 90°:
            // cosd(90) becomes sinDegrees(180), which returns 0.
            case "cosd": return sinDegrees(x + 90);
            case "tand": return tanDegrees(x);
            case "asin": return Math.asin(x);
            case "acos": return Math.acos(x);
            case "atan": return Math.atan(x);
            case "asind": return Math.toDegrees(Math.asin(x));
            case "acosd": return Math.toDegrees(Math.acos(x));
            case "atand": return Math.toDegrees(Math.atan(x));
            case "sinh": return Math.sinh(x);
            case "cosh": return Math.cosh(x);
            case "tanh": return Math.tanh(x);
            case "asinh": return Math.log(x + Math.sqrt(x * x + 1));
            // For x < 1 the square root is NaN, which evaluate then rejects.
            case "acosh": return Math.log(x + Math.sqrt(x * x - 1));
            case "atanh": return 0.5 * Math.log((1 + x) / (1 - x));
            case "ln": return Math.log(x);
            case "log": return Math.log10(x);
            default: throw new EvaluationException("unknown function '" + name + "'");
        }
    }

    // Whole multiples of 90° give exact values (sin 180° = 0, not 1.2e−16).
    private static double sinDegrees(double deg) {
        // Java's % keeps the sign of the dividend, so −90 % 360 is −90. Adding 360 and taking %
        // 360 again maps this to 270, which gives index 3 and the value −1.
        double reduced = deg % 360;
        if (reduced % 90 == 0) {
            return new double[]{0, 1, 0, -1}[(int) ((reduced + 360) % 360 / 90)];
        }
        return Math.sin(Math.toRadians(reduced));
    }

    private static double tanDegrees(double deg) throws EvaluationException {
        // Tangent repeats every 180°. tand(270) reduces to 90 and throws, while tand(−180) reduces
        // to −0.0, which compares equal to 0 and returns 0.
        double reduced = deg % 180;
        if (reduced % 90 == 0) {
            if (reduced == 0) {
                return 0;
            }
            throw new EvaluationException("tan of an odd multiple of 90°");
        }
        return Math.tan(Math.toRadians(reduced));
    }
}
