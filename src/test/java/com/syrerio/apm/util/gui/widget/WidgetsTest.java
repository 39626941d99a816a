/*
 * Builds two editor widgets on the Swing event thread and drives them as a user would: key events
 * redispatched to a minutes field, and button clicks found by label in a date chooser panel. Each
 * test is skipped, not failed, when the environment is headless. The assertions run inside
 * invokeAndWait, so a failure there reaches the test thread wrapped in an
 * InvocationTargetException.
 */
package com.syrerio.apm.util.gui.widget;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/**
 * The editor's input widgets, driven by the key events a user's typing delivers. They need a
 * display (Xvfb).
 */
public class WidgetsTest {

    /** Presses and releases a key on the field, with the typed character when it has one. */
    private static void press(WDMinutesTextField field, int code, char c) {
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        long when = System.currentTimeMillis();
        // redispatchEvent hands each event straight to the field without the focus manager
        // retargeting it, so the field need not be shown or focused.
        kfm.redispatchEvent(field, new KeyEvent(field, KeyEvent.KEY_PRESSED, when, 0, code, c));
        // Keys such as the up arrow produce no KEY_TYPED event in real typing either, so only
        // press and release are sent for them.
        if (c != KeyEvent.CHAR_UNDEFINED)
            kfm.redispatchEvent(field, new KeyEvent(field, KeyEvent.KEY_TYPED, when, 0, KeyEvent.VK_UNDEFINED, c));
        kfm.redispatchEvent(field, new KeyEvent(field, KeyEvent.KEY_RELEASED, when, 0, code, c));
    }

    @Test
    public void minutesFieldKeepsThreeDigitsOnKeysThatTypeNothingAndStartsOverOnADigit() throws Exception {
        Assume.assumeFalse("the widgets need a display", GraphicsEnvironment.isHeadless());
        SwingUtilities.invokeAndWait(() -> {
            WDMinutesTextField field = new WDMinutesTextField(false);
            // Enter and Delete carry a character but type nothing, and the up arrow carries none;
            // each key starts from 125 with the caret at the end.
            Object[][] keys = { { KeyEvent.VK_ENTER, '\n' }, { KeyEvent.VK_DELETE, (char) 127 },
                    { KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED } };
            for (Object[] key : keys) {
                field.setText("125");
                field.setCaretPosition(3);
                press(field, (Integer) key[0], (Character) key[1]);
                assertEquals("after key " + key[0], "125", field.getText());
            }
            // The field still holds 125 here, and a digit replaces the whole text, giving 7, not
            // 1257.
            press(field, KeyEvent.VK_7, '7');
            assertEquals("7", field.getText());
        });
    }

    /** Clicks the button of the panel that shows the given text. */
    private static boolean click(Container panel, String text) {
        for (Component c : panel.getComponents()) {
            // The search goes depth first through nested containers and stops at the first button
            // whose text matches.
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                ((AbstractButton) c).doClick();
                return true;
            }
            if (c instanceof Container && click((Container) c, text))
                return true;
        }
        return false;
    }

    @Test
    public void dateChooserMonthButtonsCrossTheYear() throws Exception {
        Assume.assumeFalse("the widgets need a display", GraphicsEnvironment.isHeadless());
        SwingUtilities.invokeAndWait(() -> {
            WDDateChooserPanel panel = new WDDateChooserPanel();
            Calendar day = Calendar.getInstance();
            panel.setDate(new GregorianCalendar(2026, Calendar.DECEMBER, 15).getTime());
            // From a December day the next-month button must reach January of the following year,
            // and the previous-month button must come back to December of the starting year.
            click(panel, ">");
            day.setTime(panel.getDate());
            assertEquals(2027, day.get(Calendar.YEAR));
            assertEquals(Calendar.JANUARY, day.get(Calendar.MONTH));
            click(panel, "<");
            day.setTime(panel.getDate());
            assertEquals(2026, day.get(Calendar.YEAR));
            assertEquals(Calendar.DECEMBER, day.get(Calendar.MONTH));
        });
    }
}
