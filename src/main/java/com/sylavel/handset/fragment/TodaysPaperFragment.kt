package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.todayspaper.fragment.DigitalEditionFragment

/**
 * The Today's Paper tab of the View-based screens: the digital edition's reader
 * (DigitalEditionFragment) as its child, added once; after a restore the child comes back by
 * itself.
 */
class TodaysPaperFragment : Hilt_TodaysPaperFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.todays_paper_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.todays_paper_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.todays_paper_container, DigitalEditionFragment())
                .commit()
        }
    }
}
