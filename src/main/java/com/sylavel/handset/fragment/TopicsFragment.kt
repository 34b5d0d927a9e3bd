package com.sylavel.handset.fragment

/**
 * The Topics tab; Hilt_TopicsFragment injects it.
 */
class TopicsFragment : Hilt_TopicsFragment()
