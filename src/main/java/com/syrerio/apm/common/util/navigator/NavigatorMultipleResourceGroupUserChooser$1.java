/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.syrerio.apm.common.util.navigator;

class NavigatorMultipleResourceGroupUserChooser$1 {}
