/*
 * Gives fragment_podcast_browse a data-binding object with no variables. setVariable and
 * onFieldChange both answer false, and executeBindings only resets the dirty flag. The
 * constructor's invalidateAll sets that flag to 1 and requests a rebind, so hasPendingBindings
 * reports true until the first pass has run.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_podcast_browse: the layout binds no variables, so it holds its root alone.
 */
public class ShapeDefaults extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    public ShapeDefaults(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private ShapeDefaults(DataBindingComponent component, View root, Object[] bindings) {
        // Passing 0 tells the base class the binding watches no local observable fields, which
        // matches onFieldChange returning false.
        super(component, root, 0);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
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
            mDirtyFlags = 0x1L;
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
