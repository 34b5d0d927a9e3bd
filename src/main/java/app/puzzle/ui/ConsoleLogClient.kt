/*
 * Chrome client that sends a page's JavaScript console output and coarse load progress to the
 * verbose log. Each console message gets a level label plus its source and line.
 */
package app.puzzle.ui

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.logging2.Logger2

internal class ConsoleLogClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let { message ->
            val level = when (message.messageLevel()) {
                ConsoleMessage.MessageLevel.ERROR -> "❌ ERROR"
                ConsoleMessage.MessageLevel.WARNING -> "⚠️ WARN"
                ConsoleMessage.MessageLevel.LOG -> "📝 LOG"
                ConsoleMessage.MessageLevel.DEBUG -> "🔍 DEBUG"
                ConsoleMessage.MessageLevel.TIP -> "💡 TIP"
                else -> "ℹ️ INFO"
            }
            Logger2.forest.verbose("🌐 WebView Console [$level]: ${message.message()} (${message.sourceId()}:${message.lineNumber()})")
        }
        // Returning true marks the message as handled, so WebView does not also print it itself.
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Only exact values are logged, so a jump from 70 to 90 logs nothing.
        if (newProgress == 25 || newProgress == 50 || newProgress == 75 || newProgress == 100) {
            Logger2.forest.verbose("📊 Page load progress: $newProgress%")
        }
    }
}
