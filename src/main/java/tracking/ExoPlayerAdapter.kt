package tracking

import com.google.android.exoplayer2.ExoPlayer

/**
 * The Brightcove view's ExoPlayer as handed to the DotMetrics audience measurement, which follows
 * its playback.
 */
class ExoPlayerAdapter(val player: ExoPlayer)
