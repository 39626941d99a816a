package com.syrerio.apm.core;

/**
 * A CPCommandHandler is used to get the command to perform on a given
 * state and to get the next command to perform after a given state.
 * 
 * 
 */
interface CPCommandHandler {
  /**
   * Interface fields are implicitly public, static and final. The interface itself is
   * package-private, so only classes in com.syrerio.apm.core can implement it.
   */
  static final String bin_copyright = "\n\n" + "Licensed Materials - Property of Example Vendor Ltd \n" + "5698-SWD \n"
      + "(C)Copyright Example Vendor Ltd 2000, 2004" + " All Rights Reserved. \n"
      + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd." + "\n\n";

  /**
   * Called to start the action.
   * 
   * @return the command
   */
  CPRestartableCommand getInitialCommand();

  /**
   * Called to retrieve the command associated with the given state.
   * 
   * @param state
   *          the state
   * 
   * @return the command
   */
  CPRestartableCommand getCommand(CheckpointState state);

  /**
   * Called to retrieve the command that needs to be performed after the
   * command associated with the given state is completed.
   * 
   * @param state
   *          the state
   * 
   * @return the command
   */
  CPRestartableCommand getNextCommand(CheckpointState state);

  /**
   * Needed to create the checkpoint object
   * 
   * @return the name of the file to be used to persist the checkpoint
   *         information.
   */
  String getCheckpointFileName();

  /**
   * Frees underlying resources
   */
  void cleanUp();

  /**
   * Optional initialization method
   */
  void init();

}
