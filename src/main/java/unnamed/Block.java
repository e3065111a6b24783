package unnamed;

import java.util.Vector;

public final class Block implements Command2 {
    
    private final Vector statements;
    
    public Block() {
        this(new Vector());
    }
    
    private Block(final Vector statements) {
        this.statements = statements;
    }
    
    public void addStatement(Command2 statement) {
        statements.addElement(statement);
    }
    
    /**
     * Statements run in insertion order; an exception from one skips the rest, and an empty block
     * does nothing.
     */
    public void execute() {
        for (int i = 0; i < statements.size(); i++) {
            final Command2 statement = (Command2) statements.elementAt(i);
            statement.execute();
        }
    }
}
