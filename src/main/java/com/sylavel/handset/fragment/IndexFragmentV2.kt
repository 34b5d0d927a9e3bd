package com.sylavel.handset.fragment

import com.sylavel.handset.utils.NielsenManager
import tracking.ArticleFeed
import javax.inject.Inject

/**
 * The second form of the section index page; Hilt_IndexFragmentV2 injects it.
 */
class IndexFragmentV2 : Hilt_IndexFragmentV2() {

    @Inject
    lateinit var nielsenManager: NielsenManager

    @Inject
    lateinit var articleFeed: ArticleFeed
}
