package com.syrerio.apm.APMEngine;

/**
 * APMEngine::ExAPMPluginError, raised by APM.dispatch when a plug-in operation fails; msg tells why.
 */
public final class ExAPMPluginError extends org.omg.CORBA.UserException
{
    public java.lang.String msg;

    public ExAPMPluginError()
    {
    }

    public ExAPMPluginError(java.lang.String msg)
    {
        super(msg);
        this.msg = msg;
    }
}
