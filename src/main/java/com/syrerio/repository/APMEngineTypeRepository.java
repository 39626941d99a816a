/*
 * Fills a shared static lookup table, once when the class is initialized, that resolves APMEngine
 * IDL type names, including types nested in APM, to fully qualified Java class names.
 */
package com.syrerio.repository;

import java.util.Hashtable;

public abstract class APMEngineTypeRepository {
  // Maps IDL type names to their Java class names.
  public static Hashtable TCTable = new Hashtable();

  static {
    TCTable.put("APMEngine::ExAPMError", "com.syrerio.apm.APMEngine.ExAPMError");
    TCTable.put("APMEngine::ExPasswdMismatch", "com.syrerio.apm.APMEngine.ExPasswdMismatch");
    TCTable.put("APMEngine::ExAPMPluginError", "com.syrerio.apm.APMEngine.ExAPMPluginError");
    TCTable.put("APMEngine::APM", "com.syrerio.apm.APMEngine.APM");
    TCTable.put("APMEngine::APM::EventType", "com.syrerio.apm.APMEngine.APMPackage.EventType");
    TCTable.put("APMEngine::APM::report_info", "com.syrerio.apm.APMEngine.APMPackage.report_info");
    // The IDL sequence type gets its own key, which maps to the report_info_list class rather than
    // to report_info.
    TCTable.put("APMEngine::APM::_sequence_report_info_report_info_list", "com.syrerio.apm.APMEngine.APMPackage.report_info_list"); 
  }
}
