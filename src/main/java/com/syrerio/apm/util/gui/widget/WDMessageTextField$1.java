/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.syrerio.apm.util.gui.widget;

class WDMessageTextField$1 {
}
