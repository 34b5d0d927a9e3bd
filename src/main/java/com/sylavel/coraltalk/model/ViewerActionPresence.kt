/*
 * Holds two nullable booleans, flag and reaction.
 */
package com.sylavel.coraltalk.model

data class ViewerActionPresence(
    val flag: Boolean?,
    val reaction: Boolean?
)
