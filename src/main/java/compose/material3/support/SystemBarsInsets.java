/*
 * Returns the system bars WindowInsets for visual components, reading them through the composer.
 * The lookup is bracketed in a trace section only while tracing is in progress.
 */
package compose.material3.support;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class SystemBarsInsets {
    public static final WindowInsets getSystemBarsInsets(WindowInsets.Companion $this$systemBarsInsets, Composer composer, int stableKey) {
        WindowInsets systemBarsInsets;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2011811170, stableKey, -1, "androidx.compose.material3.internal.<get-systemBarsForVisualComponents> (SystemBarsDefaultInsets.android.kt:23)");
        }
        // Only bits 1 to 3 of stableKey are forwarded, since 14 is binary 1110, so a key of 7
        // becomes 6.
        systemBarsInsets = WindowInsets_androidKt.getSystemBars($this$systemBarsInsets, composer, stableKey & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return systemBarsInsets;
    }
}
