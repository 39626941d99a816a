package com.syrerio.apm.plugin;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Generic interface to support scheduled and synchronous operations.
 */
public interface ISchedulableApplication {
    /**
     * Direction codes for translateParameters and translateOperation. Interface fields are
     * implicitly public, static and final, so implementers and callers share them as they stand.
     */
    static final int INTERNAL_TO_EXTERNAL = 1;
    static final int EXTERNAL_TO_INTERNAL = 2;

    /**
     * Target type codes passed as targetType to executeOperation and translateParameters and to
     * every ControlCapabilities query. The cancel, pause and resume methods come in two forms: by
     * ID alone returning a result code, and by ID with targets returning an ExecutionReport.
     * restartOperation returns a result code in both of its forms.
     */
    static final int ENDPOINT = 1;
    static final int MANAGED_NODE = 2;
    static final int DEVICE = 3;
    static final int X_DEVICE = 4;
    static final int USER = 5;
    static final int X_USER = 6;
    /**
     * UNKNOWN is -1, outside the 1 to 6 range of the named types, so a test for a positive value
     * separates it from all of them.
     */
    static final int UNKNOWN = -1;

    /**
     * Get the current operations offered by this application.
     * @return vector of operations.
     */
    public Vector getOperations();

    /**
     * Collect the parameters for a named operation.
     * @param parameters an Hashtable or null. If different from null
     * it must be initialized with the output parameter values
     * that are already defined.
     * @param parent_frame the parent window frame or null if undefined.
     * @param showUI a boolean value indicating whether to start with the
     * UI or to use defaults.
     * @return An Hashtable containing name/value pairs for
     *     all output parameters of the named operations.
     * @throws UnsupportedOperationException as appropriate.
     * @throws InvalidParmException on invalid parameters.
     */
    public Hashtable collectParameters(String operationName, Hashtable parameters, JFrame parent_frame, boolean showUI) throws UnsupportedOperationException, InvalidParmException;

    /**
     * @return an icon representing the service.
     */
    public ImageIcon getDescription();

    /**
      * Report if any change was done to the configuration of this service.
      * @return True if a modification was made to the configuration
      * parameters of the service.
      */
    public boolean isChanged();

    /**
     * Report if an activity of this service lets its plan run as saved; the editor
     * clears the plan's allowRun when one of its activities answers false.
     * @return True unless the service says otherwise.
     */
    public default boolean canBeAdded() {
        return true;
    }

    /**
     * Translate parameters from one environment to another, for example
     * from an UI usable representation to a computer-usable representation.
     * @param operationName The name of an existing operation.
     * @param fromParms Hashtable containing the current parameters.
     * @param direction Indicate the direction of the translation to be
     * performed.
     * @param targetType Indicate the target type.
     * @return hashtable containing the translated input parameters.
     * @throws InvalidParmException
     * @throws UnsupportedOperationException
     */
    public Hashtable translateParameters(String operationName,
                                         Hashtable fromParms,
                                         int direction,
                                         int targetType)
                 throws InvalidParmException, UnsupportedOperationException;

    /**
     * Translate the operation name from one environment to another.
     * @param operationName The name of an existing operation
     * @param direction Indicate the direction of the translation to be
     * performed: INTERNAL_TO_EXTERNAL or EXTERNAL_TO_INTERNAL
     * @return string containing the translated operation name.
     * @throws UnsupportedOperationException
     */
    public String translateOperation(String operationName, int direction)
                  throws UnsupportedOperationException;

    /**
     * Validate input parameters.
     * This method allows invoking a validate functionality on the
     * operation parameters.
     * @param operationName The name of an existing operation.
     * @param parameters Hashtable containing the operation name/value pairs.
     * @return boolean true if successful.
     * @throws InvalidParmException on invalid parameter.
     * @throws UnsupportedOperationException
     * on invalid operation name or service selected.
     */
    public boolean validateOperation(String operationName, Hashtable parameters) throws InvalidParmException, UnsupportedOperationException;

    /**
     * Execute an operation.
     * Execute an operation with the specified parameters and targets.
     *
     * @param operationName The operation name to execute.
     * @param parameters The operation parameters.
     * @param targets An enumeration containing target information.
     * @param targetType Indicate the target type of the target enumeration to
     * be executed.
     * @param library_copy A boolean value indicating that this operation is
     * interested in receiving a copy of the execution information.
     * @param appSpecificID Identifies the operation to the plugin.
     * @param planName application plan name.
     * @return the execution report of the operation.
     * @throws UnsupportedOperationException on invalid operation name.
     * @throws InvalidParmException on invalid parameter.
     * @throws ExecuteOperationException an unrecoverable error occurred.
     */
    public ExecutionReport executeOperation(String operationName,
                                            Hashtable parameters,
                                            Enumeration targets,
                                            int targetType,
                                            boolean library_copy,
                                            String appSpecificID,
                                            String planName)
              throws UnsupportedOperationException,
                     InvalidParmException,
                     ExecuteOperationException;

    /**
     * Communicates the release operation.
     * @param operationName The operation name to execute.
     * @param parameters The operation parameters.
     * @param targets an enumeration containing target information.
     * @param complete a boolean value that indicates success or failure (true or
     * false).
     * @return returnCode The Return Code for the operation.
     */
    public int releaseOperation(String operationName,
                                Hashtable parameters,
                                Enumeration targets,
                                boolean complete)
               throws ControlOperationException;


    /*******************************************************************************
     * Control Capability API's
     *
     */
    public ControlCapabilities getControlCapabilities();

    /**
     * Halts the completion of the specified application.
     * @param applSpecID The special application ID that identifies
     * the application to control (cancel).
     * @return the result code.
     */
    int cancelOperation(String applSpecID) throws ControlOperationException;

    /**
     * Suspends the completion of the specified application.
     * @param applSpecID The special application ID that identifies the
     * application to control.
     * @return the result code.
     */
    int pauseOperation(String applSpecID) throws ControlOperationException;

    /**
     * Resumes the completion of the specified application.
     * @param applSpecID The special application that identifies
     * the application  to control (resume).
     * @return the result code.
     */
    int resumeOperation(String applSpecID) throws ControlOperationException;

    /**
     * Reschedules the specified operation.
     * @param applSpecID The special application that identifies the
     * application to control.
     * @return the result code.
     */
    int restartOperation(String applSpecID) throws ControlOperationException;

    /**
     * Halts the completion of the specified application
     * on one or more targets.
     * @param applSpecID The special application ID that identifies
     * the application to control.
     * @param targets Identifies target to cancel.
     * @param inclusive Indicates how the targets enumeration selects
     * the targets to cancel.
     * @return the execution report of the operation.
     */
    ExecutionReport cancelOperation(String applSpecID, Enumeration targets, boolean inclusive) throws ControlOperationException;

    /**
     * Suspends the completion of the specified application
     * on one or more targets.
     * @param applSpecID The special application ID that identifies
     * the application to control.
     * @param targets Identifies target to pause.
     * @param inclusive Indicates how the targets enumeration selects
     * the targets to pause.
     * @return the execution report of the operation.
     */
    ExecutionReport pauseOperation(String applSpecID, Enumeration targets, boolean inclusive) throws ControlOperationException;

    /**
     * Resumes the completion of the specified application
     * on one or more targets.
     * @param applSpecID The special application ID that identifies
     * the application to control.
     * @param targets Identifies target to resumeOperation.
     * @param inclusive Indicates how the targets enumeration selects
     * the targets to resume.
     * @return the execution report of the operation.
     */
    ExecutionReport resumeOperation(String applSpecID, Enumeration targets, boolean inclusive) throws ControlOperationException;

    /**
     * Reschedules the specified operation for one or more targets.
     * @param applSpecID The special application ID that identifies
     * the application to control.
     * @param targets Identifies target to restartOperation.
     * @return the result code.
     */
    int restartOperation(String applSpecID, Enumeration targets) throws ControlOperationException;

    /**
     * Monitors the specified application. It indicates to the operation that
     * it is being monitored.
     * @param applSpecID The special application ID that identifies
     *        the application to control.
     */
    void monitorOperation(String applSpecID) throws ControlOperationException;

public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Example Vendor \n"
    + "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
