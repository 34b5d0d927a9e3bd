package com.sylavel.handset.podcast.ui.service

import android.app.Service

/**
 * Base of the podcast services whose members are set from outside (PodcastService's
 * audioAnalyticsTracker), as Hilt does for services it cannot construct.
 */
abstract class InjectableService : Service()
