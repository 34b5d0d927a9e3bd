package com.sylavel.api.config.model.sitemap

import com.sylavel.api.config.model.Section

/**
 * The site map config: the site's sections, each with its sub-sections. sections is null when the
 * key is absent from the payload.
 */
data class SiteMap(
    val sections: List<Section>? = null
)
