package com.syrerio.apm.util;

import java.text.MessageFormat;

/**
 * The message formatter of the GUI and the plug-ins: java.text.MessageFormat, created with an
 * empty pattern and given its pattern later with applyPattern.
 */
public class FixMessageFormat extends MessageFormat {

    public FixMessageFormat(String pattern) {
        super(pattern);
    }
}
