/*
 * Pairs two required strings, type and value, as one immutable value object.
 */
package app.model

data class Content(
    val type: String,
    val value: String
)
