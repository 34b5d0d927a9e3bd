/*
 * Adds a nullable topic to the stored id. The no-argument constructor leaves both fields null.
 */
package com.news.screens.repository.local.metadata

open class FollowMetadata : StoredMetadata {
    var topic: String? = null

    constructor() : super()

    @Deprecated(message = "Since v0.19.9. Use constructor() instead", replaceWith = ReplaceWith("this()"))
    constructor(id: String?, topic: String?) : super(id) {
        this.topic = topic
    }
}
