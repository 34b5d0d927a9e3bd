package com.sollario.reader_sdk.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollario.reader_sdk.component.preferences.ReaderPreferences

/**
 * Base of the reader's screens: inflates the subclass's layout, lets it set up its views and then
 * its components (adapters and the like), then calls doPostOnCreateView with whether the reader has
 * been initialised before on this device; doOnPostResume follows every resume.
 */
abstract class BaseFragment : Fragment() {

    abstract val layout: Int

    /** Posts work from the reader's threads to the main thread. */
    protected var mUIHandler: Handler? = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        setupComponents()
        doPostOnCreateView(ReaderPreferences.getInternalPrefs()?.getBoolean("firstInit", false) ?: false)
    }

    private var resumedBefore = false

    override fun onResume() {
        super.onResume()
        val isFirstResume = !resumedBefore
        resumedBefore = true
        doOnPostResume(isFirstResume)
    }

    open fun setupViews(rootView: View?) {}

    /** Called after setupViews, to set up what works on the views. */
    open fun setupComponents() {}

    /** Called at each resume, once the fragment is resumed; isFirstResume on the first. */
    protected open fun doOnPostResume(isFirstResume: Boolean) {}

    open fun doPostOnCreateView(isInitialized: Boolean) {}

    /** True while the fragment is attached and has its view, so it can show content. */
    open fun usable(): Boolean = isAdded && activity != null && view != null
}
