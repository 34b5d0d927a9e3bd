package com.news.screens.hostconfigutil.models

/**
 * A host on the developer's own machine or network: while it is chosen, the custom host url set in
 * HostUtil takes the place of its own.
 */
open class LocalHostModel(id: Int, name: String, hostUrl: String, token: String) : HostModel(id, name, hostUrl, token)
