/*
 * Pairs an optional last-update time with a required theme.
 */
package selritia.models

data class SelriTiaMetaData(val lastUpdate: Long?, val theme: Theme2)
