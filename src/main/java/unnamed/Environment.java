package unnamed;

import java.util.Hashtable;

/**
 * The variables of the running program; they stay from one run to the next.
 */
public final class Environment {

    private final static Environment instance = new Environment();

    private final Hashtable variables = new Hashtable();

    public static Environment getInstance() {
        return instance;
    }

    public void set(String name, Value value) {
        variables.put(name, value);
    }

    public void remove(String name) {
        variables.remove(name);
    }

    public Value lookup(String name) {
        final Value value = (Value) variables.get(name);
        if (value == null) {
            throw new RuntimeException("Переменная " + name + " не найдена");
        }
        return value;
    }

    /**
     * Latin and Cyrillic letters only; CLDC's Character has no isLetter.
     */
    public static boolean isLetter(char chr) {
        return ('a' <= chr && chr <= 'z') || ('A' <= chr && chr <= 'Z')
                || ('а' <= chr && chr <= 'я') || ('А' <= chr && chr <= 'Я')
                || chr == 'ё' || chr == 'Ё';
    }
}
