/*
 * Carries edition and page GUIDs, a URI and a millisecond count; only the Long is non-null.
 */
package app.solrobex

data class DigitalLinkOpenedMetadata(val editionGuid: String?, val pageGuid: String?,val uri: String?,val currentMilliseconds: Long)
