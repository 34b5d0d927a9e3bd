/*
 * Wraps a WindowInsets in Compose snapshot state so the wrapped insets can be swapped at runtime.
 * Every side getter delegates to whichever insets are current, so readers in composition or layout
 * are tracked and re-run after setInsets.
 */
package compose.material3.support;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import metrics.Density;
import metrics.LayoutDirection;

public final class MutableWindowInsets implements WindowInsets {
    private final MutableState insetsState;

    public MutableWindowInsets(WindowInsets insets) {
        // The constructor's insets become the state's first value.
        this.insetsState = SnapshotStateKt.mutableStateOf$default(insets, null, 2, null);
    }

    public final WindowInsets getInsets() {
        WindowInsets windowInsets = (WindowInsets) this.insetsState.getValue();
        return windowInsets;
    }

    public final void setInsets(WindowInsets newInsets) {
        this.insetsState.setValue(newInsets);
    }

    @Override
    public int getBottom(Density density) {
        // Reads through getInsets on every call instead of caching, which is what makes the state
        // read visible to snapshot observers.
        return getInsets().getBottom(density);
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return getInsets().getLeft(density, layoutDirection);
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return getInsets().getRight(density, layoutDirection);
    }

    @Override
    public int getTop(Density density) {
        return getInsets().getTop(density);
    }
}
