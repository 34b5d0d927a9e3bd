package com.news.screens.repository.local.metadata

import java.io.Serializable

/**
 * Metadata used for identifying a piece of content stored locally for use within managers
 */
abstract class StoredMetadata : Serializable {
    /**
     * StoredDataManager ignores add() for a null id and leaves such entries out of id lists.
     */
    var id: String? = null

    constructor()

    @Deprecated(message = "Since v0.19.9. Use constructor() instead", replaceWith = ReplaceWith("this()"))
    constructor(id: String? = null) {
        this.id = id
    }
}
