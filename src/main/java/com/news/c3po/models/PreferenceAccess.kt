package com.news.c3po.models

/**
 * Where a reader's preferences (followed sections, topics, location) are kept: on the device for
 * a reader without an account, or on the preference server for a signed-in one.
 */
sealed class PreferenceAccess

object LocalAccess : PreferenceAccess()

object RemoteAccess : PreferenceAccess()
