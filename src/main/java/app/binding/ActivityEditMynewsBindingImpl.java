/*
 * Binds the edit My News layout to its ToolbarTabsBinding fields, and sets one variable, the click
 * listener, on the action button. The constructor maps the root's views into five slots and hands
 * the button, tab layout, toolbar and pager to the base class. It then invalidates so the first
 * pass runs. setClickListener marks bit 0x1 and requests a rebind. executeBindings then applies
 * the listener when that bit or the full-invalidate bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.heraldsun.R;

public class ActivityEditMynewsBindingImpl extends ToolbarTabsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are found by id. Slot 1, the action button, is not listed here, so mapBindings
     * finds it by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_edit_mynews, 2);
        sViewsWithIds.put(R.id.tablayout_mynews_topics, 3);
        sViewsWithIds.put(R.id.viewpager_mynews_topics, 4);
    }

    private long mDirtyFlags;

    public ActivityEditMynewsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityEditMynewsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[1], (TabLayout) bindings[3], (Toolbar) bindings[2], (ViewPager) bindings[4]);
        // invalidateAll at the end of the constructor replaces this all-ones value with 0x2.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setter uses. A setter running
        // during this pass therefore marks a fresh bit and triggers another rebind, and its change
        // is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(mClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object variableBinding, int column) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
