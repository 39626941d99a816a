/*
 * Implements a schedulable-application plug-in that offers ten distribution operations (Install,
 * Remove, Accept, Commit, Undo, Load, Unload, Send, Retrieve, Delete) to the APM engine. Each
 * operation is served by its own model class. collectParameters binds that model to a matching
 * dialog, validateOperation and translateParameters delegate to the model, and executeOperation
 * builds the model with credentials and runs it against the targets. Cancel, pause and resume
 * requests go to a distribution manager that is looked up lazily and cached statically; they apply
 * either to a whole distribution or to a resolved group of endpoints. A static initializer loads
 * the resource bundle and builds the index-aligned operation-name vectors that the other methods
 * read.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.APMEngine;
import com.syrerio.apm.plugin.ControlCapabilities;
import com.syrerio.apm.plugin.ControlOperationException;
import com.syrerio.apm.plugin.ExecuteOperationException;
import com.syrerio.apm.plugin.ExecutionReport;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.Trace;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.framework.SysAdmin.PolicyDrivenBase;
import com.syrerio.framework.TMF_DistMgr.DistMgr;
import com.syrerio.framework.TMF_DistMgr.NodeListHolder;
import com.syrerio.framework.TMF_DistMgr._DistMgrStub;
import com.syrerio.framework.TMF_Endpoint.EndpointHelper;
import com.syrerio.framework.TMF_ManagedNode.Managed_Node;
import com.syrerio.framework.TMF_ManagedNode.Managed_NodeHelper;
import com.syrerio.framework.TMF_ManagedNode.SysInfo;
import com.syrerio.framework.TMF_ManagedNode.SysInfoHelper;
import com.syrerio.framework.TMF_ManagedNode._Managed_NodeStub;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.TMF_Types.ObjectListHolder;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

public class SoftwareDistributionSchedulingInterface 
	implements ISchedulableApplication {

	/**
	 * Loads the plug-in icon from a classpath resource and tags it with the localized
	 * application-type string; if the load yields null, null is returned with no description set.
	 */
	public javax.swing.ImageIcon getDescription() {
	    javax.swing.ImageIcon icon = Tool.loadImageIcon(this,"/com/syrerio/apm/plugin/sd/SPE_m.gif");
	    if (icon != null) {
	        icon.setDescription(SWDAPPLICATIONTYPE);
	    }
	    return icon;
	}

	/**
	 * Returns the shared static vector itself, not a copy, so a caller that modifies it also
	 * changes what translateOperation matches against.
	 */
	public java.util.Vector getOperations() {
	    return supportedOpsTranslated_;
	}

	/**
	 * Picks the model and dialog pair for the operation, fills the dialog from the model, shows
	 * it, then rebuilds a hashtable from the model once show() returns. Only Send and Retrieve
	 * share a branch. Install through Unload also call pack() before show(). An unknown operation
	 * throws, so the final return exists only to satisfy the compiler.
	 */
	public java.util.Hashtable collectParameters(String operation,
	        java.util.Hashtable parameters, javax.swing.JFrame parentFrame,
	        boolean readOnly)
	        throws com.syrerio.apm.plugin.UnsupportedOperationException {
	
	    // Replaces a null table with an empty one so every model constructor receives a non-null
	    // table.
	    if (parameters == null) {
	        parameters = new Hashtable();
	    }
	
	    if (operation.equals(SEND) || operation.equals(RETRIEVE)) {
	        DialogBase dlg;
	        SwdDMSendModel model;
	
	        if (operation.equals(SEND)) {
	            // Credentials are null here because collecting parameters only edits values and
	            // does not contact targets.
	            model = new SwdDMSendModel(parameters,null);
	            dlg = new SwdDMSendDialog(parentFrame, readOnly);
	        } else {
	            model = new SwdDMRetrieveModel(parameters,null);
	            dlg = new SwdDMRetrieveDialog(parentFrame, readOnly);
	        }
	        // load dialog with data
	        dlg.setData(model);
	
	        dlg.show();
	
	        // Stores the dialog's edit flag in the instance field, so isChanged reflects only the
	        // most recent collectParameters call on this object.
	        changed = dlg.isChanged();
	
	        return model.toHashtable();
	    }

	    else if (operation.equals(DELETE)) {
	        SwdDMDeleteModel model = new SwdDMDeleteModel(parameters,null);

	        DialogBase dlg = new SwdDMDeleteDialog(parentFrame, readOnly);
	        // load dialog with data
	        dlg.setData(model);

	        dlg.show();

	        changed = dlg.isChanged();

	        return model.toHashtable();
	    }
	        
	    else if (operation.equals(INSTALL)) {
	        SwdInstallSPModel model = new SwdInstallSPModel(parameters,null);
	
	        SwdInstallDialog dlg = new SwdInstallDialog(parentFrame, readOnly);
	        // load dialog with data
	        dlg.setData(model);
	
	        dlg.pack();	
	        dlg.show();
	
	        changed = dlg.isChanged();
	
	        return model.toHashtable();
	    }
	    
	    else if (operation.equals(REMOVE)) {
	        SwdRemoveSPModel model = new SwdRemoveSPModel(parameters,null);
	
	        SwdRemoveDialog dlg = new SwdRemoveDialog(parentFrame, readOnly);
	        // load dialog with data
	        dlg.setData(model);
	
	        dlg.pack();	
	        dlg.show();
	
	        changed = dlg.isChanged();
	
	        return model.toHashtable();
	    }
	
	    else if (operation.equals(ACCEPT)) {
	        SwdAcceptSPModel model = new SwdAcceptSPModel(parameters,null);
	
	        SwdAcceptDialog dlg = new SwdAcceptDialog(parentFrame, readOnly);
	        // load dialog with data
	        dlg.setData(model);
	
	        dlg.pack();	
	        dlg.show();
	
	        changed = dlg.isChanged();
	
	        return model.toHashtable();
	    }
	    
	    else if (operation.equals(COMMIT)) {
	        SwdCommitSPModel model = new SwdCommitSPModel(parameters,null);
	
	        SwdCommitDialog dlg = new SwdCommitDialog(parentFrame, readOnly);
	        // load dialog with data
	        dlg.setData(model);
	
	        dlg.pack();	
	        dlg.show();
	
	        changed = dlg.isChanged();
	
	        return model.toHashtable();
	    }
	    
	    else if (operation.equals(UNDO)) {
	        SwdUndoSPModel model = new SwdUndoSPModel(parameters,null);
	
	        SwdUndoDialog dlg = new SwdUndoDialog(parentFrame, readOnly);
	        // load dialog with data
	        dlg.setData(model);
	
	        dlg.pack();	
	        dlg.show();
	
	        changed = dlg.isChanged();
	
	        return model.toHashtable();
	    }
	    
	    else if (operation.equals(LOAD)) {
	        SwdLoadSPModel model = new SwdLoadSPModel(parameters,null);
	
	        SwdLoadDialog dlg = new SwdLoadDialog(parentFrame, readOnly);
	        // load dialog with data
	        dlg.setData(model);
	
	        dlg.pack();	
	        dlg.show();
	
	        changed = dlg.isChanged();
	
	        return model.toHashtable();
	    }
	    
	    else if (operation.equals(UNLOAD)) {
	        // The variable is typed as the Load model but holds an Unload model, so the Unload
	        // model must be a subtype of the Load model.
	        SwdLoadSPModel model = new SwdUnloadSPModel(parameters,null);
	
	        SwdUnloadDialog dlg = new SwdUnloadDialog(parentFrame, readOnly);
	        // load dialog with data
	        dlg.setData(model);
	
	        dlg.pack();	
	        dlg.show();
	
	        changed = dlg.isChanged();
	
	        return model.toHashtable();
	    }
	
	    else {
	        raiseUnsuppOpEx(operation, "SWD_UNSUPP_OP");
	    }
	    
	    return parameters;
	}

    /**
     * Returns false until the first collectParameters call, and afterwards whatever the last shown
     * dialog reported.
     */
    public boolean isChanged() {
        return changed;
    }

    /**
     * Dispatches to each model's static validator. Unload goes through the Load model's validator,
     * and Retrieve goes through the Send model's validator. An unknown operation throws, so the
     * trailing return false is never reached normally.
     */
    public boolean validateOperation(String operation, Hashtable parameters)
            throws InvalidParmException,
            com.syrerio.apm.plugin.UnsupportedOperationException {
            if (operation.equals(INSTALL)) {
                return SwdInstallSPModel.validateParameters(parameters);
            } else if (operation.equals(REMOVE)) {
                return SwdRemoveSPModel.validateParameters(parameters);
            } else if (operation.equals(ACCEPT)) {
                return SwdAcceptSPModel.validateParameters(parameters);
            } else if (operation.equals(COMMIT)) {
                return SwdCommitSPModel.validateParameters(parameters);
            } else if (operation.equals(UNDO)) {
                return SwdUndoSPModel.validateParameters(parameters);
            } else if (operation.equals(LOAD)) {
                return SwdLoadSPModel.validateParameters(parameters);
            } else if (operation.equals(UNLOAD)) {
                return SwdLoadSPModel.validateParameters(parameters);
            } else if (operation.equals(SEND)) {
                return SwdDMSendModel.validateParameters(parameters);
            } else if (operation.equals(RETRIEVE)) {
                return SwdDMSendModel.validateParameters(parameters);
            } else if (operation.equals(DELETE)) {
                return SwdDMDeleteModel.validateParameters(parameters);
            } else {
             raiseUnsuppOpEx(operation, "SWD_UNSUPP_OP");
            }
            return false;
        }

        /**
         * Rejects null parameters, a null target enumeration or an empty one, then validates the
         * operation's parameters for execution and builds its model with the caller's credentials
         * before running it. Every branch either returns the model's report or throws, so the
         * final empty report is reached only if an exception path stops throwing.
         */
        public ExecutionReport executeOperation(String operation,
		        Hashtable parameters,
		        Enumeration targets,
		        int targetType,
		        boolean multistart,
		        String parentDistributionID,
		        String credentials)
		        throws com.syrerio.apm.plugin.UnsupportedOperationException,
		        InvalidParmException,
                       ExecuteOperationException
		{
		    if (parameters == null) {
		       raiseInvParmEx(operation,"SWD_PARAMETERS_NULL");
		    }
    
		    if (targets == null) {
		       raiseInvParmEx(operation,"SWD_TARGET_LIST_NULL");
		    }
		    // hasMoreElements only peeks, so the enumeration passed on to model.execute still
		    // starts at its first target.
		    if (targets.hasMoreElements() == false) {
		       raiseInvParmEx(operation, "SWD_TARGET_LIST_NULL");
		    }
		    else if (operation.equals(SEND) || operation.equals(RETRIEVE) || operation.equals(DELETE)){
		        // Send, Retrieve and Delete share a single execution validator on their common
		        // base model; only the concrete model that is built differs.
		        if (SwdDataMovingModel.validateForExecution(parameters)) {
                    SwdDataMovingModel model = null;
                    if (operation.equals(SEND)) {
                        model = new SwdDMSendModel(parameters,credentials);
                    } else if (operation.equals(RETRIEVE)) {
                        model = new SwdDMRetrieveModel(parameters,credentials);
                    } else {
                        model = new SwdDMDeleteModel(parameters,credentials);
                    }
                    // The parent distribution ID is set only when one is given, so a top-level run
                    // keeps whatever default the model has.
                    if (parentDistributionID != null) {
                        model.setParentDistID(parentDistributionID);
                    }
                    // execute & return result
                    return model.execute(targets, targetType, multistart);
                }
                else {
                    raiseInvParmEx(operation,"SWD_INVALID_PARMS_FOR_EXEC");
                }
		    }
		    else if (operation.equals(INSTALL)) { 
    			// validate parms for execution
			    if (SwdInstallSPModel.validateForExecution(parameters)) { 

				    // create model using parms
			        SwdInstallSPModel model = new SwdInstallSPModel(parameters, credentials);

				    if (parentDistributionID != null) {
				        model.setParentDistID(parentDistributionID);
				    }

				    // execute & return result
				    return model.execute(targets, targetType, multistart);
				    
			    } else { 
			        raiseInvParmEx(operation,"SWD_INVALID_PARMS_FOR_EXEC");
			    }

		    } 
		    
		    else if(operation.equals(REMOVE)) {

    		    // validate parms for execution
			    if (SwdRemoveSPModel.validateForExecution(parameters)) {

				    // create model using parms 
				    SwdRemoveSPModel model = new SwdRemoveSPModel(parameters, credentials);

				    if (parentDistributionID != null) {
				        model.setParentDistID(parentDistributionID);
				    }

				    // execute & return result
				    return model.execute(targets, targetType, multistart);

			    } else {
			        		    
			        raiseInvParmEx(operation,"SWD_INVALID_PARMS_FOR_EXEC");
			    }

		    }
		    
		    else if(operation.equals(ACCEPT)) {
		    
	    		// validate parms for execution
			    if (SwdAcceptSPModel.validateForExecution(parameters)) {

				    // create model using parms 
				    SwdAcceptSPModel model = new SwdAcceptSPModel(parameters, credentials);

				    if (parentDistributionID != null) {
				        model.setParentDistID(parentDistributionID);
				    }

				    // execute & return result
				    return model.execute(targets, targetType, multistart);
			    } else {
			        raiseInvParmEx(operation,"SWD_INVALID_PARMS_FOR_EXEC");
			    }

		    }
		    
		    else if(operation.equals(COMMIT)) {

			    // validate parms for execution
			    if (SwdCommitSPModel.validateForExecution(parameters)) {

				    // create model using parms 
				    SwdCommitSPModel model = new SwdCommitSPModel(parameters, credentials);

				    if (parentDistributionID != null) {
				        model.setParentDistID(parentDistributionID);
				    }

				    // execute & return result
				    return model.execute(targets, targetType, multistart);
				    
	            } else {
				    raiseInvParmEx(operation,"SWD_INVALID_PARMS_FOR_EXEC");
	            }
		    } 
		    else if(operation.equals(UNDO)) {

			    // validate parms for execution
			    if (SwdUndoSPModel.validateForExecution(parameters)) {

				    // create model using parms 
				    SwdUndoSPModel model = new SwdUndoSPModel(parameters, credentials);

				    if (parentDistributionID != null) {
				        model.setParentDistID(parentDistributionID);
				    }

				    // execute & return result
				    return model.execute(targets, targetType, multistart);

			    } else {
			        raiseInvParmEx(operation,"SWD_INVALID_PARMS_FOR_EXEC");
                }
		    } 
		    else if(operation.equals(LOAD)) {
		    
		    	// validate parms for execution
			    if (SwdLoadSPModel.validateForExecution(parameters)) {

				    // create model using parms 
				    SwdLoadSPModel model = new SwdLoadSPModel(parameters, credentials);

				    if (parentDistributionID != null) {
				        model.setParentDistID(parentDistributionID);
				    }

				    // execute & return result
				    return model.execute(targets, targetType, multistart);

			    } else {
			        raiseInvParmEx(operation,"SWD_INVALID_PARMS_FOR_EXEC");
			    }
		    } 
		    else if(operation.equals(UNLOAD)) {
				    
			    // Unload has its own execution validator, but the resulting model is held through
			    // the Load model's type.
			    if (SwdUnloadSPModel.validateForExecution(parameters)) {

				    // create model using parms 
				    SwdLoadSPModel model = new SwdUnloadSPModel(parameters, credentials);

				    if (parentDistributionID != null) {						
				        model.setParentDistID(parentDistributionID);
				    }

				    // execute & return result
				    return model.execute(targets, targetType, multistart);
                }
                else {
			        raiseInvParmEx(operation,"SWD_INVALID_PARMS_FOR_EXEC");
                }
		    }  
		    
		    else {      
		        raiseUnsuppOpEx(operation,"SWD_UNSUPP_OP");
		    }
		
				return new ExecutionReport();
    	}
	
	    // Command codes for SD multistart control operations
	    public static final short _map_CMD_PAUSE = 2;
	    /**
	     * These codes are passed unchanged to the distribution manager's sendCommand and
	     * sendCommandAll, and getResoStr maps them back to localized verbs for messages.
	     */
	    public static final short _map_CMD_CANCEL = 1;
	    public  static final short _map_CMD_RESUME = 3;

	    /**
	     * Builds a new capabilities object on every call; no state is shared between calls.
	     */
	    public ControlCapabilities getControlCapabilities() {
	        return new SwdControlCapabilities(); 
	    }

	    /**
	     * Delegates to the two-argument resumeOperation overload, which returns 0 without
	     * contacting the distribution manager.
	     */
	    public int releaseOperation(String operation, Hashtable parameters,
		        Enumeration targets, boolean distInst)
	        throws ControlOperationException {
	    return resumeOperation(operation, targets);
    }

    /**
     * Applies to every target of the distribution through sendCommandAll; the group overloads
     * below address only resolved endpoints.
     */
    public int cancelOperation(String distid)
        throws ControlOperationException {
        trace.trace(4, "cancelOperation requested");
        return cntlOperation(_map_CMD_CANCEL, distid);
    }

    /**
     * Returns null when every target was resolved and the manager reported no failures; otherwise
     * it returns a report listing the failed labels.
     */
    public ExecutionReport cancelOperation(String distid, Enumeration targets,
		        boolean distInst)
	        throws ControlOperationException {
        trace.trace(4, "cancelOperation requested");
        return cntlOperation(_map_CMD_CANCEL, distid, targets, distInst);
    }
    
    public int pauseOperation(String distid)
        throws ControlOperationException {
        trace.trace(4, "pauseOperation requested");
        return cntlOperation(_map_CMD_PAUSE, distid);
    }

    public ExecutionReport pauseOperation(String distid, Enumeration targets,
		        boolean distInst)
	        throws ControlOperationException {
        trace.trace(4, "pauseOperation requested");
        return cntlOperation(_map_CMD_PAUSE, distid, targets, distInst);
    }

    public int resumeOperation(String distid)
        throws ControlOperationException {
        trace.trace(4, "resumeOperation requested");
        return cntlOperation(_map_CMD_RESUME, distid);
	}

    public ExecutionReport resumeOperation(String distid, Enumeration targets,
		        boolean distInst)
	        throws ControlOperationException {
        trace.trace(4, "resumeOperation requested");
        return cntlOperation(_map_CMD_RESUME, distid, targets, distInst);
    }

    public int restartOperation(String distid)
	        throws ControlOperationException {
            return 0;
        }

    public int pauseOperation(String distid, Enumeration targets)
	        throws ControlOperationException {
            return 0;
        }

    public int resumeOperation(String distid, Enumeration targets)
	        throws ControlOperationException {
            return 0;
        }

    public int restartOperation(String distid, Enumeration targets)
	        throws ControlOperationException {
            return 0;
        }


    /**
     * showDistribution maps a zero exit code to 12 on the local launcher path and returns the raw
     * system() result on the managed-node path, so any other value is treated as a launch failure.
     */
    public void monitorOperation(String distid)
	        throws ControlOperationException {
        int err = -1;
	
	    err = showDistribution(distid);
	
	    if (err != 12) {
	        // Error opening up GUI.
	        trace.trace(2, "An error occurred when launching MDist2 GUI");
	        throw new ControlOperationException(resources.getString("SWD_NO_MDIST_GUI"));
	    }
    }

    /**
     * Returns null when either argument is null. Otherwise it builds the operation's model from
     * the table and passes that same table, mode and offset to the model's translateParameters.
     * The three data-moving models are held as SwdDistributionTokens, so they share that base
     * type.
     */
    public java.util.Hashtable translateParameters(String operation,
	                Hashtable parameters, int mode, int offset)
	        throws InvalidParmException, 
	        com.syrerio.apm.plugin.UnsupportedOperationException {

	    if (parameters == null || operation == null) {
	        return null;
	    } else {
	        if (operation.equals(SEND) || operation.equals(RETRIEVE) || operation.equals(DELETE)){

	            SwdDistributionTokens model = null;
	            
	            if (operation.equals(SEND)) {
	                model = new SwdDMSendModel(parameters,null);
	            } else if (operation.equals(RETRIEVE)) {
	                model = new SwdDMRetrieveModel(parameters,null);
	            } else {
	                model = new SwdDMDeleteModel(parameters,null);
	            }

		        return model.translateParameters(parameters, mode, offset);			        

		    } else if (operation.equals(INSTALL)) {

			    SwdInstallSPModel model = new SwdInstallSPModel(parameters,null);

			    return model.translateParameters(parameters, mode, offset);
			    
		    } else if (operation.equals(REMOVE)) {

		        SwdRemoveSPModel model = new SwdRemoveSPModel(parameters,null);

			    return model.translateParameters(parameters, mode, offset);
			    
		    } else if (operation.equals(ACCEPT)) {

    		    SwdAcceptSPModel model = new SwdAcceptSPModel(parameters,null);
	
			    return model.translateParameters(parameters, mode, offset);
			    
		    } else if (operation.equals(COMMIT)) {
			    
			    SwdCommitSPModel model = new SwdCommitSPModel(parameters,null);

			    return model.translateParameters(parameters, mode, offset);
			    
		    } else if (operation.equals(UNDO)) {

			    SwdUndoSPModel model = new SwdUndoSPModel(parameters,null);

			    return model.translateParameters(parameters, mode, offset);
			    
		    } else if (operation.equals(LOAD)) {

            	SwdLoadSPModel model = new SwdLoadSPModel(parameters,null);

			    return model.translateParameters(parameters, mode, offset);

		    } else if (operation.equals(UNLOAD)) {
			    				    
    		    SwdUnloadSPModel model = new SwdUnloadSPModel(parameters,null);
	
    		    return model.translateParameters(parameters, mode, offset);

		    } else {
		        raiseUnsuppOpEx(operation,"SWD_UNSUPP_OP");
		    }
	    }  
	
	    // Reached only if raiseUnsuppOpEx returns instead of throwing, which it never does.
	    return new Hashtable();

	}

	/**
	 * Example: translateOperation("Undo", INTERNAL_TO_EXTERNAL) finds index 4 in the English list
	 * and returns element 4 of the translated list, which holds the SWD_UNDO resource string. A
	 * mode matching neither constant throws, so return null is never reached.
	 */
	public String translateOperation(String operation, int mode)
	        throws com.syrerio.apm.plugin.UnsupportedOperationException {
	    if (mode == INTERNAL_TO_EXTERNAL) {
	        // The English and translated vectors must stay index-aligned. Mode 1 maps an English
	        // name to its translation, and mode 2 maps a translation back to English. An unknown
	        // name raises the unsupported-operation error.
	        int index = supportedOpsEnglish_.indexOf(operation);
	        if (index < 0)
	            raiseUnsuppOpEx(operation,"SWD_UNSUPP_OP");
	        return (String)supportedOpsTranslated_.elementAt(index);
		} else if (mode == EXTERNAL_TO_INTERNAL) {
		    int index = supportedOpsTranslated_.indexOf(operation);
		    if (index < 0)
		        raiseUnsuppOpEx(operation,"SWD_UNSUPP_OP");
		    return (String)supportedOpsEnglish_
		            .elementAt(index);
		} else {
		    raiseUnsuppOpEx(operation,"SWD_UNSUPP_OP");
		    return null;
		}
	}

	//
	// SD2 Protected Methods
	//	

	protected int showDistribution(String distList)
    {
        // With no local bin directory set, the GUI script is started on the managed node.
        // Otherwise a local batch file is run and the method waits for it to exit.
        String bindir = System.getProperty("TME.lcfbindir"); 
        if ((bindir == null) || (bindir.equals(""))) { 
			// no local bin directory: run the MDist2 GUI script through the managed node
			String DISPLAY = System.getProperty("DISPLAY");
			String[] argv = new String[7];	
			byte[] input = new byte[0];
        	String[] env = new String[0];
			OctetListHolder fromTo = new OctetListHolder();
        	OctetListHolder holder = new OctetListHolder();
			short result = -1;
        	try{
	            Dir dir = Dir.getDir();
				Managed_Node node = dir.getManagedNode();
				_Managed_NodeStub stub = (_Managed_NodeStub) Managed_NodeHelper.narrow(node);
				SysInfo si = SysInfoHelper.narrow(node);
				String interpreter = si.interpreter();
				// Rejoins the install directory with forward slashes, for example "C:\a\b" becomes
				// "C:/a/b". StringTokenizer skips empty tokens, so leading, trailing or doubled
				// backslashes disappear.
				StringTokenizer st = new StringTokenizer(si.install_directory(),"\\");
				String prefix = new String();
				while(st.hasMoreTokens()){
					prefix += st.nextToken();
					if(st.hasMoreTokens()){
						prefix += '/';
					}
				}
				// Builds the script path and its arguments from the rebuilt prefix and the node's
				// interpreter name; the DISPLAY property may be null and is passed as-is.
				argv[0] = prefix+"/"+interpreter+"/TMF/LCF/MDist2GUI.sh";
				argv[1] = interpreter;
				argv[2] = prefix;
				argv[3] = prefix+"/"+interpreter+"/TMF/LCF";
				argv[4] = DISPLAY;
				argv[5] = "-distList";
				argv[6] = distList;
				// The remote system() result is returned unchanged, with no translation to 12 as
				// the local path does.
				result = stub.system(argv,env,input,fromTo,holder);
				System.out.println("system() returned "+String.valueOf(result));
				return result;
				
			}
			catch(Throwable t){
				// ignored, the last result is returned
			}
			return result;
        }

		int iExitValue = -1;
        try {
            String[] cmdArgs = new String[5];
			cmdArgs[0] = bindir + "/Console/MD2GUI.BAT";				
			System.getProperties();
			String host = System.getProperty("TMEHost");
			String user = System.getProperty("TMEUser");
			String auth = System.getProperty("TMEPswd");
			// The -D arguments are added only when all three properties are present; otherwise the
			// command shrinks to the launcher plus the distList argument.
			if((host != null) && (user != null) && (auth != null)){					
				trace.trace(4, "host and credentials available");
				cmdArgs[1] = "\"-DTMEHost="+host+"\"";	
				cmdArgs[2] = "\"-DTMEUser="+user+"\"";
				cmdArgs[3] = "\"-DTMEPswd="+auth+"\"";				
				cmdArgs[4] = "-distList="+distList;
				trace.trace(4, "cmdArgs[4]=" + cmdArgs[4]);
			}				
			else{
				trace.trace(4, "host and credentials not available");
				cmdArgs = new String[] { cmdArgs[0], "-distList="+distList };
			}			
            Runtime r = Runtime.getRuntime();
            Process p = r.exec(cmdArgs);
            // Blocks the calling thread until the launched GUI process exits, so the result
            // reflects the process exit code, not just a successful start.
            iExitValue = p.waitFor();
        } catch (Throwable t) {
            trace.printStackTrace(2, "Error launching MDist2 GUI: ", t);
            iExitValue = -1;
		}
        // A zero exit code becomes 12 and anything else, including a launch exception, becomes -1.
        return ((iExitValue == 0) ? 12 : -1);
    }

    /**
     * Requires a reachable distribution manager and an mdist2 RIM object, each checked in that
     * order. If either is missing, the problem is logged through the engine and thrown as a
     * control exception. On success it sends the command to all targets of the distribution and
     * returns 0.
     */
    private int cntlOperation(short mapOp, String distid)
	        throws ControlOperationException {
        // Called for its side effect of filling the static cache; the code then reads distMgr_
        // directly.
        getDistMgr();
        int ret = 0;
        if (distMgr_ == null) {
            trace.trace(2, "controlOperation : cannot find DISTRIBUTION_MANAGER");
	        APMEngine.getInstance().logMessage(0, 
                resources.getString("SWD_DIST_MGR_NOT_FOUND"));	
			throw new ControlOperationException(resources.getString("SWD_DIST_MGR_NOT_FOUND"));
        } 

        /* Check that the mdist2 RIM object exists. */
        if (!mdist2RimObjectIsPresent()) {
            trace.trace(2, "mdist2 RIM object not existing");
	    	APMEngine.getInstance().logMessage(0, 
                resources.getString("SWD_MIDST2_RIM_NOT_FOUND"));	   
			throw new ControlOperationException(resources.getString("SWD_MIDST2_RIM_NOT_FOUND"));
        }
        try {
            trace
                    .trace(4,
                            "controlOperation : calling DistMgr.sendCommandAll for id " + distid);
            distMgr_.sendCommandAll(mapOp, distid);
        } catch (Exception e) {
            trace.trace(2, "controlOperation : DistMgr.sendCommandAll failed ");
			throw new ControlOperationException(resources.getString("SWD_DIST_MGR_CMD_FAILED"));
        }
    
        return ret;
    }

    /**
     * Shared by all instances and filled by getDistMgr. It stays null after a failed lookup, so
     * the next call tries the lookup again.
     */
    private static DistMgr distMgr_ = null;

    /**
     * Presence is inferred only from whether the directory lookup throws; its return value is not
     * inspected.
     */
    private static boolean mdist2RimObjectIsPresent() {
        Dir mydir = Dir.getDir();
        try {
            mydir.lookupInstance("RIM", "mdist2");
        } catch (Throwable t) {
            // not found
            return false;
        }
        return true;
    }

    /**
     * Looks up the DistributionManager instance once and wraps its CORBA delegate in a
     * distribution-manager stub. Any lookup or cast failure leaves the cache null and returns
     * null.
     */
    public static DistMgr getDistMgr() {
        if (distMgr_ == null) {
            Dir mydir = Dir.getDir();
            try {
                ObjectImpl obj = (ObjectImpl) mydir.lookupInstance("DistributionManager");
                Delegate del = obj._get_delegate();
                _DistMgrStub distManStub = new _DistMgrStub(del);
                distMgr_ = distManStub;
            } catch (Throwable t) {
                distMgr_ = null;
            }
        }
        return distMgr_;
    }

	/*
	 * For group targets
	 */    

    private ExecutionReport cntlOperation(short mapOp, String distid,
	        Enumeration targets, boolean distInst)
	        throws ControlOperationException {
		
		trace.trace(4, "Control operation requested only for a group of targets");
		ExecutionReport report;
	
    	ObjectListHolder orb_objects = new ObjectListHolder();		
    	NodeListHolder postexecobjlist = new NodeListHolder();
    	org.omg.CORBA.Object[] postexecobjarray = null;

		Enumeration e = null;
	    
	    org.omg.CORBA.Object currtgt = null; 
		org.omg.CORBA.Object machine = null;
	
	    Vector targetFailedList = new Vector();
	    Vector targetSuccessList = new Vector(); 
	    org.omg.CORBA.Object[] targetSuccessArray = null;
	   
		String templabel = null;
		Hashtable ht;

		org.omg.CORBA.Object succObj = null;
		String label;
		Orb orb;
		// The ORB is used only to stringify each resolved endpoint reference and parse a shortened
		// form back into an object.
		orb = (Orb) Orb.init();
		if (targets.hasMoreElements() == true) {
			try {
                Dir.getDir();

	    		ht = APMEngine.getInstance().getEndpointList();
	    		while (targets.hasMoreElements()) {
                    templabel = (String)targets.nextElement();
					trace.trace(5, "templabel is " + templabel);
					try {
						// A lookup that throws is treated the same as one that finds nothing, so
						// the original label is recorded as failed.
						machine = SwdDistributionTokens.lookupTargetOid(templabel, ht, "Endpoint", true);
					} catch (Throwable t) { 
						machine = null;
					}

					if (machine == null) {
						targetFailedList.addElement(templabel);
					} else {
						label = orb.object_to_string(machine);					
						trace.trace(5, "label is " + label);
						templabel = label;
						// Keeps the stringified reference only up to its first '#', so "R#S"
						// becomes "R". A string without '#' makes substring throw, which the outer
						// catch turns into a control exception.
						int index =label.indexOf('#');
						templabel = label.substring(0,index);
						trace.trace(5, "label is " + templabel);
						succObj = orb.string_to_object(templabel);						
						targetSuccessList.addElement(succObj);
					} 
				
				}
		
				if (targetSuccessList.size() > 0) {
					targetSuccessArray = new org.omg.CORBA.Object[targetSuccessList.size()];
					trace.trace(5, "good targets are " + targetSuccessList.size());
					e = targetSuccessList.elements();
					if (e == null) {
				    	formatter.applyPattern(resources.getString("SWD_TARGET_LIST_NULL"));
				    	Object[] messageArguments = new Object[1];
				    	messageArguments[0] = getResoStr(mapOp);
				    	throw new InvalidParmException(formatter.format(messageArguments));
			        }
					int arrindex = 0;
		   			while (e.hasMoreElements()) {
						currtgt = (org.omg.CORBA.Object)e.nextElement();
                        targetSuccessArray[arrindex++] = currtgt;
					}
					trace.trace(3, "addressed targets " + arrindex);
					//success targets filled in array
					//Post the commands to Distribution Manager.	
		
					getDistMgr();		
					if (distMgr_ == null) {
			        	trace.trace(2, "controlOperation : cannot find DISTRIBUTION_MANAGER");					
						throw new ControlOperationException( resources.getString("SWD_DIST_MGR_NOT_FOUND"));
			    	}							    
                    Property[] props = null;
		    
					trace.trace(3, "goodTgt size:" + targetSuccessArray.length);			
					// In the unregister branch the command code mapOp is not sent; only the
					// success array and the distribution ID go to the manager.
					if (distInst && targetSuccessArray.length > 0) { 
						trace.trace(4, 
							"controlOperation : calling DistMgr.unregisterMultistart() for dist " + distid);
						props = new Property[0];
						// Pre-sizes the out holder to the number of resolved targets before the
						// remote call, which may replace the array.
						orb_objects.value = new org.omg.CORBA.Object[targetSuccessList.size()];
						distMgr_.unregisterMultistart(props, targetSuccessArray, distid, orb_objects);
					} else {
						trace.trace(3, "goodTgt size:" + targetSuccessArray.length);	
						if (targetSuccessArray.length > 0) {
							trace.trace(4, 
								"calling sendCommand at the Distribution Manager for id " + distid);
			
							postexecobjlist.value = new org.omg.CORBA.Object[targetSuccessList.size()];
							distMgr_.sendCommand(mapOp, distid, targetSuccessArray, postexecobjlist);
			
							trace.trace(3, "sendCommand called");
						}				
                    }

	   			}
	    	} catch (Throwable t) {
	    		trace.printStackTrace(2, "controlOperation : DistMgr.UnregisterDistribution or sendCommand failed. Exception ", t);
				throw new ControlOperationException(resources.getString("SWD_DIST_MGR_CMD_FAILED"));
	    	}
			
            // Reads the out holder filled by the branch that ran. If no target resolved, neither
            // call was made and the holder keeps its initial value.
            if (distInst) {
            	postexecobjarray = orb_objects.value;
	    	} else {
	    		postexecobjarray = postexecobjlist.value;
            }                    
    
            //if the array includes any failed targets then add them to the failed target list.
			if ((postexecobjarray != null) && (postexecobjarray.length > 0)) {
				trace.trace(4, "Adding " + postexecobjarray.length + " failed targets for checks");
                for (int i=0; i<postexecobjarray.length; ++i) {
                	// Each object the manager returned is narrowed to an endpoint and recorded by
                	// its label, after any labels that failed to resolve.
                	PolicyDrivenBase endpoint = EndpointHelper.narrow(postexecobjarray[i]);
                	targetFailedList.addElement( endpoint.label());		
                    trace.trace(5, "Failed " + endpoint.label());		
		    	}
	        }				
	        
	        //if the list has any targets in it then, obviously, they have failed. return them into a execution report
	        if ( targetFailedList.size() != 0) {
	        	Enumeration failedtargetList = targetFailedList.elements();
	    		String[] targetList = new String[targetFailedList.size()];
		    	String failureReason = resources.getString("SWD_INVALID_TARGET");
			
				int r = 0;
				while (failedtargetList.hasMoreElements()) {
		    		targetList[r++] = (String)failedtargetList.nextElement();
				}
				// Every failed target shares the single reason string SWD_INVALID_TARGET.
				report = new ExecutionReport(distid, targetList, failureReason);
            	return report;
			}
        }
		
		// Null means no failures were found, or the target enumeration was empty.
		report = null;
	
        return report;
    }


	//
	// SD2 Other - utility - Methods
	//	

	// throws UnsuppOpEx
    private void raiseUnsuppOpEx(String operation, String resourceKey) throws
		com.syrerio.apm.plugin.UnsupportedOperationException {
    	// Uses the shared static formatter, inserting the operation name as argument {0} of the
    	// localized pattern. The method always throws.
    	formatter.applyPattern(resources.getString(resourceKey));
    	Object[] messageArguments = new Object[1];
    	messageArguments[0] = operation;
    	throw new com.syrerio.apm.plugin.UnsupportedOperationException(formatter.format(messageArguments));
    }

	// throws InvalidParmEx
    private void raiseInvParmEx(String operation, String resourceKey) throws
	    InvalidParmException {
    	// Same formatting as raiseUnsuppOpEx, but it throws the invalid-parameter exception and
    	// likewise never returns normally.
    	formatter.applyPattern(resources.getString(resourceKey));
    	Object[] messageArguments = new Object[1];
    	messageArguments[0] = operation;
   		throw new InvalidParmException(formatter.format(messageArguments));
    }

	/**
	 * Any code other than the three known ones falls back to the cancel wording.
	 */
	private String getResoStr(int mapOp) {
		switch (mapOp) {
			case (_map_CMD_CANCEL):
			    return resources.getString("CANCEL_STR");
			case (_map_CMD_PAUSE):
			    return resources.getString("PAUSE_STR");
			case (_map_CMD_RESUME):
			    return resources.getString("RESUME_STR");
		}
		return resources.getString("CANCEL_STR");
    }

    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Sample Vendor Ltd \n5698-SWD \n"
             +
            "(C)Copyright Sample Vendor Ltd 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd.\n\n";
    /**
     * A single static formatter is shared by all instances; each use calls applyPattern
     * immediately before format.
     */
    private static MessageFormat formatter;
    /**
     * One trace channel per instance, named after the runtime class.
     */
    private Trace trace = new Trace(this.getClass().getName());
    private boolean changed = false;

    private static final String SWDICON = "/com/syrerio/apm/plugin/sd/SPE_m.gif";
    /**
     * Set once from the resource bundle in the static initializer and used as the icon
     * description.
     */
    private static final String SWDAPPLICATIONTYPE;
    /**
     * Holds the localized operation names in the same order as the English list, so that one index
     * identifies the same operation in both lists.
     */
    private static Vector supportedOpsTranslated_;
    private static Vector supportedOpsEnglish_;
    /**
     * The English names serve as the internal operation keys compared throughout the dispatch
     * methods.
     */
    public static final String INSTALL = "Install";
	public static final String REMOVE = "Remove";
	public static final String ACCEPT = "Accept";
	public static final String COMMIT = "Commit";
	public static final String UNDO = "Undo";
	public static final String LOAD = "Load";		
	public static final String UNLOAD = "Unload";
	public static final String SEND = "Send";
	public static final String RETRIEVE = "Retrieve";
	public static final String DELETE = "Delete";

    private static ListResourceBundle resources = null;

    static {
	    try {
            // If loading fails, resources stays null, and the first getString below throws, so
            // class initialization fails.
            resources = (ListResourceBundle) ResourceBundle
                .getBundle("com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources", Locale.getDefault());
	    } catch (Exception e) {
	        System.out.println("Software Distribution Resources could not be loaded."+e);
	    }
	    // Starts with an empty pattern because each raise method applies its own pattern before
	    // formatting.
	    formatter = new MessageFormat("");
	    formatter.setLocale(Locale.getDefault());
	    
	    SWDAPPLICATIONTYPE = resources.getString("SWD_SOFTWAREDISTRIBUTION");


    // Both lists must be appended in the same order; translateOperation depends on matching
    // indices between them.
    supportedOpsTranslated_ = new Vector();
	supportedOpsEnglish_ = new Vector();
	// translated and English lists are kept index-aligned
    supportedOpsTranslated_.addElement(resources.getString("SWD_INSTALL"));
    supportedOpsTranslated_.addElement(resources.getString("SWD_REMOVE"));
    supportedOpsTranslated_.addElement(resources.getString("SWD_ACCEPT"));
    supportedOpsTranslated_.addElement(resources.getString("SWD_COMMIT"));
    supportedOpsTranslated_.addElement(resources.getString("SWD_UNDO"));
    supportedOpsTranslated_.addElement(resources.getString("SWD_LOAD"));
    supportedOpsTranslated_.addElement(resources.getString("SWD_UNLOAD"));
    supportedOpsTranslated_.addElement(resources.getString("SWD_SEND"));
    supportedOpsTranslated_.addElement(resources.getString("SWD_RETRIEVE"));
    supportedOpsTranslated_.addElement(resources.getString("SWD_DELETE"));
    supportedOpsEnglish_.addElement(INSTALL);
    supportedOpsEnglish_.addElement(REMOVE);
    supportedOpsEnglish_.addElement(ACCEPT);
    supportedOpsEnglish_.addElement(COMMIT);
    supportedOpsEnglish_.addElement(UNDO);
    supportedOpsEnglish_.addElement(LOAD);
    supportedOpsEnglish_.addElement(UNLOAD);
    supportedOpsEnglish_.addElement(SEND);
    supportedOpsEnglish_.addElement(RETRIEVE);
    supportedOpsEnglish_.addElement(DELETE);
}
}
