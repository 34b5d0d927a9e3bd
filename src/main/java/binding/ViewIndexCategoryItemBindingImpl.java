/*
 * Holds a Category for a list item's data binding. setCategory stores it and invalidates, yet
 * executeBindings writes nothing to the views and only clears the dirty flag, so the category is
 * kept for getCategory alone. Construction maps the root, untags it, stores this binding on it and
 * runs the first invalidation, so hasPendingBindings is true until the scheduled pass clears the
 * flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.handset.podcast.api.model.Category;

/**
 * Binding of view_index_category_item: it holds the category it shows; the layout is its root alone.
 */
public class ViewIndexCategoryItemBindingImpl extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    private Category mCategory;

    public Category getCategory() {
        return mCategory;
    }

    /**
     * Setting a category, even the same one, always calls invalidateAll and so asks for a new
     * pass.
     */
    public void setCategory(Category category) {
        mCategory = category;
        invalidateAll();
    }

    public ViewIndexCategoryItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewIndexCategoryItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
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

    /**
     * No variable id is accepted here, so the category reaches the binding only through
     * setCategory.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
