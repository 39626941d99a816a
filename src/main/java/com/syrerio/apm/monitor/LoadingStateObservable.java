/*
 * Holds a loading flag and tells each registered observer whenever it is set, passing the new
 * value boxed as a Boolean.
 */
package com.syrerio.apm.monitor;

import java.util.Observable;

/**
 * Notifies its observers whenever the loading state is set.
 */
public class LoadingStateObservable extends Observable {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
	
	private boolean loading;
	 
	public LoadingStateObservable() {
		super();
	}
	
	public void setIsLoading(boolean state) {
		loading = state;
		// Observable sends nothing unless setChanged comes first, so observers are notified on
		// every call, even when the value is unchanged.
		setChanged();
		notifyObservers(new Boolean(loading));
	}
	
	public boolean IsLoading() {
		return loading;
	}
}
