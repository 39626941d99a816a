/*
 * Supplies English display texts for the navigator dialogs as a ListResourceBundle backed by a
 * two-column table of keys and values. The keys cover the profile, resource group, target, user,
 * software package, inventory and task choosers. They also cover shared labels for the tree table,
 * searching and confirmation prompts. NavigatorMultipleUserChooser loads this bundle by its full
 * class name and reads keys such as UserDialogTitle and ConfirmClear.
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

/**
 * Lookups match keys exactly, case included, and keys may contain spaces, as in "Resource Group
 * User"; a key not in the table makes getString throw MissingResourceException.
 */
public class NavigatorNLSResources extends ListResourceBundle
{
    public static final String COPYRIGHT="\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Returns the shared static array itself; ListResourceBundle copies its rows into a lookup
	 * table on first use.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row is {key, value}. Several keys occur more than once, for example ListTarget,
	 * RemoveResource and the whole resource group device block. When ListResourceBundle builds its
	 * table, a later row replaces an earlier one, so ResourceToAddDevice resolves to "Resource
	 * Group to Add Device", not "Resource Group Device to Add". The comment lines between groups
	 * are labels only.
	 */
	static final Object[][] contents =
	{

	// key, corresponding value

	// profile manager group

	// root dialog
	{"ProfileDialogTitle", "Select Profile Subscriber"},
	{"SearchProfile","Search for Profile Subscriber"},
	{"ListProfile","List of Profile Subscriber"},
	{"ListTarget","List of Targets"},
	{"ListManagedNode","List of Managed Nodes"},
	{"RemoveProfile","Remove"},
	{"AddProfile","Add"},
	{"ClearProfile","Clear"},
	{"ProfileToAdd","Profile Manager to be added"},
	{"ManagedNodeToAdd","Managed Node to be added"},

	// OptionPane
	{"ConfirmClear","Are you sure you want to clear the list?"},
	{"SelectAnOption","Select an option"},

	// resource group user
	{"ResourceUserDialogTitle","Select Resource Group User"},
	{"SearchResourceUser","Search for Resource Group User"},
	{"ListResourceUser","List of Resource Group User"},
	{"ListTarget","List of Targets"},
	{"RemoveResource","Remove"},
	{"AddResource","Add"},
	{"ClearResource","Clear"},
	{"ResourceToAddUser","Resource Group User to Add"},
	{"Resource Group User","Resource Group User"},

	// resource group device
	{"ResourceDeviceDialogTitle","Select Resource Group Device"},
	{"SearchResourceDevice","Search for Resource Group Device"},
	{"ListResourceDevice","List of Resource Group Device"},
	{"ListTarget","List of Targets"},
	{"RemoveResource","Remove"},
	{"AddResource","Add"},
	{"ClearResource","Clear"},
	{"ResourceToAddDevice","Resource Group Device to Add"},
	{"Resource Group Device","Resource Group Device"},

	// resource group device
	{"ResourceDeviceDialogTitle","Select Resource Group Device"},
	{"SearchResourceDevice","Search for Resource Group Device"},
	{"ListResourceDevice","List of Resource Group Device"},
	{"ResourceToAddDevice","Resource Group to Add Device"},
	{"Resource Group Device","Resource Group Device"},

	// end point group
	{"EndPointDialogTitle","Select Target"},
	{"SearchEndPoint","Search for Target"},
	{"ListEndPoint","List of Targets"},
	{"RemoveEndPoint","Remove"},
	{"AddEndPoint","Add"},
	{"ClearEndPoint","Clear"},
	{"EndPointToAdd","Targets to add"},

	// User group
	{"UserDialogTitle","Select User"},
	{"SearchUser","Search for User"},
	{"ListUser","List of Users"},
	{"RemoveUser","Remove"},
	{"AddUser","Add"},
	{"ClearUser","Clear"},
	{"UserToAdd","users to add"},

	// SW package selection
	{"SWPackageTitle","Select Software Package"},
	{"SearchSWPackage","Search for Software Package"},
	{"SWPackageSelected","Software package selected"},

	// INV config selection
	{"INVConfigTitle","Select Inventory Config profile"},
	{"SearchINVConfig","Search for Inventory Config profile"},
	{"INVConfigSelected","Inventory Config profile selected"},

	// Task selection
	{"TaskTitle","Task Library"},
	{"SearchTask","Search for Task Library"},
	{"TaskSelected","Task selected"},
	{"TaskLibrarySelected","Task library selected"},



	 //navigator treeTable

	 {"Navigator","Navigator"},
	 {"Type","Type"},

	 // Pool
	 {"Gateway","Gateway"},

	  // Endpoint
	  {"Single endpoint chooser","Single endpoint chooser"},
	  {"Search endpoint","Search for endpoint"},
	  {"Selected endpoint","Selected endpoint"},

	  // user
	  {"Single user chooser","Single user chooser"},
	  {"Search user","Search for user"},
	  {"Selected user","Selected user"},

	  // Profile manager
	  {"Profile manager","Profile manager"},

	  {"Refresh","Refresh"},
	  {"Search Title","Search"},

      {"Search","Search"},
      {"Search for","Search for"},
      {"Stop","Stop"},
      {"Next","Next"},
      {"ItemNotFound", "No item matches the name specified"},
      {"Error","Error"},
      {"Message","Message"},
      {"Confirm","Confirm"},

     };

}
