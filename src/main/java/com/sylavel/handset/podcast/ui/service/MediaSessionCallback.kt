package com.sylavel.handset.podcast.ui.service

import android.support.v4.media.session.MediaSessionCompat

/**
 * The podcast media session's first callback. PodcastService then hands the session to a
 * MediaSessionConnector, which installs its own callback driving the player, so this one only
 * stands until then and keeps the base behaviour.
 */
class MediaSessionCallback : MediaSessionCompat.Callback()
