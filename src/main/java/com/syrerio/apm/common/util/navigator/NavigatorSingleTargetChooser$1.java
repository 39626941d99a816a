/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.syrerio.apm.common.util.navigator;

 class NavigatorSingleTargetChooser$1
{
}
