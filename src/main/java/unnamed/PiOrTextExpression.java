/*
 * Picks the result type from the inner value: Math.PI as a number, or else a fixed digit string as
 * text.
 */
package unnamed;

public final class PiOrTextExpression implements Expression {

    private final Expression inner;

    public PiOrTextExpression(Expression inner) {
        this.inner = inner;
    }

    @Override
    public final Value evaluate() {
        // The cast truncates toward zero, so inputs strictly between -1 and 1, such as 0.7, give
        // the number.
        if ((int) inner.evaluate().asNumber() == 0) {
            return new NumberValue(Math.PI);
        }
        return new TextValue("3.141592653589793238462643383");
    }
}
