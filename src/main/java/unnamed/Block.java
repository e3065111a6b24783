/*
 * Keeps statements in insertion order and executes them one after another, so an exception from
 * one statement stops the rest. Parser uses it for the whole program and for delimited blocks.
 */
package unnamed;

import java.util.Vector;

public final class Block implements Statement {
    
    private final Vector statements;
    
    public Block() {
        this(new Vector());
    }
    
    private Block(final Vector statements) {
        this.statements = statements;
    }
    
    public void addStatement(Statement statement) {
        statements.addElement(statement);
    }
    
    public void execute() {
        for (int i = 0; i < statements.size(); i++) {
            final Statement statement = (Statement) statements.elementAt(i);
            statement.execute();
        }
    }
}
