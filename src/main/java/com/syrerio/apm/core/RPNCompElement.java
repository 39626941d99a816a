/*
 * Abstract element that adds an ActivityInstance and an evaluation status to RPNElement's plan,
 * recursion, activity and completion-type fields; subclasses implement evaluate.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;

abstract class RPNCompElement extends RPNElement
{

   public final static String bin_copyright = "\n\nLicensed Materials - Property of Example Co \n5698-SWD \n(C)Copyright Example Co 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.\n\n";

   /**
    * Starts as NOT_EVALUABLE, inherited from RPNElement; getStatus returns it, and nothing in this
    * class changes it.
    */
   protected int status_ = NOT_EVALUABLE;
   protected ActivityInstance _ai;

   public RPNCompElement( String planID, int recNum, String activityName, int activityID,
      char completionType, ActivityInstance ai )
   {
      super( planID, recNum, activityName, activityID, completionType );
      _ai = ai;
   }

   /************************* evaluate *************************/

   public abstract int evaluate( ActivityInstance actInst )
                      throws Exception;

   /************************* getStatus *************************/
   public int getStatus()
   {
      return status_;
   }
}
