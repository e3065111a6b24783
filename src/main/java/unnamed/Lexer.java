package unnamed;

import java.util.Vector;

public final class Lexer {

    private final static TokenType[] SINGLE_CHAR_TOKENS = {
        TokenType.LPAREN, TokenType.RPAREN, TokenType.COMMA
    };

    private final Vector tokens;
    private final StringBuffer buffer;

    private int pos;
    private int state;

    public Lexer() {
        tokens = new Vector();
        buffer = new StringBuffer();
        state = 0;
    }

    public static Vector tokenize(String input) {
        final Lexer lexer = new Lexer();
        lexer.pos = 0;
        while (lexer.pos < input.length()) {
            lexer.feed(input.charAt(lexer.pos));
            lexer.pos++;
        }
        lexer.feed('\u0000'); // Чтобы добавить последний токен
        return lexer.tokens;
    }

    private void feed(final char chr) {
        switch (state) {
            case 0: // Новый токен
                final int index;
                if (Environment.isLetter(chr)) {
                    buffer.append(chr);
                    state = 2;
                    break;
                }
                if (Character.isDigit(chr)) {
                    buffer.append(chr);
                    state = 1;
                    break;
                }
                if (chr == '"') {
                    state = 3;
                    break;
                }
                if ((index = "(),".indexOf(chr)) != -1) {
                    emit(SINGLE_CHAR_TOKENS[index], false);
                    break;
                }
                if (chr == '/') {
                    if (buffer.length() == 0) {
                        buffer.append(chr);
                        break;
                    }
                    if (buffer.charAt(0) == '/') {
                        clearBuffer();
                        state = 4;
                    }
                    break;
                }
                break;
            case 1: // Числовая константа
                if (Character.isDigit(chr)) {
                    buffer.append(chr);
                    break;
                } else {
                    emit(TokenType.NUMBER, true);
                    break;
                }
            case 2: // Название переменной или ключевое слово
                if ('0' <= chr && chr <= '9' || Environment.isLetter(chr)
                        || chr == '_') { // все еще продолжается переменная
                    buffer.append(chr);
                    break;
                }
                // Закончилось
                String tokenStr = buffer.toString().toLowerCase();
                for (int i = 0; i < TokenType.KEYWORDS.length; i++) {
                    if (tokenStr.equals(TokenType.KEYWORDS[i].getLabel())) {
                        emit(TokenType.KEYWORDS[i], true);
                        return;
                    }
                }
                emit(TokenType.WORD, true);
                break;
            case 3: // Строковая константа
                if (chr == '"') {
                    final int len = buffer.length();
                    if (len == 0 || buffer.charAt(len - 1) != '\\') {
                        emit(TokenType.TEXT, false);
                        break;
                    } else {
                        buffer.setCharAt(len - 1, '"');
                        break;
                    }
                }
                buffer.append(chr);
                break;
            case 4: // Однострочный комментарий
                if (chr == '\n' || chr == '\r') {
                    state = 0;
                }
                break;
        }
    }

    private void emit(final TokenType type, boolean back) {
        tokens.addElement(new Token(buffer.toString(), type));
        clearBuffer();
        if (back) {
            pos--;
        }
        state = 0;
    }

    private void clearBuffer() {
        buffer.setLength(0);
    }
}
