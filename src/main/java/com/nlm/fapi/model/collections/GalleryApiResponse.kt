package com.nlm.fapi.model.collections

/**
 * The body of a recipe collection (gallery) response, as the gallery repository caches it.
 */
class GalleryApiResponse
