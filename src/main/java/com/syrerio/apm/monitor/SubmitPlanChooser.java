/*
 * Dialog that lets the user pick one template plan from a PlanManager and reports its id.
 * dataToGui fills the list with the names of plans of type "T", sorts them by locale collation and
 * selects the first. guiToData maps the selected name back through the stored hashtable to its
 * plan id, which callers then read with getPlanID. A double click routes through
 * handleActionPerformedOk, and the labels come from a message bundle loaded once in the static
 * block.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.BasePlanInfo;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.QuickSort;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

public class SubmitPlanChooser extends DialogBase implements Constants {
    
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;
    
    static {
        // Static initializers run in textual order, so these bundles are loaded before the label
        // constants below are built from nlsResources; a load failure is only printed.
        try {
            nlsResources = (ListResourceBundle)ResourceBundle
                    .getBundle("com.syrerio.apm.preparation.NLSResources", Locale.getDefault());
            resources = (ListResourceBundle)ResourceBundle
                    .getBundle("com.syrerio.apm.preparation.Resources", Locale.getDefault());
        }
        catch(Exception ex) {
            System.out.println("Resources could not be loaded." + ex);
        }
    }
    
    /**
     * Each label text is prefixed with a single space.
     */
    private final static String NO_PLAN_SELECTED = " "
            + nlsResources.getString("NoPlanSelected");
    private final static String SELECT_PLAN = " "
            + nlsResources.getString("SelectPlan");
    
    private final static String AVAILABLE_PLAN = " "
            + nlsResources.getString("AvailablePlan");

    /**
     * Forwards only clicks to handleMouseClicked; the other mouse events are ignored.
     */
    public class MouseAdaptor implements MouseListener {
        public void mouseClicked(MouseEvent e) {
            handleMouseClicked(e);
        }
        public void mouseEntered(MouseEvent e) {
        }
        public void mouseExited(MouseEvent e) {
        }
        public void mousePressed(MouseEvent e) {
        }
        public void mouseReleased(MouseEvent e) {
        }
    }
    protected MouseAdaptor mouseAdapter = new MouseAdaptor();
    
    protected JList listPlansTempl;
    protected DefaultListModel listModelPlansTempl;
    /**
     * Plan records from the last listPlans call; guiToData looks entries up by the displayed plan
     * name.
     */
    protected Hashtable hashPlans;

    /**
     * Stays null until guiToData runs, and becomes an empty string when it finds no selection.
     */
    protected String planId = null;
    
    
    /**
     * Creates the dialog that selects a template plan.
     * @param frame Frame
     */
    public SubmitPlanChooser(Frame frame) {
        super(frame);
            
        setTitle(SELECT_PLAN);
        // Initial size is 350 by 400 pixels, and the user may resize the dialog.
        setSize(350, 400);
        setResizable(true);

        JPanel panelCenter = preparePanelCenter();
                
        super.getCenterPanel().setLayout(new BorderLayout());
        super.getCenterPanel().add("Center", panelCenter);
    }
    

    /**
     * Prepares the center panel of the dialog that lists the template plans.
     * @return JPanel
     */

    private JPanel preparePanelCenter() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(new EmptyBorder(5, 5, 10, 5));
        listModelPlansTempl = new DefaultListModel();

        Tool.addToGridBagLayout(panel, new WDHeading(SELECT_PLAN),
                0, 0, GridBagConstraints.REMAINDER, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0, 0.0,
                10, 5, 0, 0);
        
        Tool.addToGridBagLayout(panel, new JLabel(AVAILABLE_PLAN),
                0, 3, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0,
                10, 20, 0, 5);
        
        listPlansTempl = new JList(listModelPlansTempl);
        listPlansTempl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The scroll pane gets fill BOTH and the panel's only nonzero weights, so it takes all
        // extra space when the dialog grows.
        Tool.addToGridBagLayout(panel, new JScrollPane(listPlansTempl,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED),
                0, 4, 1, 1,
                GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,1.0, 1.0,
                2, 20, 0, 5);

        // add listeners to listPlansTemplates
        listPlansTempl.addMouseListener(mouseAdapter);
        return panel;
    }
    
    public String getPlanID() {
        return planId;
    }
    public String getPlanName() {
        String planName = "";

        // With nothing selected the result stays the empty string, which guiToData treats as no
        // choice.
        if (!listPlansTempl.isSelectionEmpty()) {
                planName = (String)listPlansTempl.getSelectedValue();
        }

        return planName;
    }
    public void handleMouseClicked(MouseEvent e) {
        // A double click acts like the OK action by calling handleActionPerformedOk with no event.
        if (e.getClickCount()==2) {
            handleActionPerformedOk(null);
        }
    }
    protected boolean dataToGui(Object data) {

        PlanManager pm = (PlanManager)data;
        listModelPlansTempl.clear();
        try
        {
            // Only the values are walked; each record's type is checked again so that only "T"
            // plans are listed, by name.
            hashPlans = pm.listPlans("T");
            Enumeration en = hashPlans.elements();
            while (en.hasMoreElements()) {
                BasePlanInfo cb = (BasePlanInfo)en.nextElement();
                String planName = cb.getPlanName();
                if ((cb.getType()).equals("T")) {
                    listModelPlansTempl.addElement(planName);
                }
            }
        }
        catch(Exception ex)
        {
             // Any failure while listing plans is reported in a message dialog.
             Tool.showMessageDialog(this, ex.toString());
        }
	
        // Hashtable enumeration order is unspecified, so the names are reordered here using
        // collation keys for the default locale.
        try
        {
            //sort everything
            CollationKey[] colKeys;
            String currentObject;
            Collator defaultCollator;
            int size;

            size = listModelPlansTempl.getSize();
            colKeys = new CollationKey[size];
            defaultCollator = Collator.getInstance(Locale.getDefault());

            for (int i=0; i<size;i++)
            {
                currentObject = (String)listModelPlansTempl.elementAt(i);
                colKeys[i] = defaultCollator.getCollationKey(currentObject);
            }

            QuickSort.sort(colKeys,size);
            
            for (int i=0;i<size;i++)
            {
                 // Each slot is overwritten with the source string of the key QuickSort left at
                 // that position.
                 listModelPlansTempl.setElementAt(colKeys[i].getSourceString(),i);
            }
        }
        catch(Throwable t)
        {
              // Sorting errors go to standard output rather than to the user.
              System.out.println("quick sort error " + t);
        }

        setFocusedComponent(listPlansTempl);
        // On an empty list JList ignores index 0, so nothing is selected.
        listPlansTempl.setSelectedIndex(0); // select first
        return false;
    }
    protected boolean guiToData(Object o) {

        // Reset first, so a missing selection leaves an empty id rather than an earlier one.
        planId = "" ;
	if (!getPlanName().equals("")) {
		// Relies on hashPlans being keyed by plan name; the matching record's id becomes planId.
		planId = ((BasePlanInfo)hashPlans.get(getPlanName())).getPlanID();
                return false;
        }
	else {
            // Returns true after showing the no-selection message, and false once an id has been
            // set.
            Tool.showMessageDialog(this,NO_PLAN_SELECTED);
            return true;
        }
    }

}
