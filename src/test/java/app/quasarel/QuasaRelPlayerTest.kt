/*
 * Checks the article audio player built by QuasaRelPlayerCache inside a real activity. The cache
 * returns a view that holds a PlayerView together with intro and controller layouts, and the test
 * drives it only through clicks and `setCurrentTime`. Starting from the intro, the test checks
 * player settings and text, then play, the position shown, pause and resume. It then checks that
 * asking again for the same article returns the same view and that `releaseAll` pauses it.
 */
package app.quasarel

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.RecentlyViewedActivity
import com.sylavel.quasarel.R
import io.quasarel.player.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The article's audio player comes from the player cache in a Hilt activity: it offers the
// intro with the article's length, a tap on play starts playback and shows the controller with the
// position, the controller's button pauses, and leaving the article pauses every cached player.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QuasaRelPlayerTest {

    @Test
    fun theIntroStartsPlaybackAndTheControllerPausesIt() {
        // setup() brings the activity to resumed before it hosts the player.
        val activity = Robolectric.buildActivity(RecentlyViewedActivity::class.java).setup().get()
        val cache = QuasaRelPlayerCache()
        // Player id 7, content id "content-1" and a length of 90.5 s. The intro shows that as "2
        // min", and the controller shows it as 1:30.
        val view = cache.getOrCreatePlayer(activity, "article-1", 7, "content-1", 90.5f)
        val player = view.findViewById<PlayerView>(R.id.player_view)

        assertEquals(7, player.settings.playerId)
        assertEquals("content-1", player.settings.projectId)
        // The player's own duration title is turned off; the intro's duration text shows the
        // length instead.
        assertFalse(player.settings.isDurationTimeTitleEnabled)
        assertEquals("Listen to this article", view.findViewById<TextView>(R.id.player_intro_description).text.toString())
        assertEquals("2 min", view.findViewById<TextView>(R.id.player_duration).text.toString())
        // Before play, only the intro is shown and the controller stays hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.player_controller_layout).visibility)

        // The intro's play button starts playback and swaps the intro for the controller.
        view.findViewById<ImageButton>(R.id.intro_play_button).performClick()
        assertEquals("playing", player.settings.playbackState)
        assertEquals(View.GONE, view.findViewById<View>(R.id.player_intro_layout).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.player_controller_layout).visibility)
        // Position 0 over the 90.5 s length, shown as whole seconds: 0:00/1:30.
        assertEquals("0:00/1:30", view.findViewById<TextView>(R.id.time_text_view).text.toString())

        // 30 s in shows as 0:30/1:30.
        player.setCurrentTime(30f)
        assertEquals("0:30/1:30", view.findViewById<TextView>(R.id.time_text_view).text.toString())

        // The controller's button pauses while playing and plays again while paused.
        view.findViewById<ImageButton>(R.id.controller_play_button).performClick()
        assertEquals("paused", player.settings.playbackState)

        view.findViewById<ImageButton>(R.id.controller_play_button).performClick()
        assertEquals("playing", player.settings.playbackState)
        // The same article key returns the cached view instead of a new one.
        assertSame(view, cache.getOrCreatePlayer(activity, "article-1", 7, "content-1", 90.5f))
        cache.releaseAll()
        // releaseAll leaves the cached player paused.
        assertEquals("paused", player.settings.playbackState)
    }
}
