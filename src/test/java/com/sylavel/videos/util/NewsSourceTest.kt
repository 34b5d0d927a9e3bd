package com.sylavel.videos.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sylavel.videos.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The player shows the logo of the video's credited source; a DTTV original always shows
// the DTTV logo, and an unknown source shows none.
@RunWith(RobolectricTestRunner::class)
class NewsSourceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun logoOf(creditedSource: String, originalSource: String) =
        NewsSource.findDrawable(context, creditedSource, originalSource)?.let { shadowOf(it).createdFromResId }

    @Test
    fun theCreditedSourceChoosesTheLogoUnlessTheVideoIsADttvOriginal() {
        assertEquals(R.drawable.vogue, logoOf("vogue.com.au", "Vogue"))
        assertEquals(R.drawable.dttv, logoOf("vogue.com.au", "DTTV"))
        assertNull(logoOf("Vogue.com.au", "Vogue"))
    }
}
