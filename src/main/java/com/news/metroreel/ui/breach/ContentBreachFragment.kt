/*
 * Shows a subtitle built from a string resource and the app label, and embeds a SubscribeFragment
 * in its container. The identifier and event bus set by newInstance are only passed on to that
 * child fragment.
 */
package com.news.metroreel.ui.breach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.news.metroreel.R
import com.news.screens.events.EventBus

class ContentBreachFragment : Fragment() {

    private var identifier: String? = null
    private var eventBus: EventBus? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_content_breach, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val breachSubtitleTextView = requireView().findViewById<TextView>(R.id.breach_content_subtitle)
        // The subtitle resource is a format string, and its placeholder is filled with the
        // app_label string.
        breachSubtitleTextView.text = String.format(
                getString(R.string.breach_content_subtitle),
                getString(R.string.app_label)
        )

        // Checking for the tag first stops a second SubscribeFragment from being added when one
        // has already been restored into the child fragment manager.
        val subscribeFragment = childFragmentManager.findFragmentByTag("subscribe_fragment")
        if (subscribeFragment == null) {
            childFragmentManager.beginTransaction().add(
                    R.id.content_subscribe_container,
                    SubscribeFragment.newInstance(identifier, eventBus),
                    "subscribe_fragment"
            ).commit()
        }
    }

    companion object {
        const val TAG_CONTENT_BREACH_FRAGMENT = "content_breach_fragment"
        fun newInstance(
                identifier: String?,
                eventBus: EventBus?
        ): ContentBreachFragment {
            // The values are written to instance fields, not to an arguments bundle, and
            // onViewCreated reads them when building the SubscribeFragment.
            val breachFragment = ContentBreachFragment()
            breachFragment.identifier = identifier
            breachFragment.eventBus = eventBus
            return breachFragment
        }
    }
}
