package com.syrerio.apm.util.gui.dialog;

import com.syrerio.apm.preparation.editor.APMEditor;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.DefaultButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.im.InputContext;
import java.net.URL;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public abstract class DialogBase extends JDialog {
  static final public String bin_copyright =
    "\n\nLicensed Materials - Property of Northwind \n5698-SWD \n(C)Copyright Northwind Ltd 2000, 2002 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

  private static ResourceBundle nlsResources = null;
  private static ResourceBundle resources = null;

  static {
    try {
      // The caption constants below read nlsResources while the class initializes, so they depend
      // on this load succeeding. A failure here is only printed.
      nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.util.gui.dialog.DialogBaseNLSResources",Locale.getDefault());
      resources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.util.gui.dialog.DialogBaseResources",Locale.getDefault());
    }
    catch(Exception ex) {
      System.out.println("Resources could not be loaded."+ex);
    }
  }

  // fields
  public int targetType = 1;
  // /fields
  // Static constants used for this <c>DialogBase</c>
  // button's captions. All the captions are to be defined in this
  // block.
  private final static String OK_BUTTON_CAPTION = nlsResources.getString("OkButton");
  private final static String CANCEL_BUTTON_CAPTION = nlsResources.getString("CancelButton");
  private final static String HELP_BUTTON_CAPTION = nlsResources.getString("HelpButton");
  /**
   * Pixels kept free on each screen axis when the dialog opens. For example, a 1024x768 screen
   * caps the dialog at 989x733.
   */
  private final static int extraSpace  = 35;

  // access methods
  public void setTargetType(int targetType) {
    this.targetType = targetType;
  }

  public int getTargetType() {
    return targetType;
  }

  // inner classes
  private class ActionAdapter implements ActionListener {
    public void actionPerformed(ActionEvent ae) {
      handleActionPerformed(ae);
    }
  }

  private static class WindowAdaptor extends WindowAdapter {
    private final DialogBase dialog;

    private WindowAdaptor(final DialogBase dialog) {
      super();
      this.dialog = dialog;
    }

    public void windowOpened(WindowEvent we) {
      dialog.handleWindowOpened(we);
    }

    public void windowDeactivated(WindowEvent e) {
      // Remembers the most recent focus owner so that handleWindowOpened can request focus for it.
      dialog.focusedComponent = dialog.getMostRecentFocusOwner();
    }

  }

  private class ListDataAdapterForOKButton implements ListDataListener {
    public void contentsChanged(ListDataEvent e) {
      handleReactionForOkButton();
    }

    public void intervalAdded(ListDataEvent e) {
      handleReactionForOkButton();
    }

    public void intervalRemoved(ListDataEvent e) {
      handleReactionForOkButton();
    }
  }

  public class KeyAdapter implements KeyListener {
    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
      // In these default locales only Ctrl+Enter clicks OK, and elsewhere plain Enter does. The
      // Locale comparisons match only those exact constant instances, apart from the "ja_JP"
      // string test.
      if ((Locale.getDefault() == Locale.JAPAN) || (Locale.getDefault() == Locale.JAPANESE) || Locale.getDefault().toString().equals("ja_JP") || (Locale.getDefault() == Locale.CHINA)) {
	if (e.getKeyCode() == KeyEvent.VK_ENTER && e.isControlDown()) {
	  okButton.doClick();
	}
      }
      else {
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	  okButton.doClick();
	}
      }
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
	// Escape goes through the cancel handler, which first uses up a pending escapeOnPopup flag.
	handleActionPerformedCancel(null);
      }
      if (e.getKeyCode() == KeyEvent.VK_F1) {
	// F1 builds an ACTION_PERFORMED event as if it came from helpButton. displayHelp is non-null
	// only when a help broker was prepared.
	ActionEvent ae = new ActionEvent(helpButton,ActionEvent.ACTION_PERFORMED,"Help");
	if (displayHelp != null) {
	  displayHelp.actionPerformed(handleActionPerformedHelp(ae));
	}
      }
    }

    public void keyTyped(KeyEvent e) {
    }
  }

  private class DocumentAdapterForOkButton implements DocumentListener {
    public void removeUpdate(DocumentEvent de) {
      handleReactionForOkButton();
    }

    public void insertUpdate(DocumentEvent de) {
      handleReactionForOkButton();
    }

    /**
     * Attribute-only changes do not affect the OK state, so they are ignored.
     */
    public void changedUpdate(DocumentEvent de) {
    }
  }

  private class ActionAdapterForOkButton implements ActionListener {
    public void actionPerformed(ActionEvent ae) {
      handleReactionForOkButton();
    }
  }
  // /inner classes

  // fields
  private ActionAdapterForOkButton actionAdapterForOkButton = new ActionAdapterForOkButton();
  public CSH.DisplayHelpFromSource displayHelp = null;
  private DocumentAdapterForOkButton documentAdapterForOkButton = new DocumentAdapterForOkButton();
  private ListDataAdapterForOKButton listDataAdapterForOkButton = new ListDataAdapterForOKButton();
  public KeyAdapter keyAdapter = new KeyAdapter();

  /**
   * Shared owner frame for dialogs made with the no-argument constructor. It must be set before
   * such dialogs are created.
   */
  private static Frame frameToBeModal = null;

  protected Object data;
  protected boolean changed;

  private boolean lastExternalOkState = true;

  private JPanel centerPanel = null;

  public DefaultButton okButton;
  public JButton cancelButton, helpButton;

  private Component focusedComponent = null;

  // Flag showIt indicates if a <code>DialogBase</code> will be shown
  // on the screen in its modal dialog mode or if it stays invisible;
  // in that case <code>show()</code> sets the <code>changed</code> flag
  // and clicks the OK button programmatically.
  private boolean showIt = true;
  // /fields

  // Fields for the JavaHelp support
  protected static HelpSet hs = null;
  protected static HelpBroker hb = null;
  // /fields for the JavaHelp support

  // methods
  public DialogBase() {
    this(frameToBeModal);
  }

  public DialogBase(Frame f) {
    super(f,true);
    // Support of the double-byte input
    if ((System.getProperty("os.name")).compareTo("Windows 2000")==0) {
      Locale l = Tool.getLocaleForKeyboard();
      InputContext ic = getInputContext();
      if ((ic != null) && (l != null)) {
	ic.selectInputMethod(l);
      }
    }
    // /Support of the double-byte input
    // JAVAHELP SUPPORT
    prepareJavaHelpSupport();
    // Now if helpBroker has been prepared (is not <code>null</code>)
    // Construct the CSH.DisplayHelpFromSource instance and store its
    // instance in <code>displayHelp</code>
    if (hb != null) {
      // This must run before prepareConfirmationPanel, which registers displayHelp on the help
      // button.
      displayHelp = new CSH.DisplayHelpFromSource(hb);
    }
    // /JAVAHELP SUPPORT
    setDefaultCloseOperation(HIDE_ON_CLOSE);
    JPanel cp = prepareCenterPanel();
    JComponent sp = new JScrollPane(cp,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    sp.setBorder(new EmptyBorder(0,0,0,0));  // It is just a trick:
    // How to create a scroll pane without any border
    // so that it fits its parent border.
    JPanel sp2 = prepareConfirmationPanel();
    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());
    contentPane.add("Center",sp);
    contentPane.add("South",sp2);
    // Forwards windowOpened to handleWindowOpened, which restores focus and packs.
    this.addWindowListener(new DialogBase.WindowAdaptor(this));
    // add key listener
    this.addKeyListener(keyAdapter);

    // The following code will make sure that the dialog will
    // always appear such a way that it fits the current screen.
    addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent e) {
	super.windowOpened(e);
	// Set size
	Dimension d = DialogBase.this.getSize();
	Dimension sD = Toolkit.getDefaultToolkit().getScreenSize();
	sD.width -= extraSpace; sD.height -= extraSpace;
	// Each side is clamped to the reduced screen size, and a smaller side is kept as is.
	DialogBase.this.setSize(d.width<sD.width ? d.width : sD.width,
				d.height<sD.height ? d.height : sD.height);
	// Set location on the screen
	if (DialogBase.this.getY()<0) {
	  // Only a negative top edge is corrected; X is left unchanged.
	  DialogBase.this.setLocation(DialogBase.this.getX(),0);
	}
      }
    });
    // /end Set size and location on the screen
  }

  // access methods
  public static HelpSet getHelpSet() {
    return hs;
  }

  public static HelpBroker getHelpBroker() {
    return hb;
  }

  protected void setShowIt(boolean showIt) {
    this.showIt = showIt;
  }
  // /access methods

  private void prepareJavaHelpSupport() {
    // The help set and broker are static and are loaded at most once when loading succeeds. A
    // failure resets both to null, so the next dialog tries again.
    if ((hs == null) || (hb == null)) {
      try {
	URL h = HelpSet.findHelpSet(null,"help/helpSet.hs");
	hs = new HelpSet(null,h);
	hb = hs.createHelpBroker();
      }
      catch(Exception eMain) {
	hs = null;
	hb = null;
	eMain.printStackTrace();
      }
    }
  }

  private JPanel prepareCenterPanel() {
    JPanel cp = new JPanel();
    centerPanel = cp;
    centerPanel.setLayout(new GridBagLayout());
    return cp;
  }

  private JPanel prepareConfirmationPanel() {
    JPanel sp = new JPanel();
    sp.setLayout(new FlowLayout(FlowLayout.RIGHT,5,5));
    // ActionAdapter
    ActionAdapter aa = new ActionAdapter();
    // /ActionAdapter
    // ok button
    okButton = new DefaultButton(OK_BUTTON_CAPTION, true);
    okButton.setMinimumSize(new Dimension(95,23));
    okButton.addActionListener(aa);
    sp.add(okButton);

    // In these locales OK also becomes the root pane's default button. Unlike keyReleased, there
    // is no "ja_JP" string test here.
    if ((Locale.getDefault() == Locale.JAPAN) || (Locale.getDefault() == Locale.JAPANESE) || (Locale.getDefault() == Locale.CHINA)) {
      getRootPane().setDefaultButton(okButton);
    }
    // /ok button
    // cancel button
    cancelButton = new JButton(CANCEL_BUTTON_CAPTION);
    cancelButton.setMinimumSize(new Dimension(95,23));
    cancelButton.addActionListener(aa);
    sp.add(cancelButton);
    // /cancel button
    // Help button
    helpButton = new JButton(HELP_BUTTON_CAPTION);
    helpButton.setMinimumSize(new Dimension(95,23));
    helpButton.addActionListener(aa);
    sp.add(helpButton);
    // The help ID defaults to the concrete subclass name, and setHelpId overrides it.
    CSH.setHelpIDString(helpButton,getClass().getName());
    helpButton.addActionListener(displayHelp);
    // /End Help button
    return sp;
  }

  public static void setFrameToBeModal(Frame f) {
    frameToBeModal = f;
  }

  public static Frame getFrameToBeModal() {
    return frameToBeModal;
  }

  // The flag escapeOnPopup uses the ESCAPE key in popup list
  public static void setEscapeOnPopup(boolean escapeOnPopup) {
      // While this flag is set, the next cancel only clears it and leaves the dialog open.
      DialogBase.escapeOnPopup = escapeOnPopup;
    }

    private static boolean escapeOnPopup = false;

  protected JPanel getCenterPanel() {
    return centerPanel;
  }

  public void setFocusedComponent(Component c) {
    focusedComponent = c;
  }

  public boolean isChanged() {
    // Side effect: when changed is true, the editor's status label is cleared.
    if (changed) APMEditor.labelStatus.setText("");
    return changed;
  }

  public void setHelpId(String helpID) {
    CSH.setHelpIDString(helpButton,helpID);
  }

  public void setData(Object data) {
    this.data = data;
  }

  public Object getData() {
    return data;
  }

  public void setOKButtonCaption(String value) {
    okButton.setText(value);
  }

  // Methods loading the data into GUI components and back.
  // It is up to the programmer to care (by overriding these
  // methods) that the parameters suit particular application
  // needs.
  protected abstract boolean dataToGui(Object data);

  protected abstract boolean guiToData(Object data);

  // handlers
  private void handleActionPerformed(ActionEvent ae) {
    // Sources are compared by identity, so at most one branch handles a given event.
    Object source = ae.getSource();
    // cancel button
    if (source == cancelButton) {
      handleActionPerformedCancel(ae);
    }
    // ok button
    if (source == okButton) {
      handleActionPerformedOk(ae);
    }
    if (source == helpButton) {
      // A help button click also reaches displayHelp directly as a listener; this branch only
      // logs.
      handleActionPerformedHelp(ae);
    }
  }

  /**
   * pack() runs on every open, so the size becomes the preferred size before the screen clamp
   * listener acts.
   */
  public void handleWindowOpened(WindowEvent we) {
    if (focusedComponent != null) {
      focusedComponent.requestFocus();
    }
    // and pack the dialog
    pack();
  }

  public void handleActionPerformedCancel(ActionEvent ae) {
    // Cancel can arrive with a null event from the Escape key, so ae is not used.
    if (escapeOnPopup) {
      escapeOnPopup = false;
    }
    else {
      changed = false;
      setVisible(false);
    }
  }

  public void handleActionPerformedOk(ActionEvent ae) {
    setCursor( new Cursor(Cursor.WAIT_CURSOR));

    // A true result from guiToData keeps the dialog open and leaves changed as it was.
    if (guiToData(data)) {
      setCursor( new Cursor(Cursor.DEFAULT_CURSOR));
      return;
    }
    changed = true;
    setVisible(false);
    setCursor( new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public ActionEvent handleActionPerformedHelp(ActionEvent ae) {
    String helpID = CSH.getHelpIDString(helpButton);
    System.out.println("Help ID required:"+helpID);
    return ae;
  }

  public DocumentListener getDocumentAdapterForOkButton() {
    return documentAdapterForOkButton;
  }

  public ListDataListener getListDataAdapterForOkButton() {
    return listDataAdapterForOkButton;
  }

  private void handleReactionForOkButton() {
    boolean val = handleOkButtonState();
    // OK is enabled only when the subclass check and lastExternalOkState both allow it.
    okButton.setEnabled(val && lastExternalOkState);
  }

  /**
   * Hook for subclasses; the default always allows OK.
   */
  public boolean handleOkButtonState() {
    // by default this method behaves as an idle member function
    return true;
  }

  /**
   * The dialog is modal, so super.show() blocks until OK or Cancel hides it, and callers read
   * isChanged afterwards. With showIt false, changed is preset to true and OK is clicked without
   * showing anything. changed therefore stays true even if guiToData rejects the data.
   */
  public void show() {
    changed = false;
    dataToGui(data);
    Tool.centerOnTheScreen(this);

    if (showIt) {
      super.show();
    }
    else {
      changed = true;
      okButton.doClick();
    }
  }
  // /handlers

  public static void main(String[] args) {
    JFrame f = new JFrame();
    // Minimal demonstration subclass whose hooks only print.
    DialogBase db = new DialogBase() {
      protected boolean dataToGui(Object data) {
        System.out.println("data to gui");
        return false;
      }

      protected boolean guiToData(Object data) {
        System.out.println("gui to data");
        return false;
      }
    };
    db.setSize(new Dimension(600,400));
    db.setResizable(true);
    db.show();
  }
  // /methods
}
