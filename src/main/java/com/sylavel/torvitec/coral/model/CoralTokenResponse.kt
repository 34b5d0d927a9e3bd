/*
 * Wraps a token result that may be null, so callers must check it before use.
 */
package com.sylavel.torvitec.coral.model

data class CoralTokenResponse(
    val result: Result?
)
