package models

import com.sylavel.selritia.models.contents.ContentType

/**
 * A content block of a live coverage entry, told apart by its type.
 */
interface SnackbarAction {
    val type: ContentType
}
