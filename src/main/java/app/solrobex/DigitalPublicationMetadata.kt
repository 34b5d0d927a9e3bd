/*
 * Describes a publication page or article with optional names and GUIDs; every parameter has a
 * default, so it can be built with no arguments.
 */
package app.solrobex

data class DigitalPublicationMetadata(
    val publicationName: String? = null,
    val editionName : String?= null,
    val section : String? = null,
    val articleName : String? = null,
    val publication : String? = null,
    val contentType : String? = null,
    val pageName : String? = null,
    val isMainBook : Boolean = false,
    val pageGuid : String? = null,
    val editionGuid: String? = null,
    var pageNum : Int = 0,
)
