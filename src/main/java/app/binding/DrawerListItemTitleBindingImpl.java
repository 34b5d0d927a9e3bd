/*
 * Concrete binding for the drawer title row: it keeps the root LinearLayout and the title TextView
 * and renders the bound Section. Setting a section marks a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the lock and writes the section title,
 * plus the font on a full rebind. invalidateAll, run from the constructor, triggers that first
 * full bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.api.config.model.Section;
import com.sylavel.heraldsun.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import peltavio.ViewHelper;

public class DrawerListItemTitleBindingImpl extends DrawerListItemTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final TextView titleText;

    /**
     * Bit 0x1 means the section changed; bit 0x2 means a full rebind was requested.
     */
    private long mDirtyFlags;

    public DrawerListItemTitleBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills a two-slot array: index 0 is the root container and index 1 the title
        // text.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private DrawerListItemTitleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // This value is overwritten straight away by invalidateAll, which sets only the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        // Tags are cleared after mapBindings has used them to locate the views.
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setSection(@Nullable Section section) {
        this.section = section;
        synchronized (this) {
            // Flags are read and written under the same lock as in executeBindings, so a change
            // arriving during a bind is kept for the next pass.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        Section section = this.section;
        // Either bit refreshes the title; a null section yields a null title, which clears the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (section != null) {
                title = section.title;
            }
        }
        // The font is applied only on the initial bind.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewHelper.applyFont(this.titleText, this.titleText.getResources().getString(R.string.font_roboto_regular));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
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
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (19 == variableId) {
            setSection((Section) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
