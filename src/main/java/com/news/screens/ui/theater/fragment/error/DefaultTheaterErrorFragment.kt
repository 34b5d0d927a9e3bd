/*
 * Shows a theater error as a dialog fragment whose content comes from a serialized
 * TheaterErrorFragmentParams stored in its arguments under ARG_FRAGMENT_PARAMS. The params are
 * read once, lazily, on first use. onCreateDialog and onViewCreated each branch on Simple versus
 * Custom and hand off to overridable hooks. Simple params build an AlertDialog with the message
 * and also put the message into the inflated layout's message TextView. Custom params need a
 * subclass that overrides createCustomDialog.
 */
package com.news.screens.ui.theater.fragment.error

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.news.screens.R
import com.news.screens.ui.misc.TextView
import com.news.screens.util.extensions.lazyNotThreadSafe

open class DefaultTheaterErrorFragment : DialogFragment() {

    /**
     * Throws IllegalArgumentException, with the same message, when arguments are null, the key is
     * absent, or the stored value is not a TheaterErrorFragmentParams.
     */
    private val params: TheaterErrorFragmentParams by lazyNotThreadSafe {
        (arguments?.getSerializable(ARG_FRAGMENT_PARAMS)
            ?: throw IllegalArgumentException("ErrorFragment arguments must contain valid ErrorFragmentParams")) as? TheaterErrorFragmentParams
            ?: throw IllegalArgumentException("ErrorFragment arguments must contain valid ErrorFragmentParams")
    }

    protected open fun getLayout(): Int {
        return R.layout.fragment_default_theater_error
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return when (val nonNullParams = params) {
            is TheaterErrorFragmentParams.Simple -> createSimpleDialog(nonNullParams)
            is TheaterErrorFragmentParams.Custom -> createCustomDialog(nonNullParams)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (val nonNullParams = params) {
            is TheaterErrorFragmentParams.Simple -> setUpSimpleErrorFragment(nonNullParams)
            is TheaterErrorFragmentParams.Custom -> setUpCustomErrorFragment(nonNullParams)
        }
    }

    protected open fun createSimpleDialog(params: TheaterErrorFragmentParams.Simple): Dialog {
        return AlertDialog.Builder(requireActivity()).apply {
            setMessage(params.message)
        }.create()
    }

    /**
     * The default always throws, so showing a dialog with Custom params requires a subclass
     * override.
     */
    protected open fun createCustomDialog(params: TheaterErrorFragmentParams.Custom): Dialog {
        throw Exception("No implementation found for creating dialog for Custom Params")
    }


    protected open fun setUpCustomErrorFragment(params: TheaterErrorFragmentParams.Custom) {}

    /**
     * Called from onViewCreated after inflation; if the view is gone or has no TextView with id
     * message, nothing is set.
     */
    protected open fun setUpSimpleErrorFragment(params: TheaterErrorFragmentParams.Simple) {
        view?.findViewById<TextView>(R.id.message)?.text = params.message
    }

    companion object {
        const val ARG_FRAGMENT_PARAMS = "ARG_FRAGMENT_PARAMS"
    }
}
