/*
 * Interface for expression nodes; evaluate computes the node's Value on each call.
 */
package unnamed;

public interface Expression {

    public Value evaluate();

}
