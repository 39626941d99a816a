/*
 * Stands for a depot condition that never holds a plan back. Its evaluate reads no plan data and
 * writes no trace output, so it costs nothing to evaluate.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.util.Trace;

/**
 * CondDepotElement is the element of a conditional dependency on depots.
 * Its evaluation always reports status 1.
 */
class CondDepotElement extends RPNCompElement
{
  public static final String bin_copyright = 
                                            "\n\nLicensed Materials - Property of IBM " 
                                            + "\n5698-SWD " 
                                            + "\n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. " 
                                            + "\nUS Government Users Restricted Rights - Use, duplication or " 
                                            + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
  private Trace trace = new Trace(getClass().getName());
  
  public CondDepotElement(String planID, int recNum, String activityName, int activityID, char completionType, ActivityInstance ai)
  {
    super(planID, recNum, activityName, activityID, completionType, ai);
  }

  /**
   * The argument is ignored, even when null, so there is no fallback to _ai and no NOT_EVALUABLE
   * result as in the other elements.
   */
  public int evaluate(ActivityInstance ai)
  {
    return TRUE;
  }
  
}
