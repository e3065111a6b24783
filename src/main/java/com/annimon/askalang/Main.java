/*
 * Runs the MIDlet. A single Form holds an editable program field, preloaded from the /all.aska
 * resource, and a console text item. The Run command tokenizes, parses and executes the field's
 * text, and interpreter statements write to the console through the static printToConsole. The
 * static helpers reach the one instance through midlet, so they work only after the constructor
 * has run; they switch between the form and the FileBrowser screen.
 */
package com.annimon.askalang;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import unnamed.Lexer;
import unnamed.Parser;

public final class Main extends MIDlet implements CommandListener {

    private final static Command runCommand = new Command("Запустить", Command.SCREEN, 1);
    private final static Command openCommand = new Command("Открыть", Command.OK, 2);
    private final static Command clearCommand = new Command("Очистить консоль", Command.OK, 3);
    
    /**
     * Assigned in the constructor; every static helper below dereferences it.
     */
    public static Main midlet;
    private final Display display;
    private final Form form;
    private final TextField programField;
    private final StringItem console;
    private final FileBrowser fileBrowser;
    
    public Main() {
        midlet = this;
        display = Display.getDisplay(this);
        form = new Form("AskaLang v1.0");
        // The field accepts at most 8 * 1024 = 8192 characters.
        programField = new TextField("Программа", SourceLoader.readSource("/all.aska"), 8 * 1024, TextField.ANY);
        console = new StringItem("Консоль", "");
        console.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        
        fileBrowser = new FileBrowser();
        
        form.append(programField);
        form.append(console);
        form.addCommand(runCommand);
        form.addCommand(openCommand);
        form.addCommand(clearCommand);
        form.setCommandListener(this);
    }

    public void startApp() {
        display.setCurrent(form);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void commandAction(Command cmnd, Displayable dspbl) {
        if (cmnd.equals(runCommand)) {
            try {
                // Any exception from lexing, parsing or execution stops the run, and the console
                // keeps the output written before it.
                Parser.parse(Lexer.tokenize(programField.getString())).execute();
            } catch (Exception ex) {
                // The message is framed by "---" lines so it stands apart from program output.
                final StringBuffer message = new StringBuffer("\r\n---\r\n").
                        append(ex.getMessage()).append("\r\n---\r\n");
                printToConsole(message.toString());
            }
        } else if (cmnd.equals(openCommand)) {
            showFileBrowser();
        } else if (cmnd.equals(clearCommand)) {
            console.setText("");
        }
    }
    
    public static void printToConsole(final String text) {
        // Appends rather than replaces; in this class only the Clear command empties the console.
        midlet.console.setText(midlet.console.getText() + text);
    }
    
    public static void showInterpreter() {
        midlet.display.setCurrent(midlet.form);
    }
    
    public static void showInterpreter(final String source) {
        midlet.programField.setString(source);
        showInterpreter();
    }
    
    public static void showFileBrowser() {
        midlet.display.setCurrent(midlet.fileBrowser);
        // reload lists the last visited path, so the browser reopens where it was left.
        midlet.fileBrowser.reload();
    }
}
