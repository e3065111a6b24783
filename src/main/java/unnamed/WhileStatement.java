/*
 * Loop statement that re-evaluates its condition before each pass and repeats its body while the
 * numeric result is non-zero.
 */
package unnamed;

public final class WhileStatement implements Statement {
    
    private final Expression condition;
    private final Statement statement;
    
    public WhileStatement(Expression condition, Statement statement) {
        this.condition = condition;
        this.statement = statement;
    }

    public void execute() {
        while (condition.evaluate().asNumber() != 0) {
            statement.execute();
        }
    }
}
