/*
 * Empty package-private class with no members or behaviour of its own.
 */
package com.syrerio.apm.util;

class SaveDialog$1 {}
