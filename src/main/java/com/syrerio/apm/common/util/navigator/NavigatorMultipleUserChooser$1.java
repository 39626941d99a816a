/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.syrerio.apm.common.util.navigator;

class NavigatorMultipleUserChooser$1 {
}
