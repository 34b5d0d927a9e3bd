/*
 * Adds download state to the shared edition list: describe appends a downloaded line when the
 * manager's file for the edition exists. A tap on an edition not yet downloaded marks its row as
 * downloading and starts the manager's download. The callback then rewrites the row's text only if
 * the row still shows that same download.
 */
package com.sollario.readerui.fragment

import android.widget.TextView
import java.util.WeakHashMap
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.readerui.R

/**
 * Today's and back issues of the newsstand. A tap downloads the edition's PDF into the app's
 * files dir (once), after which it stands in the library.
 */
open class NewsstandFragment : BasePublicationFragment() {

    companion object {
        val TAG: String = NewsstandFragment::class.java.simpleName
    }

    /**
     * Weak keys let rows that are dropped from the list be collected while a download is still
     * running.
     */
    private val mDownloadRows = WeakHashMap<TextView, ReaderEdition>()

    override fun describe(edition: ReaderEdition): String {
        val downloaded = mNewsstandManager?.editionFile(edition)?.exists() == true
        return super.describe(edition) + if (downloaded) "\n" + getString(R.string.ps_edition_downloaded) else ""
    }

    override fun onEditionClicked(edition: ReaderEdition, row: TextView) {
        val manager = mNewsstandManager ?: return
        if (manager.editionFile(edition).exists()) return
        row.text = getString(R.string.ps_edition_downloading)
        mDownloadRows[row] = edition
        // The result is dropped if the fragment is detached, if the row was re-tapped for another
        // edition, or if a rebind changed its text. A null file means the download failed.
        manager.downloadEdition(edition) { file ->
            if (!isAdded || mDownloadRows[row] != edition ||
                row.text.toString() != getString(R.string.ps_edition_downloading)) return@downloadEdition
            mDownloadRows.remove(row)
            row.text = if (file != null) describe(edition) else getString(R.string.ps_edition_download_failed)
        }
    }
}
