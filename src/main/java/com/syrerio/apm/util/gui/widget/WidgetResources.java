/*
 * Provides the calendar and clock button icons as a ListResourceBundle, so widgets fetch images by
 * key the same way they fetch strings.
 */
package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.util.Tool;

import java.util.ListResourceBundle;

public class WidgetResources extends ListResourceBundle
{
 public static final String bin_copyright =
 "\n\nLicensed Materials - Property of IBM \n"
+"5698-SWD \n"+
 "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
 "US Government Users Restricted Rights - Use, duplication or \n"+
 "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

   /**
    * Overrides <code>ListResourceBundle.getContents</code>.
    *
    * @return     The contents.
    */
    public Object[][] getContents(){
      // The icons in this array are loaded from classpath paths by Tool.loadImageIcon once, when
      // the class is initialized.
      return contents;
    }

   /**
    * The contents.
    */
    static final Object[][] contents = {
      {"ButtonIconCalendar",Tool.loadImageIcon("/com/syrerio/apm/util/gui/widget/images/calendar_t.gif")},
      {"ButtonIconClock",Tool.loadImageIcon("/com/syrerio/apm/util/gui/widget/images/clock_t.gif")}
    };
}
