package unnamed;

/**
 * A statement of the program; executing it runs it once.
 */
public interface Statement {

    public void execute();

}
