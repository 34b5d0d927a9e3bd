/*
 * Hosts one content-type breach frame inside the activity's content layout and keeps it bound
 * while the activity lives. The frame and its view holder are built lazily, so the holder is
 * created when onCreate first reads it. onCreate attaches and binds the holder, then subscribes to
 * the event bus for login events. onDestroy disposes that subscription before unbinding the
 * holder.
 */
package com.news.metroreel.ui.breach

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import com.news.metroreel.R
import com.news.metroreel.model.AuthEvent
import com.news.metroreel.ui.MEBaseCollectionActivity
import com.news.metroreel.ui.breach.BreachManager.BreachType
import com.news.metroreel.util.isSubscribed
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.api.auth.AuthAPI

import io.reactivex.disposables.Disposable

class BreachActivity : MEBaseCollectionActivity() {

    private val breachFrame by lazy { BreachFrame(this, BreachFrame.getParamsInstance(BreachType.CONTENT, 0)) }

    /**
     * The factory returns a generic holder, so it is cast unchecked to let bind accept
     * breachFrame.
     */
    @Suppress("UNCHECKED_CAST")
    private val breachFrameVH: FrameViewHolderRegistry.FrameViewHolder<BreachFrame> by lazy {
        val viewHolder =  BreachFrame.ViewHolderFactory()
                .makeViewHolder(layoutInflater, findViewById<FrameLayout>(R.id.content) as ViewGroup, BreachType.CONTENT.name)
        viewHolder as FrameViewHolderRegistry.FrameViewHolder<BreachFrame>
    }

    private val authApi: AuthAPI by lazy { AuthAPI.getInstance(this) }

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val content = findViewById<FrameLayout>(R.id.content)
        // Adds the view only if it is not already a child of content, which avoids adding it
        // twice.
        if (content.indexOfChild(breachFrameVH.itemView) == -1) content.addView(breachFrameVH.itemView)
        breachFrameVH.bind(breachFrame)

        // After login, close the breach for subscribers; otherwise just hide the login button
        disposable = eventBus.observable().subscribe({ event ->
            if (event is AuthEvent && event.isLoggedInEvent) {
                if (authApi.isSubscribed()) finish() else findViewById<Button>(R.id.breach_button_login)?.visibility = View.GONE
            }
        })
    }

    override fun onDestroy() {
        // Disposed first, so login events stop reaching the activity while it is torn down.
        disposable?.dispose()
        disposable = null
        breachFrameVH.unbind()
        super.onDestroy()
    }

}
