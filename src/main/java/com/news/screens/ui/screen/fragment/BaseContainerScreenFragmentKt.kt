package com.news.screens.ui.screen.fragment

import androidx.core.os.bundleOf

/**
 * Sets the screen fragment's params, read back from its arguments under
 * [BaseContainerScreenFragment.ARG_SCREEN_FRAGMENT_PARAMS].
 */
fun <T : BaseContainerScreenFragment> T.withArguments(params: ScreenFragmentParams): T = apply {
    arguments = bundleOf(BaseContainerScreenFragment.ARG_SCREEN_FRAGMENT_PARAMS to params)
}
