/*
 * Runs whole programs through the emulated phone and compares what they print to the console. The
 * cases cover arithmetic, comparison, branching, a loop, library calls, running a bundled resource
 * and a file, and error reports. Each case goes through Phone.run, which clears the console first,
 * so each expected string holds only that program's output.
 */
package com.annimon.askalang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import unnamed.RandomPhraseExpression;

public class LanguageTest {

    @Test
    public void programUsesTheWholeLanguage() throws Exception {
        String output = Phone.run("// комментарий\n"
                + "а равно 7\n"
                + "б равно ксаминус 2\n"
                + "богдань(а ксаплюс б, \" \", а ксаминус б, \" \", а ксамнож б, \" \", а ксадел 2, \" \", а ксамод 4)\n"
                + "богдань(а равно 7, а неравно 7)\n"
                + "джастиф а равно 8 богдань(\"да\") джастелс богдань(\"нет\")\n"
                + "и равно 0\n"
                + "ддос и неравно 3 флуди\n"
                + "    богдань(\"и=\", и)\n"
                + "    и равно и ксаплюс 1\n"
                + "здесьадмин\n"
                + "БОГДАНЬ(\"он сказал \\\"привет\\\"\")");
        // With а = 7 and б = -2, the five results are 5, 9, -14, 3.5 and 3. Used as values, равно
        // and неравно print 1.0 and 0.0.
        assertEquals("\r\n5.0 9.0 -14.0 3.5 3.0"
                + "\r\n1.00.0"
                + "\r\nнет"
                + "\r\nи=0.0\r\nи=1.0\r\nи=2.0"
                + "\r\nон сказал \"привет\"", output);
    }

    @Test
    public void libraryFunctions() throws Exception {
        assertEquals("\r\n3.141592653589793\r\n3.141592653589793238462643383",
                Phone.run("богдань(кальтерок(0)) богдань(кальтерок(1))"));

        String[] numbers = Phone.run("и равно 0 ддос и неравно 50 флуди богдань(бред(3)) и равно и ксаплюс 1 здесьадмин")
                .substring(2).split("\r\n");
        assertEquals(50, numbers.length);
        // The 50 printed values must form exactly the set {0, 1, 2}. Every one of the three must
        // come up at least once, and nothing outside them may appear.
        assertEquals(new HashSet(Arrays.asList(new String[] {"0.0", "1.0", "2.0"})), new HashSet(Arrays.asList(numbers)));

        Field phrases = RandomPhraseExpression.class.getDeclaredField("phrases");
        phrases.setAccessible(true);
        Set known = new HashSet(Arrays.asList((String[]) phrases.get(null)));
        String phrase = Phone.run("богдань(гост())").substring(2);
        assertTrue(phrase, known.contains(phrase));
    }

    @Test
    public void includeRunsBundledResourceAndFile() throws Exception {
        Phone.write(new File(Phone.FILE_SYSTEM, "c/include.aska"), "изфайла равно 7 богдань(\"файл\")");
        // The bundled resource prints ресурс, and its variable must hold 42, since 42 plus the
        // file's 7 gives the 49.0 printed last.
        assertEquals("\r\nресурс\r\nфайл\r\n49.0",
                Phone.run("гоу(\"/include.aska\") гоу(\"file:///c/include.aska\") богдань(изресурса ксаплюс изфайла)"));
    }

    @Test
    public void errorsShowBetweenSeparatorsAndNextRunWorks() throws Exception {
        assertEquals("\r\n---\r\nбан \r\n---\r\n", Phone.run("богдань("));
        assertEquals("\r\n\r\n---\r\nДеление на ноль! Матан не учил, что ли??\r\n---\r\n",
                Phone.run("богдань(1 ксадел 0)"));
        Phone.run("х равно 5");
        assertEquals("\r\n5.0", Phone.run("богдань(х)"));
        // The message is the one Environment.lookup throws for a missing name, and the run after
        // it still prints normally.
        assertEquals("\r\n\r\n---\r\nПеременная х не найдена\r\n---\r\n", Phone.run("х неравно 0 богдань(х)"));
        assertEquals("\r\n2.0", Phone.run("богдань(2)"));
    }
}
