/*
 * Returns a whole number from 0 up to, but not including, the operand truncated to int, so 2.9
 * gives 0 or 1. A non-positive bound makes Random.nextInt throw. The Random is shared by all
 * instances.
 */
package unnamed;

import java.util.Random;

public final class RandomExpression implements Expression {
    
    private static final Random random = new Random();
    
    private final Expression operand;
    
    public RandomExpression(final Expression operand) {
        this.operand = operand;
    }
    
    public Value evaluate() {
        double v = operand.evaluate().asNumber();
        int result = random.nextInt((int) v);
        return new NumberValue(result);
    }
    
}
