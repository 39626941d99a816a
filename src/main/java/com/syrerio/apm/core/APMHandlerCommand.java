package com.syrerio.apm.core;

/**
 * A step that a handler hands to AggregatedCommandExecutor: execute does it, done tells whether it
 * was done.
 */
interface APMHandlerCommand
{
	public void execute() throws Exception;

	public boolean done();
}
