/*
 * Interface for runtime values, giving both a numeric view and a text view of each value.
 */
package unnamed;

public interface Value {

    public double asNumber();

    public String asString();
    
}
