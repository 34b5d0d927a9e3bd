/*
 * Names the way a Section's content is requested. Each case carries only the Section.
 */
package app.news

import com.sylavel.api.config.model.Section
import java.io.Serializable

/**
 * Uses Java serialization, so Section must also be serializable or writing fails at runtime.
 */
sealed class SectionContentRequest(open val section: Section) : Serializable {
    /**
     * The data class equals also checks the class, so two different cases holding equal sections
     * are never equal.
     */
    data class ContentByRoute(override val section: Section) : SectionContentRequest(section)
    data class ContentByRouteAndDomain(override val section: Section) : SectionContentRequest(section)
    data class ContentByAuthorIdAndDomain(override val section: Section) : SectionContentRequest(section)
    data class LocalContent(override val section: Section) : SectionContentRequest(section)
}
