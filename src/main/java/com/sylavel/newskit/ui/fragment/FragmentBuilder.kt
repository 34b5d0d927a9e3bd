package com.sylavel.newskit.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Builds the fragment TheaterFragmentActivity shows when none is registered under its tag yet.
 */
fun interface FragmentBuilder {
    fun build(): Fragment
}
