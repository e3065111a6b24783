package com.annimon.askalang;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;

public class SourceLoader {
    
    /**
     * An IOException yields a short built-in sample program instead of an error, so the caller
     * still gets source text to show or run.
     */
    public static String readSource(String name) {
        try {
            final InputStream is;
            if (name.startsWith("file://")) {
                is = Connector.openInputStream(name);
            } else {
                is = SourceLoader.class.getResourceAsStream(name);
            }
            return readStream(is);
        } catch (IOException ex) {
            return "кококо равно 4 ксаплюс 16\r\n богдань(\"кококо = \", кококо)";
        }
    }
    
    private static String readStream(final InputStream is) throws IOException {
        final StringBuffer buffer = new StringBuffer();
        // Reads one char at a time into the buffer; the finally clause closes the reader, and with
        // it the stream, even when a read fails.
        InputStreamReader isr = new InputStreamReader(is, "UTF-8");
        try {
            int chr;
            while ((chr = isr.read()) != -1) {
                buffer.append((char) chr);
            }
        } finally {
            isr.close();
        }
        return buffer.toString();
    }
}
