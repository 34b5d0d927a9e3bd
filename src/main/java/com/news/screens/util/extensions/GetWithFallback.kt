/*
 * Property delegate that calls getter on every read and returns fallback whenever the getter
 * yields null.
 */
package com.news.screens.util.extensions

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T> getWithFallback(
    fallback: T,
    getter: () -> T?
): ReadOnlyProperty<Any, T> = object : ReadOnlyProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T = getter() ?: fallback
}
