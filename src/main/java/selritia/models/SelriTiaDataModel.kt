/*
 * Wraps optional metadata and entries; each accessor filters entries again on every read and
 * returns null when entries is null.
 */
package selritia.models

data class SelriTiaDataModel(val metaData: SelriTiaMetaData? = null, val entries: List<SelriTiaEntryModel>? = null) {

    val keyEntries
        get() = entries?.filter { it.keyEvent }

    val unpinnedEntries
        get() = entries?.filter { !it.pinnedPost }

    val pinnedEntries
        get() = entries?.filter { it.pinnedPost }

    fun hasKeyEntries() = !keyEntries.isNullOrEmpty()
}
