/*
 * A text area that always wraps long lines at word boundaries and takes its background from a new
 * JLabel, so read-only query text matches the surrounding labels.
 */
package com.syrerio.apm.util.navigator;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JTextArea;

class QueryTextArea extends JTextArea {
	private final SubscriberFromQueryDirectoryLibrary library;

	QueryTextArea(SubscriberFromQueryDirectoryLibrary library) {
		this.library = library;
	}

	public Color getBackground() {
		//to maintain same as Label color.
		JLabel queryLabel = new JLabel();	
		return  queryLabel.getBackground();
	}
	public boolean getLineWrap(){
		return true;
	}
	public boolean getWrapStyleWord(){
		return true;
	}
}
