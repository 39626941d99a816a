/*
 * Gives restartable commands a default recovery that just runs the command again and returns its
 * result, with trace lines around the call.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;

/**
 * <p>Description: Default Restartable Command abstract class.<br/>
 *                 A default Restartable Command has a re-send behavior and<br/>
 *                 offers a "template command" method.<br/></p>
 */

public abstract class DefaultRestartableCommand implements CPRestartableCommand
{
  public static final String bin_copyright =
                             "\n\nLicensed Materials - Property of IBM \n" +
                             "5698-SWD \n" +
                             "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" +
                             "US Government Users Restricted Rights - Use, duplication or \n" +
                             "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

  private Trace trace=new Trace(this.getClass().getName());

  /**
   * Subclasses supply the command's work here; recover returns its string unchanged.
   */
  public abstract String execute(CPContext ctx);

  public String recover(CPContext ctx)
  {
    trace.trace(4,">>> recover");
    // Recovery re-runs execute with the same context, so an execute that was cut short must allow
    // being run again.
    String result=execute(ctx);
    trace.trace(4,"<<< recover");
    return result;
  }
}
