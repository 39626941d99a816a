package com.syrerio.apm.APMEngine;

/**
 * Helper for APMEngine::APM: narrows an object reference to APM, on a _APMStub sharing the
 * reference's delegate when it is not an APM already.
 */
abstract public class APMHelper
{
    private static String _id = "APMEngine::APM";

    public static String id()
    {
        return _id;
    }

    public static APM narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        if (obj instanceof APM)
            return (APM) obj;
        if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        return new _APMStub(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    }
}
