package follow

import com.sylavel.api.config.model.Section

/** The author sections known to the app, which a follow is checked against to decide its facet type. */
fun interface AuthorSectionSource {
    fun sections(): List<Section>
}
