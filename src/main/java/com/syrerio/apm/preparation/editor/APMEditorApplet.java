/*
 * Starts the editor inside a browser applet, setting the default locale from the page's "locale"
 * parameter and forwarding stop and destroy to the editor panel.
 */
package com.syrerio.apm.preparation.editor;

import java.util.Locale;

import javax.swing.JApplet;

/**
 * Applet wrapper for the Planning Console editor.
 */
public class APMEditorApplet extends JApplet {

    /**
     * Stays null until init runs; stop and destroy check it so they are harmless if init never
     * completed.
     */
    APMEditor appletPanel = null;

    /**
     * Applet initializer
     */
    public void init() {
    	// The page must supply the "locale" parameter, since it is dereferenced below without a
    	// null check.
    	String browserLocale = this.getParameter("locale");
    	
    	// Splits at the first underscore only: "en_US" gives language "en" and country "US", "fr"
    	// has no underscore and sets language only, and "en_US_X" gives country "US_X".
    	int i = browserLocale.indexOf("_");
    	if (i == -1)
    	{
    		Locale.setDefault(new Locale(browserLocale));
    	} else {
    		String language = browserLocale.substring(0, i);
    		String country = browserLocale.substring(i+1);
    		System.out.println("language is "+language+" country is "+country);
    		Locale.setDefault(new Locale(language,country));
    	}
    	
        // The editor is built only after Locale.setDefault, so lookups that use the default locale
        // see the browser's choice.
        appletPanel = new APMEditor(this);
        getContentPane().add(appletPanel);
    }

    /** 
     * Applet stop
     */ 
    public void stop() {
        if (appletPanel != null) 
            appletPanel.stop();
        super.stop();
    }

    /** 
     * Applet destroy
     */ 
    public void destroy() { 
        if (appletPanel != null) 
            appletPanel.destroy();
        super.destroy();
    }
    
}
