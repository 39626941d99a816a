/*
 * French labels for a dialog's three buttons, supplied through ListResourceBundle, which calls
 * getContents when first queried and indexes the rows by key.
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

public class NavigatorDialogBaseNLSResources_fr extends ListResourceBundle
{

   // Copyright
   public static final String bin_copyright
           = "\n"
           + "\n"
           + "Licensed Materials - Property of Examplesoft \n"
           + "5698-SWD \n"
           + "(C)Copyright Examplesoft Inc. 2000, 2004 All Rights Reserved. \n"
           + "US Government Users Restricted Rights - Use, duplication or \n"
           + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."
           + "\n\n";

   /**
    * @see java.util.ListResourceBundle#getContents()
    */
   public Object[][] getContents()
   {
      // Returns the static array itself, so every instance of this class shares one set of rows.
      return contents;
   }

   /**
    * Keys missing from these rows are looked up in the parent bundle, and getString throws
    * MissingResourceException if no bundle in the chain has them.
    */
   static final Object[][] contents =
   {
      {
         "OkButton", "OK"
      },
      {
         "CancelButton", "Annuler"
      },
      {
         "HelpButton", "Aide"
      },};

}
