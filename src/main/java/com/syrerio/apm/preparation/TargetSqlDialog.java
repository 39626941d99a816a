/*
 * Lets the user edit one inventory query as the target specification, either by typing it or
 * through a SubscriberDialog query chooser, and converts it to and from a string. dataToGui puts
 * the incoming string into the text field. The chooser button opens SubscriberDialog with the
 * current text wrapped in a QueryInfo and copies the query back when that dialog reports a change.
 * guiToData returns the text after checking its byte length against MaxTargetSpecLen.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;
import com.syrerio.apm.util.navigator.QueryInfo;
import com.syrerio.apm.util.navigator.SubscriberDialog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class TargetSqlDialog extends DialogBase implements Constants, TargetInterface {
    public TargetSqlDialog(Boolean isEditor) {
        this(new Frame(), isEditor);
    }

    /**
     * <code>TargetSqlDialog</code> constructor
     *
     * @param frame
     * @param isEditor
     */
    public TargetSqlDialog(Frame frame, boolean isEditor) {
        // As in the profile dialog, the parent and the frame field come from AddTargetPanel.frame,
        // and the frame argument is not used.
        super(AddTargetPanel.frame);

        this.frame = AddTargetPanel.frame;
        this.isEditor = isEditor;

        setTitle(TARGET_TITLE);
        setSize(450, 200);
        setResizable(true);

        // Must run before setFocusedComponent, because textSql is created inside preparePanelSql.
        JPanel panel = preparePanelSql();
        getCenterPanel().setLayout(new BorderLayout());
        getCenterPanel().add(BorderLayout.CENTER, panel);
        setFocusedComponent(textSql);
    }

    /**
     * Constructs a panel that contains all the UI components.
     *
     * @return <code>JPanel</code>
     */
    private JPanel preparePanelSql() {
        final int STANDARD_SPACING = 5;

        JPanel panelSql = new JPanel();

        panelSql.setBorder(new EmptyBorder(STANDARD_SPACING, STANDARD_SPACING, STANDARD_SPACING * 2, STANDARD_SPACING));
        panelSql.setLayout(new GridBagLayout());

        // Create heading text:
        Tool.addToGridBagLayout(panelSql, new WDHeading(TARGET_SQL), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
            0, 0, 10, STANDARD_SPACING, 0, STANDARD_SPACING);

        // Create the query field and the chooser button:
        // ---------------------------------------------------------
        textSql = new WDTextField(isEditor);
        textSql.setPreferredSize(new Dimension(400, 20));
        Tool.addToGridBagLayout(panelSql, textSql, 1, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0, 10,
            STANDARD_SPACING * 4, 0, STANDARD_SPACING * 4);

        buttonChooserSQL = new JButton(TARGET_SQL_PANEL);
        Tool.addToGridBagLayout(panelSql, buttonChooserSQL, 2, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 0, 1,
            10, STANDARD_SPACING, 0, STANDARD_SPACING * 4);
        // This is the only button routed through actionAdapter to handleActionPerformed.
        buttonChooserSQL.addActionListener(actionAdapter);

        return panelSql;
    }

    public class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    /**
     * Calls the query chooser when its button fired the event.
     *
     * @param e Event that occured.
     */
    public void handleActionPerformed(ActionEvent e) {
        if (e.getSource() == buttonChooserSQL) {
            handleActionPerformedChooserSQL();
        }
    }

    /**
     * handler for SQL selection
     */
    private void handleActionPerformedChooserSQL() {
        // attempt to open subscription window
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // getTargetType from the base dialog is passed on so the subscriber dialog works for the
        // current target type; the wait cursor set just above stays on until show returns.
        DialogBase dialog = new SubscriberDialog(frame, getTargetType());

        // The current text is handed over in a QueryInfo, and the query is read back from that
        // same instance only when isChanged reports a change, so a dialog closed without changes
        // leaves the field untouched.
        QueryInfo qi = new QueryInfo();
        qi.setQuery(textSql.getText());
        dialog.setData(qi);
        dialog.show();

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        if (dialog.isChanged()) {
            textSql.setText(qi.getQuery());
        }
    }

    /**
     * get TargetType
     * @return target type
     */
    public String getDialogType() {
        return TARGET_SQL;
    }

    /**
     * get target string
     * @return string
     */
    public String getTargetString() {
        return targetString;
    }

    protected boolean dataToGui(Object o) {

        targetString = (String) o;

        textSql.setText("");
        // Passes true to setDef, where the profile dialog passes false.
        okButton.setDef(true);

        // The incoming string is shown unchanged, with no splitting or trimming.
        textSql.setText(targetString);

        okButton.setEnabled(true);
        return false;
    }

    protected boolean guiToData(Object o) {
        // targetString is first set to the incoming object, so on an overflow it keeps that value
        // and not the edited query.
        targetString = (String) o;
        String tmpString = "";

        // Empty text is accepted and yields an empty target string; text made of spaces goes on to
        // the length check.
        if (textSql.getText().equals("")) { // Allow empty Target string on OK
            targetString = "";
        }

        else {
            tmpString = textSql.getText();
            // Length is measured in bytes of the platform default charset: a 10-character ASCII
            // query counts 10, while a non-ASCII character may count more. A query that is too
            // long shows the limit and the actual byte count and returns true; the other paths
            // return false.
            if (tmpString.getBytes().length > MaxTargetSpecLen) {
                Object[] arrayObj = { new Integer(MaxTargetSpecLen), new Integer(tmpString.getBytes().length) };
                Tool.showMessageDialog(this, MessageFormat.format(TARGET_SPEC_TOO_LONG, arrayObj));
                return true;
            } else {
                targetString = tmpString;
            }
        }
        return false;
    }

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    private ActionAdapter actionAdapter = new ActionAdapter();

    // pointer to main frame
    private java.awt.Frame frame;
    /**
     * The target specification in string form
     */
    private String targetString;

    // buttons
    private JButton buttonChooserSQL;
    private JTextField textSql;

    private ActivityPlanData activityPlanData = new ActivityPlanData();
    /**
     * Read when preparePanelSql builds textSql, so the constructor sets it before that call.
     */
    private boolean isEditor = false;

    /** constants */

    private static ResourceBundle nlsResources = null;

    private static ResourceBundle resources = null;

    static {
        // Must precede the TARGET_* constants, which read nlsResources during class initialization
        // in text order; a failure is only printed.
        try {
            nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources", Locale
                .getDefault());

            resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources", Locale
                .getDefault());

        } catch (Exception e) {
            System.out.println("Resources could not be loaded." + e);
        }
    }

    private static final String TARGET_SQL_PANEL = " " + nlsResources.getString("TargetSqlPanel");
    private static final String TARGET_TITLE = " " + nlsResources.getString("TargetTitle");
    /**
     * TARGET_SQL comes from the TargetInventory key and serves as both the heading and the dialog
     * type.
     */
    private static final String TARGET_SQL = " " + nlsResources.getString("TargetInventory");
    private static final String TARGET_SPEC_TOO_LONG = " " + nlsResources.getString("TargetSpecTooLong");
}
