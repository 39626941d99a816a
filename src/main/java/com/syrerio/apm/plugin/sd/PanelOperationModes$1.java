/*
 * Declares an empty package-private class with no members.
 */
package com.syrerio.apm.plugin.sd;

class PanelOperationModes$1
{
}
