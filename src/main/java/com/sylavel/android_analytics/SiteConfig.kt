/*
 * Holds a brand name, site name and application, all set by init, which also registers the
 * application on the default EventBus.
 */
package com.sylavel.android_analytics

import android.app.Application
import org.greenrobot.eventbus.EventBus

object SiteConfig {
    lateinit var brandName: String
        private set
    lateinit var siteName: String
        private set
    lateinit var context: Application
        private set

    fun init(context:Application, brandName: String, siteName: String) {
        SiteConfig.brandName = brandName
        SiteConfig.siteName = siteName
        SiteConfig.context = context
        // The check lets init run again without registering twice.
        if(!EventBus.getDefault().isRegistered(context)) EventBus.getDefault().register(context)
    }
}
