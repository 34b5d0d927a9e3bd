package com.sylavel.handset.podcast.ui.service

import android.app.Service
import dagger.hilt.internal.GeneratedComponentManager
import injection.ApplicationComponent

/**
 * Base of the podcast services whose members are set from outside (PodcastService's
 * audioAnalyticsTracker), as Hilt does for services it cannot construct: the application's
 * component sets them before the service's own onCreate runs. The cast requires this to be a
 * PodcastService.
 */
abstract class InjectableService : Service() {

    override fun onCreate() {
        ((application as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponent)
            .injectPodcastService(this as PodcastService)
        super.onCreate()
    }
}
