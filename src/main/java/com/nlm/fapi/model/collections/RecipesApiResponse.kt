package com.nlm.fapi.model.collections

/**
 * The body of a recipe search response, as the recipe repository caches it.
 */
class RecipesApiResponse
