package com.sylavel.api.article.component

import android.content.Context
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import com.sylavel.api.content.json.Animation
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The article's animation row plays its clip in a silent player of its own.
@RunWith(RobolectricTestRunner::class)
class AnimationRowTest {

    /** Scrolled away and back, the row is bound again: the first bind's player is let go. */
    @Test
    fun aSecondBindReleasesTheFirstPlayer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val row = AnimationRow(context, Animation().apply { animationLink = "http://localhost/clip.mp4" })
        val holder = row.createViewHolder(FrameLayout(context)) as AnimationRow.AnimationViewHolder
        row.bindViewHolder(holder)
        val first = holder.playerView.player as ExoPlayer

        row.bindViewHolder(holder)

        assertTrue("the first bind's player is released", first.isReleased)
        row.onResume()
    }
}
