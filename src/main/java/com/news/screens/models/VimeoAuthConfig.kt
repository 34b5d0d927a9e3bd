/*
 * Holds a single access token, which can be set directly or copied from another instance.
 */
package com.news.screens.models

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

open class VimeoAuthConfig : Serializable, Verifiable {
    constructor() {}

    /**
     * Reading this before it is set throws, and that includes reading it inside the copy
     * constructor.
     */
    lateinit var accessToken: String

    constructor(from: VimeoAuthConfig) {
        this.accessToken = from.accessToken
    }

    @Deprecated("Since v0.19.9. Use constructor() instead")
    constructor(accessToken: String) {
        this.accessToken = accessToken
    }
}
