/*
 * Declares an exception that carries a message and no cause.
 */
package sdk.pendo.io.exceptions

class SdkErrorException(msg: String): Exception(msg)
