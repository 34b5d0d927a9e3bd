package com.news.metroreel.frame.model

import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen

/**
 * A collection screen of an [MECollectionTheater], with the ME collection metadata.
 */
open class MECollectionScreen : CollectionScreen<MECollectionScreenMetadata>()
