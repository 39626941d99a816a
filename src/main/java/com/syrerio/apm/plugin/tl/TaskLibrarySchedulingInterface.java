package com.syrerio.apm.plugin.tl;

import static com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources.TSKL_CANCEL_NOT_SUPPORTED;
import static com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources.TSKL_INVALID_PARMS_FOR_EXEC;
import static com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources.TSKL_MONITOR_NOT_SUPPORTED;
import static com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources.TSKL_PARAMETERS_NULL;
import static com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources.TSKL_PAUSE_NOT_SUPPORTED;
import static com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources.TSKL_RESUME_NOT_SUPPORTED;
import static com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources.TSKL_TARGET_LIST_NULL;
import static com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources.TSKL_UNKNOWN_ID_RELEASED;
import static com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources.TSKL_UNSUPP_OP;

import com.syrerio.apm.plugin.ControlCapabilities;
import com.syrerio.apm.plugin.ControlOperationException;
import com.syrerio.apm.plugin.ExecuteOperationException;
import com.syrerio.apm.plugin.ExecutionReport;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.apm.plugin.UnsupportedOperationException;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.Trace;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 *  This class implements the operation scheduling interface on behalf of Task Library.
 *  It passes the run-time parameters as a Hashtable to TsklExecuteTaskModel,
 *  which performs the operations.
 */
public class TaskLibrarySchedulingInterface implements ISchedulableApplication {
	public static final String bin_copyright = ITsklParametersOptionsConstants.bin_copyright;

	/**
	 * trace instance for regular operation (not static)
	 */

	private Trace trace = new Trace(this.getClass().getName());

	/**
	 * this instance is used to format messages
	 * and is shared.
	 */

	private static MessageFormat formatter;

	/**
	 * resource bundle holding the messages of the plug-in.
	 */

	private static ListResourceBundle resources = null;

	/**
	 * equivalent of execute_task operation string
	 */

	public static String EXECUTE_TASK = "ExecuteTask";

	static {
		// This block must stay before the static fields below, which read resources while the
		// class initializes. A load failure is only printed and leaves resources null.
		try {
			// resources file
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources", Locale.getDefault());
		} catch (Exception ex) {
			System.out.println("Task Library Resources could not be loaded." + ex);
		}
		// Every caller applies a pattern before formatting, so the pattern left by an earlier
		// message never matters.
		formatter = new MessageFormat("");
		formatter.setLocale(Locale.getDefault());
	}

	/**
	 * Trace instance for static methods
	 */

	private static Trace staticTrace = new Trace("task lib");
	private boolean changed = false;
	private static final String TSKLICON = "/com/syrerio/apm/plugin/tl/plan_editor_s.gif";
	/**
	 * This is evaluated during class initialization, so it needs the bundle loaded by the first
	 * static block.
	 */
	private static final String TSKLAPPLICATIONTYPE = resources.getString("TSKL_TASKLIBRARY");

	/**
	 * Vectors of supported operations in translated (first) and English (second).
	 * Translated is returned when getOperations is invoked
	 */

	private static Vector supportedOpsTranslated_;
	/**
	 * The two vectors are index-aligned: element i of one names the same operation as element i of
	 * the other, and translateOperation depends on that.
	 */
	private static Vector supportedOpsEnglish_;

	/**
	 * static initialization of data
	 */

	static {
		supportedOpsTranslated_ = new Vector();
		supportedOpsEnglish_ = new Vector();

		// Add operations to both vectors together and in the same order.
		supportedOpsTranslated_.addElement(resources.getString("TSKL_EXECUTE_TASK"));
		supportedOpsEnglish_.addElement(EXECUTE_TASK);
	}

	/**
	 * returns the icon to use in the GUI
	 */

	public ImageIcon getDescription() {
		ImageIcon icon = Tool.loadImageIcon(this, TSKLICON);
		icon.setDescription(TSKLAPPLICATIONTYPE);
		return icon;
	}

	/**
	 * @see ISchedulableApplication#getOperations
	 */

	public Vector getOperations() {
		// The shared static vector itself is returned, so a change made by one caller reaches
		// every instance.
		return supportedOpsTranslated_;
	}

	/**
	 * @see ISchedulableApplication#collectParameters
	 */

	public Hashtable collectParameters(String opID, Hashtable origParms, JFrame f, boolean readonly)
			throws UnsupportedOperationException {
		// A null table is replaced by an empty one, so the model starts with no values.
		if (origParms == null) {
			origParms = new Hashtable();
		}

		TaskDialog dialog;
		// The ID is compared with the English name, and a null opID throws NullPointerException
		// here.
		if (opID.equals(EXECUTE_TASK)) {
			TsklExecuteTaskModel dataModel = new TsklExecuteTaskModel(origParms, null);

			dialog = new TaskDialog(f, readonly);
			dialog.setData(dataModel);

			dialog.pack();
			dialog.show();

			// Only the outcome of the most recent dialog is kept for isChanged.
			changed = dialog.isChanged();

			return dataModel.toHashtable();

		} else {
			raiseUnsuppOpEx(opID, TSKL_UNSUPP_OP);
		}

		// No path reaches this line, because the raise helpers always throw; Java still requires a
		// return.
		return origParms;
	}

	/**
	 * @see ISchedulableApplication@isChanged
	 */

	public boolean isChanged() {
		return changed;
	}

	/**
	 * @see ISchedulableApplication@validateOperation
	 */

	public boolean validateOperation(String id, Hashtable parms)
			throws InvalidParmException, UnsupportedOperationException {
		staticTrace.trace(4, "validateParameters : operation ID is " + id);

		if (parms == null) {
			staticTrace.trace(2, "validateParameters : parameters null");
			raiseInvParmEx(id, TSKL_PARAMETERS_NULL);
		}

		System.out.println(" hashtable " + parms.toString());

		if (id.equals(EXECUTE_TASK)) {
			return TsklExecuteTaskModel.validateParameters(parms);
		} else {
			staticTrace.trace(2, "validateParameters : unsupported operation");
			raiseUnsuppOpEx(id, TSKL_UNSUPP_OP);
		}
		return false;
	}

	/**
	 * @see ISchedulableApplication#executeOperation
	 */

	public ExecutionReport executeOperation( String id, Hashtable parms, 
											 Enumeration targets,
											 int targetType, 
											 boolean blocking, 
											 String continuationCmd, 
											 String runAsId)
										throws UnsupportedOperationException, InvalidParmException,
											ExecuteOperationException 
	{
		trace.trace(4, "Entering executeOperation");
		int i = 0;

		if (parms == null) {
			trace.trace(2, "executeOperation : parameters null");
			raiseInvParmEx(id, TSKL_PARAMETERS_NULL);
		}

		if (targets == null) {
			trace.trace(2, "executeOperation : target list null");
			raiseInvParmEx(id, TSKL_TARGET_LIST_NULL);
		}

		// An empty enumeration is reported with the same message as a null one. Each raise throws,
		// so every later check can assume the earlier ones passed.
		if (targets.hasMoreElements() == false) {
			trace.trace(2, "executeOperation : target list null");
			raiseInvParmEx(id, TSKL_TARGET_LIST_NULL);
		}

		if (id.equals(EXECUTE_TASK)) {
			trace.trace(4, "executeOperation : calling validateForExecution");
			if (TsklExecuteTaskModel.validateForExecution(parms)) {
				trace.trace(4, "executeOperation : validated. Instantiating model and calling execute");
				// Only execution hands runAsId to the model; collectParameters and
				// releaseOperation pass null.
				TsklExecuteTaskModel model = new TsklExecuteTaskModel(parms, runAsId);
				return model.execute(targets, targetType, blocking);
			} else {
				raiseInvParmEx(id, TSKL_INVALID_PARMS_FOR_EXEC);
			}
		} else {
			trace.trace(2, "executeOperation : unsupported operation" + id);
			raiseUnsuppOpEx(id, TSKL_UNSUPP_OP);
		}

		// Never reached, since every branch above returns or throws.
		return new ExecutionReport();
	}

	/**
	 * @see ISchedulableApplication#getControlCapabilities
	 */

	public ControlCapabilities getControlCapabilities() {
		return new TskControlCapabilities();
	}

	/**
	 * @see ISchedulableApplication#cancelOperation
	 */
	public int cancelOperation(String executionId) throws ControlOperationException {
		trace.trace(4, "cancelOperation requested");
		throw new ControlOperationException(resources.getString(TSKL_CANCEL_NOT_SUPPORTED));
	} // end of cancelOperation

	public int pauseOperation(String executionId) throws ControlOperationException {
		trace.trace(4, "pauseOperation requested");
		throw new ControlOperationException(resources.getString(TSKL_PAUSE_NOT_SUPPORTED));
	} // end of pauseOperation

	/**
	 * @see ISchedulableApplication#releaseOperation
	 */

	public int releaseOperation(String executionId, Hashtable parms, Enumeration ps, boolean status)
			throws ControlOperationException {
		// Any ID containing "TASK" anywhere (case-sensitive) goes to the model, which is built
		// from the parms passed to this call.
		if (executionId.indexOf("TASK") != -1) {
			TsklExecuteTaskModel em = new TsklExecuteTaskModel(parms, null);
			return em.release(executionId, ps);
		}

		// Any other ID ends in an exception whose message quotes that ID.
		formatter.applyPattern(resources.getString(TSKL_UNKNOWN_ID_RELEASED));
		Object args[] = { executionId };
		throw new ControlOperationException(formatter.format(args));
	} // end of releaseOperation

	public int resumeOperation(String executionId) throws ControlOperationException {
		throw new ControlOperationException(resources.getString(TSKL_RESUME_NOT_SUPPORTED));

	} // end of resumeOperation

	public int restartOperation(String executionId) throws ControlOperationException {
		return 0;
	} // end of restartOperation

	public ExecutionReport cancelOperation(String args, Enumeration s, boolean blocking)
			throws ControlOperationException {
		throw new ControlOperationException(resources.getString(TSKL_CANCEL_NOT_SUPPORTED));
	} // end of cancelOperation
	public ExecutionReport pauseOperation(String args, Enumeration s, boolean blocking)
			throws ControlOperationException {
		throw new ControlOperationException(resources.getString(TSKL_PAUSE_NOT_SUPPORTED));

	} // end of pauseOperation
	public ExecutionReport resumeOperation(String args, Enumeration s, boolean blocking)
			throws ControlOperationException {
		throw new ControlOperationException(resources.getString(TSKL_RESUME_NOT_SUPPORTED));

	} // end of resumeOperation

	public int restartOperation(String args, Enumeration s) throws ControlOperationException {
		return 0;

	} // end of restartOperation

	/**
	 * @see ISchedulableApplication#monitorOperation
	 */

	public void monitorOperation(String executionId) throws ControlOperationException {
		throw new ControlOperationException(resources.getString(TSKL_MONITOR_NOT_SUPPORTED));
	} // end of monitorOperation

	/**
	 * @see ISchedulableApplication#translateParameters
	 */

	public Hashtable translateParameters(String id, Hashtable parms, int direction, int mappingMode)
			throws InvalidParmException, UnsupportedOperationException {
		// returned without modification
		return parms;
	}

	/**
	 * translate operation name between translated and English depending
	 * on direction parameter (1: English to translated, 2: translated to English).
	 * Throw unsupported op exception if the direction is unknown
	 * @param operation
	 * @param direction
	 * @return translated or English operation ID
	 *@exception UnsupportedOperationException
	 */

	public String translateOperation(String operation, int direction) throws UnsupportedOperationException {

		if (direction == INTERNAL_TO_EXTERNAL) {
			// An unknown name gives indexOf -1 and is reported as an unsupported operation.
			int index = supportedOpsEnglish_.indexOf(operation);
			if (index == -1) {
				raiseUnsuppOpEx(operation, TSKL_UNSUPP_OP);
			}
			return (String) supportedOpsTranslated_.elementAt(index);
		} else if (direction == EXTERNAL_TO_INTERNAL) {
			int index = supportedOpsTranslated_.indexOf(operation);
			if (index == -1) {
				raiseUnsuppOpEx(operation, TSKL_UNSUPP_OP);
			}
			return (String) supportedOpsEnglish_.elementAt(index);
		} else {
			raiseUnsuppOpEx(operation, TSKL_UNSUPP_OP);
		}

		// Never reached, because the else branch always throws.
		return null;
	}

	/**
	 * causes an UnsupportedOperationException to be thrown
	 * @param operation
	 * @param id
	 * @exception UnsupportedOperationException
	 */

	private void raiseUnsuppOpEx(String operation, String id) throws UnsupportedOperationException {
		// The pattern's {0} receives the operation. For example, "Foo" with TSKL_UNSUPP_OP gives:
		// The requested operation "Foo" is not supported by Task Library.
		formatter.applyPattern(resources.getString(id));
		Object args[] = { operation };
		throw new UnsupportedOperationException(formatter.format(args));
	}

	/**
	 * causes an InvalidParmException to be thrown
	 * @param operation
	 * @param id
	 * @exception InvalidParmException
	 */

	private void raiseInvParmEx(String operation, String id) throws InvalidParmException {
		// Keys passed here need a {0} placeholder, or the operation name is dropped from the
		// message.
		formatter.applyPattern(resources.getString(id));
		Object args[] = { operation };
		throw new InvalidParmException(formatter.format(args));
	}
}
