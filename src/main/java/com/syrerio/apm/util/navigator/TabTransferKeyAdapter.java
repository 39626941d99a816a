/*
 * A key listener that passes each key press to the dialog, which moves focus when the key is Tab
 * and ignores other keys.
 */
package com.syrerio.apm.util.navigator;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabTransferKeyAdapter extends KeyAdapter {
	private final SubscriberFromQueryDirectoryLibrary library;

	TabTransferKeyAdapter(SubscriberFromQueryDirectoryLibrary library) {
		this.library = library;
	}

	public void keyPressed(KeyEvent kp) {
		library.ifTabPressedTransferToNextComponent(kp);
	}
}
