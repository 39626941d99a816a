package com.syrerio.apm.util;

import com.syrerio.apm.common.util.UtilFileFilter;

/**
 * The file filter of the plan dialogs: UtilFileFilter under the name they use.
 */
public class APMFileFilter extends UtilFileFilter {

    public APMFileFilter(final String aExtension, final String aDescription) {
        super(aExtension, aDescription);
    }
}
