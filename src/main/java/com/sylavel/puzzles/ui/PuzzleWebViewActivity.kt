/*
 * Reads the launch extras once in onCreate, builds the environment script before composing, and
 * gives the script to the screen's injection callback. A colour extra that is missing or not hex
 * becomes white. For example, "FF336699" parses to 0xFF336699, and toInt keeps all 32 bits, alpha
 * first.
 */
package com.sylavel.puzzles.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import app.article.story.DnaEnvScript
import app.logging2.Logger2
import app.puzzle.ui.PuzzleWebViewScreen
import webview.JsInjector

/**
 * Plays one puzzle: PuzzleWebViewScreen on the address PuzzleLauncher and the puzzles carousel
 * send, on the puzzle's background colour. Each page start gets the app environment
 * (window.DNA_APP_ENV) built from the puzzle and reader extras of the same launch.
 */
class PuzzleWebViewActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no default, so a missing EXTRA_URL reaches the screen as null.
        val url = intent.getStringExtra("EXTRA_URL")
        // A missing title becomes an empty string for the screen, while buildEnvScript reads the
        // extra again unchanged.
        val title = intent.getStringExtra("EXTRA_TITLE").orEmpty()
        // Eight hex digits, alpha first, as the launchers write them.
        val backgroundColor = intent.getStringExtra("EXTRA_BACKGROUND_COLOR_HEX")
            ?.toLongOrNull(16)?.let { Color(it.toInt()) } ?: Color.White
        // The script is built once per onCreate, so every injection in this activity instance
        // sends the same values.
        val envScript = buildEnvScript()
        setContent {
            // onViewCreated and onNavigatedAway do nothing here. A comments request is only logged
            // with its content id.
            PuzzleWebViewScreen(
                url = url,
                title = title,
                backgroundColor = backgroundColor,
                onBack = { finish() },
                onViewCreated = {},
                onInject = { JsInjector.loadScript(it, envScript) },
                onLaunchComments = { contentId, _, _, _ ->
                    Logger2.forest.debug("Comments asked for puzzle $contentId")
                },
                onNavigatedAway = {}
            )
        }
    }

    /**
     * Fixed text opens and closes the object literal, and each put call between them adds one key
     * from one extra, in this order. commentsAllowed is false when its extra is absent.
     */
    private fun buildEnvScript(): String =
        DnaEnvScript.ScriptBuilder()
            .append("window.DNA_APP_ENV = {")
            .append("platform:'android',")
            .putString("title", intent.getStringExtra("EXTRA_TITLE"))
            .putString("capiId", intent.getStringExtra("EXTRA_PUZZLE_ID"))
            .putString("link", intent.getStringExtra("EXTRA_PUZZLE_LINK"))
            .putString("byline", intent.getStringExtra("EXTRA_BYLINE"))
            .putString("originalSource", intent.getStringExtra("EXTRA_ORIGINAL_SOURCE"))
            .putString("dateUpdated", intent.getStringExtra("EXTRA_DATE_UPDATED"))
            .putString("dateLive", intent.getStringExtra("EXTRA_DATE_LIVE"))
            .putString("accessType", intent.getStringExtra("EXTRA_PAID_STATUS"))
            .putBoolean("commentsAllowed", intent.getBooleanExtra("EXTRA_COMMENTS_ALLOWED", false))
            .putString("userId", intent.getStringExtra("EXTRA_USER_ID"))
            .putString("userAccessLevel", intent.getStringExtra("EXTRA_USER_ACCESS_LEVEL"))
            .putString("env", intent.getStringExtra("EXTRA_ENVIRONMENT"))
            .putString("deviceId", intent.getStringExtra("EXTRA_DEVICE_ID"))
            .putString("rampart_token", intent.getStringExtra("EXTRA_JWT_TOKEN"))
            .append("};")
            .build()
}
