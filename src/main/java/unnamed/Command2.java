package unnamed;

/**
 * A statement of the program; executing it runs it once.
 */
public interface Command2 {

    public void execute();

}
