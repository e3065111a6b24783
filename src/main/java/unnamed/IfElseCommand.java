/*
 * Runs the then-statement when the condition's numeric value is nonzero. Otherwise it runs the
 * else-statement, which may be null.
 */
package unnamed;

public final class IfElseCommand implements Statement {

    private final Expression condition;
    private final Statement thenCommand;
    private final Statement elseCommand;

    public IfElseCommand(Expression condition, Statement thenCommand, Statement elseCommand) {
        this.condition = condition;
        this.thenCommand = thenCommand;
        this.elseCommand = elseCommand;
    }

    @Override
    public final void execute() {
        // Any nonzero number counts as true, including negatives and NaN.
        if (condition.evaluate().asNumber() != 0) {
            thenCommand.execute();
        } else if (elseCommand != null) {
            elseCommand.execute();
        }
    }
}
