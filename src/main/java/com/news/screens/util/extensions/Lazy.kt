package com.news.screens.util.extensions

/**
 * A lazy value without synchronisation, for values only read on one thread (views, fragments).
 */
fun <T> lazyNotThreadSafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
