package com.sylavel.handset.utils

import android.content.Context
import com.news.c3po.Facet
import com.news.c3po.UserFacetInput

/** The facets followed on this app's kind of device (the handset app follows as "mobile"). */
@Suppress("UNUSED_PARAMETER")
fun Collection<Facet>.filterForDevice(context: Context): List<Facet> =
    filter { it.device == UserFacetInput.DEVICE_TYPE_MOBILE }
