/*
 * Declares an empty package-private class with no declared fields or methods.
 */
package com.syrerio.apm.preparation;

class TargetVariablesDialog$1
{

}
