/*
 * Evaluates a two-operand arithmetic node. It evaluates the left operand and then the right,
 * converts both to doubles, combines them by the operator character, and wraps the result in a new
 * NumberValue.
 */
package unnamed;

public final class BinaryOpExpression implements Expression {

    private final char op;
    private final Expression left;
    private final Expression right;

    public BinaryOpExpression(char op, Expression left, Expression right) {
        this.op = op;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Value evaluate() {
        double a = left.evaluate().asNumber();
        double b = right.evaluate().asNumber();

        double result;

        switch (op) {
            case '+':
                result = a + b;
                break;
            
            case '-':
                result = a - b;
                break;
            
            case '*':
                result = a * b;
                break;
            
            case '/':
                // Only division checks for a zero divisor. Both operands have already been
                // evaluated when it throws.
                if (b == 0) {
                    throw new RuntimeException("Деление на ноль! Матан не учил, что ли??");
                }
                result = a / b;
                break;
            
            case '%':
                // Both operands are truncated to int first, so 7.9 % 2.5 becomes 7 % 2 = 1. A
                // divisor such as 0.5 truncates to 0 and makes the int remainder throw
                // ArithmeticException.
                result = ((int) a) % ((int) b);
                break;
            
            default:
                throw new RuntimeException("Оператор " + op + " не поддерживается");
        }

        return new NumberValue(result);
    }
}
