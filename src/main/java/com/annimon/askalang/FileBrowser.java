package com.annimon.askalang;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class FileBrowser extends List implements CommandListener {
    
    private final static Command backCommand = new Command("Назад", Command.SCREEN, 1);
    private final static Command cancelCommand = new Command("Отмена", Command.CANCEL, 2);

    /**
     * Directory being shown, built by concatenating the names of selected entries; commandAction
     * recognises directory entries by their trailing '/'.
     */
    private String currentPath;
    /**
     * Last directory connection opened by reload, closed in its finally block once the names have
     * been read.
     */
    private FileConnection connection;
    private Enumeration entries;
    
    public FileBrowser() {
        super("Открыть файл", Choice.IMPLICIT);
        this.addCommand(backCommand);
        this.addCommand(cancelCommand);
        this.setCommandListener(this);
        this.currentPath = "/";
    }
    
    public void reload() {
        try {
            // Clears the previous items first so that repeated reloads do not stack entries.
            deleteAll();
            if ("/".equals(currentPath)) {
                entries = FileSystemRegistry.listRoots();
            } else {
                connection = (FileConnection) Connector.open("file:///" + currentPath, Connector.READ);
                entries = connection.list();
                // ".." is appended before the sorted names so it stays at the top; the root view
                // gets no such entry.
                append("..", null);
            }
            setTitle(currentPath);
            String[] values = sortEntries(entries);
            for (int i = 0; i < values.length; i++) {
                append(values[i], null);
            }
        } catch (IOException ex) {
            // A failed open or listing shows an error Alert, after which the display returns to
            // this list.
            Display.getDisplay(Main.midlet).setCurrent(new Alert("Ошибка", ex.getMessage(), null, AlertType.ERROR), this);
        } finally {
            try {
                if (null != connection) connection.close();
            } catch (IOException ex) { }
        }
    }
    
    private void goUp() {
        // Searches for a '/' before the trailing one: for "root1/dir/" (length 10) it starts at
        // index 8, finds index 5 and keeps "root1/"; from "root1/" no earlier '/' exists, so the
        // path becomes "/".
        int pos = currentPath.lastIndexOf('/', currentPath.length() - 2);
        if (pos != -1) {
            currentPath = currentPath.substring(0, pos + 1);
        } else {
            currentPath = "/";
        }
        reload();
    }
    
    // Сортировка списка файлов (перечеслителя)
    // Сначала папки, потом файлы
    private static String[] sortEntries(Enumeration entries) {
        Vector names = new Vector();
        while (entries.hasMoreElements()) {
            names.addElement(entries.nextElement());
        }
        int size = names.size();
        String[] result = new String[size];
        // toPos is shared by both passes, so files continue right after the last folder; a name
        // containing '/' counts as a folder.
        int toPos = 0, i;
        for (i = 0; i < size; i++) {
            // folders
            String name = (String) names.elementAt(i);
            if (name.indexOf("/") != -1) {
                result[toPos] = name;
                toPos++;
            }
        }
        for (i = 0; i < size; i++) {
            // files
            String name = (String) names.elementAt(i);
            if (name.indexOf("/") == -1) {
                result[toPos] = name;
                toPos++;
            }
        }
        return result;
    }

    public void commandAction(Command cmnd, Displayable dspbl) {
        if (cmnd == List.SELECT_COMMAND) {
            String fileName = getString(getSelectedIndex());
            // In the root view the selected root name becomes the whole path.
            if (currentPath.equals("/")) {
                currentPath = fileName;
            } else if (fileName.equals("..")) {
                goUp();
            } else if (fileName.endsWith("/")) {
                currentPath += fileName;
            } else {
                Main.showInterpreter(SourceLoader.readSource("file:///" + currentPath + fileName));
            }
            // Rebuilds the list for the new currentPath; after a file is opened the now hidden
            // list is refreshed as well.
            reload();
        } else if (cmnd.equals(backCommand)) {
            goUp();
        } else if (cmnd.equals(cancelCommand)) {
            // Cancel returns to the editor and leaves the program text unchanged.
            Main.showInterpreter();
        }
    }

}
