/*
 * Fills the drawer's section row, whose root is itself the title TextView. setSection and
 * setSelected store their value, mark bit 0x1 or 0x2, and request a rebind, and invalidateAll
 * marks 0x4. executeBindings clears the flags and then, whichever bits were set, writes the
 * section's title and the selected state to the root view. Each pass therefore refreshes both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.api.config.model.Section;

public class DrawerListItemSectionBindingImpl extends DrawerListItemSectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    public DrawerListItemSectionBindingImpl(DataBindingComponent component, View root) {
        // There is 1 slot: the root, the row's title.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private DrawerListItemSectionBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSection(@Nullable Section section) {
        this.mSection = section;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The root is cast to TextView, so the row layout's root must be a TextView.
        TextView title = (TextView) getRoot();
        // A null section, as before the first setSection, leaves the row with no text instead of
        // failing.
        title.setText(mSection != null ? mSection.title : null);
        title.setSelected(mSelected);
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
            // Bit 0x4 is separate from the two setter bits. executeBindings tests none of the
            // bits, so this value only affects hasPendingBindings.
            mDirtyFlags = 0x4L;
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
