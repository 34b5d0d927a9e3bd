package com.news.screens.frames

/**
 * Frame params that show images, whose urls can be fetched ahead for offline reading.
 */
interface ImagesOwner {
    val imageUrls: List<String>
}
