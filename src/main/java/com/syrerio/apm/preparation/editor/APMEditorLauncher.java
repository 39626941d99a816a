/*
 * Runs APMEditorApplet as a desktop program by acting as its applet stub. main builds the
 * parameter table from defaults and command-line NAME=VALUE pairs, puts the applet in a frame, and
 * calls init and start before showing the frame. Closing the window calls stop and destroy, then
 * ends the VM.
 */
package com.syrerio.apm.preparation.editor;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JFrame;

/**
 * Does the applet host's part for APMEditorApplet: a frame, the code base the editor reaches its
 * servlets under, and the applet parameters (locale, ROOTPATH, PlanName); then init and start.
 * Usage: APMEditorLauncher codebase [NAME=VALUE ...], e.g.
 * APMEditorLauncher http://localhost:8080/ locale=en_US ROOTPATH= PlanName=plan1
 */
public class APMEditorLauncher implements AppletStub {

    private URL codeBase;
    private Hashtable parameters = new Hashtable();

    public static void main(String[] args) throws Exception {
        final APMEditorLauncher stub = new APMEditorLauncher();
        // args[0] is required and must be a well-formed URL, or main throws before any window
        // appears.
        stub.codeBase = new URL(args[0]);
        stub.parameters.put("locale", Locale.getDefault().toString());
        stub.parameters.put("ROOTPATH", "");
        // The defaults are stored first, so a pair on the command line for the same name replaces
        // them.
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            // The split is at the first '=', so a value may itself contain '='. An argument with
            // no '=' makes substring throw.
            stub.parameters.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }

        final APMEditorApplet applet = new APMEditorApplet();
        applet.setStub(stub);
        JFrame frame = new JFrame("APM Editor");
        frame.getContentPane().add(applet);
        frame.setSize(900, 650);
        // Closing does nothing by default, so the listener below controls the shutdown order.
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        applet.init();
        applet.start();
        frame.setVisible(true);
        frame.validate();
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return codeBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String name) {
        // An unknown name returns null.
        return (String) parameters.get(name);
    }

    public AppletContext getAppletContext() {
        // An applet that asks for its context gets null.
        return null;
    }

    public void appletResize(int width, int height) {
    }
}
