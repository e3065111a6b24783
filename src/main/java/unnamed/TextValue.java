/*
 * Immutable text value; asNumber parses it as a double, so "12" gives 12.0 and non-numeric text
 * such as "abc" gives 0.
 */
package unnamed;

public final class TextValue implements Value {
    
    private final String value;
    
    public TextValue(String v) {
        this.value = v;
    }

    public double asNumber() {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public String asString() {
        return value;
    }

    public String toString() {
        return value;
    }
}
