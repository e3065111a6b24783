/*
 * Drives the file browser through the emulated phone. It writes two program files under the
 * emulator's file system and opens the browser from the interpreter form. It then walks into
 * folders and back, loads one file and runs it, and checks that cancelling leaves the loaded
 * program in place.
 */
package com.annimon.askalang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.Test;

public class FileBrowserTest {

    @Test
    public void openWalksFoldersAndLoadsChosenFile() throws Exception {
        File c = new File(Phone.FILE_SYSTEM, "c");
        Phone.write(new File(c, "top.aska"), "богдань(1)");
        Phone.write(new File(c, "progs/prog.aska"), "богдань(\"из файла \", 2 ксамнож 21)");
        Phone.start();

        Phone.press("Открыть");
        List browser = (List) Phone.shown(List.class);
        assertEquals("/", browser.getTitle());
        assertTrue(items(browser).contains("c/"));
        Phone.choose("c/");
        ArrayList items = items(browser);
        assertEquals("..", items.get(0));
        // Starting at 2 leaves the ".." entry at index 0 out of the check. A pair fails only when
        // a file comes before a folder, so for [.., progs/, top.aska] the one pair checked, progs/
        // then top.aska, passes.
        for (int i = 2; i < items.size(); i++) {
            // folders, ending in "/", before files
            assertTrue(items.toString(), ((String) items.get(i - 1)).endsWith("/") || !((String) items.get(i)).endsWith("/"));
        }
        assertTrue(items.contains("progs/") && items.contains("top.aska"));
        Phone.choose("progs/");
        assertEquals("[.., prog.aska]", items(browser).toString());
        Phone.choose("..");
        assertEquals("c/", browser.getTitle());
        Phone.press("Назад");
        assertEquals("/", browser.getTitle());

        Phone.choose("c/");
        Phone.choose("progs/");
        Phone.choose("prog.aska");
        // Picking a file goes back to the same Form object the MIDlet first showed, with the
        // file's text in the program field.
        assertSame(Phone.startForm, Phone.shown(Form.class));
        assertEquals("богдань(\"из файла \", 2 ксамнож 21)", Phone.program().getString());
        Phone.press("Очистить консоль");
        Phone.press("Запустить");
        assertEquals("\r\nиз файла 42.0", Phone.console());

        Phone.press("Открыть");
        Phone.shown(List.class);
        Phone.press("Отмена");
        Phone.shown(Form.class);
        assertEquals("богдань(\"из файла \", 2 ксамнож 21)", Phone.program().getString());
    }

    private static ArrayList items(List list) {
        ArrayList items = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            items.add(list.getString(i));
        }
        return items;
    }
}
