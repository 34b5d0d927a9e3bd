package com.news.screens.util

import java.io.Serializable

/**
 * Two values, e.g. a text scale and its label.
 */
data class Pair<out A, out B>(val first: A, val second: B) : Serializable
