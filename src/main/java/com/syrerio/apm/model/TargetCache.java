/*
 * Keeps process-wide caches of target data: four inventory tables (gateways, endpoints, managed
 * nodes, endpoint managers) loaded through TMFUtils, a lazily created Orb, and a map from target
 * name to a Vector of TargetStatus entries. Each table getter reloads its table when it is null or
 * older than GLOBAL_CACHE_REFRESH_TIMEOUT. The refresh methods reload unconditionally, and the
 * getters ending in 2 return whatever is currently held. The tables, timestamps, Orb, status map
 * and counter are read and written only inside static synchronized methods, so every caller shares
 * the one class lock. The status map is bounded by GLOBAL_CACHE_MAX_SIZE, counted per TargetStatus
 * rather than per key, and is pruned on insert.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.TMFUtils;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.runtime.Orb;

import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Contain the target global cache 
 * 
 */
public class TargetCache {
   
   public   static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind Labs \n5698-SWD \n(C)Copyright Northwind Labs 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";
   
   private static Orb orb_ = null;
   /**
    * Maps a target name to a Vector of TargetStatus entries, at most one per target type. It is
    * null until the first put and after invalidation.
    */
   private static HashMap globalTargetCache_ = null ;
   /**
    * Per-instance list, created with capacity 500 on the first addTargetStatus, so
    * getTargetStatusList returns null before any add.
    */
   private Vector targetStatusList_;
   /* Cache Number of elements in globalTargetCache_ */
   private   static int globalTargetCacheCount_ = 0;

   /* Gateway list cache */
   private static Hashtable gatewayList_;
   /**
    * Read only when gatewayList_ is non-null, because the staleness test short-circuits on a null
    * table; the same holds for the other three timestamps.
    */
   private static Date gwListLastUpdateTime_;
   
   /* Endpoint list cache */
   private static Hashtable endpointList_;
   private static Date epListLastUpdateTime_;
   
   /* Managed Node list cache */
   private static Hashtable managedNodeList_;
   private static Date mnListLastUpdateTime_;
   
   /* Endpoint manager list cache */
   private static Hashtable epManagersList_;
   private static Date epMgrListLastUpdateTime_;
   
    /* Log and trace file object */
    private  static Trace trace = new Trace(TargetCache.class.getName());

    private static Preferences pref = Preferences.getInstance();
    /**
     * The preference value is in minutes. With the default of 720 this gives 60 * 1000 * 720 =
     * 43,200,000 ms, so a table is reloaded once it is more than twelve hours old.
     */
    private static long GLOBAL_CACHE_REFRESH_TIMEOUT = 60 * 1000 *
   pref.getIntValue("ENGINE_TUNING", "global_cache_refresh_timeout", 720);
   // Max numbers of key in global cache
   private static int GLOBAL_CACHE_MAX_SIZE = 
   pref.getIntValue("ENGINE_TUNING", "global_cache_max_size", 5000);

   /**
    * Drops every table and the status map, so the next getter or put rebuilds them. Timestamps are
    * left unchanged because a null table is enough to force a reload.
    */
   public static synchronized void invalidateGlobalCaches() {
      gatewayList_ = null;
      endpointList_ = null;
      managedNodeList_ = null;
      epManagersList_ = null;
      globalTargetCache_ = null;
      globalTargetCacheCount_ = 0;
   }
   
    /**
     * Reloads and restarts the staleness clock every time, whereas getGatewayList reloads only
     * when the table is null or stale.
     */
    public static synchronized void refreshGatewayList() {
        gatewayList_= TMFUtils.getGatewayAsMnListEx();
        gwListLastUpdateTime_ = new Date();
    }
   /**
    * get gateway-as-managed-node list form cache
    */
    public static synchronized Hashtable getGatewayList() {
       // If null or stale, reload from TMR
       if (gatewayList_ == null || System.currentTimeMillis() - gwListLastUpdateTime_.getTime() >
           GLOBAL_CACHE_REFRESH_TIMEOUT) {
          trace.trace(4, "Reloading gw list from TMR");
          gatewayList_ = TMFUtils.getGatewayAsMnListEx();
          gwListLastUpdateTime_ = new Date();
       }
       return gatewayList_;
    }

    public static synchronized void refreshEndpointList() {
        endpointList_ = TMFUtils.getEndpointList(); 
        epListLastUpdateTime_ = new Date();
    }

    public static synchronized Hashtable getEndpointList() {
       if (endpointList_ == null || System.currentTimeMillis() - epListLastUpdateTime_.getTime() >
           GLOBAL_CACHE_REFRESH_TIMEOUT) {
          trace.trace(4, "Reloading endpoint list from TMR");
          endpointList_ = TMFUtils.getEndpointList();
          epListLastUpdateTime_ = new Date();
       }
       return endpointList_;
    }

    /**
     * Returns the endpoint table as held, with no reload, so the result can be null or stale.
     */
    public static synchronized Hashtable getEndpointList2() {
        return endpointList_;
    }
    
    public static synchronized void refreshManagedNodeList() throws Exception{
        managedNodeList_=TMFUtils.getManagedNodeList();
        mnListLastUpdateTime_ = new Date();
    }

    public static synchronized Hashtable getManagedNodeList() {
       // If null or stale, reload from TMR
       if (managedNodeList_ == null || System.currentTimeMillis() - mnListLastUpdateTime_.getTime() >
           GLOBAL_CACHE_REFRESH_TIMEOUT) {
          trace.trace(4, "Reloading mn list from TMR");
          managedNodeList_ = TMFUtils.getManagedNodeList();
          mnListLastUpdateTime_ = new Date();
       }
       return managedNodeList_;
    }
    
    public static synchronized Hashtable getManagedNodeList2() {
        return managedNodeList_;
     }
  
    public static synchronized void refreshEPManagerList() throws Exception{
        epManagersList_=TMFUtils.getEpMgrInfo();
        epMgrListLastUpdateTime_ = new Date();
    }
     
    /**
     * Unlike the other getters, this one declares Exception, so a failure from getEpMgrInfo
     * reaches the caller.
     */
    public static synchronized Hashtable getEPManagerList() throws Exception{
       // If null or stale, reload from TMR
       if (epManagersList_ == null || System.currentTimeMillis() - epMgrListLastUpdateTime_.getTime() >
           GLOBAL_CACHE_REFRESH_TIMEOUT) {
          trace.trace(4, "Reloading epMgr list from TMR");
          epManagersList_ = TMFUtils.getEpMgrInfo();
          epMgrListLastUpdateTime_ = new Date();
       }
       return epManagersList_;
    }
    
   /**
    * create a CORBA orb
    */
   public static synchronized Orb getOrb() {
      // Created once on the first call; the class lock keeps two threads from both running
      // Orb.init.
      if (orb_ == null) {
         orb_ = (Orb) Orb.init();
      }
      return orb_;
   }

   public Vector getTargetStatusList() {
      return targetStatusList_;
   }
   public void addTargetStatus(TargetStatus ts) {
      if (targetStatusList_ == null)
              targetStatusList_ = new Vector(500);
      targetStatusList_.add(ts);
   }
     /**
 * get Target status info from global cache
 * 
 * @param key
 * @param targetType
 */
public synchronized static TargetStatus getCachedTargetStatus(String key, int targetType) {	
    trace.trace(4, ">>> getCachedTargetStatus");
	// The result is always a clone, so callers can change it without touching the cached entry.
	// Null means either the key is absent or no entry has the requested type.
	TargetStatus ts = null;
	Vector targetStatusList;
	if (globalTargetCache_ != null
			&& (targetStatusList = (Vector) globalTargetCache_.get(key)) != null) {
		// When several entries share a name, the first one whose type matches is returned.
		int n = targetStatusList.size();
		// If the key isn't univoc, then check the member type
        if (1 != n) {
			trace.trace(4, "Found multiple targets with the same name");
			for (int i = 0; i < n; i++) {
				TargetStatus tmp = (TargetStatus) targetStatusList.elementAt(i);
				tmp = (TargetStatus) tmp.clone();
				if (targetType == tmp.getTargetType()) {
					ts = tmp;
                    break;
				}
			}
        } else {
			ts = (TargetStatus) targetStatusList.elementAt(0);
			ts = (TargetStatus) ts.clone(); 
            // A single entry of another type counts as a miss.
            if (targetType != ts.getTargetType()) {
    	    	ts = null;
            }
        }
	}
    trace.trace(4, "<<< getCachedTargetStatus");
    return ts;
}

/**
 * Adds ts under key unless an entry of the same target type is already there. In that case the
 * existing entry is kept and ts is dropped.
 */
public static synchronized void putCachedTargetStatus(String key, TargetStatus ts) {
    trace.trace(4, ">>> putCachedTargetStatus");
    if (globalTargetCache_ == null) {
        trace.trace(4 , "Creating a new global target cache table");
        globalTargetCache_ = new HashMap(500);
        globalTargetCacheCount_ = 0;
    }else if (globalTargetCacheCount_ > GLOBAL_CACHE_MAX_SIZE) {
        /**
         * If cahce reaches size limit, clean it by 1/3
         */
        trace.trace(4, "Reached the maximun global cache size. Purging the cache...");
        // Removing through the iterator rather than through the map avoids a
        // ConcurrentModificationException inside the loop.
        Iterator keyIterator = globalTargetCache_.keySet().iterator();
        // With the default maximum of 5000 this is 5000 - 1666 = 3334. A purge starts once the
        // count exceeds 5000 and removes whole keys in HashMap iteration order until at most 3334
        // entries remain.
        int targetCacheCountRef = GLOBAL_CACHE_MAX_SIZE - GLOBAL_CACHE_MAX_SIZE/3;
        while (keyIterator.hasNext() && globalTargetCacheCount_ > targetCacheCountRef) {
            String targetName = (String)keyIterator.next();
            Vector targetStatusList = (Vector) globalTargetCache_.get(targetName);
            // The whole Vector's size is subtracted because removing the key removes every typed
            // entry under it. This keeps the counter equal to the number of TargetStatus objects
            // held.
            globalTargetCacheCount_ -= targetStatusList.size();
            // Delete from globalTargetCache_ and iterator too
            keyIterator.remove();
        }
        trace.trace(4,"Done. Current cache size = " + globalTargetCacheCount_);
    }
	Vector targetStatusList;
	if ((targetStatusList = (Vector) globalTargetCache_.get(key)) != null) {
		// Key can be univoc.. check for type
		boolean found;
		found = false;
	   	int n = targetStatusList.size();
		for (int i = 0; i < n; i++) {
			TargetStatus tmp = (TargetStatus) targetStatusList.elementAt(i);
			if (ts.getTargetType() == tmp.getTargetType()){
				found = true;
				break;
			}
		}
		if (false == found) {
			targetStatusList.add(ts);
			globalTargetCacheCount_++;
		}
	} else {
		Vector tmp =  new Vector();
		tmp.add(ts);
		globalTargetCache_.put(key, tmp);
		globalTargetCacheCount_++;
	}
    trace.trace(4, "<<< putCachedTargetStatus");
    return;
}

    /**
     * Loads a class by name and rethrows a missing class as NoClassDefFoundError, an unchecked
     * error, so callers need no checked-exception handling.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
        
} //class TargetCache end
