/*
 * Statement that, when executed, removes the variable name from the Environment instance.
 */
package unnamed;

public final class VariableRemoval implements Statement {
    
    private final String name;
    
    public VariableRemoval(final String name, final Expression value) {
        this.name = name;
    }

    public void execute() {
        Environment.getInstance().remove(name);
    }
}
