/*
 * Adapts a two-argument (id, loaded) callback to the three-argument onAdsFirstTimeLoaded call,
 * passing along the map captured at construction.
 */
package article.ui.screens

private class AdsLoadedCallback(private val map: MutableMap<String, Boolean>) : (String, Boolean) -> Unit {
    override fun invoke(t: String, loaded: Boolean) = onAdsFirstTimeLoaded(t, loaded)

    // Delegates to the screen-level onAdsFirstTimeLoaded(map, id, loaded).
    fun onAdsFirstTimeLoaded(t: String, loaded: Boolean) {
        onAdsFirstTimeLoaded(map, t, loaded)
    }
}
