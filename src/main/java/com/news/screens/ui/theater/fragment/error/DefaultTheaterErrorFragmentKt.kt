package com.news.screens.ui.theater.fragment.error

import androidx.core.os.bundleOf

/**
 * Sets the error fragment's params, read back from its arguments under
 * [DefaultTheaterErrorFragment.ARG_FRAGMENT_PARAMS].
 */
fun <T : DefaultTheaterErrorFragment> T.withArguments(params: TheaterErrorFragmentParams): T = apply {
    arguments = bundleOf(DefaultTheaterErrorFragment.ARG_FRAGMENT_PARAMS to params)
}
