package com.syrerio.apm.core;

/**
 * A {@code CPRestartableCommand} is a restartable piece of business logic.
 * When execution of a {@code CPRestartableCommand}
 * fails it returns a simple string which is intended to be used as communication medium between the
 * {@code CPRestartableCommand} code and code in charge of recover its execution.
 *
 */ 
public interface CPRestartableCommand {
  /**
   * Implicitly public static final. Under the contract below, execute and recover report success
   * with null and failure with any non-null string.
   */
  static final String bin_copyright = "\n\n" + "Licensed Materials - Property of Example Vendor Ltd \n" + "5698-SWD \n"
      + "(C)Copyright Example Vendor Ltd 2000, 2004" + " All Rights Reserved. \n"
      + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd." + "\n\n";

  /**
   * Run the business logic using the given {@code CPContext}.
   * 
   * A successful execution returns {@code null}. A failed one returns any
   * string i.e. an error code.
   * 
   * @param ctx
   *          a not null {@code CPContext}
   * @return {@code null} if the execution is successful, otherwise an error
   *         code
   */
  String execute(CPContext ctx);

  /**
   * Recover previous execution
   * 
   * @param ctx
   *          a not null {@code CPContext}.
   * @return {@code null} if not implemented or in case of success, otherwise
   *         an error code.
   */
  String recover(CPContext ctx);
}
