/*
 * Plain data holder that pairs an activity instance with a hashtable of registered targets; it has
 * no behavior of its own.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;

import java.util.Hashtable;

class ActHolder {

    ActivityInstance ai;

    Hashtable registeredTargets;
}
