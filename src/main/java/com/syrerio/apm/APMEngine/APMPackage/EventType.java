/*
 * Defines a closed set of nine event kinds, each a shared singleton paired with an int code from 0
 * to 8. Callers convert between object and code with value() and from_int, and the engine's
 * receive_event and create_DII_request take these objects as their event parameter.
 */
package com.syrerio.apm.APMEngine.APMPackage;

/**
 * The private constructor means the nine constants below are the only instances, so two EventType
 * values can be compared with ==.
 */
public final class EventType
{
    public static final int _RECURSION = 0;
    public static final EventType RECURSION = new EventType(0);
    public static final int _COMPLETE_NOT_AFTER = 1;
    public static final EventType COMPLETE_NOT_AFTER = new EventType(1);
    public static final int _START_NOT_BEFORE = 2;
    public static final EventType START_NOT_BEFORE = new EventType(2);
    public static final int _OPEN_WINDOW = 3;
    public static final EventType OPEN_WINDOW = new EventType(3);
    public static final int _CLOSE_WINDOW = 4;
    public static final EventType CLOSE_WINDOW = new EventType(4);
    public static final int _CLEAN_UP = 5;
    public static final EventType CLEAN_UP = new EventType(5);

    /**
     * Each int constant must equal the value given to its paired instance, or value() and from_int
     * would disagree.
     */
    public static final int _REFRESH_CLEAN_UP_PARAMS = 6;
    public static final EventType REFRESH_CLEAN_UP_PARAMS = new EventType(6);

    public static final int _NOTIFY_DATE = 7;
    public static final EventType NOTIFY_DATE = new EventType(7);

    public static final int _PROCESS_REPORTS = 8;
    public static final EventType PROCESS_REPORTS = new EventType(8);

    public int value()
    {
        return _value;
    }

    /**
     * Maps a code back to its shared constant; for example, 3 yields OPEN_WINDOW, while any code
     * outside 0..8 throws BAD_PARAM rather than returning null.
     */
    public static EventType from_int(int value) throws org.omg.CORBA.BAD_PARAM
    {
        switch (value)
        {
        case 0: 
            return RECURSION;
        case 1: 
            return COMPLETE_NOT_AFTER;
        case 2: 
            return START_NOT_BEFORE;
        case 3: 
            return OPEN_WINDOW;
        case 4: 
            return CLOSE_WINDOW;
        case 5: 
            return CLEAN_UP;
        case 6: 
            return REFRESH_CLEAN_UP_PARAMS;
        case 7: 
            return NOTIFY_DATE;
        case 8: 
            return PROCESS_REPORTS;
        default: 
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    private EventType(int value)
    {
        _value = value;
    }

    private int _value;
}
