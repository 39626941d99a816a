/*
 * A text field with a fixed 50x20 "..." button inside its east edge. Clicking the button asks the
 * NavigatorLoader singleton for a single software-package chooser, shows it, and, if the chooser
 * reports a change, puts the selected element into the field, cut at its first '#'. Key events
 * first pass through processComponentKeyEvent, which drops undefined and Enter key codes and hands
 * every other code to the superclass.
 */
package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.plugin.INavigator;
import com.syrerio.apm.plugin.NavigatorLoader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * Text field with a "..." button that opens the software package chooser
 * and puts the selected package name into the field.
 */
public class WDTextFieldChooser extends JTextField{
	public static final String bin_copyright = "\n\n" +
                                 "Licensed Materials - Property of IBM \n" +
                                 "5698-SWD \n" +
                                 "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
                                 "US Government Users Restricted Rights - Use, duplication or \n" +
                                 "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";     
         
/**
 * An inner class, so it can call the field's private handleActionPerformed for the button's
 * clicks.
 */
public class ActionAdapter implements ActionListener{
		public void actionPerformed(ActionEvent e){
			handleActionPerformed(e);
		}
	}
ActionAdapter actionAdapter=new ActionAdapter();

	//variables
	private JButton buttonChooser;
	/**
	 * The constructor overwrites this with its argument, and that frame becomes the chooser's
	 * owner.
	 */
	Frame frame=new Frame();

	//methods

	public WDTextFieldChooser( Frame f){
		frame=f;
	        // A BorderLayout on the text field itself lets the button sit inside the field's own
	        // bounds.
	        setLayout( new BorderLayout());
		buttonChooser=new JButton ("...");
		buttonChooser.setPreferredSize(new Dimension(50,20));
		buttonChooser.setMinimumSize(new Dimension(50,20));
		buttonChooser.setMaximumSize(new Dimension(50,20));
		buttonChooser.addActionListener(actionAdapter);
		add (buttonChooser, BorderLayout.EAST );
	}	


	static final int[] VALID_KEYCODE ={
	               KeyEvent.VK_CAPS_LOCK,
	               KeyEvent.VK_SHIFT,
	               KeyEvent.VK_BACK_SPACE,
	               KeyEvent.VK_DELETE,
		       KeyEvent.VK_INSERT,
             	       KeyEvent.VK_LEFT,
	               KeyEvent.VK_RIGHT,
                       KeyEvent.VK_HOME,	               
	               KeyEvent.VK_END	
					
		       };

	/**
	 * Linear scan of VALID_KEYCODE; true only for an exact key-code match.
	 */
	private boolean isValidKeyCode(int keyCode){
		for(int i=0;i<VALID_KEYCODE.length;i++)
			if (VALID_KEYCODE[i]==keyCode)
				return true;
		return false;
	}
    
	protected void processComponentKeyEvent(KeyEvent evt){

	  	int keyCode=evt.getKeyCode();
		// Key-typed events report VK_UNDEFINED, so they return here without reaching the
		// superclass hook.
		if (keyCode==KeyEvent.VK_UNDEFINED){
			return;
		}
		// Enter is likewise held back from the superclass hook.
		if (keyCode==KeyEvent.VK_ENTER){
			return;
		}
		if (isValidKeyCode(keyCode)){
			super.processComponentKeyEvent(evt);
			return;
		}
		// Codes outside VALID_KEYCODE also reach the superclass, the same as the listed ones.
		super.processComponentKeyEvent(evt);
	}

	private void handleActionPerformed(ActionEvent e){
			if (e.getSource() == buttonChooser){
				INavigator nav= NavigatorLoader.getInstance().getNavigatorSingleSWPackageChooser(frame);
				nav.show();
				// The selection is read only after show() returns and only when the chooser
				// reports a change.
				if (nav.isChanged()){
					String chooserStr=nav.getSelectedElement();
					// keep only the part before the '#' separator
					int index = chooserStr.indexOf("#");
					// For "pkg#1" the index is 3, so the field gets "pkg"; with no '#' the whole
					// string is used.
					if (index>=0)
						setText(chooserStr.substring(0,index));
					else
						setText(chooserStr);
				}
			}
	}
}
