/*
 * Defines each token kind as a fixed instance with a numeric code and a label. Parser identifies
 * kinds by comparing codes, so every code must be unique. For keywords and operators the label is
 * the lowercase spelling that Lexer matches a word against; the other labels appear in messages
 * and toString. Codes are grouped in ranges: literals below 10, control words in the tens and
 * twenties, library functions in the forties, operators in the seventies and symbols in the
 * nineties.
 */
package unnamed;

public final class TokenType {

    public final static TokenType NUMBER       = new TokenType (1, "<NUMBER>");
    public final static TokenType TEXT         = new TokenType (2, "<TEXT>");
    public final static TokenType WORD         = new TokenType (3, "<WORD>");
    // One word keywords
    public final static TokenType IF           = new TokenType (10, "джастиф");
    public final static TokenType ELSE         = new TokenType (11, "джастелс");
    public final static TokenType WHILE        = new TokenType (12, "ддос");
    public final static TokenType BLOCK_START  = new TokenType (20, "флуди");
    public final static TokenType BLOCK_END    = new TokenType (21, "здесьадмин");
    // Библиотека
    public final static TokenType PRINT        = new TokenType (41, "богдань");
    public final static TokenType RANDOM       = new TokenType (42, "бред");
    public final static TokenType CALTEROK     = new TokenType (43, "кальтерок");
    public final static TokenType GOST         = new TokenType (44, "гост");
    public final static TokenType RUN          = new TokenType (45, "гоу");
    // Операторы
    public final static TokenType PLUS        = new TokenType (70, "ксаплюс");
    public final static TokenType MINUS       = new TokenType (71, "ксаминус");
    public final static TokenType MULTIPLY    = new TokenType (72, "ксамнож");
    public final static TokenType DIVIDE      = new TokenType (73, "ксадел");
    public final static TokenType MODULO      = new TokenType (74, "ксамод");
    public final static TokenType EQUALS      = new TokenType (75, "равно");
    public final static TokenType NOT_EQUALS  = new TokenType (76, "неравно");
    // Символы
    public final static TokenType LPAREN       = new TokenType (90, "(");
    public final static TokenType RPAREN       = new TokenType (91, ")");
    public final static TokenType COMMA        = new TokenType (92, ",");
    /**
     * Lexer does not emit this kind; Parser creates it when reading past the last token.
     */
    public final static TokenType END_OF_INPUT = new TokenType (99, "бан");
    
    /**
     * Lexer checks each lowercased word against this array, so a new keyword needs an entry here
     * as well as its constant.
     */
    public final static TokenType[] KEYWORDS = {
        IF, ELSE, WHILE,
        BLOCK_START, BLOCK_END,
        PRINT, RANDOM, CALTEROK, GOST, RUN,
        PLUS, MINUS, MULTIPLY, DIVIDE, MODULO,
        EQUALS, NOT_EQUALS
    };

    private final int code;
    private final String label;
    
    private TokenType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
