/*
 * A read-only text field that carries its own "..." button; pressing the button parses the field's
 * text with AddTargetPanel.getTargets and lists the resulting targets in a popup near the button.
 * The constructor creates the popup, which in turn creates the shared list, and then
 * prepareMessagePanel lays the button inside the field. handleButtonMessage later fills that list
 * and places the popup using the button location, the popup size and locationOffset.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class TargetTextField extends JTextField implements Constants {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     * Popup holding a scrolling list sized messageX by messageY; it stores the list in its owner's
     * listTarget field, which handleButtonMessage fills.
     */
    private static class PopupMessage extends JPopupMenu {
        private final TargetTextField owner;

        public PopupMessage(TargetTextField owner) {
            this.owner = owner;
            // Assigning through the owner lets the text field fill the same list this popup shows.
            owner.listTarget = new JList();
            JComponent scroll = new JScrollPane(owner.listTarget, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            scroll.setPreferredSize(new Dimension(owner.messageX, owner.messageY));
            this.setLayout(new BorderLayout());
            this.add(BorderLayout.CENTER, scroll);
        }
    }

    public TargetTextField() {
        // Field initializers, including listTarget = null and the 300 by 90 popup size, run before
        // this body, so the list created here is not overwritten and the size is already set.
        popupMessage = new PopupMessage(this);
        prepareMessagePanel();
    }

    private void prepareMessagePanel() {
        // textMessage is this field itself; the button is added inside it through a GridBagLayout
        // set on the text field.
        textMessage = this;
        textMessage.setPreferredSize(new Dimension(150, 25));
        textMessage.setMinimumSize(new Dimension(150, 25));
        textMessage.setMaximumSize(new Dimension(150, 25));
        // The user cannot type into the field, so its text comes only from setText calls.
        textMessage.setEditable(false);
        buttonMessage = new JButton("...");
        buttonMessage.setPreferredSize(new Dimension(22, 21));
        buttonMessage.addActionListener(actionAdapter);
        this.setLayout(new GridBagLayout());
        Tool.addToGridBagLayout(textMessage, buttonMessage, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, 1, 0,
            0, 0, 0, 0);
    }

    private class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    public void setLocationOffset(Point locationOffset) {
        // Rejecting null lets handleButtonMessage read locationOffset.x and locationOffset.y
        // without a check.
        if (locationOffset == null) {
            throw new RuntimeException("Location cannot be null.");
        }
        this.locationOffset = locationOffset;
    }

    public Point getLocationOffset() {
        return locationOffset;
    }

    /**
     * Callers must use setEnable, not setEnabled, to switch the button together with the field.
     */
    public synchronized void setEnable(boolean b) {
        super.setEnabled(b);
        buttonMessage.setEnabled(b);
    }

    public void handleActionPerformed(ActionEvent e) {
        if (e.getSource() == buttonMessage) {
            handleButtonMessage();
        }
    }

    public void handleButtonMessage() {
        // show the targets of the text in a popup above the button
        Point p = buttonMessage.getLocation();
        Vector targets = new Vector();
        targets = AddTargetPanel.getTargets(textMessage.getText());
        // An empty target list opens no popup.
        if (targets.isEmpty()) {
            return;
        }
        // Coordinates are relative to this field. With the button at (128, 2) and a zero offset, x
        // = 128 - 300 + 20 = -152 and y = 2 - 90 - 10 = -98, so the popup opens above and to the
        // left of the button.
        popupMessage.show(this, p.x - messageX + 20 + locationOffset.x, p.y - messageY - 10 + locationOffset.y);
        // The list is filled after the popup is shown, and then takes the focus.
        listTarget.setListData(targets);
        listTarget.requestFocus();
    }

    /** constants */

    private static ResourceBundle nlsResources = null;

    private static ResourceBundle resources = null;
    public JTextField textMessage;
    public JButton buttonMessage;
    private Point locationOffset = new Point(0, 0);
    /**
     * Popup width and height in pixels; these set both the scroll pane size and the popup
     * position, so changing them also moves the popup.
     */
    private int messageX = 300;
    private int messageY = 90;

    final ActionAdapter actionAdapter = new ActionAdapter();
    private PopupMessage popupMessage = null;
    private JList listTarget = null;

    static {
        // Loading failures are printed and leave both bundles null.
        try {
            nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.util.gui.widget.WidgetNLSResources",
                Locale.getDefault());

            resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.util.gui.widget.WidgetResources", Locale
                .getDefault());

        } catch (Exception e) {
            System.out.println("Error loading resources ...");
            System.out.println(e);
        }
    }

}
