/*
 * Looks up managed objects in a directory service reached through Dir.getDir() and turns CORBA
 * object references into strings with an Orb. It lists every instance of a type into Hashtables,
 * pairs gateways with managed nodes that share a reference prefix, resolves an administrator
 * object for a user name and copies files to or from a node. Each listing makes one get_all call,
 * which returns a first batch of at most GET_ALL_MAX_COUNT entries plus an optional iterator. That
 * iterator is then drained with next_n in batches of DEFAULT_BUFFER_SIZE. Most methods catch
 * Throwable and report failure as a null or fallback return value rather than throwing.
 */
package com.syrerio.apm.util;

import com.syrerio.framework.SysAdmin.PolicyDrivenBase;
import com.syrerio.framework.TMF_Endpoint.EndpointHelper;
import com.syrerio.framework.TMF_Gateway.GatewayHelper;
import com.syrerio.framework.TMF_InterRegion.ConnectionHelper;
import com.syrerio.framework.TMF_InterRegion.ConnectionPackage.Info;
import com.syrerio.framework.TMF_ManagedNode.Managed_NodeHelper;
import com.syrerio.framework.TMF_ManagedNode._Managed_NodeStub;
import com.syrerio.framework.TMF_ManagedNode.t_statHolder;
import com.syrerio.framework.TMF_TNR.IteratorHolder;
import com.syrerio.framework.TMF_TNR.ObjectInfo;
import com.syrerio.framework.TMF_TNR.ObjectInfoListHolder;
import com.syrerio.framework.TMF_TNR.ResourceHelper;
import com.syrerio.framework.TMF_TNR._ResourceStub;
import com.syrerio.framework.iom.iom;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;
import com.syrerio.sd.TMF_QueryDirectory.ContextHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Hashtable;

import org.omg.CORBA.IntHolder;

// This class allows access to the TME information (such as object ids)
public final class TMFUtils  {

public static final String bin_copyright = "\n\nLicensed Materials - Property of ExampleCo \n5698-SWD \n(C)Copyright ExampleCo 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";
    private static String TMR_RESOURCE_SOFTWARE_PACKAGE = "SoftwarePackage";
    /**
     * Batch size asked of each next_n call once the first get_all batch has been consumed.
     */
    private static int DEFAULT_BUFFER_SIZE = 200;
    /**
     * Upper bound on the first batch get_all returns; any further entries are handed back through
     * the iterator holder.
     */
    private static int GET_ALL_MAX_COUNT = 200000;

/**
 * A non-null result means the directory resolved the label as an Endpoint; null means
 * lookupInstance threw.
 */
public static org.omg.CORBA.Object isEndpoint(String endpoint_label) {
        return (TMFUtils.lookupObject(endpoint_label, "Endpoint"));
    }

/**
 * Same as isEndpoint but for the ManagedNode type; null when the lookup throws.
 */
public static org.omg.CORBA.Object isManagedNode(String node_label) {
        return (TMFUtils.lookupObject(node_label, "ManagedNode"));
    }

/**
 * Every Throwable from lookupInstance is swallowed, so callers cannot tell an unknown label from a
 * directory failure; both give null.
 */
public static org.omg.CORBA.Object lookupObject(String label, String type) {
        org.omg.CORBA.Object obj = null;

        Dir dir = Dir.getDir();

        try {
            obj = dir.lookupInstance(type, label);
        }
        catch (Throwable ex) {
            obj = null;
        }

        return obj;
    }

/**
 * Works in two passes. The first pass maps each managed node's reference prefix to its label. The
 * second pass keeps only gateways whose own prefix appears in that map, storing prefix to node
 * label. Because the key is the prefix, gateways that share a prefix collapse into one entry, and
 * a later node with the same prefix overwrites an earlier one. Any failure, including a reference
 * with no period, discards everything and returns null.
 */
public static java.util.Hashtable getGatewayAsMnList() {
        trace.trace(4, ">>> getGatewayAsMnList ");

        org.omg.CORBA.Object object = null;
        String element = null;
        Orb orb = (Orb)Orb.init();
        _ResourceStub dir = (_ResourceStub) Dir.getDir();
        String label = null;
        String ref = null;
        String regionId = null;
        boolean more = false;
        int i = 0;
        int len = 0;
        Hashtable mnList  = new Hashtable();
        Hashtable gwList  = new Hashtable();

        ObjectInfoListHolder oInfo = new ObjectInfoListHolder();
        IteratorHolder obj_holder = new IteratorHolder();
        ObjectInfo[] list = null;
        
        try {
            dir.get_all("ManagedNode",
                        GET_ALL_MAX_COUNT,
                        oInfo,
                        obj_holder);
            for (i = 0, list = oInfo.value, len = list.length; i < len; i++) {
                object = list[i].object;
                label = list[i].name;
                ref = orb.object_to_string(object);
                // The prefix is everything before the last period: a string such as "10.3.77"
                // gives "10.3". With no period, lastIndexOf gives -1 and substring throws, which
                // ends the whole method through the catch.
                regionId = ref.substring(0, ref.lastIndexOf('.'));

                mnList.put(regionId, label);
            }
            // A non-null iterator is the only signal that get_all held back entries beyond the
            // first batch.
            more = (obj_holder.value != null);
            if(more) {
                // A fresh holder keeps the first batch's array apart from the batches next_n
                // fills.
                oInfo = new ObjectInfoListHolder();
                while (more) {
                    // next_n fills oInfo and returns whether more remain, so the batch is still
                    // processed on the final call that returns false.
                    more = obj_holder.value.next_n(DEFAULT_BUFFER_SIZE,
                                                   oInfo);
                    for (i = 0, len = oInfo.value.length; i < len; i++) {
                        object = oInfo.value[i].object;
                        label = oInfo.value[i].name;
                        ref = orb.object_to_string(object);
                        regionId = ref.substring(0, ref.lastIndexOf('.'));
                        mnList.put(regionId, label);
                    }
                }
            }
            // Add the gw
            oInfo = new ObjectInfoListHolder();
            obj_holder = new IteratorHolder();
            dir.get_all("Gateway",
                        GET_ALL_MAX_COUNT,
                        oInfo,
                        obj_holder);
            for (i = 0, list = oInfo.value, len = list.length; i < len; i++) {
                object = list[i].object;
                label = list[i].name;
                GatewayHelper.narrow(object);
                ref = orb.object_to_string(object);
                regionId = ref.substring(0, ref.lastIndexOf('.'));
                // Only gateways whose prefix matches a node are kept; the value stored is the
                // node's label, not the gateway's.
                element = (String)mnList.get(regionId);
                if(element != null) {
                    gwList.put(regionId,  element);
                }
            }
            more = (obj_holder.value != null);
            if(more) {
                oInfo = new ObjectInfoListHolder();
                while (more) {
                    more = obj_holder.value.next_n(DEFAULT_BUFFER_SIZE,
                                                   oInfo);
                    for (i = 0, len = oInfo.value.length; i < len; i++) {
                        object = oInfo.value[i].object;
                        label = oInfo.value[i].name;
                        GatewayHelper.narrow(object);
                        ref = orb.object_to_string(object);
                        regionId = ref.substring(0, ref.lastIndexOf('.'));
                        element = (String)mnList.get(regionId);
                        if(element != null) {
                            gwList.put(regionId, element);
                        }
                    }
                }
            }
        }
        catch (Throwable e) {
            trace.printStackTrace(2, "Unable to recover GW list", e);
            // Partial results are dropped on any failure rather than returned incomplete.
            gwList = null;
        }

        trace.trace(4, "<<< getGatewayAsMnList ");
        return gwList;
    }

public static java.util.Hashtable getEndpointList() {
        return (TMFUtils.getObjectList("Endpoint"));
    }

/**
 * Refreshes the caller's table in place. The table getObjectList returns in this mode is always
 * empty and is ignored here.
 */
public static void refreshEndpointList(java.util.Hashtable endpoint_list, String[] name_list) {
        TMFUtils.getObjectList("Endpoint", endpoint_list, name_list);
    }

public static java.util.Hashtable getManagedNodeList() {
        return(TMFUtils.getObjectList("ManagedNode"));
    }

/**
 * Passing null for both table and names selects full enumeration of the type.
 */
public static java.util.Hashtable getObjectList(String objectType) {
        return (TMFUtils.getObjectList(objectType, null, null));
    }

/**
 * The mode depends on the arguments. With name_list null, every instance of objectType is listed
 * into a new table mapping label to stringified reference. With name_list non-null and obj_table
 * non-null, each name is looked up and written into obj_table, and the returned table stays empty.
 * With name_list non-null and obj_table null, nothing is looked up and an empty table comes back.
 * On failure null is returned, though entries already written into obj_table remain.
 */
public static java.util.Hashtable getObjectList(String objectType, java.util.Hashtable obj_table, String[] name_list) {
        trace.trace(4, ">>> getObjectListSize");

        org.omg.CORBA.Object object = null;
        Orb orb = (Orb)Orb.init();
        Dir dir =  Dir.getDir();
        ObjectInfoListHolder oInfo = new ObjectInfoListHolder();
        ObjectInfo[] list = null;
        IteratorHolder obj_holder = new IteratorHolder();
        boolean more = false;
        int i = 0;
        int len = 0;
        Hashtable list_of_endpoints  = new Hashtable();

        try {

            if (name_list == null) {

                // build the hash table on the fly
                ((_ResourceStub)dir).get_all(objectType,
                                             GET_ALL_MAX_COUNT,
                                             oInfo,
                                             obj_holder);

                for (i = 0, list = oInfo.value, len = list.length; i < len; i++) {
                    object = list[i].object;
                    // Later entries with the same label overwrite earlier ones, because the label
                    // is the key.
                    list_of_endpoints.put(list[i].name,
                                          orb.object_to_string(object));
                }
                more = (obj_holder.value != null);
                if(more) {
                    oInfo = new ObjectInfoListHolder();
                    while (more) {
                        more = obj_holder.value.next_n(DEFAULT_BUFFER_SIZE,
                                                       oInfo);

                        for (i = 0, len = oInfo.value.length; i < len; i++) {
                            // If I have a null value and/or name
                            if (oInfo.value[i].name == null
                                || oInfo.value[i].object == null) {
                                trace.trace(4, "null value not added");
                                trace.trace(4, "value is:" +  oInfo.value[i].name);
                                trace.trace(4, "object is:" +  oInfo.value[i].object);

                            } else {
                                list_of_endpoints.put(oInfo.value[i].name,
                                                      orb.object_to_string(oInfo.value[i].object));
                            }
                        }
                    }
                }
            } else if (obj_table != null) {

                // Use existing hash table
                // I have to lookup each object

                // Calling this method with a table object means that a refresh
                // is desired.  At the end, the table will contain the lookup
                // information again
                org.omg.CORBA.Object endpoint = null;

                // In refresh mode each name costs one directory lookup, and a name already in
                // obj_table has its value replaced.
                for (i = 0; i < name_list.length; i++) {
                    endpoint =    dir.lookupInstance(objectType,
                                           name_list[i]);
                    obj_table.put(name_list[i],
                            orb.object_to_string(endpoint));
                }
            }
        }
        catch (Throwable e) {

            trace.printStackTrace(2, "Unable to recover object list list for type " + objectType, e);
            // Setting null here makes the size trace below skip and tells the caller the listing
            // failed.
            list_of_endpoints = null;
        }

        if (list_of_endpoints != null) {
            trace.trace(4, "Object list size:" + list_of_endpoints.size());
        }

            trace.trace(4,  "<<< getObjectListSize");
        return list_of_endpoints;
    }

/**
 * Builds the reverse of getObjectList("Endpoint"): the key is the endpoint's stringified reference
 * and the value is its label. Two entries with the same reference keep only the last label.
 */
public static java.util.Hashtable getEndpointListByOid() {
        trace.trace(4, ">>> getEndpointListByOid");

        org.omg.CORBA.Object object = null;
        Orb orb = (Orb)Orb.init();
        _ResourceStub dir =  (_ResourceStub) Dir.getDir();
        ObjectInfoListHolder oInfo = new ObjectInfoListHolder();
        ObjectInfo[] list = null;
        IteratorHolder obj_holder = new IteratorHolder();
        boolean more = false;
        int i = 0;
        int len = 0;
        Hashtable list_of_endpoints  = new Hashtable();

        try {

            dir.get_all("Endpoint",
                        GET_ALL_MAX_COUNT,
                        oInfo,
                        obj_holder);

            // First batch from get_all; the iterator loop below adds any held-back entries.
            list = oInfo.value;
            for (i = 0; i < list.length; i++) {
                object = list[i].object;
                list_of_endpoints.put(orb.object_to_string(object),
                                      list[i].name);
            }

            more = (obj_holder.value != null);
            if(more) {
                oInfo = new ObjectInfoListHolder();
                while (more) {
                    more = obj_holder.value.next_n(DEFAULT_BUFFER_SIZE,
                                                   oInfo);

                    for (i = 0, len = oInfo.value.length; i < len; i++) {
                        object = oInfo.value[i].object;
                        list_of_endpoints.put(orb.object_to_string(object),
                                              oInfo.value[i].name);
                    }
                }
            }
        } catch (Throwable e) {

            trace.printStackTrace(2, "Unable to recover ep list.", e);
                // Any failure returns null instead of a partially filled table.
                list_of_endpoints = null;
        }

            trace.trace(4, "<<< getEndpointListByOid");
        return list_of_endpoints;
    }

/**
 * Same reference-to-label listing as getEndpointListByOid, applied to the Gateway type; null on
 * any failure.
 */
public static java.util.Hashtable getGatewayList() {
        trace.trace(4, ">>> getGatewayList");

        org.omg.CORBA.Object object = null;
        Orb orb = (Orb)Orb.init();
        _ResourceStub dir =  (_ResourceStub) Dir.getDir();
        ObjectInfoListHolder oInfo = new ObjectInfoListHolder();
        ObjectInfo[] list = null;
        IteratorHolder obj_holder = new IteratorHolder();
        boolean more = false;
        int i = 0;
        int len = 0;
        Hashtable list_of_endpoints  = new Hashtable();

        try {

            dir.get_all("Gateway",
                        GET_ALL_MAX_COUNT,
                        oInfo,
                        obj_holder);

            list = oInfo.value;
                for (i = 0; i < list.length; i++) {
                    object = list[i].object;
                    list_of_endpoints.put(orb.object_to_string(object),
                                          list[i].name);
                }

                more = (obj_holder.value != null);
                if(more) {
                    oInfo = new ObjectInfoListHolder();
                    while (more) {
                        more = obj_holder.value.next_n(DEFAULT_BUFFER_SIZE,
                                                       oInfo);

                        for (i = 0, len = oInfo.value.length; i < len; i++) {
                            object = oInfo.value[i].object;
                            list_of_endpoints.put(orb.object_to_string(object),
                                                  oInfo.value[i].name);
                        }
                    }
                }
        } catch (Throwable e) {

            trace.printStackTrace(4, "Unable to recover GW list", e);
                list_of_endpoints = null;
        }
        trace.trace(4, "<<< getGatewayList");
        return list_of_endpoints;
    }

/**
 * Uses the same two-pass matching as getGatewayAsMnList. The key here is each gateway's full
 * stringified reference rather than the shared prefix, so several gateways on one prefix each keep
 * an entry. The value is still the label of the node whose prefix matched.
 */
public static java.util.Hashtable getGatewayAsMnListEx() {
            trace.trace(4, ">>> getGatewayAsMnListEx");

        org.omg.CORBA.Object object = null;
        String element = null;
        Orb orb = (Orb)Orb.init();
        _ResourceStub dir = (_ResourceStub) Dir.getDir();
        String label = null;
        String ref = null;
        String regionId = null;
        boolean more = false;
        int i = 0;
        int len = 0;
        Hashtable mnList  = new Hashtable();
        Hashtable gwList  = new Hashtable();

        ObjectInfoListHolder oInfo = new ObjectInfoListHolder();
        IteratorHolder obj_holder = new IteratorHolder();
        ObjectInfo[] list = null;

        try {
            dir.get_all("ManagedNode",
                        GET_ALL_MAX_COUNT,
                        oInfo,
                        obj_holder);
            for (i = 0, list = oInfo.value, len = list.length; i < len; i++) {
                object = list[i].object;
                label = list[i].name;
                ref = orb.object_to_string(object);
                // Same last-period prefix rule as getGatewayAsMnList: "10.3.77" gives "10.3".
                regionId = ref.substring(0, ref.lastIndexOf('.'));

                mnList.put(regionId, label);
            }
            more = (obj_holder.value != null);

            if(more) {
                oInfo = new ObjectInfoListHolder();
                while (more) {
                    more = obj_holder.value.next_n(DEFAULT_BUFFER_SIZE,
                                                   oInfo);
                    for (i = 0, len = oInfo.value.length; i < len; i++) {
                        object = oInfo.value[i].object;
                        label = oInfo.value[i].name;
                        ref = orb.object_to_string(object);
                        regionId = ref.substring(0, ref.lastIndexOf('.'));
                        mnList.put(regionId, label);
                    }
                }
            }
            // Add the gw
            oInfo = new ObjectInfoListHolder();
            obj_holder = new IteratorHolder();
            dir.get_all("Gateway",
                        GET_ALL_MAX_COUNT,
                        oInfo,
                        obj_holder);
            for (i = 0, list = oInfo.value, len = list.length; i < len; i++) {
                object = list[i].object;
                label = list[i].name;
                GatewayHelper.narrow(object);
                ref = orb.object_to_string(object);
                regionId = ref.substring(0, ref.lastIndexOf('.'));

                element = (String)mnList.get(regionId);

                if(element != null) {
                    // The full reference is used as the key, so gateways with equal prefixes do
                    // not overwrite each other.
                    gwList.put(orb.object_to_string(object), element);
                }
            }
            more = (obj_holder.value != null);

            if(more) {
                oInfo = new ObjectInfoListHolder();
                while (more) {
                    more = obj_holder.value.next_n(DEFAULT_BUFFER_SIZE,
                                                   oInfo);
                    for (i = 0, len = oInfo.value.length; i < len; i++) {
                        object = oInfo.value[i].object;
                        label = oInfo.value[i].name;
                        GatewayHelper.narrow(object);
                        ref = orb.object_to_string(object);
                        regionId = ref.substring(0, ref.lastIndexOf('.'));
                        element = (String)mnList.get(regionId);

                        if(element != null) {
                            gwList.put(orb.object_to_string(object), element);
                        }
                    }
                }
            }
        }
        catch (Throwable e) {
            trace.printStackTrace(4, "Unable to recover GW list", e);
            gwList = null;
        }

        trace.trace(4, "<<< getGatewayAsMnListEx");
        return gwList;
    }

/**
 * Maps a key cut from each EndpointManager label to the manager object itself, not to a string.
 * Any failure returns null.
 */
public static java.util.Hashtable getEpMgrInfo() {
        trace.trace(4, ">>> getEpMgrInfo");

        org.omg.CORBA.Object object = null;
        String label;
        String lbl;
        _ResourceStub dir =  (_ResourceStub) Dir.getDir();
        ObjectInfoListHolder oInfo = new ObjectInfoListHolder();
        ObjectInfo[] list = null;
        IteratorHolder obj_holder = new IteratorHolder();
        boolean more = false;
        int i = 0;
        Hashtable list_of_endpointmanagers  = new Hashtable();

        try {

            dir.get_all("EndpointManager",
                        GET_ALL_MAX_COUNT,
                        oInfo,
                        obj_holder);

            list = oInfo.value;
            for (i = 0; i < list.length; i++) {
                object = list[i].object;
                label = list[i].name;

                // The key is the text between the first '_' and the first '.', so "em_node7.x"
                // gives "node7". Without '_' the start index is 0. Without '.', or with '.' before
                // '_', substring throws and the whole table is lost.
                lbl = label.substring(label.indexOf('_') + 1, label.indexOf('.'));
                list_of_endpointmanagers.put(lbl, object);
            }

            more = (obj_holder.value != null);
            if(more) {
                oInfo = new ObjectInfoListHolder();
                while (more) {
                    more = obj_holder.value.next_n(DEFAULT_BUFFER_SIZE,
                                                   oInfo);

                    for (i = 0; i < oInfo.value.length; i++) {
                        object = oInfo.value[i].object;
                        label = oInfo.value[i].name;
                        lbl = label.substring(label.indexOf('_') + 1, label.indexOf('.'));
                        list_of_endpointmanagers.put(lbl, object);
                    }
                }
            }
        } catch (Throwable e) {

            trace.printStackTrace(2, "Unable to recover ep manager list.", e);
                list_of_endpointmanagers = null;
        }

        trace.trace(4, "<<< getEpMgrInfo");
        return list_of_endpointmanagers;
    }

    /**
     * Given an object reference, extract the region id.
     *
     * In/Out: obj_ref must be a TMR object reference.
     */
public static String get_region_id(String obj_ref) {
 
        String result = null;
        int period = -1;

        if (obj_ref != null) {
            
            period = obj_ref.indexOf(".");
        
            if (period != -1) {
                result = obj_ref.substring(0, period);
            }
        }
        
        return result;

    }
 
    /**
     * Given an object reference, extract the region dispatcher id.
     *
     * In/Out: obj_ref must be a TMR object reference.
     * 
     * Note: This assumes that the region ID and dispatcher ID
     *       are seperated by one '.' character.
     */
public static String get_region_dispatch_id(String obj_ref) {


        if (obj_ref == null) {
            return null;
        }

        StringBuffer disp_id = null;
        int period_idx = obj_ref.indexOf(".");
        
        if (period_idx != -1) {

            // Sized to the whole reference so the appends that follow never need to grow the
            // buffer.
            disp_id = new StringBuffer(obj_ref.length());
            disp_id.append(obj_ref.substring(0, period_idx));

            int i = 0;
            int ob_len = obj_ref.length();
            // Length before any digits are appended; the comparison below uses it to detect that
            // no digit followed the period.
            int disp_len = disp_id.length();
            i = period_idx+1;
            char ch;
            boolean first = true;
            for (; i < ob_len; i++) {
                ch = obj_ref.charAt(i);
                if (!Character.isDigit(ch)) {
                    break;
                }
                // The separating period is added only once a digit is found, so a reference with
                // no digits after the period never gains a trailing period.
                if (first) {
                    first = false;
                    disp_id.append('.');
                }
                disp_id.append(ch);
            }
            
            //nothing was added
            if (disp_len == disp_id.length()) {
                disp_id = null;
            }
        }

        if (disp_id == null) {
            return null;
        } else 
        if (disp_id.length() == 0) {
            return null;
        } else {
            return disp_id.toString();
        }

    }


/**
 * Copies a remote file to a local path. It returns without doing anything unless file_exists
 * reports the file on the node. It then creates an iom receiver, takes its key, starts a TMEReader
 * for the node, file and key, and opens the receiver. Every chunk received is written to toFile
 * until receive returns null. Any failure is swallowed, and a partly written toFile can remain.
 */
public static void read_file(String node, String fromFile, String toFile) {

        try
        {
            if( !file_exists(node, fromFile) )
                return;
            iom receiver = new iom();
            byte ident[] = receiver.getKey();
            TMEReader reader = new TMEReader(node, fromFile, ident);
            reader.start();
            receiver.open(15000);
            try
            {
            byte buffer[] = null;
            byte buff[];
            // Created only after the receiver is open, so a failed open leaves no local file
            // behind.
            FileOutputStream out = new FileOutputStream(toFile);
            try
            {
            do
            {
                buff = receiver.receive();
                if( buff != null )
                {
                    out.write(buff);
                }
            } while( buff != null );
            }
            finally
            {
                // Closed in a finally so the output file is released even if receive throws; the
                // receiver is then closed by the outer finally.
                out.close();
            }
            }
            finally
            {
                receiver.close();
            }
            return;
        }
        catch( Throwable t )
        {
            return;
        }
    }


/**
 * Sends a local file to a node. It starts a TMEWriter with the node, target name and the sender's
 * key, reads the whole local file into one array sized from File.length, and opens the sender. It
 * sends the data, then a zero-length array. Failures are traced at level 2 and never thrown.
 */
public static void write_file(String fromFile, String node, String toFile) {

        try
        {
            iom sender = new iom();
            byte ident[] = sender.getKey();
            TMEWriter writer = new TMEWriter(node, toFile, ident);
            writer.start();
            File file = new File(fromFile);
            // The whole file is held in memory, and its length is narrowed to int for the array
            // size.
            byte buffer[] = new byte[(int)file.length()];
            FileInputStream inp = new FileInputStream(fromFile);
            try
            {
                inp.read(buffer);
            }
            finally
            {
                inp.close();
            }
            sender.open(15000);
            try
            {
                sender.send(buffer);
                // The empty array is sent after the data and before close, as the final message on
                // this channel.
                sender.send(new byte[0]);
            }
            finally
            {
                sender.close();
            }
            return;
        }
        catch( Throwable t )
        {
            trace.printStackTrace(2, "Unable to write file " + toFile + " on node " + node, t);
            return;
        }
    }


/**
 * Asks the node for a stat of the file. True only when the call's result is 0 and bit 0x4000 of
 * tst_mode is clear. An unknown node, a failed narrow or any other error gives false.
 */
public static boolean file_exists(String node, String file) {

        try
        {
            Dir dir = Dir.getDir();
            org.omg.CORBA.Object obj = dir.lookupInstance("ManagedNode", node);
            _Managed_NodeStub mn = (_Managed_NodeStub)Managed_NodeHelper.narrow(obj);
            t_statHolder stat = new t_statHolder();
            IntHolder result = new IntHolder();
            mn.stat_file(file, true, result, stat);
            if( result.value != 0 || (stat.value.tst_mode & 0x4000) != 0 )
                return false;
            return true;
        }
        catch( Throwable t )
        {
            return false;
        }
    }

/**
 * Loads every Administrator into a table keyed by lowercased label and reads the local region
 * name. It then tries lookupAdmin on progressively trimmed forms of user. For "DOM\jo.x@h" it
 * tries the full name, then "DOM\jo" (cut at the first '.'), then "DOM\jo" again with any '@' part
 * removed, then "jo" (after the backslash), then "jo.x@h" (after the original backslash), then
 * "jo". It returns null if loading fails or no form matches.
 */
public static org.omg.CORBA.Object getPrincipal(String user) {

        org.omg.CORBA.Object obj = null;

        // Look up the administrator

            Dir dir = Dir.getDir();
        String local_region = null;

        ObjectInfoListHolder oInfo = new ObjectInfoListHolder();
        ObjectInfo[] list = null;
        IteratorHolder obj_holder = new IteratorHolder();
        boolean more = false;
        int i = 0;
        Hashtable admins =  new Hashtable();
        int len = 0;

        try {

            ((_ResourceStub)dir).get_all("Administrator",
                        GET_ALL_MAX_COUNT,
                        oInfo,
                        obj_holder);

            for (i = 0, list = oInfo.value, len = list.length; i < len; i++) {
                // Labels are stored lowercased so the lookups in lookupAdmin, which also
                // lowercase, match regardless of case.
                trace.trace(4, "Inserting: " +  list[i].name.toLowerCase());

                admins.put(list[i].name.toLowerCase(),
                           list[i].object);
            }
            more = (obj_holder.value != null);

            if(more) {
                oInfo = new ObjectInfoListHolder();
                while (more) {
                    more = obj_holder.value.next_n(DEFAULT_BUFFER_SIZE,
                                                   oInfo);
                    for (i = 0, len = oInfo.value.length; i < len; i++) {
                        trace.trace(4, "Inserting: " +  oInfo.value[i].name.toLowerCase());
                        admins.put(oInfo.value[i].name.toLowerCase(), oInfo.value[i].object);
                    }
                }
            }

            // The local region name is appended to user names in lookupAdmin to form the
            // region-qualified label tried first.
            local_region = ConnectionHelper.narrow(dir.lookupInstance("InterRegion")).name();
            trace.trace(4, "local_region: " + local_region);
            trace.trace(4, "Got " + admins.size() + " administrators");
        }
        catch (Throwable e) {
            trace.printStackTrace(2, "Error getting Administrators", e);
            return null;
        }

        obj = TMFUtils.lookupAdmin(user, admins, local_region);
        if(obj == null) {
            // do the string manipulation for dos user names
            int index = user.indexOf('.');
            String tmpuser = user;
            if (index != -1) {
                tmpuser = user.substring(0, index);
                obj = TMFUtils.lookupAdmin(tmpuser, admins, local_region);
                if(obj != null) {
                    return obj;
                }
            }

            int at_sign_pos = tmpuser.indexOf('@');
            String noatsign = (at_sign_pos == -1) ? tmpuser : tmpuser.substring(0, at_sign_pos);
            obj = TMFUtils.lookupAdmin(noatsign, admins, local_region);
            if(obj == null) {
                index = noatsign.indexOf("\\");
                // If the '@'-trimmed form has no backslash, the search ends here without trying
                // the domain-stripped forms below.
                if (index == -1) {
                    return null;
                }
                obj = TMFUtils.lookupAdmin(noatsign.substring(index + 1), admins, local_region);
                if(obj == null) {
                    String nodomain = user.substring(user.indexOf('\\') + 1);
                    obj = TMFUtils.lookupAdmin(nodomain, admins, local_region);
                    if(obj == null) {
                        index = nodomain.indexOf('.');
                        if (index != -1) {
                            obj = TMFUtils.lookupAdmin(nodomain.substring(0, index), admins, local_region);
                            if(obj == null) {
                                return null;
                            }
                        }
                    }
                }
            }
        }
        return obj;
    }

/**
 * Returns the region name for a reference by comparing its first-period prefix with that of the
 * InterRegion object. A match returns dir.getTMR(). Otherwise the connections are scanned for one
 * whose TME_server has the same prefix, and that connection's name is returned. Null input, no
 * matching connection or any failure gives null.
 */
public static String getTMR(org.omg.CORBA.Object dataSource) {
        if(dataSource != null) {
            Dir dir = Dir.getDir();
            org.omg.CORBA.Object obj;
            Orb orb = (Orb) Orb.init();
            String dataRegion = get_region_id(orb.object_to_string(dataSource));
            try {
                obj = dir.lookupInstance("InterRegion");
                if(dataRegion.equals(get_region_id(orb.object_to_string(obj)))) {
                    return dir.getTMR();
                }
                else {
                    Info[] list = ConnectionHelper.narrow(obj).get_connections();
                    for(int i = 0; i < list.length; i++) {
                        if(get_region_id(orb.object_to_string(list[i].TME_server)).equals(dataRegion)) {
                            return list[i].name;
                        }
                    }
                    return null;
                }
            }
            catch(Throwable t) {
            }
        }
        return null;
    }

/**
 * A non-empty preference value wins. Otherwise fixed RIM names are tried in order, and each later
 * name is tried only when the lookup of the one before throws. A lookup that returns without
 * throwing counts as a hit whatever it returns. Null is returned when all four lookups throw.
 */
public static String getInventoryRimLabel() {

        Dir dir = Dir.getDir();
        org.omg.CORBA.Object object = null;

        String r_val = Preferences.getInstance().getValue("DEFAULT",
                                                                      "inventory_rim_name");
        if (r_val != null && r_val.length() > 0) {
            return r_val;
        }

        // Try the known RIM names in turn until one exists
        r_val = "inv_query";
        try {
            object = dir.lookupInstance("RIM",
                                        r_val);
        } catch (Throwable e) {
            r_val = "invdh_1";
            try {

                object = dir.lookupInstance("RIM",
                                       r_val);
            } catch (Throwable e1) {
                r_val = "inv_40";
                try {
                    object = dir.lookupInstance("RIM",
                                                r_val);
                } catch (Throwable e2) {
                    r_val = "inventory";
                    try {
                        object = dir.lookupInstance("RIM",
                                               r_val);
                    } catch (Throwable e3) {
                        r_val = null;
                    }
                }
            }
        }
        return r_val;
    }

/**
 * Asks the NameRegistry for the resourceType entries tied to object. It returns the name only when
 * exactly one entry comes back; zero or several matches leave the empty string. Any failure
 * returns the object's stringified reference instead.
 */
public static String getObjectLabelFromTNR(org.omg.CORBA.Object object, String resourceType) {
        String r_val = "";
        Orb orb = (Orb)Orb.init();

        try {
            Dir dir = Dir.getDir();
            ObjectInfoListHolder oInfo = new ObjectInfoListHolder();
            IteratorHolder obj_holder = new IteratorHolder();
            ObjectInfo[] list;

            ResourceHelper.narrow(dir.lookupInstance("NameRegistry")).object_get_all(resourceType,
                                                          GET_ALL_MAX_COUNT,
                                                          object,
                                                          oInfo,
                                                          obj_holder);
            list = oInfo.value;
            if (list.length == 1) {
                r_val = list[0].name;
            }
        } catch (Throwable e) {
            // The fallback is the reference string, so callers always get something printable even
            // when the registry call fails.
            r_val = orb.object_to_string(object);

            trace.trace(2, "Error during getLabel" + e);
        }
        return r_val;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Private methods
    //
    ////////////////////////////////////////////////////////////////////////
    private static org.omg.CORBA.Object lookupAdmin(String user, Hashtable admins, String local_region) {

         // Tries the region-qualified key "user#region" before the bare user, both lowercased.
         // User "Jo" in region "R1" checks "jo#r1", then "jo", and null is returned when neither
         // is present.
         org.omg.CORBA.Object obj = null;

         // Look up the administrator

         Dir dir = Dir.getDir();
         try {
               String user_with_region = user + "#" + local_region;

               trace.trace(4, "label: " + user.toLowerCase());
               trace.trace(4, "fully_qualified_label: " + user_with_region.toLowerCase());

               // Values are cast back to CORBA objects because getPrincipal stores the
               // administrator objects themselves in the table.
               obj = (org.omg.CORBA.Object)admins.get(user_with_region.toLowerCase());
               if(obj != null) {
                   return obj;
               }
               obj = (org.omg.CORBA.Object)admins.get(user.toLowerCase());
               if(obj != null) {
                   return obj;
               }
               trace.trace(4, "No match found");
         }
         catch (Throwable e) {
             obj = null;
         }

        return obj;
    }

/**
 * Turns a stringified reference back into an object, narrows it to an endpoint and reads its label
 * through PolicyDrivenBase. Any failure, including a malformed string or a failed narrow, returns
 * null.
 */
public static String getEndpointNameFromOid(String strOid) {
        Orb orb = (Orb)Orb.init();
        PolicyDrivenBase pd_endpoint = null;
        String endpointName = null;
        try {
            pd_endpoint = (PolicyDrivenBase) EndpointHelper.narrow(orb.string_to_object(strOid));
            endpointName = pd_endpoint.label();
        } catch (Throwable t) {
            endpointName = null;
        }
        return endpointName;
    }

/**
 * Same conversion for a query directory context, except that a failure returns "*" instead of
 * null.
 */
public static String getQueryDirectoryContextLabelFromOid(String strOid) {
        Orb orb = (Orb)Orb.init();
        PolicyDrivenBase pd_context = null;
        String label = null;
        try {
            pd_context = (PolicyDrivenBase) ContextHelper.narrow(orb.string_to_object(strOid));
            label = pd_context.label();
        } catch (Throwable t) {
            label = "*";
        }
        return label;
    }

    /**
     * The declaration sits after the methods, but static initialization still sets it when the
     * class loads, before any method here can use it.
     */
    private static Trace trace = new Trace("TMFUtils");
}
