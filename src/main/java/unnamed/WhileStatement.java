package unnamed;

public final class WhileStatement implements Command2 {
    
    private final Expression condition;
    private final Command2 statement;
    
    public WhileStatement(Expression condition, Command2 statement) {
        this.condition = condition;
        this.statement = statement;
    }

    public void execute() {
        // Any non-zero number counts as true; the condition is evaluated again before each pass.
        while (condition.evaluate().asNumber() != 0) {
            statement.execute();
        }
    }
}
