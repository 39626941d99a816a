/*
 * Restricts a text field to digit characters and reads and writes its content as an int. The field
 * swaps in a document whose insertString keeps only digits and beeps once for each other
 * character. getValue parses the text with a US-locale integer-only format, and setValue formats
 * with that same format.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field that accepts only whole numbers.
 */
public class WDNumberTextField extends WDTextField {
  private final Toolkit toolkit = Toolkit
      .getDefaultToolkit();;

  private NumberFormat integerFormatter;

  /**
   * Creates a new number text field.
   */
  public WDNumberTextField(boolean isMandatory) {
    super(isMandatory);
    integerFormatter = NumberFormat.getNumberInstance(Locale.US);
    integerFormatter.setParseIntegerOnly(true);
  }

  /**
   * A parse failure, such as empty text, beeps and returns 0, so a stored 0 cannot be told apart
   * from text that would not parse.
   */
  public int getValue() {
    int retVal = 0;
    try {
      retVal = integerFormatter.parse(getText()).intValue();
    } catch (ParseException e) {
      toolkit.beep();
    }
    return retVal;
  }

  public void setValue(int value) {
    setText(integerFormatter.format(value));
  }

  protected Document createDefaultModel() {
    return new WholeNumberDocument(this);
  }

  protected static class WholeNumberDocument extends PlainDocument {
    private final WDNumberTextField owner;

    protected WholeNumberDocument(WDNumberTextField owner) {
      this.owner = owner;

    }

    public void insertString(int offset, String str, AttributeSet attr)
        throws BadLocationException {
      if (str == null) {
        return;
      }

      char[] whole = str.toCharArray();
      char[] result = new char[whole.length];
      int j = 0;

      // For "12a3" the loop keeps 1, 2 and 3, beeps once for the letter, and inserts "123".
      for (int i = 0; i < result.length; i++) {
        if (Character.isDigit(whole[i])) {
          result[j++] = whole[i];
        } else {
          Toolkit.getDefaultToolkit().beep();
        }
      }
      super.insertString(offset, new String(result, 0, j), attr);
    }

  }

}
