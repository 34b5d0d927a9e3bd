/*
 * Wraps one optional title string as an immutable value.
 */
package com.sylavel.coraltalk.model

data class Metadata(val title: String?)
