/*
 * Expression that compares two operands as numbers and returns NumberValue 1 for true and 0 for
 * false.
 */
package unnamed;

public final class Comparison implements Expression {
    
    private final int operator;
    private final Expression left, right;
    
    public Comparison(int operator, Expression left, Expression right) {
        this.operator = operator;
        this.left = left;
        this.right = right;
    }

    public Value evaluate() {
        // Both sides go through asNumber, so text compares by its numeric parse: "abc" becomes 0,
        // and "abc" compared for equality with 0 yields 1.
        double leftValue = left.evaluate().asNumber();
        double rightValue = right.evaluate().asNumber();
        boolean b;
        // 1 - равенство, 2 - неравенство
        switch (operator) {
            case 1: b = (leftValue == rightValue); break;
            case 2: b = (leftValue != rightValue); break;
            // Any other code throws, but only after both operands have been evaluated.
            default: throw new RuntimeException("Операция " + operator + " не поддерживается");
        }
        return new NumberValue(b ? 1 : 0);
    }
    
}
