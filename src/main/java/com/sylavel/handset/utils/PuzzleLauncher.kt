/*
 * Opens PuzzleWebViewActivity for a puzzle and passes it, as intent extras, the URL, the puzzle's
 * metadata, the user's token, id and access level, the environment name, the device id and a
 * background colour. Each user or device value is fetched in its own try, so one failing lookup
 * leaves a default in its extra instead of stopping the launch. A failure anywhere else is logged,
 * and the activity is then not started.
 */
package com.sylavel.handset.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.graphics.toArgb
import app.auth.AuthManager
import app.logging2.Logger2
import app.puzzle.Puzzle
import com.sylavel.heraldsun.R
import com.sylavel.puzzles.ui.PuzzleWebViewActivity

object PuzzleLauncher {
    
    fun launchPuzzleWebView(
        context: Context,
        puzzle: Puzzle,
        puzzleUrl: String
    ) {
        try {
            // Colour resolution handles its own failures and falls back to a hard-coded value.
            val backgroundColor = PuzzleColors.getPuzzleColor(context, puzzle.headline)
            
            // Get JWT token
            val jwtToken = try {
                AuthManager.getInstance().idToken
            } catch (e: Exception) {
                Logger2.forest.debug(e, "Failed to get JWT token")
                null
            }

            // Get User ID
            val userId = try {
                AuthManager.getInstance().profile?.userId
            } catch (e: Exception) {
                Logger2.forest.debug(e, "Failed to get user profile")
                null
            }

            // Get Environment
            val environment = try {
                val envMode = AppPreferences.getEnvMode(context)
                // envMode is used as an index into embed_analytics_env, so the array order must
                // follow the stored env mode values. An out-of-range index throws, and the catch
                // puts "prod" in its place.
                context.resources.getStringArray(R.array.embed_analytics_env)[envMode]
            } catch (e: Exception) {
                Logger2.forest.debug(e, "Failed to get environment")
                "prod"
            }

            // Get Device ID
            val deviceId = try {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                Logger2.forest.debug(e, "Failed to get device ID")
                ""
            }

            // The checks run from highest access down. hasAccess is tested before hasIdToken, so a
            // subscriber is never reported as only registered, and any exception reports
            // "anonymous".
            val userAccessLevel = try {
                when {
                    AuthManager.getInstance().hasAccess() -> "subscriber"
                    AuthManager.getInstance().hasIdToken() -> "registered"
                    else -> "anonymous"
                }
            } catch (e: Exception) {
                "anonymous"
            }

            val intent = Intent(context, PuzzleWebViewActivity::class.java).apply {
                putExtra("EXTRA_URL", puzzleUrl)
                putExtra("EXTRA_TITLE", puzzle.headline)
                putExtra("EXTRA_PUZZLE_ID", puzzle.id)
                putExtra("EXTRA_PUZZLE_LINK", puzzle.link)
                putExtra("EXTRA_BYLINE", puzzle.byline)
                putExtra("EXTRA_ORIGINAL_SOURCE", puzzle.originalSource)
                putExtra("EXTRA_DATE_UPDATED", puzzle.dateUpdated)
                putExtra("EXTRA_DATE_LIVE", puzzle.dateLive)
                putExtra("EXTRA_PAID_STATUS", puzzle.paidStatus)
                putExtra("EXTRA_COMMENTS_ALLOWED", puzzle.commentsAllowed)

                // Token and user id can be null here when their lookups failed or nobody is signed
                // in, so the receiving activity has to handle missing values.
                putExtra("EXTRA_JWT_TOKEN", jwtToken)
                putExtra("EXTRA_USER_ID", userId)
                putExtra("EXTRA_USER_ACCESS_LEVEL", userAccessLevel)
                putExtra("EXTRA_ENVIRONMENT", environment)
                putExtra("EXTRA_DEVICE_ID", deviceId)

                // %08X prints the ARGB int as eight upper-case hex digits, alpha first, and treats
                // negative ints as unsigned. For example, a fully opaque colour with RGB 1A2B3C
                // gives "FF1A2B3C".
                val colorHex = String.format("%08X", backgroundColor.toArgb())
                putExtra("EXTRA_BACKGROUND_COLOR_HEX", colorHex)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // This also catches a failing startActivity, so the caller gets no signal that the
            // launch did not happen.
            Logger2.forest.debug(e, "Failed to launch PuzzleWebView")
        }
    }
}
