/*
 * Binding for an add-topics list item whose single bound view is a title TextView: setters record
 * the new value, mark a bit in mDirtyFlags and request a rebind, and executeBindings copies the
 * section's title and the selected state onto that view according to those bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.heraldsun.R;

public class MynewsAddtopicsListItemBindingImpl extends MynewsAddtopicsListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * An empty map, so no view is mapped by plain id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    private final TextView mTitleText;

    private long mDirtyFlags;

    public MynewsAddtopicsListItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private MynewsAddtopicsListItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 0x1 marks selected; the 0x9 mask in executeBindings includes it, so the next
            // rebind reapplies the title's selected state.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a setter running meanwhile leaves its
        // bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x8 is set only by invalidateAll, so the title text is written on the first bind and
        // after a full invalidate; a null section writes null text.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, section != null ? section.title : null);
        }
        // 0x9 is 0x8 | 0x1: after setSelected alone the flags are 0x1, 0x1 & 0x9 = 0x1, so only
        // the selected state is reapplied and the text is left as it was.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mTitleText.setSelected(selected);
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
            mDirtyFlags = 0x8L;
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
