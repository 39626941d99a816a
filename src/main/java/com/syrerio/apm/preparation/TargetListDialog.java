/*
 * Edits a target specification, kept as one comma-separated string, as a list of names. dataToGui
 * splits the incoming string into list entries. The text field (Enter or Add), the Remove button
 * and the navigator behind "..." then change the list. guiToData joins the entries back into
 * targetString, which getTargetString returns. All four controls report to one ActionListener that
 * dispatches by event source, and the target type given to setTargetType decides both whether the
 * navigator can open and which one handleChooser uses.
 */
package com.syrerio.apm.preparation;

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

/**
 * Dialog editing a list of target names, kept as a comma separated string. The "..." button
 * browses the targets of the target type set: endpoints (1), managed nodes (2) or users (5).
 */
public class TargetListDialog extends DialogBase implements Constants, TargetInterface {

    private static ResourceBundle nlsResources = null;

    static {
        // Static initializers run in textual order, so this block runs before the constants below
        // read the bundle.
        try {
            nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources", Locale.getDefault());
        } catch (Exception e) {
            System.out.println("Resources could not be loaded." + e);
        }
    }

    /**
     * Each label gets a leading space, and getDialogType returns TARGET_LIST with that space
     * included.
     */
    private static final String TARGET_TITLE = " " + nlsResources.getString("TargetTitle");
    private static final String TARGET_LIST = " " + nlsResources.getString("TargetList");
    private static final String TARGET_LABEL_ADD = " " + nlsResources.getString("AddLabel");
    private static final String TARGET_ADD = " " + nlsResources.getString("AddButton");
    private static final String TARGET_REMOVE = " " + nlsResources.getString("RemoveButton");
    /**
     * This pattern carries {0} and {1}, which guiToData fills through MessageFormat.
     */
    private static final String TARGET_SPEC_TOO_LONG = " " + nlsResources.getString("TargetSpecTooLong");

    /**
     * A field initializer runs before the constructor body, so this listener already exists when
     * preparePanelList registers it.
     */
    private ActionListener actionAdapter = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    };

    private Frame frame;
    private String targetString;
    private JList listTarget;
    private DefaultListModel listModelTarget;
    private JButton buttonAdd;
    private JButton buttonRemove;
    private JButton buttonChooser;
    private JTextField textAdd;
    private boolean isEditor = false;

    public TargetListDialog(Boolean isEditor) {
        // A null Boolean throws NullPointerException at booleanValue.
        this(new Frame(), isEditor.booleanValue());
    }

    public TargetListDialog(Frame frame, boolean isEditor) {
        // Both the dialog's owner and the frame later passed to the navigator come from
        // AddTargetPanel.frame.
        super(AddTargetPanel.frame);
        this.frame = AddTargetPanel.frame;
        this.isEditor = isEditor;

        setTitle(TARGET_TITLE);
        setSize(450, 200);
        setResizable(true);

        JPanel panel = preparePanelList();
        getCenterPanel().setLayout(new BorderLayout());
        getCenterPanel().add(BorderLayout.CENTER, panel);
        // This must follow preparePanelList, which creates textAdd.
        setFocusedComponent(textAdd);
    }

    private JPanel preparePanelList() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(new EmptyBorder(5, 5, 10, 5));

        listModelTarget = new DefaultListModel();
        Tool.addToGridBagLayout(panel, new WDHeading(TARGET_LIST), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHWEST, 0, 0, 10, 5, 0, 5);

        listTarget = new JList(listModelTarget);
        Tool.addToGridBagLayout(panel, new JScrollPane(listTarget, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), 0, 1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
            1, 1, 15, 20, 0, 20);
        listTarget.addListSelectionListener(new ListSelectionListener() {
            // This listener only enables Remove; handleRemove and dataToGui are what disable it
            // again.
            public void valueChanged(ListSelectionEvent event) {
                if (listTarget.getSelectedValue() != null)
                    buttonRemove.setEnabled(true);
            }
        });

        Tool.addToGridBagLayout(panel, new JLabel(TARGET_LABEL_ADD), 0, 2, 1, 1, GridBagConstraints.NONE,
            GridBagConstraints.EAST, 0, 0, 10, 20, 0, 0);

        textAdd = new WDTextField(isEditor);
        textAdd.setPreferredSize(new Dimension(300, 20));
        textAdd.addActionListener(actionAdapter);
        Tool.addToGridBagLayout(panel, textAdd, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0,
            10, 5, 0, 0);

        buttonChooser = new JButton("...");
        buttonChooser.addActionListener(actionAdapter);
        Tool.addToGridBagLayout(panel, buttonChooser, 2, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, 0, 0,
            10, 5, 0, 20);

        JPanel panelButton = new JPanel(new GridBagLayout());
        panelButton.setBorder(new EmptyBorder(0, 0, 0, 20));
        buttonAdd = new DefaultButton(TARGET_ADD, true);
        buttonAdd.addActionListener(actionAdapter);
        Tool.addToGridBagLayout(panelButton, buttonAdd, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHEAST, 1, 0, 10, 5, 0, 0);
        buttonRemove = new JButton(TARGET_REMOVE);
        buttonRemove.addActionListener(actionAdapter);
        Tool.addToGridBagLayout(panelButton, buttonRemove, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHEAST, 1, 0, 10, 5, 0, 0);
        Tool.addToGridBagLayout(panel, panelButton, 0, 3, 0, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 1,
            0, 0, 0, 0, 0);
        return panel;
    }

    public void handleActionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // The checks are independent. Pressing Enter in textAdd fires an action whose source is
        // textAdd, so it adds the typed name just as the Add button does.
        if (source == buttonAdd || source == textAdd)
            handleAdd();
        if (source == buttonRemove)
            handleRemove();
        if (source == buttonChooser)
            handleChooser();
    }

    /**
     * Only endpoints, managed nodes and users have a navigator to browse; other types disable it.
     */
    public void setTargetType(int targetType) {
        super.setTargetType(targetType);
        buttonChooser.setEnabled(targetType == TargetsSpecs.ENDPOINT || targetType == TargetsSpecs.MANAGED_NODE || targetType == TargetsSpecs.USER);
    }

    private void handleChooser() {
        int targetType = getTargetType();
        INavigator navigator;
        // Users get the multiple-user chooser, and every other type, managed nodes included, gets
        // the endpoint chooser, which is then told the actual type.
        if (targetType == TargetsSpecs.USER)
            navigator = NavigatorLoader.getInstance().getNavigatorMultipleUserChooser(frame);
        else
            navigator = NavigatorLoader.getInstance().getNavigatorMultipleEndPointChooser(frame);
        // With no navigator available, the click does nothing.
        if (navigator == null)
            return;
        navigator.setTargetType(targetType);
        navigator.show();
        // The result is read as soon as show returns. Names are appended in the order the
        // navigator gives them, and any name the list already holds is skipped.
        if (navigator.isChanged()) {
            Vector selected = navigator.getSelectedElements();
            if (selected == null)
                return;
            for (Enumeration e = selected.elements(); e.hasMoreElements();) {
                String element = (String) e.nextElement();
                if (!listModelTarget.contains(element))
                    listModelTarget.addElement(element);
            }
        }
    }

    private void handleAdd() {
        // The text is trimmed first, so "  ep1 " adds "ep1" and blank input adds nothing. A
        // duplicate is not added, but the field is still cleared.
        String value = textAdd.getText().trim();
        if (value.equals(""))
            return;
        if (!listModelTarget.contains(value))
            listModelTarget.addElement(value);
        textAdd.setText("");
        textAdd.requestFocus();
    }

    private void handleRemove() {
        // Several entries may be selected, and each is removed by value.
        Object[] selected = listTarget.getSelectedValues();
        for (int i = 0; i < selected.length; i++)
            listModelTarget.removeElement(selected[i]);
        buttonRemove.setEnabled(false);
        textAdd.requestFocus();
    }

    public String getDialogType() {
        return TARGET_LIST;
    }

    public String getTargetString() {
        return targetString;
    }

    protected boolean dataToGui(Object o) {
        // The argument must be a String. StringTokenizer throws on null and skips empty tokens
        // without trimming, so "a,,b" gives "a" and "b", while "a, b" gives "a" and " b".
        targetString = (String) o;
        textAdd.setText("");
        listModelTarget.clear();
        buttonRemove.setEnabled(false);
        okButton.setDef(false);
        StringTokenizer st = new StringTokenizer(targetString, ",");
        while (st.hasMoreTokens())
            listModelTarget.addElement(st.nextToken());
        okButton.setEnabled(true);
        // The list is rebuilt from scratch each time, so entries from an earlier call do not
        // remain.
        return false;
    }

    /**
     * Joins the names with commas; a result longer than 1999 bytes is refused.
     */
    protected boolean guiToData(Object o) {
        String tmpString = "";
        for (int i = 0; i < listModelTarget.size(); i++)
            tmpString += (i == 0 ? "" : ",") + listModelTarget.getElementAt(i);
        // The limit is checked on bytes in the platform default charset, so a name with multibyte
        // characters counts for more than its length in characters.
        if (tmpString.getBytes().length > MaxTargetSpecLen) {
            // The limit fills {0} and the actual byte length fills {1}.
            Object[] arrayObj = { new Integer(MaxTargetSpecLen), new Integer(tmpString.getBytes().length) };
            Tool.showMessageDialog(this, MessageFormat.format(TARGET_SPEC_TOO_LONG, arrayObj));
            // targetString keeps its previous value when the joined string is too long.
            return true;
        }
        targetString = tmpString;
        return false;
    }
}
