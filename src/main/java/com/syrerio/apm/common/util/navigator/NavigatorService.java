/*
 * Builds and lazily fills a Swing navigation tree of management-framework resources (policy
 * regions, profile managers, resource groups, software packages, task libraries, inventory
 * configurations, endpoints and users) by querying a CORBA directory service. initOrb sets up the
 * shared ORB and directory once and rebuilds two lookup tables that map a key cut from an object's
 * stringified reference to its region name or to its endpoint manager. Every static method reads
 * this shared state. buildTreeStartingPoint creates the root and the top-level regions. The
 * build*NodeResources methods each expand one node on first use by swapping its placeholder child
 * for real children. Names carry a "#region" suffix that later children copy from the top-level
 * region node.
 */
package com.syrerio.apm.common.util.navigator;

import com.syrerio.framework.SysAdmin.Collection;
import com.syrerio.framework.SysAdmin.CollectionMemberListHolder;
import com.syrerio.framework.SysAdmin.InstanceHelper;
import com.syrerio.framework.SysAdmin.MemberIterator;
import com.syrerio.framework.SysAdmin.MemberIteratorHolder;
import com.syrerio.framework.SysAdmin.PolicyDrivenBase;
import com.syrerio.framework.SysAdmin.PolicyRegionHelper;
import com.syrerio.framework.SysAdmin.PolicyRegionInfo;
import com.syrerio.framework.TMF_CCMS.ProfileManager;
import com.syrerio.framework.TMF_CCMS.ProfileManagerHelper;
import com.syrerio.framework.TMF_CCMS.ssubscriber;
import com.syrerio.framework.TMF_Gateway.GatewayHelper;
import com.syrerio.framework.TMF_InterRegion.Connection;
import com.syrerio.framework.TMF_InterRegion.ConnectionHelper;
import com.syrerio.framework.TMF_LCF.EndpointCacheItemListHolder;
import com.syrerio.framework.TMF_LCF.EpMgr;
import com.syrerio.framework.TMF_LCF.EpMgrHelper;
import com.syrerio.framework.TMF_TNR.BaseHelper;
import com.syrerio.framework.TMF_TNR.IteratorHolder;
import com.syrerio.framework.TMF_TNR.ObjectInfo;
import com.syrerio.framework.TMF_TNR.ObjectInfoListHolder;
import com.syrerio.framework.TMF_Task.TaskLibrary;
import com.syrerio.framework.TMF_Task.TaskLibraryHelper;
import com.syrerio.framework.TMF_Types.StringListHolder;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;
import com.syrerio.inventory.INV.InventoryConfigHelper;
import com.syrerio.sd.SoftwarePackage.Spo;
import com.syrerio.sd.SoftwarePackage.SpoHelper;
import com.syrerio.trm.TMF_Resource.ResourceGroup;
import com.syrerio.trm.TMF_Resource.ResourceGroupHelper;
import com.syrerio.trm.TMF_Resource.ResourceManager;
import com.syrerio.trm.TMF_Resource.ResourceManagerHelper;
import com.syrerio.trm.TMF_Resource.resource_list_tHolder;
import com.syrerio.trm.TMF_Resource.resource_t;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ImageIcon;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

public class NavigatorService {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Samplesoft \n"
			+ "5698-SWD \n"
			+ "(C)Copyright Samplesoft Ltd. 2000, 2002 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Samplesoft Ltd."
			+ "\n\n";

	// nls resources
	private static ResourceBundle nlsResources = null;
	/**
	 * Source of every ICON_ constant below; it stays null if the bundle cannot be loaded.
	 */
	private static ResourceBundle resources = null;

	static {
		// Static fields initialize in textual order, so this block runs before the ICON_
		// initializers that read resources.
		try {
			// Both bundles are loaded with NavigatorDialogBase's class loader and the default
			// locale; a bundle that is not a ListResourceBundle fails the cast and is caught
			// below.
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
					"com.syrerio.apm.common.util.navigator.NavigatorNLSResources",
					Locale.getDefault(),
					NavigatorDialogBase.class.getClassLoader());
			resources = (ListResourceBundle) ResourceBundle.getBundle(
					"com.syrerio.apm.common.util.navigator.NavigatorResources",
					Locale.getDefault(),
					NavigatorDialogBase.class.getClassLoader());
		} catch (Exception e) {
			// On failure the error is only printed, and both bundle fields keep their null value.
			System.out.println("Error loading resources ...");
			System.out.println(e);
		}
	}

	// ==========================================================================
	// Resource definitions
	// ==========================================================================
	private static final int DATA = 0;
	/**
	 * Compared with the flags() value of profile managers and resource groups: DATALESS selects
	 * the dataless icon, and in buildProfileManagerNodeResources it decides which subscribers are
	 * listed.
	 */
	private static final int DATALESS = 1;

	/**
	 * Needs resources to be non-null; a missing key makes getObject throw MissingResourceException
	 * while the class is being initialized.
	 */
	private static final ImageIcon ICON_TMR = (ImageIcon) resources
			.getObject("tmrIcon");

	private static final ImageIcon ICON_REGION = (ImageIcon) resources
			.getObject("regionIcon");

	private static final ImageIcon ICON_PROFILE = (ImageIcon) resources
			.getObject("profileIcon");

	private static final ImageIcon ICON_PROFILE_DATALESS = (ImageIcon) resources
			.getObject("profileDatalessIcon");


	private static final ImageIcon ICON_GROUP = (ImageIcon) resources
			.getObject("groupIcon");

	private static final ImageIcon ICON_SPBUILDED = (ImageIcon) resources
			.getObject("spbuildedIcon");

	private static final ImageIcon ICON_SPOPEN = (ImageIcon) resources
			.getObject("spopenIcon");

	private static final ImageIcon ICON_SPEMPTY = (ImageIcon) resources
			.getObject("spemptyIcon");

	private static final ImageIcon ICON_ENDPOINT = (ImageIcon) resources
			.getObject("endpointIcon");
	private static final ImageIcon ICON_TASK_LIBRARY = (ImageIcon) resources
			.getObject("taskLibraryIcon");
	private static final ImageIcon ICON_TASK = (ImageIcon) resources
			.getObject("taskIcon");
	private static final ImageIcon ICON_INV_CONF = (ImageIcon) resources
			.getObject("invIcon");

	private static final ImageIcon ICON_MANAGED_NODE = (ImageIcon) resources
			.getObject("managedNodeIcon");

	/**
	 * Batch size used for every get_all, get_members and next_n call.
	 */
	private static int DEFAULT_BUFFER_SIZE = 200;
	private static boolean DEBUG_ON = false;

	/**
	 * Directory class names, passed to lookupInstance and get_all and compared with
	 * get_type_name() when children are typed.
	 */
	private static String TMR_RESOURCE_POLICY_REGION = "PolicyRegion";
	private static String TMR_RESOURCE_ADMINISTRATOR = "Administrator";
	private static String TMR_RESOURCE_SOFTWARE_PACKAGE = "SoftwarePackage";
	private static String TMR_RESOURCE_PROFILE_MANAGER = "ProfileManager";
	private static String TMR_RESOURCE_ENDPOINT = "Endpoint";
	private static String TMR_RESOURCE_ENDPOINT_MANAGER = "EndpointManager";
	private static String TMR_RESOURCE_SUBSCRIBER = "Subscriber";
	private static String TMR_RESOURCE_TASK_LIBRARY = "TaskLibrary";
	private static String TMR_RESOURCE_TASK = "Task";
	private static String TMR_RESOURCE_MANAGED_NODE = "ManagedNode";
	private static String TMR_RESOURCE_INTER_REGION = "InterRegion";
	private static String TMR_RESOURCE_SERVER_MANAGED_NODE = "ServerManagedNode";
	private static String TMR_RESOURCE_INVENTORY_CONFIG = "InventoryConfig";
	private static String TMR_RESOURCE_GROUP = "ResourceGroup";
	private static String TMR_RESOURCE_USER = "User";

	// bit masks of the node types a navigator shows
	public static final int GROUP_PROFILE_MANAGER = 6;
	/**
	 * Each mask is tested against a node type through isEnabled. For a type constant that is a
	 * power of two, the test passes exactly when that bit is set in the mask.
	 */
	public static final int GROUP_RESOURCE_USER_MANAGER = 1030;
	public static final int GROUP_RESOURCE_DEVICE_MANAGER = 2054;
	public static final int GROUP_END_POINT = 14;
	public static final int GROUP_MANAGED_NODE = 8198;
	public static final int GROUP_SOFTWARE_PACKAGE = 118;
	public static final int GROUP_TASK = 390;
	public static final int GROUP_INVENTORY_CONFIG = 518;
	public static final int GROUP_USER = 5126;

	/**
	 * Compared with ResourceGroup.type(), passed to getResources, and accepted as the type
	 * argument of buildProfileManagerNodeResources.
	 */
	public static String TypeUser = "User";
	public static String TypePervasive = "Pervasive_Device";

	// ORB and lookup state
	private static Orb orb = null;
	private static Dir dir = null;
	private static EpMgr endpointManager = null;
	private static boolean orbInitialized = false;
	/**
	 * Maps a key cut from a stringified object reference (the text before its first '.') to the
	 * name of the region that object belongs to; rebuilt on each initOrb call.
	 */
	private static Hashtable managedNodeLink = null;
	/**
	 * Maps a key cut from each endpoint manager's name to that manager; setEndpointInformation
	 * finds an endpoint's manager through it.
	 */
	private static Hashtable endpointManagerLink = null;
	/**
	 * Help objects are only stored here for callers to share; this class never opens them.
	 */
	private static HelpSet hs = null;
	private static HelpBroker hb = null;

	/**
	 * Retrieve method for help set
	 * 
	 * @return hs, the help set
	 */
	public static HelpSet getHelpSet() {
		return hs;
	}

	/**
	 * Retrieve method for help broker
	 * 
	 * @return hb, the help broker
	 */
	public static HelpBroker getHelpBroker() {
		return hb;
	}

	/**
	 * Initialization method for help set object
	 * 
	 * @param helpset,
	 *            the hs to set
	 * 
	 */
	public static void setHelpSet(HelpSet helpset) {
		hs = helpset;
	}

	/**
	 * Initialization method for help broker object
	 * 
	 * @param helpbroker,
	 *            the hb to set
	 * 
	 */
	public static void setHelpBroker(HelpBroker helpbroker) {
		hb = helpbroker;
	}

	// init orb
	public static void initOrb() {
		// The ORB, directory and default endpoint manager are set up only until one attempt
		// succeeds, but both lookup tables below are refreshed on every call.
		if (!orbInitialized) {
			try {
				orb = Orb.init();
				dir = Dir.getDir();
				// default endpoint manager
				endpointManager = EpMgrHelper.narrow(dir
						.lookupInstance(TMR_RESOURCE_ENDPOINT_MANAGER));
				// Set only after all three steps succeed, so a failed attempt is retried on the
				// next call.
				orbInitialized = true;
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		// build managed nodes table
		prepareManagedNodesList();

		// build endpoint manager table
		prepareEndpointManagerList();
	}

	// utility methods
	public static void insertDummyNode(NavigatorTreeNode treeNode) {
		// The placeholder lets the tree show the node as expandable before its children are
		// fetched; the build methods replace it on first expansion.
		treeNode.add(new NavigatorTreeNode(NavigatorTreeNode.TYPE_DUMMY, "", null));
	}

	public static void removeDummyNode(NavigatorTreeNode treeNode) {
		// Only a placeholder in the first position is removed, so real children are never touched.
		if (treeNode.getChildCount() > 0) {
			NavigatorTreeNode firstNode = (NavigatorTreeNode) treeNode
					.getFirstChild();
			if (firstNode.getType() == NavigatorTreeNode.TYPE_DUMMY) {
				firstNode.removeFromParent();
			}
		}
	}

	public static boolean isFirstDummyNode(NavigatorTreeNode treeNode) {
		boolean result = false;

		// True only when the sole child is the placeholder. A node that expanded to zero children
		// therefore returns false and is never queried again.
		if (treeNode.getChildCount() == 1) {
			NavigatorTreeNode firstNode = (NavigatorTreeNode) treeNode
					.getFirstChild();

			if (firstNode.getType() == NavigatorTreeNode.TYPE_DUMMY) {
				result = true;
			}
		}

		return result;
	}

	private static boolean isEnabled(int groupId, int type) {
		// Divides the mask by the type and tests the lowest remaining bit, e.g. mask 6 with type 2
		// gives 3, which is odd, so enabled; with type 8 it gives 0, so disabled. A negative
		// quotient yields signum -1 and counts as disabled. A type of 0 throws
		// ArithmeticException.
		return (Integer.signum(groupId/type % 2) == 1);
	}
	
// ==========================================================================================
// Pre-processing methods
// ==========================================================================================
	private static void prepareManagedNodesList() {
		// A new table replaces the old one on each call, so stale regions drop out.
		managedNodeLink = new Hashtable();
		Vector _managedNode = new Vector();
		IteratorHolder iteratorHolder = new IteratorHolder();

		try {
			// The first entry pairs the local server managed node with the inter-region
			// connection's own name, i.e. the local region.
			Connection interRegionConnection = ConnectionHelper.narrow(dir
					.lookupInstance(TMR_RESOURCE_INTER_REGION));

			String cfgRnManagedNodeName = interRegionConnection.name();

			Info namedDescriptorCfg = new Info();
			namedDescriptorCfg.cObject = dir
					.lookupInstance(TMR_RESOURCE_SERVER_MANAGED_NODE);
			namedDescriptorCfg.name = cfgRnManagedNodeName;
			_managedNode.addElement(namedDescriptorCfg);

			com.syrerio.framework.TMF_InterRegion.ConnectionPackage.Info[] connection = interRegionConnection
					.get_connections();

			// One entry is added per connected region, keyed by that region's server object. If
			// any lookup fails, the entries gathered before the failure are still used.
			for (int i = 0; i < connection.length; i++) {
				com.syrerio.framework.TMF_InterRegion.ConnectionPackage.Info el = connection[i];
				Info namedDescriptorTmp = new Info();
				namedDescriptorTmp.cObject = el.TME_server;
				namedDescriptorTmp.name = el.name;
				_managedNode.addElement(namedDescriptorTmp);
			}
		} catch (Exception e) {
		}

		Info info;
		for (Enumeration elements = _managedNode.elements(); elements
				.hasMoreElements();) {
			info = (Info) elements.nextElement();
			String name = info.name;
			org.omg.CORBA.Object _corbaObject = info.cObject;

			// The key is the stringified reference up to its first '.', e.g. "12.3.4" gives "12";
			// getManagedNodeNameFromCObject cuts keys the same way. This loop is outside the try,
			// so a null orb or an id without '.' throws out of initOrb.
			String id = orb.object_to_string(_corbaObject);
			int endIndex = id.indexOf('.');
			String lookupKey = id.substring(0, endIndex);
			managedNodeLink.put(lookupKey, name);
		}
	}

	private static void prepareEndpointManagerList() {
		// Built once it succeeds. A failure discards the table so that a later call rebuilds it.
		if (endpointManagerLink != null) {
			return;
		}

		endpointManagerLink = new Hashtable();

		// Only the batch returned by get_all is read, so at most this many managers are keyed.
		int BATCH_SIZE = 100;

		ObjectInfoListHolder objectHolder = new ObjectInfoListHolder();
		IteratorHolder iteratorHolder = new IteratorHolder();

		try {
			dir.get_all(TMR_RESOURCE_ENDPOINT_MANAGER,
					BATCH_SIZE, objectHolder, iteratorHolder);
			
			ObjectInfo[] objectInfo = objectHolder.value;
			ObjectInfo info;
			for (int i = 0; i < objectInfo.length; i++) {
				info = objectInfo[i];
				org.omg.CORBA.Object object = info.object;
				String name = info.name;
				// The key is the text between the first '_' and the first '.', e.g. "x_12.7" gives
				// "12". A name without '_' is cut from its start, and a name without '.' throws,
				// which discards the table.
				String lookupKey = name.substring(name.indexOf('_') + 1, name
						.indexOf('.'));
				EpMgr epManager = EpMgrHelper.narrow(object);
				endpointManagerLink.put(lookupKey, epManager);
			}
		} catch (Exception e) {
			// Resetting to null lets the next initOrb call retry from scratch.
			endpointManagerLink = null;
			return;
		}
	}

	public static Vector getEndpointList() {
		// The false flag keeps directory names as they are, without a region suffix.
		Vector _objectVector = getObjectList(TMR_RESOURCE_ENDPOINT, false);
		Vector resultVector = new Vector();
		for (Enumeration elements = _objectVector.elements(); elements
				.hasMoreElements();) {
			Info objectInfo = (Info) elements.nextElement();
			resultVector.addElement(objectInfo.name);
		}

		return resultVector;
	}
	
	public static Vector getUserList() 
	{
		Vector resultVector = new Vector();

		// Uses its own ORB and directory instead of the shared fields, so it works without
		// initOrb.
		Orb orb = null; 
		Dir dir = null; 
		ResourceManager resource_manager = null;
		StringListHolder capabilities = null;
		resource_list_tHolder resources = null;
		long errno = 0;
		
		try { 
			orb = Orb.init(); 
			dir = Dir.getDir();
			if (dir != null) {
				org.omg.CORBA.Object obj = dir.lookupInstance("ResourceManager");
				resource_manager = ResourceManagerHelper.narrow(obj);
				capabilities = new StringListHolder();
				resources = new resource_list_tHolder();

				// Fills resources with every resource whose type is "User"; only their labels are
				// returned.
				resource_manager.getResources(TypeUser, resources);

 				resource_t[] resourceInfo = resources.value;
				for (int i = 0; i < resourceInfo.length; i++) {
					resultVector.add(resourceInfo[i].label);
				}		
			}
		} catch (com.syrerio.framework.SysAdminException.ExException e) { 
			System.err.println(e.bind());
			e.printStackTrace();
		} catch (org.omg.CORBA.SystemException e) { 
			System.err.println(e);
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println(e);
		} 

		// Any failure is printed, and whatever was collected so far, often nothing, is returned.
		return resultVector;
	}


	public static Vector getManagedNodeList() {
		Vector _objectVector = getObjectList(TMR_RESOURCE_MANAGED_NODE, false);
		Vector resultVector = new Vector();
		for (Enumeration elements = _objectVector.elements(); elements
				.hasMoreElements();) {
			Info objectInfo = (Info) elements.nextElement();
			resultVector.addElement(objectInfo.name);
		}

		return resultVector;
	}

	// general method
	private static Vector getObjectList(String resource) {
		// The default adds a "#region" suffix to names that lack one.
		return getObjectList(resource, true);
	}

	// general method
	private static Vector getObjectList(String resource, boolean resourceScope) {
		// Called on every listing, which also rebuilds the managed node table before names are
		// resolved.
		initOrb();

		ObjectInfoListHolder objectHolder = new ObjectInfoListHolder();
		IteratorHolder iteratorHolder = new IteratorHolder();

		Vector resultVector = new Vector();
		com.syrerio.framework.TMF_TNR.Iterator remainderIterator = null;

		try {
			dir.get_all(resource, DEFAULT_BUFFER_SIZE,
					objectHolder, iteratorHolder);

			for (int i = 0; i < objectHolder.value.length; i++) {
				// Each entry is resolved on its own; one that fails is dropped and the rest
				// continue.
				try {
					org.omg.CORBA.Object corbaObject = objectHolder.value[i].object;
					String name = null;

					// Names already containing '#' are kept; others get the region suffix, e.g.
					// region "Root" in region "hub" becomes "Root#hub".
					if (resourceScope && objectHolder.value[i].name.indexOf('#') == -1) {
						name = getNameOfResourceFromCorbaObject(corbaObject,
								resource, objectHolder.value[i].name);
					} else {
						name = objectHolder.value[i].name;
					}
					Info namedDescriptor = new Info();
					namedDescriptor.cObject = corbaObject;
					namedDescriptor.name = name;
					resultVector.addElement(namedDescriptor);
				} catch (Exception e) {
				}
			}

			boolean hasNext;
			// A non-null iterator means more entries remain beyond the first DEFAULT_BUFFER_SIZE.
			remainderIterator = iteratorHolder.value;
			if (remainderIterator != null) {
				hasNext = true;
			} else {
				hasNext = false;
			}

			if (hasNext) {
				while (hasNext) {
					// next_n refills objectHolder and reports whether yet more remain; the batch
					// just fetched is still processed before the loop test.
					hasNext = remainderIterator.next_n(DEFAULT_BUFFER_SIZE,
							objectHolder);

					for (int i = 0; i < objectHolder.value.length; i++) {
						try {
							org.omg.CORBA.Object corbaObject = objectHolder.value[i].object;
							String name = null;

							if (resourceScope && objectHolder.value[i].name.indexOf('#') == -1) {
								name = getNameOfResourceFromCorbaObject(
										corbaObject, resource,
										objectHolder.value[i].name);
							} else {
								name = objectHolder.value[i].name;
							}
							Info namedDescriptor = new Info();
							namedDescriptor.cObject = corbaObject;
							namedDescriptor.name = name;
							resultVector.addElement(namedDescriptor);
						} catch (Exception ee) {
						}
					}
				}
				return resultVector;
			}
			return resultVector;
		} catch (Exception e) {
		}
		// Any failure outside one entry returns the entries gathered so far.
		return resultVector;
	}

	// inline method
	private static String getManagedNodeNameFromCObject(
			org.omg.CORBA.Object object) {
		// Cuts the key exactly as prepareManagedNodesList does, so the same reference yields the
		// same region.
		String id = orb.object_to_string(object);
		int endIndex = id.indexOf('.');
		String lookupKey = id.substring(0, endIndex);
		// E.g. a key mapped to "hub" gives "#hub"; an unknown key gives "#null" through string
		// concatenation.
		return "#" + (String) managedNodeLink.get(lookupKey);
	}

	private static String getNameOfResourceFromCorbaObject(
			org.omg.CORBA.Object object, String className, String resourceName) {
		// The suffix is computed before the class check, so a failed key lookup throws even for
		// managed nodes, and getObjectList then drops the entry.
		String suffix = getManagedNodeNameFromCObject(object);
		// Managed nodes keep their plain name. Classes not listed here return null, so their
		// entries carry no name.
		if (className.equals(TMR_RESOURCE_MANAGED_NODE)) {
			return resourceName;
		} else if (className.equals(TMR_RESOURCE_POLICY_REGION)) {
			return resourceName + suffix;
		} else if (className.equals(TMR_RESOURCE_PROFILE_MANAGER)) {
			return resourceName + suffix;
		} else if (className.equals(TMR_RESOURCE_GROUP)) {
			return resourceName + suffix;
		}

		else if (className.equals(TMR_RESOURCE_TASK_LIBRARY)) {
			return resourceName + suffix;
		} else if (className.equals(TMR_RESOURCE_ENDPOINT)) {
			return resourceName + suffix;
		}

		return null;
	}

	// general method
	private static NavigatorTreeNode addTreeNodeToParentFromCorbaObject(
			NavigatorTreeNode parent, org.omg.CORBA.Object object, int groupId) {
		NavigatorTreeNode child = null;

		// The framework type name picks the branch. A branch applies only when its node type is
		// also enabled in groupId.
		String typeName = InstanceHelper.narrow(object).get_type_name();
		
		if (typeName.equals(TMR_RESOURCE_POLICY_REGION)
				&& isEnabled(groupId, NavigatorTreeNode.TYPE_POLICY_REGION)) {
			PolicyDrivenBase policyRegion = PolicyRegionHelper.narrow(object);
			// Region children use the bare label. This branch adds the node without returning it,
			// so the method ends at the final return null; addResourcesToANode ignores the result.
			child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_POLICY_REGION, policyRegion.label(), ICON_REGION);
			child.cObject = object;
			parent.add(child);
			insertDummyNode(child);
		}

		if (typeName.equals(TMR_RESOURCE_PROFILE_MANAGER)
				&& isEnabled(groupId, NavigatorTreeNode.TYPE_PROFILE_MANAGER)) {
			ProfileManager profileManager = ProfileManagerHelper.narrow(object);
			ImageIcon icon = null;

			if (profileManager.flags() != DATALESS) {
				icon = ICON_PROFILE;
			} else {
				icon = ICON_PROFILE_DATALESS;
			}
			
			// Every other child copies the suffix of the top-level region node at path index 1,
			// e.g. "Root#hub" gives "#hub" and profile manager "PM1" becomes "PM1#hub". The parent
			// must sit at depth one or more, and that name must contain '#', or substring throws.
			String suffix = ((NavigatorTreeNode) parent.getPath()[1]).getName();
			suffix = suffix.substring(suffix.indexOf('#'));
			child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_PROFILE_MANAGER, profileManager.label() + suffix, icon); // profile
			child.cObject = object;
			parent.add(child);
			insertDummyNode(child);
			return child;
		}

		if (typeName.equals(TMR_RESOURCE_GROUP)
				&& isEnabled(groupId, NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP)) {
			ResourceGroup resourceGroup = ResourceGroupHelper.narrow(object);
			
			// A group becomes a user-group node only when its type is "User"; otherwise it falls
			// through to the device-group test.
			if (TypeUser.equals(resourceGroup.type())) {
				ImageIcon icon = null;
	
				if (resourceGroup.flags() != DATALESS) {
					icon = ICON_GROUP;
				} else {
					icon = ICON_GROUP;
				}
				
				String suffix = ((NavigatorTreeNode) parent.getPath()[1]).getName();
				suffix = suffix.substring(suffix.indexOf('#'));
				child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP, resourceGroup.label() + suffix, icon); // group
				child.cObject = object;
				parent.add(child);
				insertDummyNode(child);
				return child;
			}
		}

		if (typeName.equals(TMR_RESOURCE_GROUP)
				&& isEnabled(groupId, NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP)) {
			ResourceGroup resourceGroup = ResourceGroupHelper.narrow(object);

			if (TypePervasive.equals(resourceGroup.type())) {
				ImageIcon icon = null;
	
				if (resourceGroup.flags() != DATALESS) {
					icon = ICON_GROUP;
				} else {
					icon = ICON_GROUP;
				}
				
				String suffix = ((NavigatorTreeNode) parent.getPath()[1]).getName();
				suffix = suffix.substring(suffix.indexOf('#'));
				child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP, resourceGroup.label() + suffix, icon); // group
				child.cObject = object;
				parent.add(child);
				insertDummyNode(child);
				return child;
			}
		}
		
		// Any one of the three package bits admits the package; its node type then follows its
		// state, not which bit was set.
		if (typeName.equals(TMR_RESOURCE_SOFTWARE_PACKAGE)
				&& (isEnabled(groupId, NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_OPEN)
						|| isEnabled(groupId, NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_BUILDED) || isEnabled(groupId, NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_EMPTY))) {

			String suffix = ((NavigatorTreeNode) parent.getPath()[1]).getName();
			suffix = suffix.substring(suffix.indexOf('#'));

			Spo spo = SpoHelper.narrow(object);
			// An imported and built package maps to BUILDED, imported but not built to OPEN, and
			// not imported to EMPTY.
			if (spo.imported() == true) {
				if (spo.built() == true) {
					child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_BUILDED, spo.label() + suffix,
							ICON_SPBUILDED);
				} else {
					child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_OPEN, spo.label() + suffix,
							ICON_SPOPEN);
				}
			} else {
				child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_EMPTY, spo.label() + suffix,
						ICON_SPEMPTY);
			}
			// No placeholder is added, so package nodes are leaves; inventory configuration nodes
			// below are leaves too.
			child.cObject = object;
			parent.add(child);
			return child;
		}

		if (typeName.equals(TMR_RESOURCE_TASK_LIBRARY)
				&& isEnabled(groupId, NavigatorTreeNode.TYPE_TASK_LIBRARY)) {
			PolicyDrivenBase taskLibrary = TaskLibraryHelper.narrow(object);
			String suffix = ((NavigatorTreeNode) parent.getPath()[1]).getName();
			suffix = suffix.substring(suffix.indexOf('#'));
			child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_TASK_LIBRARY, taskLibrary.label() + suffix,
					ICON_TASK_LIBRARY);
			child.cObject = object;
			parent.add(child);
			insertDummyNode(child);
			return child;
		}

		if (typeName.equals(TMR_RESOURCE_INVENTORY_CONFIG)
				&& isEnabled(groupId, NavigatorTreeNode.TYPE_INVENTORY_CONFIG)) {
			String suffix = ((NavigatorTreeNode) parent.getPath()[1]).getName();
			suffix = suffix.substring(suffix.indexOf('#'));

			PolicyDrivenBase inventoryConfig = InventoryConfigHelper.narrow(object);
			child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_INVENTORY_CONFIG, inventoryConfig.label() + suffix,
					ICON_INV_CONF);
			child.cObject = object;
			parent.add(child);
			return child;
		}
		return null;
	}

	public static void addResourcesToANode(NavigatorTreeNode nodeToGetChildren,
			int groupId, CollectionMemberListHolder objectHolder,
			MemberIteratorHolder iteratorHolder) {

		boolean hasNext;
		MemberIterator remainderIterator = null;

		// The holders must already contain the first batch from a get_members call. A failure on
		// one member is printed, and the remaining members are still added.
		for (int i = 0; i < objectHolder.value.length; i++) {
			try {
				NavigatorTreeNode child = addTreeNodeToParentFromCorbaObject(
						nodeToGetChildren, objectHolder.value[i], groupId);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		// A non-null iterator means the collection had more members than the first batch.
		remainderIterator = iteratorHolder.value;

		if (remainderIterator != null) {
			hasNext = true;
		} else {
			hasNext = false;
		}

		if (hasNext) {
			while (hasNext) {
				// Reuses objectHolder, overwriting each batch after it has been added.
				hasNext = remainderIterator.next_n(DEFAULT_BUFFER_SIZE,
						objectHolder);
				for (int i = 0; i < objectHolder.value.length; i++) {
					try {
						NavigatorTreeNode child = addTreeNodeToParentFromCorbaObject(
								nodeToGetChildren, objectHolder.value[i],
								groupId);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return;
		}
	}

	// inline method
	private static void setEndpointInformation(NavigatorTreeNode child,
			org.omg.CORBA.Object endpoint_obj) {
		try {
			// The key from the endpoint's reference must equal the key cut from its manager's
			// name; with no match, epManager is null and the resulting exception is only printed.
			String id = orb.object_to_string(endpoint_obj);
			int endIndex = id.indexOf('.');
			String lookupKey = id.substring(0, endIndex);
			EpMgr epManager = (EpMgr) endpointManagerLink.get(lookupKey);
			EndpointCacheItemListHolder endpointHolder = new EndpointCacheItemListHolder();
			String[] labels = { child.getName() };

			// Asks the manager for the endpoint that carries this node's label.
			epManager.get_endpoints_by_label(labels, endpointHolder);

			// Slot 0 receives the first match's interp value and slot 1 the label of its last
			// gateway. An empty result throws and leaves both slots unset.
			child
					.setInfo(0,
							endpointHolder.value[0].data.interp);

			child
					.setInfo(
							1,
							GatewayHelper
									.narrow(endpointHolder.value[0].data.last_gateway)
									.label());
		} catch (org.omg.CORBA.SystemException e) {
			System.err.println(e);
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println(e);
		}
	}

// ==========================================================================================
// Starting objects
// ==========================================================================================	
	public static String getAdministrator() {
		initOrb();
		try {
			// The server node's name becomes the label of the tree root; null is returned if the
			// directory call fails.
			return dir.getServerNode().name();
		} catch (Exception e) {
			return null;
		}
	}

	private static Vector getPolicyRegionList() {
		return getObjectList(TMR_RESOURCE_POLICY_REGION);
	}

	/**
	 * Returns a root whose children are the top-level regions only, each with a placeholder so it
	 * expands on demand.
	 */
	public static NavigatorTreeNode buildTreeStartingPoint() {
		// we build the initial point of the navigation tree
		String administrator = getAdministrator();
		NavigatorTreeNode root = new NavigatorTreeNode(NavigatorTreeNode.TYPE_TMR, administrator,
				ICON_TMR);

		// access the policy regions
		Vector _policyRegionObjectVector = getPolicyRegionList();
		// policy regions
		for (Enumeration elements = _policyRegionObjectVector.elements(); elements
				.hasMoreElements();) {
			Info objectInfo = (Info) elements.nextElement();
			String name = objectInfo.name;
			org.omg.CORBA.Object policyRegionObject = objectInfo.cObject;

			try {
				PolicyRegionInfo policyRegionInfo = PolicyRegionHelper
						.narrow(policyRegionObject);
				
				// Regions that belong to no parent region are top-level. Nested regions appear
				// later through buildPolicyRegionNodeResources.
				if (policyRegionInfo.get_policy_region() == null) {
					NavigatorTreeNode child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_POLICY_REGION,
							name, ICON_REGION);
					child.cObject = policyRegionObject;
					root.add(child);
					insertDummyNode(child);
				}
			} catch (SystemException e) {
				System.err.println(e);
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				System.err.println(e);
			}
		}
		return root;
	}

// ==========================================================================================
// Populating methods for a tree node
// ==========================================================================================
	public static void buildTMRNodeResources(NavigatorTreeNode nodeToGetChildren, int groupId) {
		// One-time guard shared by every builder: it runs only while the placeholder is the sole
		// child, then removes it.
		if (!isFirstDummyNode(nodeToGetChildren)) {
			return;
		}
		removeDummyNode(nodeToGetChildren);

		// Names come back with their "#region" suffix, which the children of these nodes later
		// copy.
		Vector _policyRegionObjectVector = getPolicyRegionList();
		initOrb();	
		
		// retrieving top-level policy regions only
		for (Enumeration elements = _policyRegionObjectVector.elements(); elements
				.hasMoreElements();) {
			Info objectInfo = (Info) elements.nextElement();
			String name = objectInfo.name;
			org.omg.CORBA.Object policyRegionObject = objectInfo.cObject;

			try {
				PolicyRegionInfo policyRegionInfo = PolicyRegionHelper
						.narrow(policyRegionObject);
				if (policyRegionInfo.get_policy_region() == null) {

					NavigatorTreeNode child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_POLICY_REGION,
							name, ICON_REGION);
					child.cObject = policyRegionObject;
					nodeToGetChildren.add(child);
					insertDummyNode(child);

				}
			} catch (SystemException e) {
				System.err.println(e);
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				System.err.println(e);
			}
		}
	}

	public static void buildPolicyRegionNodeResources(NavigatorTreeNode nodeToGetChildren,
			int groupId) {
		if (!isFirstDummyNode(nodeToGetChildren)) {
			return;
		}
		removeDummyNode(nodeToGetChildren);

		CollectionMemberListHolder objectHolder = new CollectionMemberListHolder();
		// iterator
		MemberIteratorHolder iteratorHolder = new MemberIteratorHolder();

		// list all members of the policy region with get_members
		initOrb();	
		
		try {
			// The node's object is treated as a region collection; its members arrive in batches
			// through the two holders.
			Collection pregCollection = PolicyRegionHelper
					.narrow(nodeToGetChildren.cObject);

			pregCollection
					.get_members(DEFAULT_BUFFER_SIZE, objectHolder, iteratorHolder);
			// Turns each member into a typed child node filtered by groupId.
			addResourcesToANode(nodeToGetChildren, groupId, objectHolder, iteratorHolder);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	public static void buildProfileManagerNodeResources(NavigatorTreeNode nodeToGetChildren,
			int groupId, String type) {
		if (!isFirstDummyNode(nodeToGetChildren)) {
			return;
		}
		removeDummyNode(nodeToGetChildren);

		// list of object, contains object and name
		CollectionMemberListHolder objectHolder = new CollectionMemberListHolder();
		// iterator
		MemberIteratorHolder iteratorHolder = new MemberIteratorHolder();
		initOrb();	
		// This local directory handle shadows the shared field for the rest of the method.
		Dir dir = Dir.getDir();

		try {
			ProfileManager profileManagerObject = ProfileManagerHelper
			.narrow(nodeToGetChildren.cObject);
			profileManagerObject.get_members(DEFAULT_BUFFER_SIZE,
							objectHolder, iteratorHolder);
			addResourcesToANode(nodeToGetChildren, groupId, objectHolder,
					iteratorHolder);
			
			// now we add resident endpoints and subscribers on the selected
			// ProfileManager
			int profileFlags = profileManagerObject.flags();

			// Because && binds tighter than ||, subscribers are listed when (endpoint or managed
			// node is enabled and flags equal DATALESS) or (profile manager is enabled and flags
			// equal DATA). E.g. flags 1 with only the endpoint bit enabled qualifies.
			if (((isEnabled(groupId, NavigatorTreeNode.TYPE_ENDPOINT))
					|| (isEnabled(groupId, NavigatorTreeNode.TYPE_MANAGED_NODE)))
					&& profileFlags == DATALESS
					|| (isEnabled(groupId, NavigatorTreeNode.TYPE_PROFILE_MANAGER)
							&& profileFlags == DATA)) {
				
				// subscribers of the profile manager
				ssubscriber[] subscribers = profileManagerObject
						.subscribers();
				for (int i = 0; i < subscribers.length; i++) {

					String className = null;

					// Endpoint subscribers are typed by the label of their presentation object;
					// one whose type cannot be read is skipped.
					if (subscribers[i].endpoint) {
						// Endpoint
						try {
							className = BaseHelper
									.narrow(subscribers[i].object.pres_obj).label();
						} catch (Throwable e2) {
							continue;
						}

						// When both endpoint and managed-node bits are enabled this branch wins,
						// so managed-node subscribers are then not added, since the class must
						// equal Endpoint here.
						if (isEnabled(groupId, NavigatorTreeNode.TYPE_ENDPOINT)) {
							String resourceName = subscribers[i].object.obj.label;

							try {
								if (className.equals(TMR_RESOURCE_ENDPOINT)) {
									// The endpoint is looked up by its label. Its node gets no
									// object and no placeholder, only the two info slots filled by
									// setEndpointInformation.
									org.omg.CORBA.Object endpoint = dir.lookupInstance(
											TMR_RESOURCE_ENDPOINT, resourceName);

									NavigatorTreeNode child = new NavigatorTreeNode(
											NavigatorTreeNode.TYPE_ENDPOINT,
											subscribers[i].object.obj.label,
											ICON_ENDPOINT);

									setEndpointInformation(child, endpoint);

									nodeToGetChildren.add(child);
								}
							} catch (Exception e1) {
							}

						} else if (isEnabled(groupId, NavigatorTreeNode.TYPE_MANAGED_NODE)) {
							String resourceName = subscribers[i].object.obj.label;

							try {
								if (className.equals(TMR_RESOURCE_MANAGED_NODE)) {
									NavigatorTreeNode dataChild = new NavigatorTreeNode(
											NavigatorTreeNode.TYPE_MANAGED_NODE,
											subscribers[i].object.obj.label,
											ICON_MANAGED_NODE);
									nodeToGetChildren.add(dataChild);
								}
							} catch (Exception e1) {
							}
						}
					} else if (isEnabled(groupId, NavigatorTreeNode.TYPE_PROFILE_MANAGER)) {
						// Profile and ResourceGroup

						String suffix = ((NavigatorTreeNode) nodeToGetChildren
								.getPath()[1]).getName();
						// The suffix comes from the top-level region node, e.g. "#hub", as in
						// addTreeNodeToParentFromCorbaObject.
						suffix = suffix.substring(suffix.indexOf('#'));
						try {
							className = BaseHelper
									.narrow(subscribers[i].object.pres_obj).label();
						} catch (Throwable e2) {
							e2.printStackTrace();
							continue;
						}

						String resourceName = subscribers[i].object.obj.label;
						
						if (className.equals(TMR_RESOURCE_GROUP)) {
							// Group subscribers are added only when the caller passes "User" or
							// "Pervasive_Device". The node type follows that argument, not the
							// group's own type.
							if (type != null && (type.equals(TypeUser) || type.equals(TypePervasive))) {
								NavigatorTreeNode child;
								if (type.equals(TypeUser)) {
									child = new NavigatorTreeNode(
										NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP,
										subscribers[i].object.obj.label + suffix,
										ICON_GROUP);
								} else {
									child = new NavigatorTreeNode(
										NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP,
										subscribers[i].object.obj.label + suffix,
										ICON_GROUP);
								}
								// The group's object is resolved by its bare label so the node can
								// expand later.
								child.cObject = dir.lookupInstance(TMR_RESOURCE_GROUP, resourceName);
								insertDummyNode(child);
								nodeToGetChildren.add(child);
							}
						}
						
						if (className.equals(TMR_RESOURCE_PROFILE_MANAGER)) {
							// A bare name is scoped by the region of the presentation object
							// before the lookup, e.g. "PM1" becomes "PM1#hub".
							if (resourceName.indexOf('#') == -1) {
								resourceName = getNameOfResourceFromCorbaObject(
										subscribers[i].object.pres_obj, TMR_RESOURCE_PROFILE_MANAGER,
										resourceName);
							}
							
							// A failed lookup or narrow here is not caught inside the loop, so it
							// ends the loop and the subscribers after it are not added.
							org.omg.CORBA.Object pm = dir.lookupInstance(TMR_RESOURCE_PROFILE_MANAGER, resourceName);
							
							ImageIcon icon = null;							
							if (ProfileManagerHelper.narrow(pm).flags() != DATALESS) {
								icon = ICON_PROFILE;
							} else {
								icon = ICON_PROFILE_DATALESS;
							}
							
							NavigatorTreeNode child = new NavigatorTreeNode(NavigatorTreeNode.TYPE_PROFILE_MANAGER,
									subscribers[i].object.obj.label + suffix,
									icon);

							child.cObject = pm;

							insertDummyNode(child);
							nodeToGetChildren.add(child);
						}												
					}
				}

				return;
			}
		} catch (Exception e) {
			System.out.println(e);
		}
	}


	public static void buildResourceGroupUserNodeResources(NavigatorTreeNode nodeToGetChildren,
			int groupId) {
		if (!isFirstDummyNode(nodeToGetChildren)) {
			return;
		}
		removeDummyNode(nodeToGetChildren);
		
		Dir dir = null; 
		ResourceGroup rg = null;
		
		initOrb();	
		dir = Dir.getDir();

		try {
			rg = ResourceGroupHelper.narrow(nodeToGetChildren.cObject);

			// Users are listed only when the user bit is enabled; otherwise the node is left with
			// no children.
			if (isEnabled(groupId, NavigatorTreeNode.TYPE_USER)) {
				StringHolder iterator = new StringHolder();
			    resource_list_tHolder resources = new resource_list_tHolder();
				int resultCnt; 

				// Refreshes the group's membership before paging through it.
				rg.updateMembers();

				do {
					// Returns how many entries of this page are valid and updates the cursor; the
					// loop continues until the cursor value comes back null.
					resultCnt = rg.getMembers(iterator, 100, resources);
					resource_t[] members = resources.value;
					
					// The loop is bounded by the returned count rather than the array length. User
					// nodes reuse the endpoint icon and have no object attached.
					for (int ii = 0; ii < resultCnt; ++ii) {
						String member_label = members[ii].label;
						NavigatorTreeNode dataChild = new NavigatorTreeNode(
								NavigatorTreeNode.TYPE_USER, member_label, ICON_ENDPOINT);
						nodeToGetChildren.add(dataChild);
					}
				} while (iterator.value != null);
			}
		} catch (Throwable e2) {
			e2.printStackTrace();
			System.err.println(e2);
		}
		return;
	}
	
	public static void buildResourceGroupDeviceNodeResources(NavigatorTreeNode nodeToGetChildren,
			int groupId) {
		if (!isFirstDummyNode(nodeToGetChildren)) {
			return;
		}
		removeDummyNode(nodeToGetChildren);

		// list of object, contains object and name
		CollectionMemberListHolder objectHolder = new CollectionMemberListHolder();
		// iterator
		MemberIteratorHolder iteratorHolder = new MemberIteratorHolder();
		initOrb();	
		Dir dir = Dir.getDir();

		try {
			ResourceGroup resgroupObject = ResourceGroupHelper.narrow(nodeToGetChildren.cObject);
		} catch (Exception e) {
			System.out.println(e);
		}
	}	
	

	public static void buildTaskLibraryNodeResources(NavigatorTreeNode nodeToGetChildren,
			int groupId) {
		if (!isFirstDummyNode(nodeToGetChildren)) {
			return;
		}
		removeDummyNode(nodeToGetChildren);

		StringListHolder tasks = new StringListHolder();
		initOrb();	
		try {
			// list_tasks fills tasks with the task names of this library.
			TaskLibrary taskLibraryObject = TaskLibraryHelper
					.narrow(nodeToGetChildren.cObject);
			taskLibraryObject.list_tasks(tasks);

			for (int i = 0; i < tasks.value.length; i++) {
				String suffix = ((NavigatorTreeNode) nodeToGetChildren
						.getPath()[1]).getName();
				// Each task leaf takes the top-level region suffix, e.g. task "Backup" under
				// "Root#hub" becomes "Backup#hub".
				suffix = suffix.substring(suffix.indexOf('#'));

				NavigatorTreeNode dataChild = new NavigatorTreeNode(NavigatorTreeNode.TYPE_TASK,
						tasks.value[i] + suffix, ICON_TASK);
				nodeToGetChildren.add(dataChild);
			}
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	public static String getDescriptionFromSpo(String nameSPO) {
		Spo spoObj;
		// Starts empty, so a failed lookup returns an empty description.
		String result = new String();
		try {
			Orb orb = null; 
			orb = Orb.init();
			Dir dir = Dir.getDir();
			org.omg.CORBA.Object object = dir.lookupInstance(
					TMR_RESOURCE_SOFTWARE_PACKAGE,
					nameSPO);
			spoObj = SpoHelper.narrow(object);
			result = spoObj.description();
		} catch (Exception e) {
			System.out.println("exception = " + e.getMessage());
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Pairs a display name with its CORBA object; getObjectList and prepareManagedNodesList
	 * collect these, and callers read the fields directly.
	 */
	public static class Info {
		String name = null;
		org.omg.CORBA.Object cObject = null;

	}
}
