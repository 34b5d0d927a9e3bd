package com.sylavel.handset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.injection.MyNewsEditSingletons

/**
 * Edit My News: the reader ticks, searches and orders sections and topics, then saves them (on the
 * device or to the account); a save closes the screen. Topics handed in are ticked on opening.
 */
class MyNewsEditActivity : GeneratedMyNewsEditActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = MyNewsEditSingletons.lambda2)
    }

    companion object {
        /** Read by EditPreferencesViewModel from its SavedStateHandle. */
        const val EXTRA_SELECTED_TOPICS = "extra_selected_topics"

        fun start(context: Context, selectedTopics: List<String> = emptyList()) {
            context.startActivity(
                Intent(context, MyNewsEditActivity::class.java)
                    .putStringArrayListExtra(EXTRA_SELECTED_TOPICS, ArrayList(selectedTopics))
            )
        }
    }
}
