/*
 * Binds the My News splash layout. The fragment variable becomes the click listener of the action
 * button and the login layout, and showSplash decides whether the content layout is shown.
 * setFragment marks bit 0x1 and setShowSplash marks 0x2, each after storing its value, and both
 * request a rebind; invalidateAll marks 0x4. executeBindings clears the flags under the lock and
 * applies only the parts whose own bit or the invalidate bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylavel.handset.fragment.MyNewsSplashFragment;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.heraldsun.R;

public class FragmentMynewsSplashBindingImpl extends MyNewsSplashBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 are found by id. Slot 1, the content layout, carries a binding tag instead,
     * which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.button_register_or_start, 4);
        sViewsWithIds.put(R.id.layout_button_login, 5);
    }

    private final View mLoginLayout;

    private long mDirtyFlags;

    public FragmentMynewsSplashBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMynewsSplashBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
        // Slot 5 is not passed to the base constructor, so this class keeps it for the listener
        // pass.
        this.mLoginLayout = (View) bindings[5];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable MyNewsSplashFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowSplash(boolean showSplash) {
        this.mShowSplash = showSplash;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x5 joins the fragment bit and the invalidate bit. For example, after
        // setShowSplash(false) alone the flags are 0x2, so this test fails and the listeners stay
        // as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionButton.setOnClickListener(mFragment);
            this.mLoginLayout.setOnClickListener(mFragment);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With flags of 0x2 the test 0x2 & 0x6 passes. A false value then hides the content
            // with GONE, which also frees its space, and a true value shows it.
            this.contentLayout.setVisibility(mShowSplash ? View.VISIBLE : View.GONE);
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
