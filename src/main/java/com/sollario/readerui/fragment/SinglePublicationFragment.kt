package com.sollario.readerui.fragment

import android.view.View
import com.sollario.readerui.component.model.PublicationGroup
import com.sollario.readerui.component.model.PublicationModel

/**
 * One publication's page of the newsstand pager: its editions only, latest first, downloaded on a
 * tap like the newsstand's. A refresh shows the publication as the new group has it.
 */
open class SinglePublicationFragment : NewsstandFragment() {

    var publicationModel: PublicationModel? = null

    override fun setupViews(rootView: View?) {
        super.setupViews(rootView)
        showEditions(publicationModel?.editions.orEmpty())
    }

    override fun loadPublicationGroups(publications: PublicationGroup?) {
        publications?.publications?.firstOrNull { it.id == publicationModel?.id }?.let { publicationModel = it }
        showEditions(publicationModel?.editions.orEmpty())
    }
}
