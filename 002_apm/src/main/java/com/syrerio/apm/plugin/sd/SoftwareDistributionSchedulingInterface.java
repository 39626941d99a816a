/*
 * Serves as the software distribution plugin for a scheduler, turning operation IDs into parameter
 * dialogs, parameter checks and parameter translation. A chain of string comparisons maps each
 * operation ID to a model class. collectParameters builds that model and its dialog,
 * validateOperation calls the model's static validateParameters, and translateParameters builds
 * the model and calls its translateParameters. Static initializers load the resource bundle, then
 * build two index-aligned vectors of translated and English operation names, which
 * translateOperation maps between. The instance flag behind isChanged is set only by
 * collectParameters. IDs that match no branch end in UnsupportedOperationException, built by
 * raiseUnsuppOpEx.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.ISchedulableApplicationEx2;
import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.apm.util.FixMessageFormat;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.Trace;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * Instances hold only the changed flag and a Trace; the resource bundle, the message formatter and
 * the operation name lists are static and shared by all instances.
 */
public class SoftwareDistributionSchedulingInterface
        implements
            ISchedulableApplicationEx2 {
    
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor " +
    "\n5698-SWD " +
    "\n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. " +
    "\nUS Government Users Restricted Rights - Use, duplication or " +
    "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor." + 
    "\n\n";
    
    /**
     * Stays null if the bundle fails to load; the exception is only printed, so class loading goes
     * on.
     */
    private static ResourceBundle resources = null;
    static {
        try {
            // Uses the default locale; this bundle supplies the operation display names, the
            // application type label and the unsupported-operation message pattern read further
            // down.
            resources = ResourceBundle.getBundle(
                    "com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources",
                    Locale.getDefault());
        } catch (Exception e) {
            System.out.println("Software Distribution Resources could not be loaded." + e);
        }
    }
    
    /**
     * One static formatter serves every instance; raiseUnsuppOpEx sets a new pattern on it before
     * each format, so the empty starting pattern is never used for output.
     */
    private static FixMessageFormat formatter = new FixMessageFormat("");
    
    static {
        // The locale is set once, when the class is initialized.
        formatter.setLocale(java.util.Locale.getDefault());
    }
    
    /**
     * Loads the icon from the classpath path in SWDICON, relative to this object, and prints
     * whether loading worked.
     */
    public ImageIcon getDescription() {
        ImageIcon icon = Tool.loadImageIcon(this, SWDICON);
        if (icon == null) {
            System.out.println("ImageIcon is null ");
        } else {
            System.out.println("ImageIcon is NOT null ");
        }
        
        // Only a loaded icon gets the localized application type label as its description; a null
        // icon is returned as is.
        if (icon != null) {
            icon.setDescription(SWDAPPLICATIONTYPE);
        }
        
        return icon;
    }
    
    /**
     * Always allows the application type to be added.
     */
    public boolean canBeAdded() {
        return true;
    }
    
    /**
     * Returns the shared static vector itself, so a caller that changes it also changes the list
     * translateOperation searches.
     */
    public java.util.Vector getOperations() {
        return supportedOpsTranslated_;
    }
    
    /**
     * Each application type can provide a set of custom GUI and NonGUI controls
     * to collect information about one of the supported operations.
     */
    
    public java.util.Hashtable collectParameters(String operationID,
            String tcmOperationID, String tcmApplicationID, java.util.Hashtable parameters,
            java.awt.Frame parent, boolean visible)
            throws com.syrerio.apm.plugin.UnsupportedOperationException {
        
        // A null table is replaced by an empty one, so every model is constructed with a non-null
        // table.
        if (parameters == null)
            parameters = new Hashtable();
        
        // Operations fall into two groups: the data movement operations Send, Retrieve and Delete,
        // and the software package operations in the else branch.
        if (operationID.equals("Send") || operationID.equals("Retrieve")
                || operationID.equals("Delete")) {
            // Each branch follows the same steps: build the model from the incoming table, create
            // the dialog with the caller's parent and visible flag, hand it the model, and show
            // it. After show returns, the dialog's changed state is stored and the model is turned
            // back into a Hashtable.
            if (operationID.equals("Send")) {
                SwdDMSendModel iModel = new SwdDMSendModel(parameters,
                        null);
                SwdDMSendDialog iDialog = new SwdDMSendDialog(parent, visible);
                iDialog.setData(iModel);
                iDialog.show();
                // The flag stored here is what isChanged later reports to the caller.
                changed = iDialog.isChanged();
                return iModel.toHashtable();
            } else
                if (operationID.equals("Retrieve")) {
                    SwdDMRetrieveModel iModel = new SwdDMRetrieveModel(parameters,
                            null);
                    SwdDMRetrieveDialog iDialog = new SwdDMRetrieveDialog(parent,
                            visible);
                    iDialog.setData(iModel);
                    iDialog.show();
                    changed = iDialog.isChanged();
                    return iModel.toHashtable();
                } else
                    if (operationID.equals("Delete")) {
                        SwdDMDeleteModel iModel = new SwdDMDeleteModel(
                                parameters, null);
                        SwdDMDeleteDialog iDialog = new SwdDMDeleteDialog(parent,
                                visible);
                        iDialog.setData(iModel);
                        iDialog.show();
                        changed = iDialog.isChanged();
                        return iModel.toHashtable();
                    }
                    else
                        return parameters;
        } else {
            // Unlike the data movement branches, these branches call pack before show, so each
            // dialog is sized to fit its components.
            if (operationID.equals("SoftwareModule.Install")) {
                SwdInstallSPModel iModel = new SwdInstallSPModel(parameters,
                        null);
                SwdInstallDialog iDialog = new SwdInstallDialog(parent, visible);
                iDialog.setData(iModel);
                iDialog.pack();
                iDialog.show();
                changed = iDialog.isChanged();
                return iModel.toHashtable();
            } else if (operationID.equals("SoftwareModule.Uninstall")) {
                SwdRemoveSPModel rModel = new SwdRemoveSPModel(parameters,
                        null);
                SwdRemoveDialog rDialog = new SwdRemoveDialog(parent, visible);
                rDialog.setData(rModel);
                rDialog.pack();
                rDialog.show();
                changed = rDialog.isChanged();
                return rModel.toHashtable();
            } else if (operationID.equals("Accept")) {
                SwdAcceptSPModel aModel = new SwdAcceptSPModel(parameters,
                        null);
                SwdAcceptDialog aDialog = new SwdAcceptDialog(parent, visible);
                aDialog.setData(aModel);
                aDialog.pack();
                aDialog.show();
                changed = aDialog.isChanged();
                return aModel.toHashtable();
            } else if (operationID.equals("Commit")) {
                SwdCommitSPModel cModel = new SwdCommitSPModel(parameters,
                        null);
                SwdCommitDialog cDialog = new SwdCommitDialog(parent, visible);
                cDialog.setData(cModel);
                cDialog.pack();
                cDialog.show();
                changed = cDialog.isChanged();
                return cModel.toHashtable();
            } else if (operationID.equals("Undo")) {
                SwdUndoSPModel uModel = new SwdUndoSPModel(parameters,
                        null);
                SwdUndoDialog uDialog = new SwdUndoDialog(parent, visible);
                uDialog.setData(uModel);
                uDialog.pack();
                uDialog.show();
                changed = uDialog.isChanged();
                return uModel.toHashtable();
            } else if (operationID.equals("Load")) {
                SwdLoadSPModel lModel = new SwdLoadSPModel(parameters,
                        null);
                SwdLoadDialog lDialog = new SwdLoadDialog(parent, visible);
                lDialog.setData(lModel);
                lDialog.pack();
                lDialog.show();
                changed = lDialog.isChanged();
                return lModel.toHashtable();
            } else if (operationID.equals("Unload")) {
                SwdUnloadSPModel uModel = new SwdUnloadSPModel(parameters,
                        null);
                SwdUnloadDialog uDialog = new SwdUnloadDialog(parent, visible);
                uDialog.setData(uModel);
                uDialog.pack();
                uDialog.show();
                changed = uDialog.isChanged();
                return uModel.toHashtable();
            } else if (operationID.equals("SoftwareModule.DistributeInstallable")) {
                SwdDistributeModel xModel = new SwdDistributeModel(parameters,
                        null);
                SwdDistributeDialog xDialog = new SwdDistributeDialog(parent,
                        visible);
                xDialog.setData(xModel);
                xDialog.pack();
                xDialog.show();
                
                changed = xDialog.isChanged();
                return xModel.toHashtable();
            } else
                raiseUnsuppOpEx(operationID, "SWD_UNSUPP_OP");
        }
        
        // Needed because the compiler cannot see that raiseUnsuppOpEx always throws; every branch
        // above either returns or throws.
        return parameters;
    }
    
    /**
     * Reports the outcome of the last collectParameters call on this instance; it is false until
     * the first call.
     */
    public boolean isChanged() {
        return changed;
    }
    
    /**
     * Allows to do consistency checking on the key value pairs of an operation
     * to make sure that the operation has all the data it needs.
     */
    
    public boolean validateOperation(String operationID,
            java.util.Hashtable parameters)
            throws InvalidParmException,
            com.syrerio.apm.plugin.UnsupportedOperationException {
        // Uses the same two groups and IDs as collectParameters, but calls each model's static
        // validateParameters without creating a model or a dialog. Any InvalidParmException from a
        // validator passes straight through.
        if (operationID.equals("Send") || operationID.equals("Retrieve")
                || operationID.equals("Delete")) {
            if (operationID.equals("Send")) {
                return SwdDMSendModel.validateParameters(parameters);
            } else
                if (operationID.equals("Retrieve")) {
                    return SwdDMRetrieveModel.validateParameters(parameters);
                } else
                    if (operationID.equals("Delete")) {
                        return SwdDMDeleteModel.validateParameters(parameters);
                    }
        }
        
        else {
            if (operationID.equals("SoftwareModule.Install")) {
                return SwdInstallSPModel.validateParameters(parameters);
            } else if (operationID.equals("SoftwareModule.Uninstall")) {
                return SwdRemoveSPModel.validateParameters(parameters);
            } else if (operationID.equals("Accept")) {
                return SwdAcceptSPModel.validateParameters(parameters);
            } else if (operationID.equals("Commit")) {
                return SwdCommitSPModel.validateParameters(parameters);
            } else if (operationID.equals("Undo")) {
                return SwdUndoSPModel.validateParameters(parameters);
            } else if (operationID.equals("Load")) {
                return SwdLoadSPModel.validateParameters(parameters);
            } else if (operationID.equals("Unload")) {
                return SwdUnloadSPModel.validateParameters(parameters);
            } else if (operationID.equals("SoftwareModule.DistributeInstallable")) {
                return SwdDistributeModel.validateParameters(parameters);
            } else
                raiseUnsuppOpEx(operationID, "SWD_UNSUPP_OP");
        }
        // Needed because the compiler does not know that raiseUnsuppOpEx always throws.
        return false;
    }
    
    /**
     * No properties are exposed; every key gives null.
     */
    public java.lang.String getProperty(java.lang.String key) {
        return null;
    }
    
    /**
     * No version string is reported.
     */
    public java.lang.String getVersion() {
        return null;
    }
    
    /**
     * Returns a fresh SwdControlCapabilities object on each call.
     */
    public com.syrerio.apm.plugin.ControlCapabilities getControlCapabilities() {
        return new SwdControlCapabilities();
    }
    
    /**
     * Returns null at once when either the table or the operation ID is null, before any ID is
     * checked.
     */
    public Hashtable translateParameters(String operationID, Hashtable parameters,
            int direction, int tzOffset)
            throws InvalidParmException,
            com.syrerio.apm.plugin.UnsupportedOperationException {
        if ((parameters == null) || (operationID == null))
            return null;
        
        if (operationID.equals("Send") || operationID.equals("Retrieve")
                || operationID.equals("Delete")) {
            // Each branch builds a model from the table and passes that same table, the direction
            // and the time zone offset to the model's translateParameters, whose result is
            // returned.
            if (operationID.equals("Send")) {
                SwdDMSendModel iModel = new SwdDMSendModel(parameters,
                        null);
                return iModel.translateParameters(parameters, direction,
                        tzOffset);
            } else
                if (operationID.equals("Retrieve")) {
                    SwdDMRetrieveModel iModel = new SwdDMRetrieveModel(
                            parameters, null);
                    return iModel.translateParameters(parameters, direction,
                            tzOffset);
                } else
                    if (operationID.equals("Delete")) {
                        SwdDMDeleteModel iModel = new SwdDMDeleteModel(
                                parameters, null);
                        return iModel.translateParameters(parameters,
                                direction, tzOffset);
                    }
        } else {
            if (operationID.equals("SoftwareModule.Install")) {
                SwdInstallSPModel iModel = new SwdInstallSPModel(parameters,
                        null);
                return iModel.translateParameters(parameters, direction,
                        tzOffset);
            } else if (operationID.equals("SoftwareModule.Uninstall")) {
                SwdRemoveSPModel rModel = new SwdRemoveSPModel(parameters,
                        null);
                return rModel.translateParameters(parameters, direction,
                        tzOffset);
            } else if (operationID.equals("Accept")) {
                SwdAcceptSPModel aModel = new SwdAcceptSPModel(parameters,
                        null);
                return aModel.translateParameters(parameters, direction,
                        tzOffset);
            } else if (operationID.equals("Commit")) {
                SwdCommitSPModel cModel = new SwdCommitSPModel(parameters,
                        null);
                return cModel.translateParameters(parameters, direction,
                        tzOffset);
            } else if (operationID.equals("Undo")) {
                SwdUndoSPModel uModel = new SwdUndoSPModel(parameters,
                        null);
                return uModel.translateParameters(parameters, direction,
                        tzOffset);
            } else if (operationID.equals("Load")) {
                SwdLoadSPModel lModel = new SwdLoadSPModel(parameters,
                        null);
                return lModel.translateParameters(parameters, direction,
                        tzOffset);
            } else if (operationID.equals("Unload")) {
                SwdUnloadSPModel uModel = new SwdUnloadSPModel(parameters,
                        null);
                return uModel.translateParameters(parameters, direction,
                        tzOffset);
            } else if (operationID.equals("SoftwareModule.DistributeInstallable")) {
                SwdDistributeModel xModel = new SwdDistributeModel(parameters,
                        null);
                return xModel.translateParameters(parameters, direction,
                        tzOffset);
            } else
                raiseUnsuppOpEx(operationID, "SWD_UNSUPP_OP");
        }
        // Needed because the compiler does not know that raiseUnsuppOpEx always throws.
        return new Hashtable();
    }
    
    public String translateOperation(String operation, int direction)
            throws com.syrerio.apm.plugin.UnsupportedOperationException {
        // 1: English to translated, 2: translated to English
        if (direction == 1) {
            // A name that is not in the source list raises UnsupportedOperationException.
            int index = supportedOpsEnglish_.indexOf(operation);
            // A missing name gives an index of -1; raiseUnsuppOpEx throws here, so elementAt(-1)
            // is never reached.
            if (index < 0)
                raiseUnsuppOpEx(operation, "SWD_UNSUPP_OP");
            // Relies on both vectors keeping the same order. For example,
            // "SoftwareModule.Uninstall" is at index 1 in the English list, so it maps to index 1
            // of the translated list, the text for SWD_REMOVE.
            return (String) supportedOpsTranslated_
                    .elementAt(index);
        } else if (direction == 2) {
            // indexOf returns the first match, so if two resource texts were the same, the reverse
            // lookup would always give the English name at the earlier index.
            int index = supportedOpsTranslated_.indexOf(operation);
            if (index < 0)
                raiseUnsuppOpEx(operation, "SWD_UNSUPP_OP");
            return (String) supportedOpsEnglish_
                    .elementAt(index);
        } else {
            // Any direction other than 1 or 2 is treated as an unsupported operation; the return
            // is never reached and is there only for the compiler.
            raiseUnsuppOpEx(operation, "SWD_UNSUPP_OP");
            return null;
        }
        
    }
    
    /**
     * No extended control capabilities are offered.
     */
    public com.syrerio.apm.plugin.ControlCapabilitiesEx getControlCapabilitiesEx() {
        return null;
    }
    
    /**
     * No tool menus are added.
     */
    public JMenuItem[] getToolMenus() {
        return null;
    }
    
    /**
     * No tool buttons are added.
     */
    public JButton[] getToolButtons() {
        return null;
    }
    
    /**
     * Always throws and never returns normally; callers still need a following return to satisfy
     * the compiler.
     */
    private void raiseUnsuppOpEx(String operationID, String description)
            throws com.syrerio.apm.plugin.UnsupportedOperationException {
        
        // The description argument is a resource key whose value becomes the message pattern, and
        // the operation ID is its single format argument.
        formatter.applyPattern(resources.getString(description));
        Object args[] = {operationID};
        throw new com.syrerio.apm.plugin.UnsupportedOperationException(
                formatter.format(args));
        
    }
    
    private Trace trace = new Trace(this.getClass().getName());
    /**
     * Set by collectParameters from the dialog it shows, and read by isChanged.
     */
    private boolean changed = false;
    
    /**
     * An absolute classpath path, loaded through Tool.loadImageIcon in getDescription.
     */
    private static final String SWDICON = "/com/syrerio/apm/plugin/sd/SPE_m.gif";
    /**
     * Static initializers run in textual order, so this read of resources happens after the bundle
     * has been loaded in the first static block.
     */
    private static final String SWDAPPLICATIONTYPE = resources
            .getString("SWD_SOFTWAREDISTRIBUTION");
    
    /**
     * Index-aligned with supportedOpsEnglish_: each index holds the display name of the English
     * operation ID at the same index.
     */
    private static java.util.Vector supportedOpsTranslated_;
    private static java.util.Vector supportedOpsEnglish_;
    
    static {
        // Both lists are filled once, during class initialization, and hold three entries each.
        supportedOpsTranslated_ = new java.util.Vector();
        supportedOpsEnglish_ = new java.util.Vector();
        
        // The order of these resource keys must match the order of the English IDs below, or
        // translateOperation will pair the wrong names.
        supportedOpsTranslated_.addElement(resources.getString("SWD_INSTALL"));
        supportedOpsTranslated_.addElement(resources.getString("SWD_REMOVE"));
        supportedOpsTranslated_.addElement(resources
                .getString("SWD_DISTRIBUTE"));
       
        // Only these three IDs can be translated or returned by getOperations; collectParameters
        // and the other dispatch methods also accept more IDs, such as Send, Accept and Load, that
        // are not in these lists.
        supportedOpsEnglish_.addElement("SoftwareModule.Install");
        supportedOpsEnglish_.addElement("SoftwareModule.Uninstall");
        supportedOpsEnglish_.addElement("SoftwareModule.DistributeInstallable");
    }
    
}
