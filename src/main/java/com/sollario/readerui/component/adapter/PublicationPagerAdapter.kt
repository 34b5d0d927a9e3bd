/*
 * Turns a list of publication models into pager pages, where each position gets a new
 * single-publication fragment holding the model at that index and a title taken from that model's
 * name.
 */
package com.sollario.readerui.component.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.sollario.reader_sdk.adapter.BasePagerAdapter
import com.sollario.readerui.component.model.PublicationModel
import com.sollario.readerui.fragment.SinglePublicationFragment

import java.util.ArrayList

class PublicationPagerAdapter(fragmentManager: FragmentManager) :
    BasePagerAdapter<PublicationModel, ArrayList<PublicationModel>>(fragmentManager) {

    override fun getPageTitle(position: Int): CharSequence? {
        // contents is indexed directly, so a position outside the list throws.
        return contents[position].name
    }

    override fun makeFragment(position: Int): Fragment {
        // A fresh fragment is built on each call, and the model is handed over by property after
        // construction.
        val fragment = SinglePublicationFragment()
        fragment.publicationModel = contents[position]
        return fragment
    }

}
