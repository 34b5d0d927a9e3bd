package com.sollario.readerui.fragment

import android.os.Bundle
import android.widget.TextView
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.reader_sdk.fragment.simple.PdfFragment
import com.sollario.readerui.component.model.PublicationGroup

/**
 * The editions downloaded to this device, as the download store has them. A tap opens the edition
 * in the reader's PDF view, in this list's place; back returns to the list.
 */
open class LibraryFragment : BasePublicationFragment() {

    override fun loadPublicationGroups(publications: PublicationGroup?) {
        mNewsstandManager?.downloadedEditions { showEditions(it) }
    }

    /** The library lists what is downloaded, whatever the latest editions in the map are. */
    open fun loadPublicationGroups(publicationsMap: HashMap<String, ReaderEdition?>?) {
        loadPublicationGroups(mNewsstandManager?.mPublicationGroup)
    }

    override fun onEditionClicked(edition: ReaderEdition, row: TextView) {
        val reader = PdfFragment().apply { arguments = Bundle().apply { putString("url", edition.pdfUrl) } }
        parentFragmentManager.beginTransaction().replace(id, reader).addToBackStack(null).commit()
    }
}
