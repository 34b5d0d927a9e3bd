/*
 * Wraps a SectionContentRequest in a Serializable value passed as one argument.
 */
package app.fragment

import app.news.SectionContentRequest
import java.io.Serializable

data class IndexFragmentArgument(
        val fetchMode : SectionContentRequest
) : Serializable
