/*
 * Immutable numeric value whose text form comes from Double.toString, so 4 prints as "4.0".
 */
package unnamed;

public final class NumberValue implements Value {
    
    private final double value;
    
    public NumberValue(double v) {
        this.value = v;
    }

    public double asNumber() {
        return value;
    }

    public String asString() {
        return Double.toString(value);
    }
    
    public String toString() {
        return Double.toString(value);
    }
}
