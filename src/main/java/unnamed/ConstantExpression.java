/*
 * Holds a fixed Value and returns that same instance on every evaluation.
 */
package unnamed;

public final class ConstantExpression implements Expression {

    private final Value value;

    public ConstantExpression(Value value) {
        this.value = value;
    }

    @Override
    public final Value evaluate() {
        return value;
    }
}
