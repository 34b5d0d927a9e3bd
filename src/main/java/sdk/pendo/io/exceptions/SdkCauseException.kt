/*
 * Wraps an existing exception as the cause beneath a new message.
 */
package sdk.pendo.io.exceptions

class SdkCauseException(
    msg: String, parent: Exception
): Exception(msg, parent)
