package com.syrerio.apm.core;

import java.io.Serializable;

/**
 * This interface represent a snapshot of an action state
 *
 */
public interface CheckpointState extends Serializable {}
