/*
 * Turns the token Vector produced by Lexer into a tree of Statement and Expression nodes by
 * recursive descent. A single cursor, pos, walks the vector: peekToken looks ahead without moving
 * it, while accept, matches and expect consume one token. Expression precedence runs from
 * parseComparison through parseAdditive and parseMultiplicative to parseUnary and parsePrimary,
 * and each level calls the next tighter one. An unexpected token ends parsing with a
 * ParseException that carries that token's label and text.
 */
package unnamed;

import java.util.Vector;

public class Parser {
    
    /**
     * Parses statements until peekToken reports the END_OF_INPUT marker and wraps them all in one
     * Block.
     */
    public static Statement parse(Vector tokens) {
        final Parser parser = new Parser(tokens);
        Block block = new Block();
        while (!parser.accept(TokenType.END_OF_INPUT)) {
            block.addStatement(parser.parseStatement());
        }
        return block;
    }
    
    private final Vector tokens;
    
    /**
     * Index of the next unread token; each successful accept, matches or expect advances it by
     * one.
     */
    private int pos;
    
    private Parser(Vector tokens) {
        this.tokens = tokens;
        pos = 0;
    }
    
    /**
     * Either a delimited block of statements or a single statement; if input runs out before
     * BLOCK_END, parseStatement throws.
     */
    private Statement parseBlock() {
        if (peekIs(0, TokenType.BLOCK_START)) {
            expect(TokenType.BLOCK_START);
            Block block = new Block();
            while (!peekIs(0, TokenType.BLOCK_END)) {
                block.addStatement(parseStatement());
            }
            expect(TokenType.BLOCK_END);
            return block;
        }
        return parseStatement();
    }
    
    private Statement parseStatement() {
        final Token token = peekToken(0);
        if (hasType(token, TokenType.IF)) {
            expect(TokenType.IF);
            // Conditions go through parseComparison, so any expression is accepted, not only a
            // comparison.
            Expression condition = parseComparison();
            Statement thenStatement = parseBlock();
            Statement elseStatement = null;
            // The ELSE branch is optional; without it elseStatement stays null.
            if (accept(TokenType.ELSE)) elseStatement = parseBlock();
            return new IfElseCommand(condition, thenStatement, elseStatement);
        } else if (hasType(token, TokenType.WHILE)) {
            expect(TokenType.WHILE);
            Expression condition = parseComparison();
            Statement statement = parseBlock();
            return new WhileStatement(condition, statement);
        } else if (hasType(token, TokenType.WORD) && peekIs(1, TokenType.EQUALS)) {
            String variable = expect(TokenType.WORD).getText();
            expect(TokenType.EQUALS);
            return new Assignment(variable, parseComparison());
        } else if (hasType(token, TokenType.WORD) && peekIs(1, TokenType.NOT_EQUALS)) {
            String variable = expect(TokenType.WORD).getText();
            expect(TokenType.NOT_EQUALS);
            return new VariableRemoval(variable, parseComparison());
        } else if (hasType(token, TokenType.PRINT)) {
            expect(TokenType.PRINT);
            expect(TokenType.LPAREN);
            Vector expressions = new Vector();
            // Commas between arguments are optional, so PRINT(a b) parses two arguments.
            while (!peekIs(0, TokenType.RPAREN)) {
                expressions.addElement(parseComparison());
                accept(TokenType.COMMA);
            }
            expect(TokenType.RPAREN);
            return new PrintStatement(expressions);
        } else if (hasType(token, TokenType.RUN)) {
            expect(TokenType.RUN);
            expect(TokenType.LPAREN);
            // The path is parsed as an additive expression, so it may be arithmetic but not a
            // comparison.
            final Expression path = parseAdditive();
            expect(TokenType.RPAREN);
            return new IncludeStatement(path);
        }
        // A statement start that matches none of these forms raises ParseException, and so does a
        // stray END_OF_INPUT.
        throw new ParseException();
    }
    
    /**
     * Lowest precedence level: at most one EQUALS or NOT_EQUALS between two additive expressions,
     * passed to Comparison as codes 1 and 2.
     */
    private Expression parseComparison() {
        Expression left = parseAdditive();
        TokenType tokenType = peekToken(0).getType();
        // 1 - равенство, 2 - неравенство
        if (tokenType.getCode() == TokenType.EQUALS.getCode()) {
            pos++;
            return new Comparison(1, left, parseAdditive());
        }
        if (tokenType.getCode() == TokenType.NOT_EQUALS.getCode()) {
            pos++;
            return new Comparison(2, left, parseAdditive());
        }
        return left;
    }
    
    /**
     * Left-associative loop: "1 MINUS 2 MINUS 3" builds (1 - 2) - 3.
     */
    private Expression parseAdditive() {
        Expression left = parseMultiplicative();
        while (true) {
            if (accept(TokenType.PLUS)) {
                left = new BinaryOpExpression('+', left, parseMultiplicative());
                continue;
            }
            if (accept(TokenType.MINUS)) {
                left = new BinaryOpExpression('-', left, parseMultiplicative());
                continue;
            }
            break;
        }
        return left;
    }
    
    /**
     * The same loop one level tighter, so "1 PLUS 2 MULTIPLY 3" groups as 1 + (2 * 3).
     */
    private Expression parseMultiplicative() {
        Expression left = parseUnary();
        while (true) {
            if (accept(TokenType.MULTIPLY)) {
                left = new BinaryOpExpression('*', left, parseUnary());
                continue;
            }
            if (accept(TokenType.DIVIDE)) {
                left = new BinaryOpExpression('/', left, parseUnary());
                continue;
            }
            if (accept(TokenType.MODULO)) {
                left = new BinaryOpExpression('%', left, parseUnary());
                continue;
            }
            break;
        }
        return left;
    }
    
    /**
     * A leading sign applies to a single primary, so a second sign in a row reaches parsePrimary
     * and fails.
     */
    private Expression parseUnary() {
        if (accept(TokenType.MINUS)) {
            return new NegateExpression(parsePrimary());
        } else if (accept(TokenType.PLUS)) {
            return parsePrimary();
        }
        return parsePrimary();
    }
    
    private Expression parsePrimary() {
        final Token token = peekToken(0);
        // matches consumes the token only when its type fits, so a failed check leaves pos
        // unchanged for the next one.
        if (matches(token, TokenType.NUMBER)) {
            return new ConstantExpression(new NumberValue(Double.parseDouble(token.getText())));
        }
        if (matches(token, TokenType.TEXT)) {
            return new ConstantExpression(new TextValue(token.getText()));
        }
        // Function-style primaries need parentheses right after the keyword, and their argument is
        // an additive expression.
        if (hasType(token, TokenType.RANDOM)) {
            expect(TokenType.RANDOM);
            expect(TokenType.LPAREN);
            final Expression expr = parseAdditive();
            expect(TokenType.RPAREN);
            return new RandomExpression(expr);
        }
        if (hasType(token, TokenType.CALTEROK)) {
            expect(TokenType.CALTEROK);
            expect(TokenType.LPAREN);
            final Expression expr = parseAdditive();
            expect(TokenType.RPAREN);
            return new PiOrTextExpression(expr);
        }
        if (hasType(token, TokenType.GOST)) {
            expect(TokenType.GOST);
            expect(TokenType.LPAREN);
            // This form takes no argument, so its parentheses must be empty.
            expect(TokenType.RPAREN);
            return new RandomPhraseExpression();
        }
        if (matches(token, TokenType.WORD)) {
            return new VariableExpression(token.getText());
        }
        throw new ParseException();
    }
    
    private boolean peekIs(int offset, TokenType type) {
        // Types are compared by numeric code, not by reference; offset 1 gives the lookahead used
        // to detect assignments.
        return type.getCode() == peekToken(offset).getType().getCode();
    }
    
    /**
     * Consumes the current token only when it has the given type; otherwise returns false and
     * leaves pos alone.
     */
    private boolean accept(TokenType type) {
        if (peekToken(0).getType().getCode() != type.getCode()) {
            return false;
        }
        pos++;
        return true;
    }
    
    private boolean matches(Token token, TokenType type) {
        if (type.getCode() != token.getType().getCode()) {
            return false;
        }
        pos++;
        return true;
    }
    
    /**
     * Returns the consumed token so that callers can read its text, such as a variable name.
     */
    private Token expect(TokenType type) {
        if (peekToken(0).getType().getCode() != type.getCode()) {
            throw new ParseException();
        }
        return (Token) tokens.elementAt(pos++);
    }
    
    private static boolean hasType(Token token, TokenType type) {
        return type.getCode() == token.getType().getCode();
    }
    
    /**
     * Reads past the end yield a fresh END_OF_INPUT token with empty text, so lookahead never
     * indexes outside the vector.
     */
    private Token peekToken(int delta) {
        final int position = pos + delta;
        return position >= tokens.size()
              ? new Token("", TokenType.END_OF_INPUT)
              : (Token) tokens.elementAt(position);
    }
    
    /** Exception to throw on parse error */
    private final class ParseException extends RuntimeException {
        private ParseException() {
            // Built when thrown, so it describes the current token; at end of input the message is
            // the END_OF_INPUT label followed by a space.
            super(peekToken(0).getType().getLabel() + ' ' + peekToken(0).getText());
        }
    }
}
