/*
 * Statement that evaluates a path expression to text, loads that source through SourceLoader, then
 * tokenizes, parses and runs it as a separate program.
 */
package unnamed;

import com.annimon.askalang.SourceLoader;

public final class IncludeStatement implements Statement {

    private final Expression path;

    public IncludeStatement(final Expression path) {
        this.path = path;
    }

    public void execute() {
        try {
            final String fileSource = SourceLoader.readSource(path.evaluate().asString());
            Parser.parse(Lexer.tokenize(fileSource)).execute();
        } catch (Exception ex) { }
    }
    
}
