/*
 * Shows a prompt with subscribe and login buttons. Subscribe opens the subscribe URL from string
 * resources in another app, and login starts MELoginActivity for a result. When that login returns
 * RESULT_OK, the fragment sends a BreachLoggedInEvent with the identifier on the event bus, both
 * given to newInstance.
 */
package com.news.metroreel.ui.breach

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.news.metroreel.R
import com.news.metroreel.model.BreachLoggedInEvent
import com.news.metroreel.ui.settings.MELoginActivity
import com.news.screens.events.EventBus

class SubscribeFragment : Fragment() {

    /**
     * Set only by newInstance and kept in memory, not in arguments; if this or eventBus is null, a
     * successful login sends no event.
     */
    private var identifier: String? = null
    private var eventBus: EventBus? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_subscribe, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.breach_button_subscribe).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.settings_subscribe_url)))
            startActivity(intent)
        }
        view.findViewById<Button>(R.id.breach_button_login).setOnClickListener {
            val intent = Intent(activity, MELoginActivity::class.java)
            // Request code 1 must match the check in onActivityResult.
            startActivityForResult(intent, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled logins and results for other request codes are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            identifier?.let { eventBus?.send( BreachLoggedInEvent(it)) }
        }
    }

    companion object {
        const val TAG_SUBSCRIBE_FRAGMENT = "subscribe_fragment"

        fun newInstance(identifier: String?, eventBus: EventBus?): SubscribeFragment {
            val fragment = SubscribeFragment()
            fragment.identifier = identifier
            fragment.eventBus = eventBus
            return fragment
        }
    }
}
