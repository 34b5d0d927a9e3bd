/*
 * Holds the filters and the optional cursor for one screen query entry.
 */
package com.news.metroreel.repository

data class Modifier(val filters: List<ScreenQuery.Filter>, val cursor: String? = null)
