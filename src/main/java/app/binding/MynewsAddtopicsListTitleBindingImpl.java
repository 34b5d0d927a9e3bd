/*
 * Binding for a row whose root is itself the title TextView: setVariable stores a Section under id
 * 19 and requests a rebind, and executeBindings writes that section's title onto the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.api.config.model.Section;

public class MynewsAddtopicsListTitleBindingImpl extends MynewsAddtopicsListTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    public MynewsAddtopicsListTitleBindingImpl(DataBindingComponent component, View root) {
        // There is 1 slot: the root, the topic's title.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private MynewsAddtopicsListTitleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs the first bind even before any section arrives, so the root's text is then set to
        // null, which a TextView shows as empty.
        invalidateAll();
    }

    /**
     * Clears all flags and writes the title on every pass, whichever bit was set; the cast
     * requires the layout's root to be a TextView.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ((TextView) getRoot()).setText(mSection != null ? mSection.title : null);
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
        // Any other id returns false, so the caller learns that this binding has no such variable.
        if (19 == variableId) {
            this.mSection = (Section) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }
}
