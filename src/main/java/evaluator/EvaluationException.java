package evaluator;

/**
 * Thrown by ExpressionEvaluator when the text is not a valid expression or has no real value
 * (for example 0 ÷ 0, √ of a negative number, tan 90° in degree mode).
 */
public class EvaluationException extends Exception {

    public EvaluationException(String message) {
        super(message);
    }
}
