/*
 * Restricts a text field to characters found in a given array and, optionally, to a maximum
 * length. Its document first trims each insertion to the room left, then inserts only the
 * characters the owner's subset accepts, beeping once for each rejected one.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field that accepts only characters from a given subset.
 */
public class WDSubsetTextField extends WDTextField {
  private char[] subset;
  /**
   * The default leaves the length unbounded; a value of 0 or less blocks every insertion.
   */
  private int maxLength = Integer.MAX_VALUE;

  /**
   * Creates a new subset text field.
   */
  public WDSubsetTextField(char[] subset, boolean isMandatory) {
    super(isMandatory);
    this.subset = subset;

  }
  public WDSubsetTextField(char[] subset, boolean isMandatory, int maxLength) {
      this(subset, isMandatory);
      this.maxLength = maxLength;
    }

  private boolean subsetContainsChar(char chr) {
    for (int i = 0; i < subset.length; i++) {
      if (subset[i] == chr) {
        return true;
      }
    }
    return false;
  }

  protected Document createDefaultModel() {
    return new WholeSubsetDocument(this);
  }

  protected static class WholeSubsetDocument extends PlainDocument {
    private final WDSubsetTextField owner;

    protected WholeSubsetDocument(WDSubsetTextField owner) {
      this.owner = owner;

    }

    public void insertString(int offset, String str, AttributeSet attr)
        throws BadLocationException {
      if (str == null) {
        return;
      }
        String oldStr = getText(0, getLength());
        int newLen = oldStr.length()+str.length();
      // Once the text is at or past maxLength, the whole insertion is dropped silently, without a
      // beep.
      if( oldStr.length() < owner.maxLength )
      {
  
      char[] whole = str.toCharArray();
      char[] result = new char[whole.length];
      int j = 0;

      // Rejected characters still count toward cnt. With maxLength 5, text "ab", subset a to d and
      // an insert of "cxdd", cnt is 3, so only "cxd" is checked: x beeps and "cd" is inserted.
      int cnt =
        (newLen < owner.maxLength ) 
        ? (result.length) 
        : owner.maxLength - oldStr.length();

      for (int i = 0; i < cnt; i++) {
        if (owner.subsetContainsChar(whole[i])) {
          result[j++] = whole[i];
        } else {
                Toolkit.getDefaultToolkit().beep();
        }
      }
      super.insertString(offset, new String(result, 0, j), attr);
      }
    }

  }

}
