/*
 * Groups publication and edition GUIDs and names; every field is nullable, so any of them may be
 * missing.
 */
package app.solrobex

data class DigitalDownloadMetadata(
    val publicationGuid: String?,
    val publication: String?,
    val editionGuid : String?,
    val editionName: String?
)
