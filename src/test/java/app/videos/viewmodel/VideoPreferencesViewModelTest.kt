package app.videos.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sylavel.videos.util.PositionMapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.VideoPreferences

// J29: videos start auto-playing and muted until the reader turns either off; the choice is kept
// for the next video screen.
@RunWith(RobolectricTestRunner::class)
class VideoPreferencesViewModelTest {

    @Test
    fun theReadersAutoPlayAndMuteChoicesAreKept() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val first = VideoPreferencesViewModel(VideoPreferences(context))
        assertTrue(first.isAutoPlayEnabled())
        assertTrue(first.isMuted())

        first.onPreferenceEvent(PositionMapper.AutoPlayChanged(false))
        first.onPreferenceEvent(PositionMapper.MuteChanged(false))

        val next = VideoPreferencesViewModel(VideoPreferences(context))
        assertFalse(next.isAutoPlayEnabled())
        assertFalse(next.isMuted())
        assertFalse(next.muteStateFlow.value!!)
    }
}
