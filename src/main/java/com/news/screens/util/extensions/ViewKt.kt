/*
 * Shares one RecyclerView view pool across a whole activity by caching it as a tag on the
 * activity's root view, so every caller from that activity receives the same pool.
 */
package com.news.screens.util.extensions

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.R
import timber.log.Timber

/**
 * Retrieves the [RecyclerView.RecycledViewPool] for the root view of the activity
 */
val View.sharedViewPool get() :  RecyclerView.RecycledViewPool?  {
    val host: Activity? = context.getActivity()
    if (host == null) {
        Timber.e("unable to get activity from context. skipping usage of shared view holder")
        return null
    }

    return host.findViewById<View>(android.R.id.content)!!.rootView.run {
        // When the tag is absent or holds something other than a pool, a new pool is created and
        // stored, replacing that tag value.
        getTag(R.id.recycled_view_pool).let {
            if (it is RecyclerView.RecycledViewPool) it
            else null
        }?: RecyclerView.RecycledViewPool().apply {
            setTag(R.id.recycled_view_pool, this)
        }
    }
}
