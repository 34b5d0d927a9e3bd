package com.sylavel.handset.fragment

/**
 * The "My News" tab; Hilt_MyNewsFragment injects it.
 */
class MyNewsFragment : Hilt_MyNewsFragment()
