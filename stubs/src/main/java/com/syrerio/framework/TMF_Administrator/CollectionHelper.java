/*
 * Stand-in for the framework's TMF_Administrator::Collection and its helper (the callers
 * keep what narrow gives as a CollectionHelper). get_principal names the administrator: the setting
 * principal, else the user (TMEUser, else user.name) at this machine, user@host, the form the callers read
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Administrator;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.tas.Dir;

import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

public class CollectionHelper extends TivObjectImpl {

	public CollectionHelper(Delegate delegate) {
		super(delegate);
	}

	public static CollectionHelper narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof CollectionHelper) {
			return (CollectionHelper) obj;
		}
		return new CollectionHelper(((ObjectImpl) obj)._get_delegate());
	}

	public String get_principal() {
		return principal();
	}

	/** The administrator's principal, which the relay also sends with each request. */
	public static String principal() {
		return StandInSettings.get("principal",
			System.getProperty("TMEUser", System.getProperty("user.name")) + "@" + Dir.host());
	}
}
