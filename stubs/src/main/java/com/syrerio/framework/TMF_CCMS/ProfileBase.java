/*
 * Stand-in for the framework's interface TMF_CCMS::ProfileBase
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_CCMS;

public interface ProfileBase extends org.omg.CORBA.Object {

	ProfileOrganizer profile_organizer();
}
