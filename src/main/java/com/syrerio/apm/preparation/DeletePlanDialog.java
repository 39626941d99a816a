package com.syrerio.apm.preparation;

import com.syrerio.apm.model.BasePlanInfo;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.QuickSort;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Lets the user pick template and draft plans, queues their names for deletion on OK or the Delete
 * key, and deletes them by id in guiToData.
 */
public class DeletePlanDialog extends DialogBase implements Constants{
    
    /**
    * Listener for ListSelectionEvent
    */
    public class ListSelectionAdapter implements ListSelectionListener {
    
    	/* (non-Javadoc)
    	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
    	 */
    	public void valueChanged(ListSelectionEvent lsQuell){
    		// Both lists share this adapter, so the handler tells them apart by the event source.
    		handleValueChanged(lsQuell);
    	}
    }
    
    /**
     * Listener for ActionEvent.
     */
    public class ActionAdapter implements ActionListener{
        
        /* (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent aeQuell) {
            handleActionPerformed(aeQuell);
        }
    }
     /**
     * Listener for KeyEvent adapter
     */
    public class KeyAdapter implements KeyListener{
        /**
         * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
         */
        public void keyPressed(KeyEvent ke) {
        }
        
        /**
         * si premo Enter si simula l'azione del Button OK
         * si premo ESC si simula l'azione del Button CANCEL
         * si premo F1 si apre l'help
         * si premo Canc si cancellano i piani selezionati
         * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
         */
        public void keyReleased(KeyEvent ke) {
            // doClick runs the same listeners a mouse press on OK would, including the
            // confirm-and-queue handler.
            if(ke.getKeyCode()==KeyEvent.VK_ENTER){
                okButton.doClick();
            }
            if(ke.getKeyCode()==KeyEvent.VK_ESCAPE){
                handleActionPerformedCancel(null);
            }
            if(ke.getKeyCode()==KeyEvent.VK_F1){
            	ActionEvent aeButton = new ActionEvent(helpButton,ActionEvent.ACTION_PERFORMED,"Help");
            	// Builds an event that looks as if it came from the help button, so help opens the
            	// same way from F1 as from a click.
            	displayHelp.actionPerformed(handleActionPerformedHelp(aeButton));
            }
            if(ke.getKeyCode()==KeyEvent.VK_DELETE){
            	// Delete does nothing unless at least one list has a selection. Otherwise it runs
            	// the same confirm-and-queue path as OK.
            	if(!(listPlansTempl.isSelectionEmpty()&&listPlansDraft.isSelectionEmpty()))
	            	handleActionPerformed(null);
	        }
        }
        
        /**
         * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
         */
        public void keyTyped(KeyEvent ke) {
        }
    }
    

    private ActionAdapter actionAdapter = new ActionAdapter();
    private ListSelectionAdapter listSelectionAdapter = new ListSelectionAdapter();
    public KeyAdapter keyAdapter = new KeyAdapter();
    
    private Frame frame;

    private JList listPlansTempl;
    private JList listPlansDraft;

    private DefaultListModel listModelPlansTempl;
    private DefaultListModel listModelPlansDraft;

    private Hashtable hashPlans;
    private Hashtable hashNameToIdPlans;
    
    /**
     * Holds plan names, not ids. Ids are looked up in hashNameToIdPlans only when guiToData runs.
     */
    private java.util.Vector planToDelete = new Vector();
    private String user = null;
    private String planId = null;
    private boolean newPlan = false;

    public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

    // messaggi di interesse.
    
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;
	static{
		try {
			// If either bundle fails to load, the error is only printed and nlsResources stays
			// null. The string constants below then fail during class initialization.
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources", Locale.getDefault());
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources", Locale.getDefault());
		} catch (Exception e) {
			System.out.println("Resources could not be loaded."+e);
		}
	}
    
	/**
	 * These must stay below the static block, because static initializers run in textual order and
	 * they read nlsResources.
	 */
	private static final String DELETE_PLAN = " " + nlsResources.getString("DeletePlan");
	private static final String TEMPLATE   = " " + nlsResources.getString("DeleteTemplate");
	private static final String DRAFT      = " " + nlsResources.getString("DeleteDraft");
	private static final String CONFIRM_DELETE = nlsResources.getString("ConfirmDelete");


    public DeletePlanDialog(Frame frame) {
        super(frame);
        this.frame = frame;
        // titolo della finestra
        setTitle(DELETE_PLAN);
        setSize(350,400);
        setResizable(true);
        // panel principale
        JPanel jPanel = preparePanelCenter();
        super.getCenterPanel().setLayout(new BorderLayout());
        super.getCenterPanel().add("Center", jPanel);
        addKeyListener(keyAdapter);
    }

    private JPanel preparePanelCenter() {

        // panel e GridBafLayout
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new GridBagLayout());
        // un po' di spazio
        jPanel.setBorder(new EmptyBorder(5, 5, 10, 5));
        // modelli per tenere le liste di piani
        listModelPlansTempl = new DefaultListModel();
        listModelPlansDraft = new DefaultListModel();
        // heading
        Tool.addToGridBagLayout(jPanel, new WDHeading(DELETE_PLAN), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, (double) 0, (double) 0, 10, 5, 0, 0);
        // labels
        Tool.addToGridBagLayout(jPanel, new JLabel(TEMPLATE), 0, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 20, 0, 5);
        Tool.addToGridBagLayout(jPanel, new JLabel(DRAFT), 1, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 0, 0, 20);
        // liste
        listPlansTempl = new JList(listModelPlansTempl);
        JScrollPane jScrollPaneT = new JScrollPane(listPlansTempl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // set fixed sizes
        jScrollPaneT.setMinimumSize(new Dimension(150, 200));
        jScrollPaneT.setPreferredSize(new Dimension(150, 200));
        jScrollPaneT.setMaximumSize(new Dimension(150, 200));
    	Tool.addToGridBagLayout(jPanel, jScrollPaneT, 0, 4, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, 2, 20, 0, 5);
        listPlansTempl.addListSelectionListener(listSelectionAdapter);

        // liste
        listPlansDraft = new JList(listModelPlansDraft);
        JScrollPane jScrollPaneD = new JScrollPane(listPlansDraft, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // set fixed sizes
        jScrollPaneD.setMinimumSize(new Dimension(150, 200));
        jScrollPaneD.setPreferredSize(new Dimension(150, 200));
        jScrollPaneD.setMaximumSize(new Dimension(150, 200));
    	Tool.addToGridBagLayout(jPanel, jScrollPaneD, 1, 4, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, 2, 0, 0, 20);
        listPlansDraft.addListSelectionListener(listSelectionAdapter);

    	// disattivo OK
    	okButton.setEnabled(false);
    	okButton.addActionListener(actionAdapter);

        // ritorno pannello
        return jPanel;
    }
   	
    /**
     * Returns the live vector, not a copy.
     */
    public java.util.Vector getPlansToDelete() {
        return planToDelete;
    }
    
	/**
	 *  enables OK when a plan is selected and keeps the selection in one list only
	 */
	private void handleValueChanged(ListSelectionEvent lev) {
		Object listQuell = lev.getSource();
		// OK stays enabled while either list has a selection.
		int i = ((JList) lev.getSource()).getSelectedIndex();
		if (!(listPlansTempl.isSelectionEmpty() && listPlansDraft.isSelectionEmpty()))
			// abilito Ok 
			okButton.setEnabled(true);
		else
			okButton.setEnabled(false);
			
		if (listQuell == listPlansDraft)
			handlePlansDraft();
		if (listQuell == listPlansTempl)
			handlePlansTempl();
	}

	/**
	 *  action performed on OK button and Delete key: after confirmation the
	 *  selected plans are removed from the lists and queued for deletion
	 */
	private void handleActionPerformed(ActionEvent ae) {
    	// The selections are read before the confirm dialog opens.
    	Object[] tmp1 = listPlansTempl.getSelectedValues();
    	Object[] tmp2 = listPlansDraft.getSelectedValues();
	    // Declining leaves both lists and the queue unchanged. Nothing is deleted here; deletion
	    // waits for guiToData.
	    if (Tool.showConfirmMessage(frame,CONFIRM_DELETE)) {
        
	    	for (int i = 0; i < tmp1.length; i++) {
		    	if (tmp1[i] != null) {
		    		// removeElement drops only the first entry equal to the name.
		    		listModelPlansTempl.removeElement(tmp1[i]);
		    		planToDelete.addElement(tmp1[i]);
		    	}
	    	}
	    	for (int i = 0; i < tmp2.length; i++) {
		    	if (tmp2[i] != null) {
		    		listModelPlansDraft.removeElement(tmp2[i]);
		    		planToDelete.addElement(tmp2[i]);
		    	}
	    	}
    }
    else return;
    

	}

    private void handlePlansDraft() {
    	listPlansTempl.clearSelection();
    }
    
    private void handlePlansTempl() {
    	listPlansDraft.clearSelection();
     }
    
        /**
     * This method returns true if at least one plan has been deleted
     */
    public boolean isNewPlan() {
        // Set after any successful delete and never cleared by this class.
        return newPlan;
    }




	/**
	 * Get data from attribute in dataBean
	 */
	protected boolean dataToGui(Object dataBean) {
		PlanManager pd = (PlanManager) dataBean;
		// The name-to-id map and both lists are rebuilt on every call.
		hashNameToIdPlans = new Hashtable();
	 	listModelPlansTempl.clear();
		listModelPlansDraft.clear();
        try {
		    hashPlans = pd.listPlans(null);
			Enumeration enumeration = hashPlans.elements();			
			while (enumeration.hasMoreElements()) {
				BasePlanInfo bpi = (BasePlanInfo) enumeration.nextElement();
				String planName = bpi.getPlanName();
				String planId = bpi.getPlanID();
				// Names are the keys, so two plans with the same name keep only the last id read.
				// Only listed plans are mapped, so hidden "S" plans are not.
				// Only "T" (template) and "E" (draft) are listed and "S" is skipped. Any other
				// type stops the loop: plans read before it stay listed and later ones are not.
				if (bpi.getType().equals("T")) {
					hashNameToIdPlans.put(planName, planId);
					listModelPlansTempl.addElement(planName);
				}
				else if (bpi.getType().equals("E")) {
					hashNameToIdPlans.put(planName, planId);
					listModelPlansDraft.addElement(planName);
				}
				else if (bpi.getType().equals("S")) {
					continue;			
				}

				else throw new Exception("invalid plan type");
				
				
			}
		} catch (Exception e) {
			System.out.println(e);
			Tool.showErrorDialog(null,e.toString());
		}
		// quick sort
        try {
	        // Collation keys sort by the default locale's rules instead of String.compareTo. For
	        // example, "apple" comes before "Banana" here, while compareTo puts "Banana" first.
	        CollationKey key[] = new CollationKey[listModelPlansTempl.getSize()];
	        Collator collator = Collator.getInstance(java.util.Locale.getDefault());
	         
	         for (int i = 0; i < listModelPlansTempl.getSize(); i++) {
	            key[i] = collator.getCollationKey(
	            							(String) listModelPlansTempl.elementAt(i));
	         }
	       
	        QuickSort.sort(key, listModelPlansTempl.getSize());
	         
           for (int i = 0; i < listModelPlansTempl.getSize(); i++) {
               // Writes the sorted source strings back in place, so the model keeps the same size.
               listModelPlansTempl.setElementAt(key[i].getSourceString(), i);             
           }

	        CollationKey keyDraft[] = new CollationKey[listModelPlansDraft.getSize()];
	        Collator collatorDraft = Collator.getInstance(java.util.Locale.getDefault());
	         
	         for (int i = 0; i < listModelPlansDraft.getSize(); i++) {
	            keyDraft[i] = collatorDraft.getCollationKey(
	            							(String) listModelPlansDraft.elementAt(i));
	         }
	       
	        QuickSort.sort(keyDraft, listModelPlansDraft.getSize());
	    
          	for (int i = 0; i < listModelPlansDraft.getSize(); i++) {
               listModelPlansDraft.setElementAt(keyDraft[i].getSourceString(), i);             
           }	
        }
        catch(Throwable t) { 
        	System.out.println("quick sort error "+t);
        }
		setFocusedComponent(listPlansTempl);
        // Preselecting the first template fires the selection listener, which enables OK.
        if (listPlansTempl.getModel().getSize() != 0) listPlansTempl.setSelectedIndex(0);
		
		
		return false;
	}

	/**
	 * deletes and unlocks the plans queued for deletion
	 */
	protected boolean guiToData(Object dataBean) {
		PlanManager pd = (PlanManager) dataBean;
		java.util.Vector v = getPlansToDelete();
		if (v!=null){
			Enumeration enumeration = v.elements();
			while (enumeration.hasMoreElements()) {
				String tmp=(String) enumeration.nextElement();
				// An id is resolved per queued name from the map built in dataToGui.
				String idTmp = (String) hashNameToIdPlans.get(tmp);
				try {
					// For each plan, delete runs before unlock, in queue order.
					pd.deletePlan(idTmp);
	    			pd.unlockPlan(idTmp);
					newPlan = true;
				} catch (Exception e) {
					// Any exception from either call is shown, and the plans after it are still
					// processed: each plan is deleted and committed on its own.
					Tool.showErrorDialog(null,e.toString());
				}
			
			}
			return false;
		}
		return false;     
		
	}



}
