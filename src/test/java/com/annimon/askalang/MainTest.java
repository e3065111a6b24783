/*
 * Checks what the MIDlet shows at start, that its bundled example runs without an error block, and
 * that clearing the console leaves it empty.
 */
package com.annimon.askalang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainTest {

    @Test
    public void startShowsBundledProgramAndEmptyConsole() throws Exception {
        Phone.start();
        assertEquals("AskaLang v1.0", Phone.startForm.getTitle());
        assertTrue(Phone.startProgram.startsWith("// Пример программы на AskaLang"));
        assertEquals("", Phone.startConsole);
        String output = Phone.run(Phone.startProgram);
        // No --- in the output means no error block was printed.
        assertTrue(output, output.startsWith("\r\nкококо = 20.0") && output.indexOf("---") == -1);
    }

    @Test
    public void clearEmptiesConsole() throws Exception {
        Phone.run("богдань(1)");
        Phone.press("Очистить консоль");
        assertEquals("", Phone.console());
    }
}
