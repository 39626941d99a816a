package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDActivityTextField;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Dialog that edits an activity's name, description, operation, operation parameters and
 * termination flag; with enableContainer false, every field and OK are disabled.
 */
public class IdentifierDialog extends DialogBase implements Constants {

	//--------------------------------------------------------------------------
	//  A L L   T H E   R E S O U R C E S
	//--------------------------------------------------------------------------


	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;

	public static final String	bin_copyright = "\n\n" +
	"Licensed Materials - Property of Examplesoft Ltd. \n" +
	"5698-SWD \n" +
	"(C)Copyright Examplesoft Ltd. 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";


	static {
		try {

			nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources", Locale.getDefault());
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources", Locale.getDefault());
		} catch (Exception e) {
			System.out.println("Resources could not be loaded." + e); // NLS_ENCODE:false
		}
	}


	/**
	 * These initializers run after the static block above, in textual order; if the bundle could
	 * not be loaded, nlsResources is still null here and class initialization throws.
	 */
	private static final String IDENTIFIER_TITLE = " " + nlsResources.getString("IdentifierTitle");
	private static final String IDENTIFIER_TYPE_LABEL = " " + nlsResources.getString("IdentifierTypeLabel");
	private static final String IDENTIFIER_SD_LABEL = " " + nlsResources.getString("IdentifierSDLabel");
	private static final String IDENTIFIER_TASK_LABEL = " " + nlsResources.getString("IdentifierTaskLabel");
	private static final String IDENTIFIER_LABEL = " " + nlsResources.getString("IdentifierLabel");
	private static final String IDENTIFIER_NAME_LABEL = " " + nlsResources.getString("IdentifierNameLabel");
	private static final String IDENTIFIER_DESCRIPTION_LABEL = " " + nlsResources.getString("IdentifierDescriptionLabel");
	private static final String IDENTIFIER_ON_TERMINATION = " " + nlsResources.getString("IdentifierOnTermination");
	private static final String IDENTIFIER_OPERATION = " " + nlsResources.getString("IdentifierOperation");
	private static final String IDENTIFIER_PROPERTIES = " " + nlsResources.getString("IdentifierProperties");
	private static final String PROPERTIES_TERMINATION_ACTIVITY = " " + nlsResources.getString("PropertiesTerminationActivity");
	private static final String NAME_INVALID = " " + nlsResources.getString("NameInvalid");
	private static final String NAME_INVALID_FOR_BLANKS = " " + nlsResources.getString("NameInvalidForBlanks");
	private static final String NAME_INVALID_FOR_NUMBER = " " + nlsResources.getString("NameInvalidForNumber");
	private static final String NAME_ALREADY_PRESENT = " " + nlsResources.getString("MessageNameAlreadyIn");
	private static final String OPERATION_NOT_SPECIFIED = " " + nlsResources.getString("OperationNotSpecified");
	private static final String FINAL_ACTIVITY_ERROR = " " + nlsResources.getString("FinalActivityError");


	//--------------------------------------------------------------------------



	public class ItemAdaptor implements ItemListener {
		public void itemStateChanged(ItemEvent ie) {			
			System.out.println("opeazione" + ie);
		}
	}




	public class ActionAdapter implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			handleActionPerformed(ae);
		}
	}






	//--------------------------------------------------------------------------
	//  A L L   T H E   A T T R I B U T E S
	//--------------------------------------------------------------------------

	private ItemAdaptor itemAdaptor = new ItemAdaptor();
	private ActionAdapter actionAdapter = new ActionAdapter();

	private ActivityData activityData = null;
	private ActivityPlanData activityPlanData = null;

	// reduced mode : the dialog elements and the OK button are disabled
	private JTextField textIdentifier;
	private JTextField textDescription;
	private JCheckBox checkLastActivity;
	private JComboBox comboOperation;
	private JButton buttonProperties;
	private JLabel labelType;
	private String valueComboOperation;
	private String activityName = "";

	//--------------------------------------------------------------------------

	private JFrame frame;
	// enable or not the container displayed
	private boolean enableContainer;


	//--------------------------------------------------------------------------
	//  T H E   C O N S T R U C T O R   D E F I N I T I O N
	//--------------------------------------------------------------------------
	public IdentifierDialog(JFrame frame, boolean enableContainer) {
		super(frame);

		// save the reference to the JFrame
		this.frame = frame;
		// enable or not the dialog elements during the render phase
		this.enableContainer = enableContainer;

		setTitle(IDENTIFIER_TITLE);
		setSize(311, 320);
		setResizable(true);
		// The panel must be built before the focus call below, because preparePanelCenter creates
		// textIdentifier.
		JPanel pannello = preparePanelCenter();
		super.getCenterPanel().setLayout(new BorderLayout());
		super.getCenterPanel().add("Center", pannello);

		// if the dialog is active, then focus on textIdentifier
		if (enableContainer) {
			setFocusedComponent(textIdentifier);
		}
		// enable or disableo the dialog elements
		Tool.setEnabledForContainer(pannello, enableContainer);
		// Properties stays clickable even in reduced mode; enableContainer is passed on to
		// collectParameters so the plugin can show its own read-only view.
		buttonProperties.setEnabled(true);

	}





	//--------------------------------------------------------------------------
	//  P R I V A T E   M E T H O D S   I M P L E M E N T A T I O N 
	//--------------------------------------------------------------------------

	/**
	 * It prepare the panel used by the dialog.
	 * 
	 * @return the panel for the dialog
	 * 
	 */
	private JPanel preparePanelCenter() {

		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(4, 4, 0, 4));
		panel.setLayout(new GridBagLayout());

		//-----------------------------------------
		// Type
		Tool.addToGridBagLayout(panel, new WDHeading(IDENTIFIER_TYPE_LABEL), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 5, 0, 5);

		labelType = new JLabel();
		Tool.addToGridBagLayout(panel, labelType, 0, 1, 0, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 20, 0,
				20);

		//-----------------------------------------
		// Last activity
		Tool.addToGridBagLayout(panel, new WDHeading(PROPERTIES_TERMINATION_ACTIVITY), 0, 2, 0, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 5, 0, 5);

		checkLastActivity = new JCheckBox(PROPERTIES_TERMINATION_ACTIVITY); // Editabile 
		Tool.addToGridBagLayout(panel, checkLastActivity, 0, 3, 0, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 20, 0,
				20);

		//-----------------------------------------
		// Identifier : name + description
		Tool.addToGridBagLayout(panel, new WDHeading(IDENTIFIER_LABEL), 0, 5, 0, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 5, 0, 5);

		Tool.addToGridBagLayout(panel, new JLabel(IDENTIFIER_NAME_LABEL), 0, 6, 0, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				0.0, 0.0, 5, 20, 0, 20);
		textIdentifier = new WDActivityTextField(128, false);
		Tool.addToGridBagLayout(panel, textIdentifier, 0, 7, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 2, 20,
				10, 20);

		Tool.addToGridBagLayout(panel, new JLabel(IDENTIFIER_DESCRIPTION_LABEL), 0, 8, 0, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				0.0, 0.0, 5, 20, 0, 20);
		textDescription = new WDTextField(251, false);
		Tool.addToGridBagLayout(panel, textDescription, 0, 9, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 0.0, 0.0, 2, 20, 10,
				20);

		//-----------------------------------------
		// Operation
		Tool.addToGridBagLayout(panel, new WDHeading(IDENTIFIER_OPERATION), 0, 10, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0,
				0.0, 5, 5, 0, 5);
		comboOperation = new JComboBox();
		// The combo takes column 0 of row 11 and the Properties button column 1, both with weighty
		// 1.0 so this row absorbs extra height.
		Tool.addToGridBagLayout(panel, comboOperation, 0, 11, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 10, 20,
				10, 5);
		comboOperation.addActionListener(actionAdapter);

		buttonProperties = new JButton(IDENTIFIER_PROPERTIES);
		Tool.addToGridBagLayout(panel, buttonProperties, 1, 11, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 1.0, 10, 0, 10,
				20);
		buttonProperties.addActionListener(actionAdapter);

		return panel;

	}




	/**
	 * Fills the operation combo with the operations of the activity,
	 * or with its operation ID when it has no list of operations.
	 * 
	 * @param activityData
	 * 
	 */
	private void makeComboOperation(ActivityData activityData) {
		Vector vectorOfOperationsID = activityData.getOperations();
		comboOperation.removeAllItems();
		if (vectorOfOperationsID != null) {
			Enumeration enumeration = vectorOfOperationsID.elements();
			while (enumeration.hasMoreElements()) {
				String operation = (String) enumeration.nextElement();
				comboOperation.addItem(operation);
			}
		} else {
			// With no operation list, the stored operation ID becomes the only entry.
			comboOperation.addItem(activityData.getOperationID());
		}
	}






	/**
	 * Generic action activator.
	 * 
	 * @param ae
	 * 
	 */
	private void handleActionPerformed(ActionEvent ae) {

		System.out.println("In handleActionPerformed di identifierdialog");  
		Object source = ae.getSource();

		// if it is the Properties button
		if(source == buttonProperties) {
			String comboSelected = "";      	
			try {
				// If translation throws, comboSelected stays "" and collectParameters is still
				// called with it.
				comboSelected = activityData.getPlugIn()
				.translateOperation((String)comboOperation.getSelectedItem(), ISchedulableApplication.EXTERNAL_TO_INTERNAL);
			}
			catch (Exception e) {
				Tool.showErrorDialog(this, e.getMessage());

			}

			ISchedulableApplication plugIn = activityData.getPlugIn();

			// save the just selected operation value
			if(!((String)comboOperation.getSelectedItem()).equals(valueComboOperation)) {
				activityData.setParameters(new Hashtable());
				valueComboOperation = (String)comboOperation.getSelectedItem();
			}
			try {
				Hashtable parameters = plugIn.collectParameters ( 
						comboSelected, activityData.getParameters(), frame, enableContainer);

				// The plugin's result replaces the activity's parameters entirely.
				activityData.setParameters(parameters);
			} catch (Throwable e) {
				Tool.showErrorDialog(this, e.getMessage());
				System.out.println(e.getMessage());
			}
		}
		if (source == comboOperation) {
			// do nothing
		}
	}





	private boolean isNameBoundary(String condition, int index) {
		return index < 0 || index >= condition.length() || "(),".indexOf(condition.charAt(index)) != -1;
	}

	/**
	 * Replaces every occurrence of oldName that stands as a whole name between "(", ")", "," or the
	 * ends; for example oldName "T1", newName "X"
	 * and condition "(T1,T2)" give "(X,T2)".
	 */
	private String replaceActivityName(String oldName, String newName, String condition) {
		String newCondition = "";


		// Each pass copies the text before the match plus newName, then continues after the match,
		// so replaced text is never scanned again; a match inside a longer name is skipped;
		// oldName must be non-empty, since an empty string matches at index 0 forever.
		int searchFrom = 0;
		while ( condition.indexOf(oldName, searchFrom) != -1) {
			int startIndex = condition.indexOf(oldName, searchFrom);
			if (!isNameBoundary(condition, startIndex - 1) || !isNameBoundary(condition, startIndex + oldName.length())) {
				searchFrom = startIndex + 1;
				continue;
			}
			searchFrom = 0;
			String temp1 = condition.substring(0, startIndex);
			String temp2 = condition.substring(startIndex + oldName.length());

			newCondition = newCondition + temp1 + newName;
			condition = temp2;

		}
		return newCondition + condition;

	}

	// gets the activities name from the field Condition of the activity
	private Vector parseForRelated(Hashtable activityNamesById, String currentCondition) { 
		// Returns the plan activities referenced by the condition, one entry per reference; a null
		// condition gives an empty vector.
		Vector related = new Vector ();
		if (currentCondition != null) {
			try {
				// Tokens are split on parentheses and commas only, and Hashtable.contains tests
				// the values (names), not the keys; a token with surrounding spaces therefore
				// matches no name.
				StringTokenizer str = new StringTokenizer(currentCondition, "(),");
				while (str.hasMoreTokens()) {
					String currentStr = str.nextToken();
					if((currentStr!=null)&&(activityNamesById.contains(currentStr)))
						related.addElement (activityPlanData.getActivity(currentStr));
				}
			}
			catch(Exception e) {
				System.out.println(e);
			}
		}
		return related;				
	}



	// method to know which of the activities have a condition
	private Vector searchNodesConditioning() {
		// Collects the activities whose condition is neither null nor empty.
		java.util.Enumeration enumeration = activityPlanData.getActivities();
		Vector nodeConditioned = new Vector();
		while (enumeration.hasMoreElements()) {
			Activity activity = (Activity)enumeration.nextElement();
			if ( (activity.getCondition() != null) && (!activity.getCondition().equals("")) )
				nodeConditioned.addElement(activity);
		}
		return nodeConditioned;

	}

	// method that returns a list of the task names with condition (TRIGGERS)
	private Vector getListNodesConditioned(Vector previous) {
		// Returns the names of all activities referenced in the conditions of the given
		// activities; a name appears once per reference.
		Vector activitiesTriggers = new Vector ();
		Hashtable activityNamesById = activityPlanData.getActivityNamesById();   		
		Enumeration enumPrevious = previous.elements();
		while (enumPrevious.hasMoreElements()) {
			Activity activity = (Activity)enumPrevious.nextElement();
			String currentCondition = activity.getCondition();
			// if there is a condition 
			try {
				// Callers pass only activities from searchNodesConditioning, so the condition is
				// non-null and non-empty here.
				StringTokenizer str = new StringTokenizer(currentCondition, "(),");
				while (str.hasMoreTokens()) {
					String currentStr = str.nextToken();
					// if the string is a node code it store into the vector of previous activity
					if((currentStr!=null)&&(activityNamesById.contains(currentStr)))
						activitiesTriggers.addElement (activityPlanData.getActivity(currentStr).getName());
				}
			}
			catch(Exception e) {
				System.out.println(e);
			}
		}
		return activitiesTriggers;
	}



	//--------------------------------------------------------------------------
	//   H O O K S   M E T H O D S   I M P L E M E N T A T I O N
	//--------------------------------------------------------------------------

	/**
	 * Fills the dialog fields from the given activity.
	 * 
	 * @param object
	 * 
	 */
	protected boolean dataToGui(Object object) {
		// The object must be an ActivityData; the plan is taken from ActivityData's static
		// accessor.
		activityData = (ActivityData) object;

		labelType.setText(activityData.getLabelType());
		this.activityPlanData = ActivityData.getActivityPlanData();


		// The checkbox is usable only in an editable dialog, and only when this activity already
		// is the termination activity or none is set (-1), so at most one activity carries the
		// flag.
		checkLastActivity.setEnabled( enableContainer && (activityData.isLastActivity() || (activityPlanData.getTerminationActivity() == -1)) );   
		checkLastActivity.setSelected( activityData.isLastActivity() );
		textIdentifier.setText ( activityData.getName() );
		// Name at load time; guiToData compares the edited text with it to detect a rename.
		activityName = activityData.getName();
		textDescription.setText( activityData.getDescription() );
		makeComboOperation(activityData);
		try{
			// With no stored operation ID, the combo keeps its first added item selected.
			if(!activityData.getOperationID().equals(""))
				comboOperation.setSelectedItem(
						activityData.getPlugIn().translateOperation(
								activityData.getOperationID(), ISchedulableApplication.INTERNAL_TO_EXTERNAL));
		}
		catch(Exception e){
			Tool.showErrorDialog(this, e.getMessage());
		}
		// Selection at load time, used to detect a change of operation later.
		valueComboOperation = (String)comboOperation.getSelectedItem();
		// if the dialog is active, then enable the ok button
		okButton.setEnabled(enableContainer);
		// return false
		return false;

	}




	/**
	 * @param object
	 * @return
	 */
	protected boolean guiToData(Object object) {
		ActivityData data = (ActivityData) object;

		// Each validation error shows a message and returns true; false is returned only after the
		// data has been stored.
		if(textIdentifier.getText().equals("")) {
			Tool.showErrorDialog(this, NAME_INVALID);
			return true;
		}

		//controllo field Identifier che non ci siano campi vuoti
		if(textIdentifier.getText().trim().indexOf(" ")!= -1) {
			Tool.showErrorDialog(this, NAME_INVALID_FOR_BLANKS);
			return true;
		}
		// controllo se il nuovo nome appena inserito è gia' presente
		String text = textIdentifier.getText().trim();
		// The duplicate check skips the activity's own current name, so saving without renaming
		// passes.
		if(!(text.equals(data.getName())) && (activityPlanData.containsActivity(text))){
			Tool.showErrorDialog(this, NAME_ALREADY_PRESENT);
			return true;
		}
		if(((String)(comboOperation.getSelectedItem())).equals("")){
			Tool.showErrorDialog(this, OPERATION_NOT_SPECIFIED);
			return true;
		}
		String operationID;
		try{
			operationID = data.getPlugIn().translateOperation(
					(String)comboOperation.getSelectedItem(), ISchedulableApplication.EXTERNAL_TO_INTERNAL);
		}
		catch(Exception e){
			Tool.showErrorDialog(this, e.getMessage());
			return true;
		}
		// if is a good last activity
		if ( checkLastActivity.isSelected() ) {
			// A termination activity may have no condition of its own and may not be named in any
			// other activity's condition.
			if((data.getCondition() != null) && !(data.getCondition().equals(""))  ){
				Tool.showErrorDialog(this, FINAL_ACTIVITY_ERROR);
				return true;
			}
			Vector n = searchNodesConditioning();
			if(!n.isEmpty()){
				if(getListNodesConditioned(n).contains(data.getName())){
					Tool.showErrorDialog(this, FINAL_ACTIVITY_ERROR);
					return true;
				}
			}
		}
		//se è stato modificato il nome
		if(!text.equals(activityName)){		   		   		    		   
			Enumeration enumeration = activityPlanData.getActivities();
			while(enumeration.hasMoreElements()){
				Activity a = (ActivityData)enumeration.nextElement();
				if ( (a.getCondition() == null) || (a.getCondition().equals("")) ) {
					continue;
				}
				String condition = a.getCondition();
				Vector vec = parseForRelated(activityPlanData.getActivityNamesById(), condition);
				Enumeration elenco = vec.elements();
				while(elenco.hasMoreElements()){
					ActivityData anActivity = (ActivityData)elenco.nextElement();

					// cerca se questo task  trigger 
					String vecchioName = anActivity.getName();
					String oldName = activityName;
					if (vecchioName.equals(oldName)) {
						a.setCondition(replaceActivityName(oldName, text, condition));
					}
				}
			}
		}

		// Called while data still holds its old name; the new name is set on the next line.
		activityPlanData.renameActivity( textIdentifier.getText().trim(), data ); 
		data.setName( textIdentifier.getText().trim() ); 

		activityPlanData.addActivity( data );
		activityPlanData.setLastActivityFlag(checkLastActivity.isSelected());

		// if last activity : set MAX-ID in any case 
		if ( checkLastActivity.isSelected() ) {
			// The activity is removed by name and added again so the plan stores it under the new
			// Integer.MAX_VALUE ID, which also becomes the plan's termination ID.
			activityPlanData.removeActivity(data.getName());
			data.setActivityID( Integer.MAX_VALUE );
			activityPlanData.addActivity( data );
			data.setLastActivity(true, PROPERTIES_TERMINATION_ACTIVITY);
			activityPlanData.setTerminationActivity(data.getActivityID()); 

		}
		else {  // not last activity : eliminate forever the old termination setting
			// Only the activity whose ID equals the stored termination ID is reverted: it gets a
			// fresh ID, and -1 clears the plan's termination setting, which the check in dataToGui
			// relies on.
			if(activityPlanData.getTerminationActivity() == data.getActivityID()) { 
				// from _TERMINATOR to normal
				activityPlanData.removeActivity(data.getName());
				data.setActivityID( Activity.getNewActivityID() );
				activityPlanData.addActivity( data );
				data.setLastActivity(false, null);
				activityPlanData.setTerminationActivity( -1 ); 
			}
		}    

		data.setDescription(textDescription.getText());
		data.setOperationID(operationID);
		// if the selected item of the combo changed, then reset the parameters
		if(valueComboOperation != (String)comboOperation.getSelectedItem()){
			data.setParameters(new Hashtable());
		}



		ActivityData.getGraph().repaint();
		// return false
		return false;
	}

	private boolean subsetContainsChar(char[] subset, char c) {
		for(int i=0; i< subset.length; i++){
			if(subset[i] == c)
				return true;
		}
		return false;
	}

	public static final char[] NUMERIC={'0','1','2','3','4','5','6','7','8','9'};


}
