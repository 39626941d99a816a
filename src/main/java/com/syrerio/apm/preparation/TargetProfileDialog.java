/*
 * Lets the user build a list of target profile or resource group names for one target
 * specification and converts that list to and from a comma separated string. dataToGui splits the
 * incoming string into the list model. The user then adds names by typing them or by picking them
 * from a navigator chooser selected by target type, and removes selected entries. guiToData joins
 * the list back with commas and rejects the result when its byte length exceeds MaxTargetSpecLen.
 * Button events pass through one ActionAdapter into handleActionPerformed, list selection enables
 * the remove button, and a key listener maps Enter, Escape and F1 to add, cancel and help.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.plugin.INavigator;
import com.syrerio.apm.plugin.NavigatorLoader;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.DefaultButton;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TargetProfileDialog extends DialogBase implements Constants, TargetInterface {
    /**
     * Delegates to the two-argument constructor; that constructor takes its parent from
     * AddTargetPanel.frame, so the Frame created here only fills the parameter.
     */
    public TargetProfileDialog(Boolean isEditor) {
        this(new Frame(), isEditor);
    }

    /**
     * <code>TargetProfileDialog</code> constructor
     *
     * @param frame
     * @param isEditor
     */
    public TargetProfileDialog(Frame frame, boolean isEditor) {
        // Both the dialog's parent and the frame field come from the static AddTargetPanel.frame
        // rather than the frame parameter, so the navigator choosers opened later are given that
        // same frame.
        super(AddTargetPanel.frame);

        this.frame = AddTargetPanel.frame;
        this.isEditor = isEditor;

        setTitle(TARGET_TITLE);
        setSize(450, 200);
        setResizable(true);

        // The panel must be built before setFocusedComponent, because textProfile is created only
        // inside preparePanelProfile; calling it earlier would pass null.
        JPanel panel = preparePanelProfile();
        getCenterPanel().setLayout(new BorderLayout());
        getCenterPanel().add(BorderLayout.CENTER, panel);
        setFocusedComponent(textProfile);
        // Swaps the listener held in keyAdapter for this dialog's own keyAdaptor, so key releases
        // reach the KeyAdapter defined below.
        removeKeyListener(keyAdapter);
        addKeyListener(keyAdaptor);

    }

    /**
     * Constructs a panel that contains all the UI components.
     *
     * @return <code>JPanel</code>
     */
    private JPanel preparePanelProfile() {
        final int STANDARD_SPACING = 5;

        JPanel panelProfile = new JPanel();
        // The model is created before the JList so that the list, the add and chooser handlers,
        // dataToGui and guiToData all work on this one model instance.
        listModelProfile = new DefaultListModel();

        // Create list box for profiles -----------------------
        panelProfile.setBorder(new EmptyBorder(STANDARD_SPACING, STANDARD_SPACING, STANDARD_SPACING * 2, STANDARD_SPACING));
        panelProfile.setLayout(new GridBagLayout());

        // Create heading text:
        Tool.addToGridBagLayout(panelProfile, new WDHeading(TARGET_PROFILE), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHWEST, 0, 0, 10, STANDARD_SPACING, 0, STANDARD_SPACING);

        profileTarget = new JList(listModelProfile);
        Tool.addToGridBagLayout(panelProfile,
            new JScrollPane(profileTarget, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED),
            0, 1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1, 15, STANDARD_SPACING * 4, 0,
            STANDARD_SPACING * 4);

        // Selection changes go to handleValueChanged, which enables the remove button.
        profileTarget.addListSelectionListener(listSelectionAdapter);

        // Create the buttons:
        // ---------------------------------------------------------
        JLabel l1 = new JLabel(TARGET_PROFILE);
        Tool.addToGridBagLayout(panelProfile, l1, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, 0, 0, 10,
            STANDARD_SPACING * 4, 0, 0);

        // isEditor is passed to the WDTextField constructor; this is the field whose text
        // handleAddProfile reads and clears.
        textProfile = new WDTextField(isEditor);
        textProfile.setPreferredSize(new Dimension(300, 20));
        Tool.addToGridBagLayout(panelProfile, textProfile, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0,
            10, STANDARD_SPACING, 0, 0);

        buttonChooserProfile = new JButton("...");
        // Equal minimum, preferred and maximum sizes pin the chooser button to 50 by 20 pixels.
        buttonChooserProfile.setMinimumSize(new Dimension(50, 20));
        buttonChooserProfile.setPreferredSize(new Dimension(50, 20));
        buttonChooserProfile.setMaximumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panelProfile, buttonChooserProfile, 2, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.EAST,
            0, 0, 10, STANDARD_SPACING, 0, STANDARD_SPACING * 4);
        // All three buttons share actionAdapter, and handleActionPerformed tells them apart by
        // event source.
        buttonChooserProfile.addActionListener(actionAdapter);

        Tool.addToGridBagLayout(panelProfile, preparePanelButtonProfile(), 0, 3, 0, 1, GridBagConstraints.NONE,
            GridBagConstraints.NORTHEAST, 1, 0, 0, 0, 0, 0);

        return panelProfile;
    }

    /**
     * Construct a panel to hold action buttons.
     * @return <code>JPanel</code>
     */
    private JPanel preparePanelButtonProfile() {
        final int STANDARD_SPACING = 5;

        JPanel panelButton = new JPanel();
        panelButton.setBorder(new EmptyBorder(0, 0, 0, STANDARD_SPACING * 4));
        panelButton.setLayout(new GridBagLayout());

        buttonAddProfile = new DefaultButton(TARGET_ADD, true);
        Tool.addToGridBagLayout(panelButton, buttonAddProfile, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST, 1,
            0, 10, STANDARD_SPACING, 0, 0);
        buttonAddProfile.addActionListener(actionAdapter);

        buttonRemoveProfile = new JButton(TARGET_REMOVE);
        Tool.addToGridBagLayout(panelButton, buttonRemoveProfile, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST,
            1, 0, 10, STANDARD_SPACING, 0, 0);
        buttonRemoveProfile.addActionListener(actionAdapter);

        return panelButton;
    }

    public class ActionAdapter implements ActionListener {
        /**
         * Forwards each event to the enclosing dialog's handleActionPerformed.
         */
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    /**
     * Looks at which button fired the event and calls the matching handler.
     *
     * @param e Event that occured.
     */
    public void handleActionPerformed(ActionEvent e) {
        Object source = e.getSource();

        // Sources are compared by identity against the three button fields; an event from any
        // other component does nothing.
        if (source == buttonAddProfile) {
            handleAddProfile();
        }

        if (source == buttonRemoveProfile) {
            handleActionPerformedRemove();
        }

        if (source == buttonChooserProfile) {
            handleChooserProfile();
        }
    }

    public class ListSelectionAdapter implements ListSelectionListener {
        /**
         * <code>valueChanged</code> called when a selection is changed
         *
         * @param event <code>ListSelectionEvent</code>
         */
        public void valueChanged(ListSelectionEvent event) {
            handleValueChanged(event);
        }
    }

    /**
     * <code>handleValueChanged</code> enables the remove button when an
     * item of the list is selected
     *
     * @param event <code>ListSelectionEvent</code>
     */
    public void handleValueChanged(ListSelectionEvent event) {
        // The source check limits this to the profile list, and the null check skips events where
        // the selection became empty. Nothing here disables the button again; only
        // handleActionPerformedRemove and dataToGui do that.
        if (event.getSource() == profileTarget && profileTarget.getSelectedValue() != null) {
            buttonRemoveProfile.setEnabled(true);
        }
    }

    /**
     * Acts on key release only; keyPressed and keyTyped are left empty.
     */
    public class KeyAdapter implements KeyListener {

        public void keyPressed(KeyEvent event) {
        }

        public void keyReleased(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                // doClick fires buttonAddProfile's listeners, so Enter takes the same path through
                // actionAdapter and handleAddProfile as a mouse click.
                buttonAddProfile.doClick();
            }

            if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
                // Cancel handling is inherited from the base dialog; null is passed in place of an
                // event.
                handleActionPerformedCancel(null);
            }

            if (event.getKeyCode() == KeyEvent.VK_F1) {
                // Builds an ACTION_PERFORMED event whose source is helpButton, hands it to the
                // inherited handleActionPerformedHelp and passes that method's result to
                // displayHelp.
                displayHelp.actionPerformed(handleActionPerformedHelp(new ActionEvent(helpButton, ActionEvent.ACTION_PERFORMED,
                    "Help")));
            }

        }

        public void keyTyped(KeyEvent event) {
        }
    }

    public void setTargetType(int targetType) {
        super.setTargetType(targetType);
        // An UNKNOWN target type disables the chooser button, because handleChooserProfile has no
        // branch for it. Other types leave the button's enabled state as it is, so a later call
        // with another type does not re-enable it.
        if (targetType == TargetsSpecs.UNKNOWN) {
            this.buttonChooserProfile.setEnabled(false);
        }
    }

    /**
     * handler for Profile selection
     */
    private void handleChooserProfile() {
        int targetType = getTargetType();
        // Endpoints and managed nodes get the profile chooser, users the user group chooser and
        // devices the device group chooser; any other type returns without opening anything.
        if (targetType == TargetsSpecs.ENDPOINT || targetType == TargetsSpecs.MANAGED_NODE) {
            navigatorProfile = NavigatorLoader.getInstance().getNavigatorMultipleProfileChooser(frame);
            navigatorProfile.show();

            // Results are read only when the navigator reports a change after show returns. Each
            // selected string is appended unless the model already holds it, so picking a profile
            // that is already listed still leaves a single entry.
            if (navigatorProfile.isChanged()) {
                Vector vResult = navigatorProfile.getSelectedElements();
                if (vResult != null && !vResult.isEmpty()) {
                    Enumeration enumeration = vResult.elements();
                    while (enumeration.hasMoreElements()) {
                        // The cast means the navigator's selection vector must hold strings.
                        String element = (String) enumeration.nextElement();
                        if (!listModelProfile.contains(element)) {
                            listModelProfile.addElement(element);
                        }
                    }
                }
            }
        } else if (targetType == TargetsSpecs.USER) {
            // Same merge as the profile branch, using the user group chooser.
            navigatorGroupUser = NavigatorLoader.getInstance().getNavigatorMultipleResourceGroupUserChooser(frame);
            navigatorGroupUser.show();

            if (navigatorGroupUser.isChanged()) {
                Vector vResult = navigatorGroupUser.getSelectedElements();
                if (vResult != null && !vResult.isEmpty()) {
                    Enumeration enumeration = vResult.elements();
                    while (enumeration.hasMoreElements()) {
                        String element = (String) enumeration.nextElement();
                        if (!listModelProfile.contains(element)) {
                            listModelProfile.addElement(element);
                        }
                    }
                }
            }
        } else if (targetType == TargetsSpecs.DEVICE) {
            // Same merge as the profile branch, using the device group chooser.
            navigatorGroupDevice = NavigatorLoader.getInstance().getNavigatorMultipleResourceGroupDeviceChooser(frame);
            navigatorGroupDevice.show();

            if (navigatorGroupDevice.isChanged()) {
                Vector vResult = navigatorGroupDevice.getSelectedElements();
                if (vResult != null && !vResult.isEmpty()) {
                    Enumeration enumeration = vResult.elements();
                    while (enumeration.hasMoreElements()) {
                        String element = (String) enumeration.nextElement();
                        if (!listModelProfile.contains(element)) {
                            listModelProfile.addElement(element);
                        }
                    }
                }
            }
        }
    }

    /**
     * Add profile to the list
     */
    private void handleAddProfile() {
        // Only the exact empty string is ignored; text made of spaces is added as typed.
        if (textProfile.getText().equals("")) {
            return;
        }

        // Duplicates are skipped, yet the field is still cleared and refocused, so typing an
        // existing name and pressing Enter just empties the field.
        if (!listModelProfile.contains(textProfile.getText())) {
            listModelProfile.addElement(textProfile.getText());
        }
        textProfile.setText("");
        textProfile.requestFocus();
    }

    /**
     * Remove profiles from the list
     */
    private void handleActionPerformedRemove() {
        // getSelectedValues returns every selected entry, so several profiles can be removed in
        // one click; each is removed from the model by equality.
        Object[] temp = profileTarget.getSelectedValues();
        for (int i = 0; i < temp.length; i++) {
            Object oo = temp[i];
            if (oo != null) {
                listModelProfile.removeElement(oo);
            }
        }
        // Removing clears the selection, so the button stays disabled until handleValueChanged
        // sees a new selection.
        buttonRemoveProfile.setEnabled(false);
        textProfile.requestFocus();
    }

    /**
     * get Target Type
     * @return target string
     */
    public String getDialogType() {
        // Returns the heading label, including the leading space that every NLS constant carries.
        return TARGET_PROFILE;
    }

    /**
     * get target string
     * @return string
     */
    public String getTargetString() {
        return targetString;
    }

    protected boolean dataToGui(Object o) {

        // o must be a String; it is stored in targetString and then split.
        targetString = (String) o;

        // The field, the list and the remove button are reset first, so a reused dialog shows only
        // the entries of the new string.
        textProfile.setText("");
        listModelProfile.clear();
        buttonRemoveProfile.setEnabled(false);

        okButton.setDef(false);

        // StringTokenizer skips empty tokens: "a,,b" gives the two entries a and b, and an empty
        // string gives none. Names are not escaped, so a name containing a comma comes back as two
        // entries.
        StringTokenizer st = new StringTokenizer(targetString, ",");
        while (st.hasMoreTokens()) {
            listModelProfile.addElement(st.nextToken());
        }

        okButton.setEnabled(true);
        return false;
    }

    protected boolean guiToData(Object o) {
        // targetString is first set to the incoming value, so if the length check below fails it
        // still holds o rather than the edited list.
        targetString = (String) o;
        String tmpString = "";
        if (!listModelProfile.isEmpty()) {
            // Joins entries in list order with commas and no spaces: a, bb and c give "a,bb,c",
            // which is six bytes long.
            for (int i = 0; i < listModelProfile.size(); i++) {
                String str = (String) listModelProfile.getElementAt(i);
                if (i == 0) {
                    tmpString += str;
                } else {
                    tmpString += "," + str;
                }
            }
            // The limit is checked in bytes of the platform default charset, not in characters, so
            // a non-ASCII name can count for more than one byte per character. On overflow a
            // message filled with the limit and the actual byte count is shown and true is
            // returned; the other paths return false.
            if (tmpString.getBytes().length > MaxTargetSpecLen) {
                Object[] arrayObj = { new Integer(MaxTargetSpecLen), new Integer(tmpString.getBytes().length) };
                Tool.showMessageDialog(this, MessageFormat.format(TARGET_SPEC_TOO_LONG, arrayObj));
                return true;
            } else {
                targetString = tmpString;
            }
        } else {
            // An empty list yields an empty target string rather than null.
            targetString = "";
        }
        return false;
    }

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     * One instance of each adapter serves every component it is attached to.
     */
    private ActionAdapter actionAdapter = new ActionAdapter();
    private ListSelectionAdapter listSelectionAdapter = new ListSelectionAdapter();
    /**
     * Installed by the constructor in place of the listener held in keyAdapter.
     */
    private KeyAdapter keyAdaptor = new KeyAdapter();

    // pointer to main frame
    private java.awt.Frame frame;
    /**
     * The target specification as a comma separated string
     */
    private String targetString;

    // list boxes:
    private JList profileTarget;
    /**
     * Holds the names in the order they were added, and guiToData keeps that order when joining
     * them.
     */
    private DefaultListModel listModelProfile;

    // buttons
    private JButton buttonRemoveProfile;
    private JButton buttonChooserProfile;
    private JButton buttonAddProfile;
    private JTextField textProfile;

    // navigators
    private INavigator navigatorProfile;
    private INavigator navigatorGroupUser;
    private INavigator navigatorGroupDevice;
    private ActivityPlanData activityPlanData = new ActivityPlanData();
    /**
     * Read only in preparePanelProfile, where it goes to the WDTextField, so the constructor must
     * set it before building the panel.
     */
    private boolean isEditor = false;

    /** constants */

    private static ResourceBundle nlsResources = null;

    private static ResourceBundle resources = null;

    static {
        // The static block must stay above the TARGET_* constants, because static initializers run
        // in text order and those constants read nlsResources.
        try {
            nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources", Locale
                .getDefault());

            resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources", Locale
                .getDefault());

        } catch (Exception e) {
            // A loading failure is only printed, and the bundle fields stay null.
            System.out.println("Resources could not be loaded." + e);
        }
    }

    private static final String TARGET_TITLE = " " + nlsResources.getString("TargetTitle");
    private static final String TARGET_PROFILE = " " + nlsResources.getString("TargetProfile");
    private static final String TARGET_ADD = " " + nlsResources.getString("AddButton");
    private static final String TARGET_REMOVE = " " + nlsResources.getString("RemoveButton");
    private static final String TARGET_SPEC_TOO_LONG = " " + nlsResources.getString("TargetSpecTooLong");
}
