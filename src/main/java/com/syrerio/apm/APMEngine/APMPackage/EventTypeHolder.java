package com.syrerio.apm.APMEngine.APMPackage;

/**
 * Holder for an EventType argument.
 */
public final class EventTypeHolder
{
    public EventType value;

    public EventTypeHolder()
    {
    }

    public EventTypeHolder(EventType initial)
    {
        value = initial;
    }
}
