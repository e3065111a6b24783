/*
 * Statement that evaluates its expression each time it runs and stores the result under the
 * variable name in the Environment instance.
 */
package unnamed;

public final class Assignment implements Statement {
    
    private final String name;
    private final Expression value;
    
    public Assignment(final String name, final Expression value) {
        this.name = name;
        this.value = value;
    }

    public void execute() {
        final Value result = value.evaluate();
        Environment.getInstance().set(name, result);
    }
}
