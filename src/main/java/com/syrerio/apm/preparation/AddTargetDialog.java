/*
 * Dialog that lets the user edit an activity's possible targets, moving data between an
 * ActivityData and one AddTargetPanel built in the constructor. dataToGui keeps the passed
 * ActivityData, hands the panel its targets-computation value (or "p" when that is null) and then
 * lets the panel load the rest. guiToData calls the panel's own guiToData, then copies the panel's
 * target specs and computation value back onto the passed object.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The class allow the user to add possible targets.
 * 
 */
public class AddTargetDialog extends DialogBase implements Constants
{
    public static final String bin_copyright="\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     * The resources.
     */
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;

    /**
     * Window title
     */
    private static final String TARGET_TITLE;
  
    static 
    {  
      try 
      {
         // Both bundles are looked up for the default locale; a failed lookup is only printed, and
         // the field keeps its null.
         nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources",Locale.getDefault());
         resources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources",Locale.getDefault());
   
      } 
      catch(Exception ex)
      {
         System.out.println("Resources could not be loaded." + ex);
      }

      // The title gets a leading space, like every label in ChooserPlanDialog.
      TARGET_TITLE   =" " + nlsResources.getString("TargetTitle");

  }
            
    /**
     * Panel which permit to add possible targets
     */
    private AddTargetPanel addTargetPanel;

    /**
     * Activity data
     */
    private ActivityData activityData = new ActivityData();

    /**
     * Constructor
     */
    public AddTargetDialog(Frame f, boolean okBt, boolean cancelBt)
    {
        super(f);

        setTitle(TARGET_TITLE);
        setSize(780, 700);
        setResizable(true);
        // The same okBt flag goes to the panel and to Tool.setEnabledForContainer for the panel's
        // controls.
        addTargetPanel = new AddTargetPanel(f, okBt, cancelBt);
        getCenterPanel().setLayout(new BorderLayout());
        // Placed at North, so the panel sits at the top of the 780x700 window rather than filling
        // the center.
        getCenterPanel().add("North", addTargetPanel);
        Tool.setEnabledForContainer(addTargetPanel, okBt);
    }

    /**
     * Data to GUI
     * datas dispatched to other panels
     */
    protected boolean dataToGui(Object dataObj)
    {
        activityData = (ActivityData)dataObj;

        // An activity with no computation value set is shown with "p".
        if (activityData.getTargetsComputation() == null)
        {
            addTargetPanel.setTargetsComp("p");
        }
        else
        {
            addTargetPanel.setTargetsComp(activityData.getTargetsComputation());
        }

        addTargetPanel.dataToGui(activityData);

        return false;
    }

    /**
     * GUI to data
     */
    protected boolean guiToData(Object dataObj)
    {

        // The argument must be an ActivityData or the cast throws; only the Activity setters are
        // used on it.
        Activity activ = (ActivityData) dataObj;

        // The panel is given null here, so its values reach activ only through the two getters
        // read after this call.
        addTargetPanel.guiToData(null);

        activ.setTargetsSpecs(addTargetPanel.getTargetsSpecs());
        activ.setTargetsComputation(addTargetPanel.getTargetsComp());

        return false;
    }

}
