/*
 * Negates the inner expression's numeric value, so 3 yields a new NumberValue of -3.
 */
package unnamed;

public final class NegateExpression implements Expression {

    private final Expression inner;

    public NegateExpression(Expression inner) {
        this.inner = inner;
    }

    @Override
    public final Value evaluate() {
        double value = inner.evaluate().asNumber();
        return new NumberValue(-value);
    }
}
