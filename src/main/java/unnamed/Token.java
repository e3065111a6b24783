/*
 * Immutable pair of a token's source text and its TokenType, created by Lexer and read by Parser;
 * toString prints the text, then the label.
 */
package unnamed;

public final class Token {
    
    private final String text;
    private final TokenType type;
    
    public Token(String text, TokenType type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public TokenType getType() {
        return type;
    }

    public String toString() {
        return text + ' ' + type.getLabel();
    }
}
