/*
 * Declares an empty package-private class with no members.
 */
package com.syrerio.apm.preparation;

class ExportDialog$1 {}
