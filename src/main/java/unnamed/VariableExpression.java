package unnamed;

public final class VariableExpression implements Expression {

    private final String name;

    public VariableExpression(String name) {
        this.name = name;
    }

    @Override
    public final Value evaluate() {
        // The name is resolved in the one shared environment, each time this is evaluated.
        return Environment.getInstance().lookup(name);
    }
}
