package app.news

import com.sylavel.api.config.model.Section
import java.io.Serializable

/**
 * Java serialization needs Section to be Serializable too; otherwise writing any request throws at
 * runtime.
 */
sealed class SectionContentRequest(open val section: Section) : Serializable {
    data class GetContentByRoute(override val section: Section) : SectionContentRequest(section)
    data class GetContentByRouteAndDomain(override val section: Section) : SectionContentRequest(section)
    data class GetContentByAuthorIdAndDomain(override val section: Section) : SectionContentRequest(section)
    data class MyLocalContent(override val section: Section) : SectionContentRequest(section)
}
