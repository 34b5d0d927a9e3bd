/*
 * Binding for a chosen-topic row that writes the section's title into the row's title view.
 * setSection and setVariable(19) store the section and mark bit 0x1, invalidateAll marks 0x2, and
 * either path leads to executeBindings, which clears the flags and sets the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.api.config.model.Section;

public class MynewsMytopicsListItemBindingImpl extends MynewsMytopicsListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView mTitle;

    private long mDirtyFlags;

    public MynewsMytopicsListItemBindingImpl(DataBindingComponent component, View root) {
        // There are 2 slots: the root and the title (binding_1).
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private MynewsMytopicsListItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Slot 1 is the title view found by mapBindings; its tag is cleared just like the root's.
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Written whatever bits are set, so a rebind after invalidateAll and one after setSection
        // both rewrite the title; a null section shows no text.
        mTitle.setText(mSection != null ? mSection.title : null);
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
        if (19 == variableId) {
            // Routing through setSection keeps the dirty bit and the rebind request in one place.
            setSection((Section) variable);
            return true;
        }
        return false;
    }
}
