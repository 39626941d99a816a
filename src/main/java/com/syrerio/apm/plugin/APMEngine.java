package com.syrerio.apm.plugin;

import com.syrerio.apm.core.APMMain;
import com.syrerio.apm.core.Report;
import com.syrerio.apm.model.TargetCache;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;

import java.util.Hashtable;

/**
 * This class is the access point to the APM back-end facility.
 */
public class APMEngine {

  /**
   * Access the process instance.  The instance is created lazily without
   * synchronization.
   *
   * @return the instance of the APM back-end
   */
  public static APMEngine getInstance() {
    // The first call builds the engine and every later call returns that same object; the check
    // and the assignment are not atomic.
    if (instance_ == null) {
      instance_ = new APMEngine();
    }
    return instance_;
  }

  /**
   * Signal the Agent Process Monitor the plugin is idle.
   *
   * @param flag indicate idle state
   */
  public void setPluginIdle(boolean flag) {
    APMMain.getInstance().setPluginIdle(flag);
  }

  /**
   * Forward the Report to the Agent Process Monitor.
   *
   * @param aReport specify the report to send to the AgentProcessMonitor
   */
  public void postReport(Report aReport) {
    APMMain.getInstance().reportPosted(aReport);
  }

  /**
   * Forward a log request to the logger.
   *
   * @param level indicate the level of the message to log
   * @param message specify the message to log
   */
  public void logMessage(int level, String message) {
    logger_.log(level, message);
  }

  /**
   * Hands back the table from TargetCache.getEndpointList2 as it is.
   */
  public Hashtable getEndpointList() {
    return TargetCache.getEndpointList2();
  }

  public Hashtable getManagedNodeList() {
    return TargetCache.getManagedNodeList2();
  }

  /**
   * Contructor.  This constructor is not available to the users
   * of the class since they must use <code>getInstance()</code> to
   * access the single instance for this JVM.
   */
  private APMEngine() {
    // The steps run in order; if one throws, the fields after it stay null and the exception is
    // dropped.
    try {
      $trace = new Trace(this.getClass().getName());
      apmMain_ = APMMain.getInstance();
      logger_ = Logger.getInstance();
    } catch (Exception e) {}
  }

  /**
   * Holds the one engine that getInstance hands out.
   */
  private static APMEngine instance_ = null;
  private APMMain          apmMain_ = null;
  private Logger           logger_ = null;

  private Trace $trace;

public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Example Vendor \n"
    + "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
