/*
 * Exception whose message is the given value's toString, or a fixed fallback message when the
 * value is null.
 */
package com.sylavel.newskit.comments.coral.api

open class UnknownCoralException(any: Any? = null) : Exception(any?.toString() ?: "Unknown Coral error")
