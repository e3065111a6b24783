package com.annimon.askalang;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet once in MicroEmulator's headless mode and works its screens as a user would.
 */
final class Phone {

    static final File HOME = new File("target/phone").getAbsoluteFile();
    static final File FILE_SYSTEM = new File(HOME, ".microemulator/filesystem");

    /** The form and its texts as the MIDlet first showed them. */
    static Form startForm;
    static String startProgram, startConsole;

    static synchronized void start() throws Exception {
        if (startForm == null) {
            System.setProperty("java.awt.headless", "true");
            System.setProperty("user.home", HOME.getPath());
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                    "--impl", "org.microemu.cldc.file.FileSystem", "com.annimon.askalang.Main"});
            startForm = (Form) shown(Form.class);
            startProgram = program().getString();
            startConsole = console();
        }
        Main.showInterpreter();
        shown(Form.class);
    }

    /** The current screen, once it is of the given kind. */
    static Displayable shown(Class kind) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Displayable current = Main.midlet == null ? null : Display.getDisplay(Main.midlet).getCurrent();
            if (kind.isInstance(current)) {
                return current;
            }
            Thread.sleep(10);
        }
        fail("no " + kind.getName() + " is shown");
        return null;
    }

    static TextField program() {
        return (TextField) startForm.get(0);
    }

    static String console() {
        return ((StringItem) startForm.get(1)).getText();
    }

    /** Presses the command with this label on the current screen. */
    static void press(String label) throws Exception {
        Displayable screen = shown(Displayable.class);
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Vector all = (Vector) commands.invoke(screen);
        for (int i = 0; i < all.size(); i++) {
            Command command = (Command) all.elementAt(i);
            if (command.getLabel().equals(label)) {
                CommandListener listener = screen instanceof CommandListener ? (CommandListener) screen : Main.midlet;
                listener.commandAction(command, screen);
                return;
            }
        }
        fail("no command " + label);
    }

    /** Clears the console, runs the program and returns what it printed. */
    static String run(String source) throws Exception {
        start();
        press("Очистить консоль");
        program().setString(source);
        press("Запустить");
        return console();
    }

    /** Chooses the item with this text in the current list. */
    static void choose(String item) throws Exception {
        List list = (List) shown(List.class);
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(item)) {
                list.setSelectedIndex(i, true);
                ((CommandListener) list).commandAction(List.SELECT_COMMAND, list);
                return;
            }
        }
        fail("no item " + item);
    }

    /** Writes a UTF-8 file, making its folders. */
    static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }
}
