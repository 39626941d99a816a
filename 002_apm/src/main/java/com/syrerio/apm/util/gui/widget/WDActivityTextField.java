/*
 * A text field that accepts only whitespace, characters that can start a Unicode identifier, and
 * characters that ActivityPlanChecker.isValidChar allows, up to a maximum length. The filtering
 * happens in two places. WholeActivityDocument checks every string inserted into the model,
 * beeping for and dropping each refused character. An input method listener checks composed text
 * and beeps and consumes it when its last character is refused or the field is already full. Both
 * paths read the same limit, which setMaxLen sets and which is unlimited until then.
 */
package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.model.ActivityPlanChecker;

import java.awt.Toolkit;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class WDActivityTextField extends WDTextField {
   public static final String bin_copyright =
      "\n\nLicensed Materials - Property of Example Corporation \n" + "5698-SWD \n"
         + "(C)Copyright Example Corporation 2000, 2004 All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";
   
   /**
    * Read on every insert by the document and the input method listener, so a new limit applies to
    * later edits without rebuilding the model.
    */
   private int length = Integer.MAX_VALUE;

   public WDActivityTextField(int len, boolean enabled) {
      super(len, enabled);
      System.out.println("default local is = " + Locale.getDefault().toString());

      this.addInputMethodListener(new InputMethodListener() {
         public void caretPositionChanged(InputMethodEvent event) {
         }
         public void inputMethodTextChanged(InputMethodEvent event) {
            try {
               // Only the last character of the composed text is checked; whitespace passes
               // straight through.
               char keyChar = event.getText().last();
               if (Character.isWhitespace(keyChar) || Character.isSpaceChar(keyChar))
                  return;
               else if (
                  !Character.isUnicodeIdentifierStart(keyChar)
                     && !ActivityPlanChecker.isValidChar(keyChar))
                  ; // cancel the edit
               else if (
                  ((JTextComponent) event.getSource()).getText().length()
                     >= WDActivityTextField.this.length)
                  ; // cancel the edit
               else
                  return;
               Toolkit.getDefaultToolkit().beep();
               event.consume();
            } catch (Exception ex) {
               return;
            }
         }
      });

   }

   public void setMaxLen(int len) {
      this.length = len;
   }

   //17 <CTRL>, 16 <SHIFT>, 18 <ALT>, 20 <CAPS LOCK>, 8 <BACKSPACE>, 0 <key code unknown>, 65406(Right ALT-GR)
   //37: <LEFT>, 39: <RIGHT>, 36: <HOME>, 35: <END>
   protected void processComponentKeyEvent(KeyEvent e) {
      // KEY_TYPED events carry VK_UNDEFINED as their key code, so they return early here along
      // with the listed modifier and caret keys.
      int keyCode = e.getKeyCode();
      if (keyCode == KeyEvent.VK_UNDEFINED
         || keyCode == KeyEvent.VK_SHIFT
         || keyCode == KeyEvent.VK_BACK_SPACE
         || keyCode == KeyEvent.VK_ALT
         || keyCode == 65406
         || keyCode == KeyEvent.VK_CONTROL
         || keyCode == KeyEvent.VK_CAPS_LOCK
         || keyCode == KeyEvent.VK_LEFT
         || keyCode == KeyEvent.VK_RIGHT
         || keyCode == KeyEvent.VK_HOME
         || keyCode == KeyEvent.VK_END)
         // these keys are not passed on to the component
         return;

      e.getKeyChar();
      super.processComponentKeyEvent(e);
   }

   protected Document createDefaultModel() {
      // The document keeps a reference to this field so it can read the current limit at insert
      // time.
      return new WholeActivityDocument(this);
   }

   protected static class WholeActivityDocument extends PlainDocument {
      private final WDActivityTextField owner;

      protected WholeActivityDocument(WDActivityTextField owner) {
         this.owner = owner;
      }

      public void insertString(int offs, String text, AttributeSet attributes)
         throws BadLocationException {
         // A null string inserts nothing; otherwise the kept characters are packed into result and
         // j counts them.
         if (text != null) {
            char[] source = text.toCharArray();
            char[] result = new char[source.length];
            int j = 0;

            for (int i = 0; i < result.length; i++) {
               // Whitespace is kept before the length test, so spaces are accepted even when the
               // field is full.
               if (Character.isWhitespace(source[i]) || Character.isSpaceChar(source[i]))
                  result[j++] = source[i];
               else if (
                  !Character.isUnicodeIdentifierStart(source[i])
                     && !ActivityPlanChecker.isValidChar(source[i])
                  )
                  Toolkit.getDefaultToolkit().beep();
               else if (getLength() + j >= owner.length)
                  Toolkit.getDefaultToolkit().beep();
               else
                  result[j++] = source[i];
            }
            // Only the filtered prefix of result is inserted, so a fully refused string inserts an
            // empty string.
            super.insertString(offs, new String(result, 0, j), attributes);
         }
      }
   }
}
