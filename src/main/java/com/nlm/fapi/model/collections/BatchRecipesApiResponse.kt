package com.nlm.fapi.model.collections

/**
 * The body of a batch recipes response, as the batch repository caches it.
 */
class BatchRecipesApiResponse
