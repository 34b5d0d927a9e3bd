/*
 * Disposal handle for the URL-keyed effect; dispose only logs and releases nothing.
 */
package app.puzzle.ui

import androidx.compose.runtime.DisposableEffectResult
import app.logging2.Logger2

internal class WebViewDisposable : DisposableEffectResult {
        override fun dispose() {
          Logger2.forest.verbose("🧹 PuzzleWebView disposed")
        }
      }
