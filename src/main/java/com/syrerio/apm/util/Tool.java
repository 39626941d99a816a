/*
 * Bundles the Swing helpers shared by the application: localized error, message and confirm
 * dialogs, menu item builders, GridBagLayout placement, screen centering, recursive enabling, a
 * keyboard locale lookup, a Metal theme with screen-dependent font sizes and image loading with
 * locale fallback. A static initializer loads two resource bundles for the default locale. The
 * dialog titles and icons are read from those bundles once, when the class initializes, so every
 * dialog method depends on that loading having succeeded. Typed-length limiting works through a
 * key listener that consumes keystrokes. The only mutable shared state is the font size used by
 * the theme.
 */
package com.syrerio.apm.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalTheme;
import javax.swing.text.JTextComponent;

public class Tool {
	public final static String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;
	static {
		// Runs before the constants below because static initializers execute in textual order, so
		// those constants read the bundles loaded here. Both lookups use the default locale at
		// class-loading time, and later locale changes do not reload them.
		try {
			nlsResources = (ListResourceBundle) ResourceBundle
					.getBundle("com.syrerio.apm.util.APMUtilNLSResources",
							Locale.getDefault());
			resources = (ListResourceBundle) ResourceBundle
					.getBundle("com.syrerio.apm.util.APMUtilResources",
							Locale.getDefault());
		} catch (Exception e) {
			// Any failure, including a bundle that is not a ListResourceBundle, is only reported
			// on standard output and leaves the affected field null.
			System.out.println("Resources could not be loaded." + e);
		}
	}

	/**
	 * Titles and icons are fetched once here: dialog text comes from the NLS bundle and icons from
	 * the second bundle.
	 */
	private final static String ERR_FILE_NOT_FOUND = nlsResources
			.getString("FileNotFound");

	private final static String ERROR = nlsResources.getString("Error");

	private final static String MESSAGE = nlsResources.getString("Message");

	private final static String CONFIRM = nlsResources.getString("Confirm");

	private final static ImageIcon ERROR_ICON = (ImageIcon) resources
			.getObject("ErrorIcon");

	private final static ImageIcon DECISION_ICON = (ImageIcon) resources.getObject("DecisionIcon");

	private static Frame frame = null;

	/**
	 * Base font point size for the theme built by getDefaultMetalTheme. It is static and mutable,
	 * and the theme getters read it on every call, so once that method lowers it to 11 on HP-UX
	 * every theme font uses the new value.
	 */
	private static int SIZE = 12;

	/**
	 * Adds a key listener to the text component that limits the number of
	 * characters that can be inserted to MaxLength. If the number is reached
	 * the insert of characters is blocked.
	 * 
	 * @param j
	 *            Component
	 * @param MaxLength
	 *            int
	 */
	public static void addCheckMaxLenListener(JTextComponent j,
			final int MaxLength) {
		// The check runs in keyTyped, the event that carries the character about to be inserted,
		// so consuming it there stops the insertion. Each call adds another listener, so calling
		// twice on one component stacks two checks.
		j.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent keyevent) {
				setLenText(keyevent, MaxLength);
			}
		});
	}

	/**
	 * Checks whether the confirmed Key is too extended
	 * 
	 * @param keyevent
	 *            KeyEvent
	 * @param MaxLength
	 *            int
	 */
	static void setLenText(KeyEvent keyevent, int MaxLength) {
		// An event already consumed by another listener is left alone, so a keystroke that is
		// already blocked does not beep twice.
		if (keyevent.isConsumed()) {
			return;
		}
		char c = keyevent.getKeyChar();
		if (keyevent.getSource() instanceof JTextComponent) {
			JTextComponent j = (JTextComponent) keyevent.getSource();
			String s = j.getText();
			// Blocks only when the text is at or above the limit, the key is not backspace and
			// nothing is selected, since typing over a selection replaces text. With MaxLength 5
			// and text "abcde", typing "f" beeps and is dropped, but typing "f" with "bc" selected
			// is allowed.
			if ((s.length() >= MaxLength)
					&& (keyevent.getKeyChar() != KeyEvent.VK_BACK_SPACE)
					&& (j.getSelectionStart() == j.getSelectionEnd())) {
				j.getToolkit().beep();
				keyevent.consume();
			}
		}
	}

	/**
	 * Is used for the error output. Shows the message in an error dialog.
	 * 
	 * @param component
	 *            Component
	 * @param message
	 *            Object
	 */
	public static void showErrorDialog(Component component, Object message) {
		// The title and icon come from the bundles loaded at class initialization. The message may
		// be any object JOptionPane accepts, such as a string or a component.
		JOptionPane.showMessageDialog(component, message, ERROR,
				JOptionPane.ERROR_MESSAGE, ERROR_ICON);
	}

	/**
	 * Used to display an error dialog. The difference between this method and
	 * showErrorDialog is that the message String is longer and be wrapped for
	 * easier readability
	 * 
	 * @param component
	 *            Component
	 * @param message
	 *            String
	 */
	public static void showTextAreaMessageDialog(Component component,
			String message) {
		JTextArea tw = new JTextArea(message);
		// Disabled so the user cannot edit the text or place a caret in it, with a black disabled
		// colour so the text stays readable on the grey background.
		tw.setEnabled(false);
		tw.setBackground(Color.lightGray);
		tw.setDisabledTextColor(Color.black);
		tw.setLineWrap(true);
		tw.setWrapStyleWord(true);
		// The 50 columns by 4 rows set the preferred viewport size. Longer text wraps at word
		// boundaries, and the scroll pane adds bars only when the text does not fit.
		tw.setColumns(50);
		tw.setRows(4);
		tw.setText(message);
		JOptionPane.showMessageDialog(component, new JScrollPane(tw,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED),
				ERROR, JOptionPane.ERROR_MESSAGE, ERROR_ICON);
	}

	/**
	 * Uses the question message type but the same decision icon as the confirm dialogs, under the
	 * Message title.
	 */
	public static void showMessageDialog(Component component, Object obj) {
		JOptionPane.showMessageDialog(component, obj, MESSAGE,
				JOptionPane.QUESTION_MESSAGE, DECISION_ICON);
	}

	/**
	 * Only the message type differs from showMessageDialog; the explicit decision icon replaces
	 * the look-and-feel warning icon.
	 */
	public static void showWarningDialog(Component component, Object obj) {
		JOptionPane.showMessageDialog(component, obj, MESSAGE,
				JOptionPane.WARNING_MESSAGE, DECISION_ICON);
	}

	/**
	 * No icon is passed, so the look and feel supplies its standard information icon.
	 */
	public static void showInformationDialog(Component component, String obj) {
		JOptionPane.showMessageDialog(component, obj, MESSAGE,
				JOptionPane.INFORMATION_MESSAGE);
	}

	public static boolean showConfirmMessage(Component component, Object message) {
		int returnVal = JOptionPane.showConfirmDialog(component, message,
				CONFIRM, JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, DECISION_ICON);
		// Only Yes returns true; No and closing the dialog both return false.
		if (returnVal == JOptionPane.YES_OPTION) {
			return true;
		}
		return false;
	}

	public static int showConfirmDialog(Component component, String message) {
		// Returns the raw JOptionPane result (YES_OPTION, NO_OPTION or CLOSED_OPTION) and uses the
		// look-and-feel question icon instead of the decision icon.
		return JOptionPane.showConfirmDialog(component, message, CONFIRM,
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
	}

	public static JMenuItem addMenuItem(JMenu menu, String string, int mnemonic,
			ActionListener actionlistener) {
		// The cast selects the icon overload. Passing null for the icon and the action command
		// gives a text-only item whose action command falls back to its text.
		return addMenuItem(menu, string, (ImageIcon) null, mnemonic,
				actionlistener, null);
	}

	public static JMenuItem addMenuItem(JMenu menu, String string, int mnemonic,
			ActionListener actionlistener, String actioncommand) {
		return addMenuItem(menu, string, (ImageIcon) null, mnemonic,
				actionlistener, actioncommand);
	}

	/**
	 * A mnemonic of 0 and a null listener or command are treated as not given. The item is added
	 * to the menu before it is configured, so the returned reference is the item shown in the
	 * menu.
	 */
	public static JMenuItem addMenuItem(JMenu menu, String s, ImageIcon icon,
			int mnemonic, ActionListener actionlistener, String actioncommand) {
		JMenuItem menuitem = menu.add(new JMenuItem(s, icon));
		menuitem.setHorizontalTextPosition(4);
		if (actioncommand != null) {
			menuitem.setActionCommand(actioncommand);
		}
		if (mnemonic != 0) {
			menuitem.setMnemonic(mnemonic);
		}
		if (actionlistener != null) {
			menuitem.addActionListener(actionlistener);
		}
		return menuitem;
	}

	public static JMenuItem addMenuItem(JPopupMenu jpopupmenu, String string,
			int mnemonic, ActionListener actionlistener) {
		return addMenuItem(jpopupmenu, string, mnemonic, actionlistener, null);
	}

	public static JMenuItem addMenuItem(JPopupMenu jpopupmenu, String s,
			int mnemonic, ActionListener actionlistener, String actionCommand) {
		// Popup items take no icon and keep the default text position, unlike the JMenu version.
		JMenuItem menuitem = jpopupmenu.add(new JMenuItem(s));
		if (actionCommand != null) {
			menuitem.setActionCommand(actionCommand);
		}
		if (mnemonic != 0) {
			menuitem.setMnemonic(mnemonic);
		}
		if (actionlistener != null) {
			menuitem.addActionListener(actionlistener);
		}
		return menuitem;
	}

	/**
	 * Uses the component's current size, so call it after the size is set, for example after pack.
	 * A 400x300 window on a 1280x1024 screen lands at (440, 362); a component larger than the
	 * screen gets a negative coordinate.
	 */
	public static void centerOnTheScreen(Component component) {
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dimension1 = component.getSize();
		component.setLocation((dimension.width - dimension1.width) / 2,
				(dimension.height - dimension1.height) / 2);
	}

	/**
	 * Recurses depth first and changes every descendant, but not the container passed in, so a
	 * caller that also wants the container itself changed must set it separately.
	 */
	public static void setEnabledForContainer(Container container,
			boolean flag) {
		Component acomponent[] = container.getComponents();
		int i = container.getComponentCount();
		for (int j = 0; j < i; j++) {
			// Every Swing component is a Container, so this recursion reaches the whole component
			// tree, not only panels.
			if (acomponent[j] instanceof Container) {
				setEnabledForContainer((Container) acomponent[j], flag);
			}
			acomponent[j].setEnabled(flag);
		}
	}

	/**
	 * Builds fresh constraints on each call, registers them with the layout and then adds the
	 * component, so the layout already holds the constraints when it next lays out. A container
	 * with any other layout gets a RuntimeException and nothing is added.
	 */
	public static void addToGridBagLayout(Container container,
			Component component, int x, int y, int width, int height,
			int fill, int anchor, double wx, double wy, int top, int left,
			int bottom, int right) {
		if (container.getLayout() instanceof GridBagLayout) {
			if (container.getLayout() instanceof GridBagLayout) {
				GridBagConstraints gbc;
				gbc = new GridBagConstraints();
				gbc.gridx = x;
				gbc.gridy = y;
				gbc.gridwidth = width;
				gbc.gridheight = height;
				gbc.fill = fill;
				gbc.anchor = anchor;
				gbc.weightx = wx;
				gbc.weighty = wy;
				// Insets are set only when the four values sum above zero; otherwise the default
				// zero insets stay. Negative values that cancel out, such as top -2 and bottom 2,
				// are therefore dropped.
				if (top + bottom + left + right > 0) {
					gbc.insets = new Insets(top, left, bottom, right);
				}
				((GridBagLayout) container.getLayout()).setConstraints(
						component, gbc);
				container.add(component);
			}
		} else {
			throw new RuntimeException("Container does not use a GridBagLayout");
		}
	}

	public static void addToGridBagLayout(Container container, Component component,
			int x, int y, int width, int height, int top, int left,
			int bottom, int right) {
		// Shorthand for a component at its preferred size, centred in its cell, with zero weights
		// so it takes no extra space.
		addToGridBagLayout(container, component, x, y, width, height,
				GridBagConstraints.NONE, GridBagConstraints.CENTER, 0.0, 0.0,
				top, left, bottom, right);
	}

	public static void addToGridBagLayout(Container container, Component component,
			int x, int y, int width, int height, int Anchor, int top,
			int left, int bottom, int right) {
		// Same as the previous overload but with the caller's anchor, for example
		// GridBagConstraints.WEST to left-align.
		addToGridBagLayout(container, component, x, y, width, height,
				GridBagConstraints.NONE, Anchor, 0.0, 0.0, top, left, bottom,
				right);
	}

	/**
	 * Returns null when the TMEKeyboardLocale system property is unset or blank, so callers must
	 * handle null separately from the default locale.
	 */
	public static Locale getLocaleForKeyboard() {
		String keyboardLocale = System.getProperty("TMEKeyboardLocale");
		if (keyboardLocale == null)
			return null;
		if (keyboardLocale.trim().equals(""))
			return null;

		// Upper-casing makes the match case-insensitive, so "germany" and "Germany" both give
		// Locale.GERMANY. Any other non-blank name falls back to the default locale.
		keyboardLocale = keyboardLocale.toUpperCase();

		Locale set = null;

		if (keyboardLocale.equals("UK"))
			set = Locale.UK;
		else if (keyboardLocale.equals("TAIWAN"))
			set = Locale.TAIWAN;
		else if (keyboardLocale.equals("PRC"))
			set = Locale.PRC;
		else if (keyboardLocale.equals("KOREA"))
			set = Locale.KOREA;
		else if (keyboardLocale.equals("JAPAN"))
			set = Locale.JAPAN;
		else if (keyboardLocale.equals("ITALY"))
			set = Locale.ITALY;
		else if (keyboardLocale.equals("GERMANY"))
			set = Locale.GERMANY;
		else if (keyboardLocale.equals("FRANCE"))
			set = Locale.FRANCE;
		else if (keyboardLocale.equals("CHINA"))
			set = Locale.CHINA;
		else if (keyboardLocale.equals("CANADA"))
			set = Locale.CANADA;
		else
			set = Locale.getDefault();
		return set;
	}

	/**
	 * The HP-UX check changes the shared SIZE for good, even before the theme is installed. Each
	 * font getter rechecks the screen width on every call: wider than 1000 pixels gives SIZE,
	 * otherwise SIZE - 1. A 1024-wide screen gets 12 point (11 on HP-UX), and an 800-wide screen
	 * gets 11 (10 on HP-UX).
	 */
	public static MetalTheme getDefaultMetalTheme() {
		String OS = System.getProperty("os.name");
		if (OS.equals("HP-UX"))
			SIZE = 11;
		return new DefaultMetalTheme() {

			public String getName() {
				return "MetalTheme";
			}

			public FontUIResource getMenuTextFont() {
				if ((Toolkit.getDefaultToolkit().getScreenSize()).width > 1000)
					return new FontUIResource("Dialog", Font.PLAIN, SIZE);
				else
					return new FontUIResource("Dialog", Font.PLAIN, SIZE - 1);
			}

			public FontUIResource getControlTextFont() {
				if ((Toolkit.getDefaultToolkit().getScreenSize()).width > 1000)
					return new FontUIResource("Dialog", Font.PLAIN, SIZE);
				else
					return new FontUIResource("Dialog", Font.PLAIN, SIZE - 1);
			}

			public FontUIResource getWindowTitleFont() {
				if ((Toolkit.getDefaultToolkit().getScreenSize()).width > 1000)
					return new FontUIResource("Dialog", Font.PLAIN, SIZE);
				else
					return new FontUIResource("Dialog", Font.PLAIN, SIZE - 1);
			}

			public FontUIResource getUserTextFont() {
				if ((Toolkit.getDefaultToolkit().getScreenSize()).width > 1000)
					return new FontUIResource("Dialog", Font.PLAIN, SIZE);
				else
					return new FontUIResource("Dialog", Font.PLAIN, SIZE - 1);
			}

			public FontUIResource getSystemTextFont() {
				if ((Toolkit.getDefaultToolkit().getScreenSize()).width > 1000)
					return new FontUIResource("Dialog", Font.PLAIN, SIZE);
				else
					return new FontUIResource("Dialog", Font.PLAIN, SIZE - 1);
			}

			public FontUIResource getSubTextFont() {
				if ((Toolkit.getDefaultToolkit().getScreenSize()).width > 1000)
					return new FontUIResource("Dialog", Font.PLAIN, SIZE);
				else
					return new FontUIResource("Dialog", Font.PLAIN, SIZE - 1);
			}

		};
	}

	public static ImageIcon loadImageIcon(String name) {
		URL url = null;

		// Resolved through this class, so a name without a leading "/" is looked up relative
		// to com/syrerio/apm/util. Returns null when nothing is found.
		url = Tool.class.getResource(name);

		if (url != null) {
			return new ImageIcon(url);
		} else {
			return null;
		}
	}

	/**
	 * Resolves the name against the runtime class of obj, so a relative name is looked up in that
	 * class's package rather than this one. Returns null when nothing is found.
	 */
	public static ImageIcon loadImageIcon(Object obj, String name) {
		URL url = null;

		url = obj.getClass().getResource(name);

		if (url != null) {
			return new ImageIcon(url);
		} else {
			return null;
		}
	}

	/**
	 * Tries names from most to least specific for the default locale and returns the first that
	 * exists. With locale de_DE, "images/logo.gif" is tried as images/logo_de_DE.gif, then
	 * images/logo_de.gif, then images/logo.gif, and the result is null if none exists. Lookups go
	 * through loadImageIcon(String), so relative paths resolve against this class's package.
	 */
	public static final ImageIcon loadLocalizedImageIcon(String origPath) {
		ImageIcon image = null;
		// Splits at the first dot, so the locale suffix is inserted before everything from that
		// dot on. A path with no dot gets the suffix appended at the end.
		int index = origPath.indexOf(".");
		String newPath = origPath;
		String extension = "";
		Locale locale = Locale.getDefault();
		String language = "";
		String country = "";
		String variant = "";

		if (index != -1) {
			newPath = origPath.substring(0, index);
			extension = origPath.substring(index);
		}

		// search the bundle that fits best (language, country, variant)
		language = locale.getLanguage();
		country = locale.getCountry();
		variant = locale.getVariant();
		// The variant form is tried only when language, country and variant are all non-empty.
		if (!variant.equals("") && !country.equals("") && !language.equals("")) {
			String path = newPath + "_" + language + "_" + country + "_"
					+ variant + extension;
			image = loadImageIcon(path);
		}

		// search the bundle that fits still good (language, country)
		if (image == null) {
			language = locale.getLanguage();
			country = locale.getCountry();
			if (!country.equals("") && !language.equals("")) {
				String path = newPath + "_" + language + "_" + country
						+ extension;
				image = loadImageIcon(path);
			}

			// search the bundle that fits less good (language)
			if (image == null) {
				language = locale.getLanguage();
				if (!language.equals("")) {
					String path = newPath + "_" + language + extension;
					image = loadImageIcon(path);
				}

				// if no image available get the default one
				if (image == null) {
					String path = newPath + extension;

					image = loadImageIcon(path);
				}
			}
		}

		return image;
	}
}
