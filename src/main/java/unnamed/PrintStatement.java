/*
 * Statement that starts a new console line and then appends each argument's text form in order,
 * with no separator: the arguments "x = " and 4 print "x = 4.0".
 */
package unnamed;

import com.annimon.askalang.Main;

import java.util.Vector;

public final class PrintStatement implements Statement {
    
    private final Vector values;
    
    public PrintStatement() {
        this(new Vector());
    }
    
    public PrintStatement(final Vector arguments) {
        this.values = arguments;
    }
    
    public void execute() {
        Main.printToConsole("\r\n");
        for (int i = 0; i < values.size(); i++) {
            final Expression expression = (Expression) values.elementAt(i);
            Main.printToConsole(expression.evaluate().asString());
        }
    }
    
}
