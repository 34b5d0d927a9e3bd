package com.sylavel.handset.fragment

import androidx.fragment.app.Fragment
import com.sylavel.handset.utils.FirebaseLogger

/**
 * The home page's fragment; HomeFragmentFieldInjector sets its logger.
 */
class HomeFragment : Fragment() {
    @JvmField
    var firebaseLogger: FirebaseLogger? = null
}
