/*
 * Collects an escalation schedule, which is either an absolute date and time or a relative
 * interval of hours and minutes, together with a required message text. dataToGui fills the fields
 * from a Vector whose element 0 is the time entry and whose element 1 is the message. guiToData
 * appends the same two entries to a Vector supplied by the caller; when it rejects input it shows
 * an error dialog and returns true. Two radio buttons in one ButtonGroup choose the mode, and
 * handleRadioMandatory enables only the fields of the chosen mode. A custom key listener replaces
 * the base dialog's listener, mapping Enter, Escape and F1 to OK, cancel and help. A caret
 * listener keeps OK enabled only while the message is not blank.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDDateTimeTextField;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDHeadingRadioButton;
import com.syrerio.apm.util.gui.widget.WDNumberTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class EscalateDialog extends DialogBase implements Constants {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n"
            + "5698-SWD \n(C)Copyright Example Corp 2000, 2002 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    /**
     * Both bundles must load before the static label strings below, because static initializers
     * run in the order they appear in the source.
     */
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;

    static {
        try {
            nlsResources = (ListResourceBundle) ResourceBundle
                    .getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources", Locale
                            .getDefault());
            resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources",
                    Locale.getDefault());
        } catch (Exception e) {
            System.out.println("Resources could not be loaded." + e);
        }
    }

    private static final String ESCALATION_INFO = new StringBuffer().append(" ").append(
            nlsResources.getString("EscalationInfo")).toString();

    private static final String ESCALATE_DATE = new StringBuffer().append(" ").append(
            nlsResources.getString("EscalateDate")).toString();

    private static final String MESSAGE = new StringBuffer().append(" ").append(
            nlsResources.getString("Message")).toString();

    private static final String HOURS = new StringBuffer().append(" ").append(
            nlsResources.getString("Hours")).toString();

    private static final String MINUTES = new StringBuffer().append(" ").append(
            nlsResources.getString("Minutes")).toString();

    private static final String ABSOLUTE_ESCALATE = new StringBuffer().append(" ")
            .append(nlsResources.getString("AbsoluteEscalate")).toString();

    private static final String RELATIVE_ESCALATE = new StringBuffer().append(" ")
            .append(nlsResources.getString("RelativeEscalate")).toString();

    private static final String HOURS_OR_MINUTES_EMPTY = new StringBuffer().append(" ")
            .append(nlsResources.getString("HoursOrMinutesEmpty")).toString();

    private static final String ESCALATE_DATE_INVALID = new StringBuffer().append(" ")
            .append(nlsResources.getString("EscalateDateInvalid")).toString();

    private static final String MESSAGE_EMPTY = new StringBuffer().append(" ").append(
            nlsResources.getString("MessageEmpty")).toString();

    /**
     * Forwards radio button clicks to handleActionPerformed.
     */
    private class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    /**
     * This class shares its name with java.awt.event.KeyAdapter, which is why the text area
     * listener further down uses the fully qualified name.
     */
    public class KeyAdapter implements KeyListener {
        public void keyTyped(KeyEvent k) {

        }

        public void keyReleased(KeyEvent k) {
            // Enter must not trigger the OK button while the
            // message text area has the focus
            if (!textMessage.hasFocus()) {
                // In these locales plain Enter does nothing, and Ctrl+Enter is needed to click OK.
                // Elsewhere, Enter alone clicks it.
                if ((Locale.getDefault() == Locale.JAPAN)
                        || (Locale.getDefault() == Locale.JAPANESE)
                        || Locale.getDefault().toString().equals("ja_JP")
                        || (Locale.getDefault() == Locale.CHINA)) {
                    if ((k.getKeyCode() == KeyEvent.VK_ENTER) && k.isControlDown()) {
                        okButton.doClick();
                    }
                } else {
                    if (k.getKeyCode() == KeyEvent.VK_ENTER) {
                        okButton.doClick();
                    }
                }
            }

            if (k.getKeyCode() == KeyEvent.VK_ESCAPE) {
                // Escape cancels even when the message area has focus, because this check sits
                // outside the focus test above.
                handleActionPerformedCancel(null);
            }

            if (k.getKeyCode() == KeyEvent.VK_F1) {
                // F1 builds an action event whose source is the help button and whose command is
                // "Help". The result of handleActionPerformedHelp is then passed on to
                // displayHelp.
                ActionEvent event = new ActionEvent(helpButton,
                        ActionEvent.ACTION_PERFORMED, "Help");
                displayHelp.actionPerformed(handleActionPerformedHelp(event));
            }
        }

        public void keyPressed(KeyEvent k) {

        }
    }

    private ActionAdapter actionAdapter = new ActionAdapter();
    private EscalateDialog.KeyAdapter keyAdaptor = new EscalateDialog.KeyAdapter();
    private JTextArea textMessage;
    private JTextField textHours;
    private JTextField textMinutes;
    private WDDateTimeTextField textEscalate;

    private JRadioButton radioRelativeMand;

    private JRadioButton radioAbsoluteMand;

    public EscalateDialog(Frame frame) {
        super(frame);
        setTitle(ESCALATION_INFO);
        super.setResizable(true);

        JPanel panel;
        panel = preparePanelCenter();

        super.getCenterPanel().setLayout(new BorderLayout());
        super.getCenterPanel().add("Center", panel);

        // replace the default key listener with this dialog's own
        super.removeKeyListener(super.keyAdapter);
        // keyAdaptor is added only after super.keyAdapter is removed, so the base class's key
        // handling no longer fires for events on the dialog itself.
        addKeyListener(keyAdaptor);

        // pack instead "setSize(w,h)"
        pack();
    }

    private JPanel preparePanelCenter() {
        JPanel result_panel = new JPanel();
        int i = 0;
        result_panel.setLayout(new GridBagLayout());
        result_panel.setBorder(new EmptyBorder(5, 5, 10, 5));

        // Create ButtonGroup
        ButtonGroup group = new ButtonGroup();

        // WDHeading
        Tool.addToGridBagLayout(result_panel,
                new WDHeading(ESCALATE_DATE), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);

        //RadioButton radioAbsoluteMand
        this.radioAbsoluteMand = new WDHeadingRadioButton(ABSOLUTE_ESCALATE);
        Tool.addToGridBagLayout(result_panel, radioAbsoluteMand, 0, 2, 0, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 20, 0, 20);

        radioAbsoluteMand.addActionListener(actionAdapter);
        // Absolute mode is the default. Field enabling is not applied here; it is set when
        // dataToGui calls handleRadioMandatory.
        radioAbsoluteMand.setSelected(true);
        group.add(radioAbsoluteMand);

        //WDDateTimeTextField textEscalate
        textEscalate = new WDDateTimeTextField(1, 2);
        Tool.addToGridBagLayout(result_panel, textEscalate, 0, 3, 0, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 35, 0, 35);

        //RadioButton radioRelativeMand
        radioRelativeMand = new WDHeadingRadioButton(RELATIVE_ESCALATE);
        Tool.addToGridBagLayout(result_panel, radioRelativeMand, 0, 4, 0, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 20, 0, 20);
        radioRelativeMand.addActionListener(actionAdapter);
        group.add(radioRelativeMand);

        // first the labels - hours and minutes
        Tool.addToGridBagLayout(result_panel, new JLabel(HOURS), 0, 5, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0, 5, 35, 0, 0);

        Tool.addToGridBagLayout(result_panel, new JLabel(MINUTES), 1, 5, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0, 5, 10, 0, 35);

        // relative escalation interval

        textHours = new WDNumberTextField(false);

        // The hours and minutes fields have equal preferred, minimum and maximum sizes, which
        // keeps them at 50 by 20.
        textHours.setPreferredSize(new Dimension(50, 20));
        textHours.setMaximumSize(new Dimension(50, 20));
        textHours.setMinimumSize(new Dimension(50, 20));

        // TextField
        Tool.addToGridBagLayout(result_panel, textHours, 0, 6, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 2, 35, 0, 0);

        textMinutes = new WDNumberTextField(false);

        textMinutes.setPreferredSize(new Dimension(50, 20));
        textMinutes.setMaximumSize(new Dimension(50, 20));
        textMinutes.setMinimumSize(new Dimension(50, 20));

        // TextField
        Tool.addToGridBagLayout(result_panel, textMinutes, 1, 6, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0, 2, 10, 0, 35);

        // WDHeading
        Tool
                .addToGridBagLayout(result_panel, new WDHeading(MESSAGE), 0, 7, 0, 1,
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5,
                        0, 5);

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setPreferredSize(new Dimension(400, 80));
        textMessage = new JTextArea();
        scrollPane.getViewport().add(textMessage);

        Tool.addToGridBagLayout(result_panel, scrollPane, 0, 8, 0, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 10, 20, 0, 20);

        // Without this listener a JTextArea would insert a tab character; with it, Tab moves focus
        // out of the message area.
        textMessage.addKeyListener(new java.awt.event.KeyAdapter()
        {
          public void keyPressed(KeyEvent evt)
          {
            ifTabPressedTransferToNextComponent(evt);
          }
        });

         textMessage.addCaretListener(new CaretListener()
          {
            public void caretUpdate(CaretEvent evt)
            {
              // Fires on every caret move, including typing, so OK stays disabled while the
              // message is empty or only whitespace.
              okButton.setEnabled(!textMessage.getText().trim().equals(""));
            }
          });

        return result_panel;
    }

    private void handleActionPerformed(ActionEvent e) {
        Object o = e.getSource();

        // Only the two radio buttons are registered with actionAdapter, and any other source is
        // ignored.
        if (o == radioAbsoluteMand || o == radioRelativeMand) {
            handleRadioMandatory();
        }
    }

    public void handleRadioMandatory() {

        // The date field and the interval fields are enabled according to which radio button is
        // selected, so only one group accepts input at a time.
        textEscalate.setEnable(radioAbsoluteMand.isSelected());
        textHours.setEnabled(radioRelativeMand.isSelected());
        textMinutes.setEnabled(radioRelativeMand.isSelected());
    }

    protected boolean dataToGui(Object x) {
        //Insert data into dialog
        Vector schedule = (Vector) x;
        // Absolute is selected first and stays the mode unless element 0 turns out to be an
        // hours:minutes interval.
        radioAbsoluteMand.setSelected(true);

        //absolute escalate date is written with format "yyyy-MM-dd HH:mm"
        DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Parsing in GMT matches the GMT formatting in guiToData, so a stored value comes back as
        // the same instant whatever the default time zone is.
        dateformat.setTimeZone(TimeZone.getTimeZone("GMT"));

        // An empty Vector leaves the fields at their defaults. A non-empty one must also hold the
        // message at index 1.
        if (!schedule.isEmpty()) {
            //at first try to check if it is absolute escalate date
            //otherwise check if it is relative
            try {
                textEscalate.setDate(dateformat.parse((String) schedule.elementAt(0)));
            } catch (Exception ex) {
                // If the date parse fails, the entry is split at its first colon. For example,
                // "2:30" has its colon at index 1, giving hours "2" and minutes "30" and selecting
                // relative mode. An entry with no colon leaves absolute mode selected.
                int iColonIndex = ((String) schedule.elementAt(0)).indexOf(':');

                if (iColonIndex != -1) {
                    try {
                        textHours.setText(((String) schedule.elementAt(0)).substring(0,
                                iColonIndex));

                        textMinutes.setText(((String) schedule.elementAt(0))
                                .substring(iColonIndex + 1));

                        radioRelativeMand.setSelected(true);
                    } catch (Exception ex2) {
                    }
                }
            }

            // The message is loaded whichever way element 0 was interpreted.
            textMessage.setText((String) schedule.elementAt(1));
        }

        // Field enabling and the OK state are applied only after the mode is settled, so both
        // reflect the loaded data.
        handleRadioMandatory();
        okButton.setEnabled(!textMessage.getText().trim().equals(""));

        return false;
    }

    protected boolean guiToData(Object x) {
        Vector schedule = (Vector) x;

        //absolute escalate date will be set with format "yyyy-MM-dd HH:mm"
        DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dateformat.setTimeZone(TimeZone.getTimeZone("GMT"));

        // Absolute mode appends the widget's date formatted in GMT as "yyyy-MM-dd HH:mm". This
        // branch makes no further check.
        if (radioAbsoluteMand.isSelected()) {
            schedule.addElement(dateformat.format(textEscalate.getDate()));
        } else {
            // Relative mode needs both fields filled. One blank field rejects the input before any
            // parsing happens.
            if (textHours.getText().equals("") || textMinutes.getText().equals("")) {
                Tool.showErrorDialog(this, HOURS_OR_MINUTES_EMPTY);
                return true;
            }

            // An interval of zero hours and zero minutes is rejected with the same message. For
            // example, "0" and "00" both parse to 0.
            if ( (Integer.parseInt(textMinutes.getText()) == 0) && (Integer.parseInt(textHours.getText()) == 0))
            {
              Tool.showErrorDialog(this, HOURS_OR_MINUTES_EMPTY);
              return true;
            }

            // The combined text is checked by SwdParametersValidator and stored in that same form.
            // For example, hours 2 and minutes 30 give "2:30", which matches the colon split that
            // dataToGui performs.
            if (!SwdParametersValidator.isValidTimeInterval(new StringBuffer().append(
                    textHours.getText()).append(":").append(textMinutes.getText())
                    .toString())) {
                Tool.showErrorDialog(this, ESCALATE_DATE_INVALID);
                return true;
            }

            schedule.addElement(new StringBuffer().append(textHours.getText()).append(":")
                    .append(textMinutes.getText()).toString());
        }

        // The time entry is appended before this check, so when the message is blank the caller's
        // Vector holds one new element and true is returned.
        if (textMessage.getText().trim().equals("")) {
            Tool.showErrorDialog(this, MESSAGE_EMPTY);
            return true;
        } else {
            // The message is stored exactly as typed, without trimming.
            schedule.addElement(textMessage.getText());
        }

        return false;
    }

    //When the tab key is pressed, move the focus
    // to the next component of the dialog
    void ifTabPressedTransferToNextComponent(KeyEvent evt) {
       // Consuming the event keeps the text area from inserting the tab, and transferFocus then
       // moves focus to the next focusable component.
       if (evt.getKeyCode() == KeyEvent.VK_TAB)
       {
          evt.consume();
          ((JComponent) evt.getSource()).transferFocus();
       }
    }
}
