package unnamed;

public final class IfElseCommand implements Command2 {

    private final Expression condition;
    private final Command2 thenCommand;
    private final Command2 elseCommand;

    public IfElseCommand(Expression condition, Command2 thenCommand, Command2 elseCommand) {
        this.condition = condition;
        this.thenCommand = thenCommand;
        this.elseCommand = elseCommand;
    }

    @Override
    public final void execute() {
        // Any nonzero number counts as true. NaN also compares unequal to 0, so it runs the then
        // branch.
        if (condition.evaluate().asNumber() != 0) {
            thenCommand.execute();
        } else if (elseCommand != null) {
            elseCommand.execute();
        }
    }
}
