/*
 * Declares a message-only exception type that carries the ExceptionMarker annotation.
 */
package sdk.pendo.io.exceptions

import annotations.ExceptionMarker

@ExceptionMarker
class SdkAnnotatedException(msg: String): Exception(msg)
