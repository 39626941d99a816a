/*
 * Managed node chooser that reuses NavigatorPlainListSingleManagedNodeChooser but always builds it
 * in single-selection mode.
 */
package com.syrerio.apm.common.util.navigator;

import java.awt.Frame;

import javax.swing.ListSelectionModel;

public class NavigatorPlainListManagedNodeChooser extends NavigatorPlainListSingleManagedNodeChooser
{

public static final java.lang.String bin_copyright="\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";


	 public NavigatorPlainListManagedNodeChooser()
	{
		this(new Frame());
	}

	/**
	 * Passes SINGLE_SELECTION, so at most one row can be selected; the no-argument form supplies a
	 * new Frame as owner.
	 */
	public NavigatorPlainListManagedNodeChooser(Frame owner) {
		super(owner,ListSelectionModel.SINGLE_SELECTION);
	}

}
