package com.sylavel.newskit.data.api.model

import java.io.Serializable

/**
 * One entry of an offline manifest: the id it is fetched by, and the url of its content.
 */
open class ManifestItem : Serializable {
    var id: String? = null
    var url: String? = null
}
