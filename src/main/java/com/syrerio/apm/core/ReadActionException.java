/*
 * Declares a package-private unchecked exception with no message, fields or members of its own.
 */
package com.syrerio.apm.core;

class ReadActionException extends RuntimeException {
}
