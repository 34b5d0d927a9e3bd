/*
 * Collection theater typed to MECollectionScreen and MECollectionTheaterMetadata, with a registry
 * entry for looking it up by label.
 */
package com.news.metroreel.frame.model

import com.news.screens.models.base.Theater
import com.news.screens.util.TypeRegistry
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater

class MECollectionTheater : BaseCollectionTheater<MECollectionScreen, MECollectionTheaterMetadata>() {
    /**
     * A TypeRegistry can use this singleton to map the "collection" label to MECollectionTheater,
     * just as the article entry does.
     */
    object MECollectionTheaterEntry : TypeRegistry.Entry<Theater<*, *>> {
        override fun getLabel() = "collection"
        override fun getType() = MECollectionTheater::class.java
    }
}
