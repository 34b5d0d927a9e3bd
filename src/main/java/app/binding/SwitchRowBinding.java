package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a switch row with two string variables: switchLabel becomes the switch's text and
 * detailText the detail text view's text. The constructor maps three views, clears their tags and
 * marks all bindings dirty. Each setter stores its value, sets its own bit and requests a rebind.
 * executeBindings takes the pending bits under the lock and updates only the views whose bits are
 * set.
 */
public class SwitchRowBinding extends SwitchBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views need an id lookup, so the null table leaves mapBindings to fill all three slots
        // without one.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView detailTextView;

    public SwitchRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 0 to 2: root layout, switch and detail text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailTextView = (android.widget.TextView) bindings[2];
        this.detailTextView.setTag(null);
        this.switchControl.setTag(null);
        setRootTag(root);
        // This call comes last so that the first pass writes the current label and detail text
        // into both views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It sets bit 0x4, which both masks in executeBindings include, so the next pass
                // refreshes both texts.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 22 routes to the label and 21 to the detail text. Any other id returns false,
            // meaning this layout has no such variable. A value that is not a String fails the
            // cast with ClassCastException.
            if (22 == variableId) {
                setSwitchLabel((String) variable);
            }
            else if (21 == variableId) {
                setDetailText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDetailText(String DetailText) {
        // The field is stored before the bit is set, so the scheduled pass reads the new string.
        this.detailText = DetailText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setSwitchLabel(String SwitchLabel) {
        this.switchLabel = SwitchLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields (the 0 passed to super), no field change can ever
        // trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String switchLabel = this.switchLabel;
        java.lang.String detailText = this.detailText;

        // Mask 0x5 covers the label bit and the invalidate bit. For example, after only
        // setSwitchLabel, flags are 0x1: the switch text is set, 0x1 & 0x6 is 0, and the detail
        // view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchControl, switchLabel);
        }
        // Mask 0x6 covers the detail bit and the invalidate bit. After invalidateAll, flags are
        // 0x4, so both views are written.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTextView, detailText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): switchLabel
        flag 1 (0x2L): detailText
        flag 2 (0x4L): null
    flag mapping end*/
}
