/*
 * Declares an exception built from a message alone, leaving its cause unset.
 */
package sdk.pendo.io.exceptions

class SdkMessageException(msg: String): Exception(msg)
