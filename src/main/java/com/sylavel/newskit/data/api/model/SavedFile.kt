/*
 * Serializable pair of a remote URL (empty by default) and an optional local File; the copy
 * constructor reuses the same File reference.
 */
package com.sylavel.newskit.data.api.model

import java.io.File
import java.io.Serializable

open class SavedFile : Serializable {
    var onlineURL: String = ""
    var localFile: File? = null

    constructor(from: SavedFile) {
        onlineURL = from.onlineURL
        localFile = from.localFile
    }

    constructor()
}
