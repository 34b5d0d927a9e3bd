package com.nlm.fapi.util

import java.util.concurrent.TimeUnit

/**
 * A cache time-to-live given in minutes, in milliseconds.
 */
fun Long.toCacheTtl(): Long = TimeUnit.MINUTES.toMillis(this)
