package com.news.metroreel.ui

import androidx.fragment.app.Fragment
import com.news.metroreel.MEApp

/**
 * Base of the ME app's fragments. meApp may only be read while the fragment is attached.
 */
abstract class MEBaseFragment : Fragment() {

    val meApp: MEApp
        get() = requireActivity().application as MEApp
}
