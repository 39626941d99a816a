package com.syrerio.apm.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * The apm.ini file behind Preferences: sections ("subjects") in [NAME] lines, each holding
 * key=value lines. Section and key names are matched ignoring case. With autoSave every change
 * is written to the file at once; a missing file is created by the first change.
 */
public class IniFile {

    private String path;
    private boolean autoSave;

    /**
     * the sections in file order; each element is { name, Vector of String[]{key,value} }
     */
    private Vector subjects = new Vector();

    public IniFile(String path, boolean autoSave) {
        this.path = path;
        this.autoSave = autoSave;
        reloadFile();
    }

    /**
     * re-reads the file; lines starting with ';' or '#' and lines outside a section are skipped
     */
    public synchronized void reloadFile() {
        subjects = new Vector();
        Vector current = null;
        try {
            BufferedReader in = new BufferedReader(new FileReader(path));
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    if (line.length() == 0 || line.startsWith(";") || line.startsWith("#")) {
                        continue;
                    }
                    if (line.startsWith("[") && line.endsWith("]")) {
                        current = subject(line.substring(1, line.length() - 1).trim(), true);
                        continue;
                    }
                    int pos = line.indexOf('=');
                    if (current != null && pos > 0) {
                        current.addElement(new String[] {line.substring(0, pos).trim(), line.substring(pos + 1).trim()});
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // no file yet: it is written by the first change
        }
    }

    /**
     * the value of key in subject, or "" when either is not there
     */
    public synchronized String getValue(String subject, String key) {
        String[] entry = entry(subject(subject, false), key);
        return entry == null ? "" : entry[1];
    }

    public synchronized void setValue(String subject, String key, String value) {
        Vector entries = subject(subject, true);
        String[] entry = entry(entries, key);
        if (entry == null) {
            entries.addElement(new String[] {key, value});
        } else {
            entry[1] = value;
        }
        changed();
    }

    /**
     * as setValue(subject,key,value): the value is stored as given
     */
    public synchronized void setValue(String subject, String key, String value, boolean crypt) {
        setValue(subject, key, value);
    }

    public synchronized String[] getSubjects() {
        String[] ret = new String[subjects.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = (String) ((Object[]) subjects.elementAt(i))[0];
        }
        return ret;
    }

    /**
     * the keys of subject, empty when the subject is not there
     */
    public synchronized String[] getVariables(String subject) {
        Vector entries = subject(subject, false);
        if (entries == null) {
            return new String[0];
        }
        String[] ret = new String[entries.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((String[]) entries.elementAt(i))[0];
        }
        return ret;
    }

    public synchronized void deleteSubject(String subject) {
        for (int i = 0; i < subjects.size(); i++) {
            if (((String) ((Object[]) subjects.elementAt(i))[0]).equalsIgnoreCase(subject)) {
                subjects.removeElementAt(i);
                changed();
                return;
            }
        }
    }

    public synchronized void deleteValue(String subject, String key) {
        Vector entries = subject(subject, false);
        String[] entry = entry(entries, key);
        if (entry != null) {
            entries.removeElement(entry);
            changed();
        }
    }

    /**
     * writes the file
     */
    private void saveFile() {
        try {
            PrintWriter out = new PrintWriter(new FileWriter(path));
            for (int i = 0; i < subjects.size(); i++) {
                Object[] s = (Object[]) subjects.elementAt(i);
                out.println("[" + s[0] + "]");
                Vector entries = (Vector) s[1];
                for (int j = 0; j < entries.size(); j++) {
                    String[] e = (String[]) entries.elementAt(j);
                    out.println(e[0] + "=" + e[1]);
                }
                out.println();
            }
            out.close();
        } catch (IOException e) {
            System.err.println("Cannot write " + path + ": " + e);
        }
    }

    private void changed() {
        if (autoSave) {
            saveFile();
        }
    }

    private Vector subject(String name, boolean create) {
        for (int i = 0; i < subjects.size(); i++) {
            Object[] s = (Object[]) subjects.elementAt(i);
            if (((String) s[0]).equalsIgnoreCase(name)) {
                return (Vector) s[1];
            }
        }
        if (!create) {
            return null;
        }
        Vector entries = new Vector();
        subjects.addElement(new Object[] {name, entries});
        return entries;
    }

    private static String[] entry(Vector entries, String key) {
        if (entries == null) {
            return null;
        }
        for (int i = 0; i < entries.size(); i++) {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equalsIgnoreCase(key)) {
                return e;
            }
        }
        return null;
    }
}
