/*
 * Builds a Swing form for composing a SQL-like query from a fixed select prefix, a view chosen
 * from a combo box, and a free-text where clause. The clause is edited by typing, by
 * double-clicking column names, or by operator buttons that insert keywords at the caret. Whenever
 * the caret moves, performCheck reduces the text before the caret to one-character token codes via
 * tokenizeText, then enables only the buttons whose check method accepts the last code, and shows
 * any unbalanced brackets in a label. The text area, the view combo box and the listeners are
 * static, so all instances share them and the most recently constructed panel owns them. getQuery
 * joins prefix, view and where text into the final string.
 */
package com.syrerio.apm.util.navigator;

import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * <p>Description: This is a utility class to capture an InventoryQuery from a GUI</p>
 */
public class WhereClausePanel extends JPanel
{
    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;
    
    /**
     * Loads the localized strings; the bundle must load, because CLEAR_TEXT below reads from it
     * during the same class initialization, and a failure here is only printed.
     */
    static
    {
        
            try
            {
                // The cast also throws if the bundle is not a ListResourceBundle; that exception
                // is caught and printed like a missing bundle.
                nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.util.navigator.SubscriberNLSResources", Locale
                        .getDefault());
            }
            catch (Exception e)
            {
                System.out.println ("Resources could not be loaded."+e);
            } 
   
    }
    
    private static final String CLEAR_TEXT = nlsResources.getString("ClearText");
    
    /**
     * Keyword texts used as button labels; the inserted text comes from each button's action
     * command, set in preparePadPanel, which for most buttons adds surrounding spaces.
     */
    public static final String LIKE_TEXT = "LIKE";
    
    public static final String BETWEEN_TEXT = "BETWEEN";
    
    public static final String IN_TEXT = "IN";
    
    public static final String IS_TEXT = "IS";
    
    public static final String AND_TEXT = "AND";
    
    public static final String OR_TEXT = "OR";
    
    public static final String NOT_TEXT = "NOT";
    
    public static final String NULL_TEXT = "NULL";
    
    public static final String QUOTE = "'";
    
    public static final String COMMA = ",";

    /**
     * Relational operator
     */
    private final JButton rop1 = new JButton(">");

    private final JButton rop2 = new JButton("<");

    private final JButton rop3 = new JButton("=");

    private final JButton rop4 = new JButton("<>");

    private final JButton rop5 = new JButton(">=");

    private final JButton rop6 = new JButton("<=");

    /**
     * Logical Operators
     */
    private final JButton lop1 = new WDButton(AND_TEXT);
    private final JButton lop2 = new WDButton(OR_TEXT);

    private final JButton lop3 = new WDButton(NOT_TEXT);
    
    private final JButton quote = new JButton("(')");
    
    private final JButton comma = new JButton("(,)");
    

    /**
     * The text pane
     */
    static final JTextArea whereClause = new JTextArea();

    /**
     * Brackets
     */
    private final JButton bra1 = new JButton("(");

    private final JButton bra2 = new JButton(")");
    
    private final JButton clear = new WDButton(CLEAR_TEXT);

    // Others
    private final JButton like = new WDButton(LIKE_TEXT);

    private final JButton between = new WDButton(BETWEEN_TEXT);

    private final JButton in = new WDButton(IN_TEXT);
    
    private final JButton is = new WDButton(IS_TEXT);
    
    private final JButton _null = new WDButton(NULL_TEXT); 

    // bracket count
    private final JLabel brc = new JLabel("  ");
    
    /**
     * Initial model only: setListData on columnList later installs a new model, and isAColumn
     * reads whichever model is current.
     */
    private static final DefaultListModel columnListModel = new DefaultListModel();
    
    final JList columnList = new JList(columnListModel);
    
    private String[] columns;
    
    /**
     * Reassigned by each constructor, so getSelectedView, getQuery and setQuery of any instance
     * read the combo box of the most recently constructed panel.
     */
    private static JComboBox viewList = null;
    
    /**
     * Kept static so the next constructor can detach the previous instance's listeners from the
     * shared text area before adding its own; otherwise every instance would keep rechecking its
     * own buttons on each caret move.
     */
    private static CaretListener whereCaretListener = null;
    
    private static KeyAdapter whereKeyListener = null;
    
    /**
     * Chooses the selected column in the prefix and in getQuery: 3 selects LABEL, any other value
     * TME_OBJECT_LABEL.
     */
    private int targetType;
    
    /**
     * Source of the view names and of the columns for the selected view.
     */
    final InventoryQuery iq = new InventoryQuery();

    /**
     * Creates the panel for the given target type.
     */
    public WhereClausePanel(int targetType)
    {
        super();
        this.targetType = targetType;
        // The text area is static and shared by every instance; each construction replaces the
        // caret listener and key listener of the previous one.
        if (whereCaretListener != null)
            whereClause.removeCaretListener(whereCaretListener);
        if (whereKeyListener != null)
            whereClause.removeKeyListener(whereKeyListener);
        whereCaretListener = new CaretAdapter();
        whereKeyListener = new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                ifTabPressedTransferToNextComponent(e);
            }
        };
        this.whereClause.addCaretListener(whereCaretListener);
        this.whereClause.addKeyListener(whereKeyListener);
        
        // viewList must exist before prepareButtonPanel runs, since preparePanel places it and
        // preparePadPanel reads its selected item to fill the column list.
        viewList = new JComboBox(iq.getAllViews());
        
        viewList.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
              // Choosing another view replaces the column list, which also changes which words
              // tokenizeText codes as columns.
              columnList.setListData(iq.getAllColumns((String)viewList.getSelectedItem()));
            }});
        
        setLayout(new BorderLayout());
       
        add("Center",prepareButtonPanel());

        // Sets the initial enabled state of the buttons from the current caret position, as no
        // caret event has yet reached this instance's listener.
        performCheck();
    }

    /**
     * Returns the current contents of the whereClause component
     */
    public String getWhereText()
    {
        return whereClause.getText();
    }
    
    public String getSelectedView()
    {
        return (String)viewList.getSelectedItem();
    }
    
    /**
     * Builds the upper part: the select prefix, the view combo box, and the where label beside the
     * scrolled text area.
     */
    private JPanel preparePanel()
    {
        JPanel buttonPanel = new JPanel(new GridBagLayout());
        
        JLabel prefix = null;
            // Prefix label matching the column that getQuery selects for the same targetType.
            if(targetType == 3) {
                prefix = new JLabel("select LABEL from ");
            } else {
                prefix = new JLabel("select TME_OBJECT_LABEL from ");
            }
          
         
            Tool.addToGridBagLayout (buttonPanel, prefix,
                    0, 1, 2, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                    0, 0, 5, 5, 5, 5);
          
           
            Tool.addToGridBagLayout (buttonPanel, viewList,
                    2, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                                     1, 0, 5, 5, 5, 5); 
                                                      
            // The small fixed preferred size keeps the scroll pane from asking for the size of the
            // text area's contents; getAlignmentX of 0 aligns it to the left.
            JScrollPane scrollPane = new JScrollPane()
            {
                public Dimension getPreferredSize()
                {
                    return new Dimension(50,50);
                }
                
                public float getAlignmentX()
                {
                    return 0.0f;
                }
            };
            
            // The text area is static, so adding it here moves it out of any earlier panel's
            // scroll pane, since a Swing component has only one parent.
            scrollPane.getViewport().add(whereClause);
            
            Tool.addToGridBagLayout (buttonPanel,
                    new JLabel("where"), 0, 2, 1, 1, GridBagConstraints.NONE,
                    GridBagConstraints.NORTHEAST, 0, 0, 5, 5, 5, 5);
                                   
            Tool.addToGridBagLayout (buttonPanel,
                    scrollPane, 1, 2, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                    1, 1, 5, 5, 5, 5);            
         
        return buttonPanel;
    }
    
    /**
     * Builds the lower part: the column list, the Clear button and two grids of operator buttons,
     * and wires each button to insert its text at the caret.
     */
    private JPanel preparePadPanel()
    {
        // Pad the resources
        JPanel padPanel = new JPanel(new GridBagLayout());
        padPanel.setBorder(new CompoundBorder(new CompoundBorder(
                new EmptyBorder(0, 5, 5, 5), new EtchedBorder()),
                new EmptyBorder(5, 5, 5, 5)));
        
        int x = 0;
        int y = 0;
        int g = 5;
        
        // Shared by every insert button: replaces the current selection, or inserts at the caret
        // when nothing is selected, with the button's action command, then returns focus to the
        // text area so typing can continue.
        ActionListener textPasterAction = new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                WhereClausePanel.whereClause.replaceSelection(e
                        .getActionCommand());
                
                WhereClausePanel.whereClause.requestFocus();
                
            }
        };
        
        
        // Clear Text
        Tool.addToGridBagLayout (padPanel, clear, x + 2, y + 1, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, g, g, g, g);
        
        
        // Column List
        columnList.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // Only a double-click with a selected entry inserts; the name gets a trailing
                // space, so double-clicking NAME inserts "NAME " and the next word starts apart
                // from it.
                if(e.getClickCount() == 2 && columnList.getSelectedValue() != null) {
                    whereClause.replaceSelection(columnList.getSelectedValue().toString()+" ");
                    whereClause.requestFocus();
                }
            }});
        
        // Fills the columns for the view selected when the combo box was built; later changes come
        // through the combo box listener.
        columnList.setListData(iq.getAllColumns((String)viewList.getSelectedItem()));
        
        // Action Listener for clear button
        clear.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                whereClause.setText("");
                whereClause.requestFocus();
            }});
        
        JScrollPane colListScrollPane = new JScrollPane(columnList,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
        Tool.addToGridBagLayout (padPanel, colListScrollPane, x, y, 2, 7,
                GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1, g, g, g, g);
        colListScrollPane.setPreferredSize(new Dimension(200,200));

        // Containing operators
        like.setForeground((Color.blue.darker()).darker());
        between.setForeground((Color.blue.darker()).darker());
        in.setForeground((Color.blue.darker()).darker());

        like.addActionListener(textPasterAction);
        like.setActionCommand(" LIKE ");

        between.addActionListener(textPasterAction);
        between.setActionCommand(" BETWEEN ");

        in.addActionListener(textPasterAction);
        in.setActionCommand(" IN ");

        JPanel rpanel = new JPanel();
        // Three rows of five hold the six relational buttons, the comma, the quote, both brackets
        // and the bracket-count label.
        rpanel.setLayout(new GridLayout(3, 5, 6, 6));
        rpanel.setBorder(new EmptyBorder(3, 3, 3, 3));
        
        
        
        rpanel.add(rop1);
        rpanel.add(rop2);
        rpanel.add(rop3);
        rpanel.add(rop4);
        rpanel.add(rop5);
        rpanel.add(rop6);
        rpanel.add(comma);
        rpanel.add(quote);
        // The comma inserts ", " for IN lists; the quote inserts a bare quote so it can open or
        // close a string right next to its text.
        comma.setActionCommand(", ");
        quote.setActionCommand("'");
        comma.addActionListener(textPasterAction);
        quote.addActionListener(textPasterAction);
        
        
        is.addActionListener(textPasterAction);
        is.setActionCommand(" IS ");
        
        // _null gets no action command, so JButton reports its label and NULL is inserted without
        // surrounding spaces.
        _null.addActionListener(textPasterAction);
        

        // assign the command that is to be inserted for each option
        rop1.setForeground(Color.red);
        rop2.setForeground(Color.red);
        rop3.setForeground(Color.red);
        rop4.setForeground(Color.red);
        rop5.setForeground(Color.red);
        rop6.setForeground(Color.red);

        rop1.addActionListener(textPasterAction);
        rop2.addActionListener(textPasterAction);
        rop3.addActionListener(textPasterAction);
        rop4.addActionListener(textPasterAction);
        rop5.addActionListener(textPasterAction);
        rop6.addActionListener(textPasterAction);

        rop1.setActionCommand(" > ");
        rop2.setActionCommand(" < ");
        rop3.setActionCommand(" = ");
        rop4.setActionCommand(" <> ");
        rop5.setActionCommand(" >= ");
        rop6.setActionCommand(" <= ");
        rpanel.add(bra1);
        rpanel.add(bra2);
        // brc shows the bracket balance that performCheck writes after each caret move.
        rpanel.add(brc);
     

        lop1.setActionCommand(" AND ");
        lop2.setActionCommand(" OR ");
        lop3.setActionCommand(" NOT ");

        
        JPanel lpanel = new JPanel(new GridLayout(3, 5, 2, 2));
        lpanel.setBorder(new EmptyBorder(3, 3, 3, 3));
        lpanel.add(lop1);
        lpanel.add(lop2);
        lpanel.add(lop3);
        lpanel.add(_null);
        lpanel.add(like);
        lpanel.add(between);
        lpanel.add(in);
        lpanel.add(is);
        

        lop1.setForeground(Color.blue);
        lop2.setForeground(Color.blue);
        lop3.setForeground(Color.blue);
        

       
        lop1.addActionListener(textPasterAction);
        lop2.addActionListener(textPasterAction);
        lop3.addActionListener(textPasterAction);
        
        Tool.addToGridBagLayout (padPanel, rpanel, x + 2,
                y + 4, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 0,
                                 0, 0, 0);
        Tool.addToGridBagLayout (padPanel, lpanel, x + 2,
                y + 5, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 0,
                                 0, 0, 0);
        
        brc.setBorder(new CompoundBorder (
                new BevelBorder(BevelBorder.LOWERED),
                new EmptyBorder(5,5,5,5)));
        bra1.setForeground(Color.red.darker());
        bra2.setForeground(Color.red.darker());

        bra1.addActionListener(textPasterAction);
        bra2.addActionListener(textPasterAction);
        
        return padPanel;
    }
    
    /**
     * Stacks the query editor above the column list and operator buttons.
     */
    private JPanel prepareButtonPanel()
    {
        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.add("Center",preparePanel());
        buttonPanel.add("South",preparePadPanel());

        return buttonPanel;
    }

    /**
     * Runs on every caret update. Example: with column NAME and the caret right after NAME, the
     * codes are "c", so IS, NOT, LIKE, BETWEEN, IN, the relational operators and the comma are
     * enabled, while AND, OR, NULL, the quote and both brackets are disabled.
     */
    private void performCheck()
    {
        // Only text before the caret counts, so editing in the middle of the clause offers the
        // buttons that fit at that point.
        String text = tokenizeText(whereClause.getText().substring(0,
                whereClause.getCaret().getDot()).trim());
        
        boolean tmp = checkQuotes(text);
        quote.setEnabled(tmp);

        tmp = checkOpenBrackets(text);
        bra1.setEnabled(tmp);

        tmp = checkCloseBrackets(text);
        bra2.setEnabled(tmp);

        // AND and OR share one check; NOT has its own, since it may also follow IS, AND or OR, a
        // column or a bracket.
        tmp = checkLogicalOperators(text);
        lop1.setEnabled(tmp);
        lop2.setEnabled(tmp);

        tmp = checkNotOperator(text);
        lop3.setEnabled(tmp);
        
        tmp = checkIsOperator(text);
        is.setEnabled(tmp);
        
        tmp = checkNullOperator(text);
        _null.setEnabled(tmp);

        tmp = checkRelationalsOperators(text);
        rop1.setEnabled(tmp);
        rop2.setEnabled(tmp);
        rop3.setEnabled(tmp);
        rop4.setEnabled(tmp);
        rop5.setEnabled(tmp);
        rop6.setEnabled(tmp);

        tmp = checkContainingOperator(text);
        like.setEnabled(tmp);
        between.setEnabled(tmp);
        in.setEnabled(tmp);
        
        comma.setEnabled(checkComma(text));
        
        
        // bracket count
        text = whereClause.getText();
        // Counts raw characters over the whole text, quoted ones included, unlike
        // checkCloseBrackets, which sees only codes before the caret. Example: "((a)" gives 2 - 1
        // = 1 and shows "(=1"; "(a))" gives -1 and shows ")=1".
        int count = 0;
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) == '(') count++;
            if (text.charAt(i) == ')') count--;
        }
        // Empty label when balanced; otherwise the shown bracket tells which one is in excess.
        if(count == 0)
            brc.setText("");
        else if (count>0)
            brc.setText("(=" + count);
        else
            brc.setText(")=" + (-count));
    }
    
    // Reduces the text to a string of one-character token codes
    private String tokenizeText(String text)
    {
        // Token codes: w is BETWEEN, == is LIKE, b is TRUE, FALSE or a number, l is AND or OR, n is NOT, i
        // is IN, s is IS, c is a known column, t is any other word while quotes are unbalanced,
        // and * is any other word otherwise. For example, with a column NAME, "NAME = 'abc" gives
        // "c='t" and "NAME = 'abc'" gives "c='*'".
        String token = "";
        // resetSyntax makes every character ordinary, so each symbol such as (, ), =, < or '
        // becomes its own token and is appended as that character; only the space character is
        // skipped, and tabs or newlines come through as characters.
        StreamTokenizer st = new StreamTokenizer(new StringReader(text));
        st.resetSyntax();
        st.whitespaceChars(' ', ' ');
        // Words may contain letters, _, &, |, %, ! and commas, so a,b is one word, and a lone
        // comma is also a word, coded t or * below.
        st.wordChars('a', 'z');
        st.wordChars('A', 'Z');
        st.wordChars('_', '_');
        st.wordChars('&', '&');    
        st.wordChars('|', '|'); 
        st.wordChars('%', '%');
        st.wordChars('!', '!');
        st.wordChars(',', ',');
        st.wordChars('.', '.');
        st.parseNumbers();
        try
        {
            while (st.nextToken() != StreamTokenizer.TT_EOF)
                if (st.ttype == StreamTokenizer.TT_WORD)
                {
                   // Keywords match case-insensitively, while column names must match exactly
                   // through isAColumn. The quote test looks at the whole text rather than the
                   // word's position, so while the quote count is odd, every unknown word is coded
                   // t, even one inside an earlier closed string.
                   if(st.sval.equalsIgnoreCase("BETWEEN"))
                        token += 'w'; // between operand
                    else if(st.sval.equalsIgnoreCase("LIKE"))
                        token += "==";
                    else if(st.sval.equalsIgnoreCase("TRUE"))
                        token += 'b';
                    else if(st.sval.equalsIgnoreCase("FALSE"))
                        token += 'b';
                    else if(st.sval.equalsIgnoreCase("AND"))
                        token += 'l';
                    else if(st.sval.equalsIgnoreCase("OR"))
                        token += 'l';
                    else if(st.sval.equalsIgnoreCase("NOT"))
                        token += 'n';
                    else if(st.sval.equalsIgnoreCase("IN"))
                        token += 'i';
                    else if(st.sval.equalsIgnoreCase("IS"))
                        token += 's';
                    else if(isAColumn(st.sval))
                        token += 'c';
                    else if(isString(text))
                        token += 't';         
                    else
                        token += '*';
                }
                else if (st.ttype == StreamTokenizer.TT_NUMBER)
                    token += 'b';
                else
                    token += (char) st.ttype;
        }
        catch (IOException e)
        {
            System.out.println("error parsing ... " + e);
        }

         // trim drops leading and trailing codes at or below space, such as newline characters, so
         // the end-of-text checks see the last real token.
         return token.trim();
    }
    
    /**
     * Check for relational operators - >=,<= etc.
     */
    private boolean checkRelationalsOperators(String text)
    {
        // Relational operators fit after an operand: a constant, a column, a closing bracket or a
        // closed quoted string, which codes as a word code followed by a quote; for example, 'abc'
        // gives "'*'".
        if (text.endsWith("b") || // constant
                text.endsWith("~") || // double quoted string
                text.endsWith("*'") || // filed name followed by ' (single
                                        // quote)
                text.endsWith("c") || // Assume as a column name
                text.endsWith(")"))
            return true;

        return false;
    }
    
    /**
     * Compares case-sensitively with each entry of the current column list; an empty list matches
     * nothing.
     */
    private boolean isAColumn(String text)
    {
        
        ListModel model = columnList.getModel();
        
        for(int i = 0; i < model.getSize(); i++)
            if(model.getElementAt(i).equals(text))
                return true;
        
        return false;
    }
    
    /**
     * Reports whether the text has an odd number of single quotes, meaning a string is still open:
     * "'ab" has 1 and gives true, "'ab'" has 2 and gives false, and an empty text gives false.
     */
    private boolean isString(String text)
    {
        int count = 0;
        
        for(int i = 0; i < text.length(); i++)
            if(text.charAt(i) == '\'')
                count++;                
                
        return !(count % 2 == 0);
    }
    
    /**
     * AND and OR need a finished condition before them: a constant, a closed string or a closing
     * bracket; a bare column is not enough.
     */
    private boolean checkLogicalOperators(String text)
    {
        if (text.endsWith("b") || 
            text.endsWith("~") || 
            text.endsWith("*'") || 
            text.endsWith(")")  
                )
            return true;
        return false;
    }
    
    /**
     * The comma follows a list element or a closing bracket; for NAME IN ('a' the codes are
     * "ci('*'", which ends in "*'", so a comma is offered.
     */
    private boolean checkComma(String text)
    {
        if (text.endsWith("c") || 
            text.endsWith("~") || 
            text.endsWith("*'") || 
            text.endsWith(")")  
                )
            return true;
        return false;
    }

    
    /**
     * IS is enabled only directly after a column code, as in NAME IS NULL.
     */
    private boolean checkIsOperator(String text)
    {
        if(text.endsWith("c"))
            return true;
        
        return false;
    }

    
    
    private boolean checkNotOperator(String text)
    {
        if (text.endsWith("s") ||
            text.endsWith("l") ||
            text.endsWith("c") ||
            text.endsWith("("))
            return true;
        if (text.endsWith(")")) return true; // (..) [not] in(..)
        return false;
    }

    /**
     * Checks whether LIKE, BETWEEN or IN may follow
     */
    private boolean checkContainingOperator(String text)
    {
        // LIKE, BETWEEN and IN follow a column or NOT, as in NAME NOT LIKE.
        if (text.endsWith("n") || // [not]
            text.endsWith("c")) // column
            return true;
        return false;
    }
    
    /**
     * NULL fits after IS or NOT, so both NAME IS NULL and NAME IS NOT NULL can be built.
     */
    private boolean checkNullOperator(String text)
    {
        if (text.endsWith("s") || // IS
            text.endsWith("n")) // [not]
            return true;
        return false;
    }

    /**
     * Allows ) only while the codes before the caret hold more ( than ) and end with an operand or
     * another ). Example: NAME IN (1 gives "ci(b", a count of 1 and a final b, so true; after a )
     * the count drops to 0 and it turns false.
     */
    private boolean checkCloseBrackets(String text)
    {
        int count = 0;
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) == '(') count++;
            if (text.charAt(i) == ')') count--;
        }

        if (count > 0
                && (text.endsWith("b") // boolean operand
                || text.endsWith("~") // string
                || text.endsWith("*'") // identifier not followed by white-space
                || text.endsWith(")"))) // close brakcet
        {
            return true;
        }
        return false;
    }

    private boolean checkQuotes(String text)
    {
        // Because LIKE is coded "==", the endsWith("=") test also lets a quote follow LIKE, as in
        // NAME LIKE 'A%'; the t code lets an open string be closed.
        if (text.endsWith("b") || // boolean operand followed by space
            text.endsWith(">") || text.endsWith("<") ||
            text.endsWith("=") || text.endsWith("(") ||
            text.endsWith("<>") ||
            text.endsWith("~") ||
            
            text.endsWith(">=") || text.endsWith("<=") ||
            text.endsWith("t") || // inside a quoted string
            text.endsWith(")")
        ) return true;

        return false;
    }

    private boolean checkOpenBrackets(String text)
    {

        // After LIKE the codes also end in =, so an opening bracket is offered there too.
        if (text.endsWith("l") || // logical operand followed by space
            text.endsWith("i") || // IN keyword not followed by white space
            text.endsWith("(") || // open bracket
            text.endsWith("n") || // NOT keyword not followed by a space
            text.endsWith(">") || text.endsWith("<")
            || text.endsWith("=") || text.endsWith("<>") || text.endsWith(">=")
            || text.endsWith("<=")// Contains operator
        ) return true;

        return false;
    }

    /**
     * Checks for all possible boolean values
     */
    private boolean checkBooleanConstants(String text)
    {
        // Tests whether TRUE, FALSE or a number may follow: after AND or OR, NOT, an opening
        // bracket, a relational operator, a column or a closed string.
        if (text.endsWith("l") || // logical operand followed by space
                text.endsWith("(") || // Open bracket
                text.endsWith("n") || // [not]
                text.endsWith(">") || text.endsWith("<")
                || text.endsWith("*'") || // ends with a quoted field
                text.endsWith("=") || text.endsWith("<>") || text.endsWith(">=")
                || text.endsWith("c") // column
                || text.endsWith("<=")// Contains operator
        ) return true;
        return false;
    }

    /**
     * This class tracks changes in the keyboard caret's position (and in
     * selection range).
     */
    private class CaretAdapter implements CaretListener
    {
        /**
         * Called when the caret position is updated.
         * 
         * @param e
         *            the caret event
         */
        public void caretUpdate(CaretEvent e)
        {
            // Typing and every insert button move the caret, so the buttons are rechecked after
            // each edit.
            performCheck();
        }
    }
    
    /**
     * Builds the final query and drops the where part when the text is empty. Example: targetType
     * 3, view V and text NAME = 'a' give select LABEL from V where NAME = 'a'; with an empty text
     * the result is select LABEL from V.
     */
    public String getQuery()
    {
        String view = (String)viewList.getSelectedItem();
        if(targetType == 3) {
            if(whereClause.getText().equals(""))
                return "select LABEL from "+view;
            else
                return "select LABEL from "+view+" where "+whereClause.getText();
        } else {
            if(whereClause.getText().equals(""))
                return "select TME_OBJECT_LABEL from "+view;
            else
                return "select TME_OBJECT_LABEL from "+view+" where "+whereClause.getText();
        }
    }
    
    /**
     * Static, so it sets the shared text area and the combo box of the most recently constructed
     * panel; a view not in the list leaves the selection unchanged, and a changed selection fires
     * the combo listener, which reloads the columns.
     */
    public static void setQuery(String view,String where) {
        viewList.setSelectedItem(view);
        whereClause.setText(where);
    }
    
    /**
     * Consumes Tab so it is not typed into the text area and moves focus to the next component
     * instead; the event source must be a JComponent.
     */
    void ifTabPressedTransferToNextComponent(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_TAB)
        {
            e.consume();
            ((JComponent) e.getSource()).transferFocus();
        }
    }
}
