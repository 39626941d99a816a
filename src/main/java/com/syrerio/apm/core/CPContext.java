package com.syrerio.apm.core;

/**
 * The {@code CPContext} holds the current {@code CheckpointState} and
 * allow commands to commit or roll back their changes in transaction parts
 * @see CheckpointState
 * 
 */
public interface CPContext {
  /**
   * Implicitly public static final. An implementer that declares its own bin_copyright, as
   * CancelAction does, hides this one.
   */
  static final String bin_copyright = "\n\n" + "Licensed Materials - Property of Example Vendor Ltd \n" + "5698-SWD \n"
      + "(C)Copyright Example Vendor Ltd 2000, 2004" + " All Rights Reserved. \n"
      + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd." + "\n\n";

  /**
   * Returns the curent {@code CheckpointState}
   * 
   * @return the current state
   * @see CheckpointState
   */
  CheckpointState getState();

  /**
   * Sets a new {@code CheckpointState}.
   * 
   * @param state
   *          the new state
   * @see CheckpointState
   */
  void setState(CheckpointState state);

  /**
   * Begins a new part of transaction.
   * 
   * @see CheckpointState
   * @see #commit()
   * @see #rollback()
   */
  void beginTransaction();

  /**
   * Commits the current transaction part
   * @throws Exception in case of error
   * @see #beginTransaction()
   * @see #rollback()
   */
  void commit() throws Exception;

  /**
   * Rollback the current transaction part
   * @see #beginTransaction()
   * @see #commit()
   */
  void rollback();
}
