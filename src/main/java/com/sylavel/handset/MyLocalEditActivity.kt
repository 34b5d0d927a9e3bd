package com.sylavel.handset

import android.os.Bundle
import androidx.activity.compose.setContent
import app.injection.LocalEditSingletons

/**
 * My Local: the reader searches for a suburb, picks it and saves it as the local area of the feed
 * and menu; a save closes the screen.
 */
class MyLocalEditActivity : GeneratedMyLocalEditActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = LocalEditSingletons.lambda2)
    }
}
