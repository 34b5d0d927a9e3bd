/*
 * Declares an exception that takes only a message string, with no cause.
 */
package sdk.pendo.io.exceptions

class SdkException(msg: String): Exception(msg)
