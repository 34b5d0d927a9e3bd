/*
 * Looks up an Android string resource during composition by reading the Context composition local
 * and calling getResources().getString(id). The work is wrapped in a trace section only while
 * Compose tracing is active.
 */
package compose.material3.support;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class StringResources {
    public static final String getStringResource(int id, Composer composer, int stableKey) {
        String str;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-907677715, stableKey, -1, "androidx.compose.material3.internal.getString (Strings.android.kt:30)");
        }
        composer.consume(AndroidCompositionLocals_androidKt.f());
        // getString throws Resources.NotFoundException for an id that doesn't exist.
        str = ((Context) composer.consume(AndroidCompositionLocals_androidKt.g())).getResources().getString(id);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return str;
    }
}
