package com.sollario.readerui.fragment

import android.widget.TextView
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.readerui.component.model.PublicationGroup

/** The editions downloaded to this device. */
open class LibraryFragment : BasePublicationFragment() {

    override fun loadPublicationGroups(publications: PublicationGroup?) {
        showEditions(mNewsstandManager?.downloadedEditions().orEmpty())
    }

    /** The library lists what is downloaded, whatever the latest editions in the map are. */
    open fun loadPublicationGroups(publicationsMap: HashMap<String, ReaderEdition?>?) {
        loadPublicationGroups(mNewsstandManager?.mPublicationGroup)
    }

    override fun onEditionClicked(edition: ReaderEdition, row: TextView) {}
}
