/*
 * Connects activity_splash's views to the ActivitySplashBinding fields. The layout binds no
 * variables, so a binding pass only clears the dirty flags. invalidateAll marks bit 0x1 and
 * requests a rebind, and executeBindings resets the flags to zero, after which hasPendingBindings
 * reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.heraldsun.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every bound view but the root is found by its id; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.splash_text, 4);
        sViewsWithIds.put(R.id.sponsor_logo, 5);
    }

    private final FrameLayout mboundView0;

    private long mDirtyFlags;

    public ActivitySplashBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills six slots, the root plus the five ids in sViewsWithIds, and the
        // constructor below casts each slot to its view type.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ProgressBar) bindings[3],
                (ComposeView) bindings[4],
                (ImageView) bindings[5]
        );
        // The all-ones value is overwritten by invalidateAll at the end of the constructor, so the
        // first pass starts from bit 0x1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading the long under the same lock as the writers keeps this check from seeing a
        // partly written value.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object variableBinding, int column) {
        return false;
    }

    /**
     * Returns false for every id, because the layout declares no variables for this binding to
     * accept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
