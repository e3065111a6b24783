/*
 * Returns a TextValue with one phrase drawn at random from a fixed list on each evaluation. The
 * Random and the phrase array are static state shared by all instances and set up once when the
 * class loads.
 */
package unnamed;

import java.util.Random;

public final class RandomPhraseExpression implements Expression {

    private final static Random random;
    private final static String[] phrases;

    @Override
    public final Value evaluate() {
        // nextInt(length) returns an index from 0 to length-1, which is 0 to 11 here.
        return new TextValue(phrases[random.nextInt(phrases.length)]);
    }

    static {
        random = new Random();
        // The two literals joined by + form a single entry containing a line break, so the array
        // holds 12 phrases.
        phrases = new String[]{"труляля-буляля",
                "кстати, чай пью!",
                "пойду пить чай!",
                "трулявет",
                "Ивану Петрову - королю Мбейсика труфелет!!",
                "Вступайте в группу креативного дизайнера",
                "дубляля",
                "Чаин- лучший наркотик!",
                "Проснулся из-за вдохновения!\n" +
                "Решил заняться группой по программированию.",
                "Ивану привет!",
                "Люблю чай!",
                "буляляля"};
    }
}
