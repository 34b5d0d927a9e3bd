package com.news.screens.ui.theater.fragment

import androidx.core.os.bundleOf

/**
 * Sets the theater fragment's params, read back from its arguments under
 * [BaseTheaterFragment.ARG_THEATER_FRAGMENT_PARAMS].
 */
fun <T : BaseTheaterFragment> T.withArguments(params: TheaterFragmentParams): T = apply {
    arguments = bundleOf(BaseTheaterFragment.ARG_THEATER_FRAGMENT_PARAMS to params)
}
