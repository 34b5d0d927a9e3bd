/*
 * Concrete binding for the message bar: it holds the MessageBarLayout root and the two texts and
 * styles them according to whether a click listener is set. setOnClickListener marks dirty bit 0x1
 * and requests a rebind. executeBindings clears the bits under the lock, wraps the listener in a
 * reused OnClickListenerImpl and applies visibility, gravity and padding. invalidateAll, called
 * from the constructor, sets bit 0x2 so the first bind also applies the fonts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.handset.view.MessageBarLayout;
import com.sylavel.heraldsun.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import peltavio.ViewHelper;

public class ViewMessageBarBindingImpl extends ViewMessageBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final MessageBarLayout messageBar;

    private long mDirtyFlags;
    /**
     * Reused across binds, so a new listener only swaps the delegate instead of allocating another
     * wrapper.
     */
    private OnClickListenerImpl listenerCache;

    public ViewMessageBarBindingImpl(DataBindingComponent component, View root) {
        // Three slots: the root at 0, actionText at 1 and messageText at 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewMessageBarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes messageText before actionText.
        super(component, root, 0,
                (TextView)bindings[2],
                (TextView)bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.messageBar = (MessageBarLayout) bindings[0];
        this.messageBar.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int actionTextGravity = 0;
        View.OnClickListener onClickListener = this.onClickListener;
        // Stays null when no listener is set, which clears the click listener on messageText
        // below.
        OnClickListenerImpl onClickListenerCache = null;
        int messageTextVisibility = 0;
        float actionTextPadding = 0f;

        if ((dirtyFlags & 0x3L) != 0) {
            if (onClickListener != null) {
                OnClickListenerImpl onClickListenerImpl = this.listenerCache;
                if (onClickListenerImpl == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.listenerCache = onClickListenerImpl;
                }
                onClickListenerCache = onClickListenerImpl.withListener(onClickListener);
            }

            // True exactly when no listener is bound; the branches below key off this value.
            boolean actionRequired = (onClickListener == null);

            if ((dirtyFlags & 0x3L) != 0) {
                if (actionRequired) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // With no listener, the message text is hidden (8 is View.GONE) and the action text is
            // centred (17 is Gravity.CENTER) with the messagebar_text_padding dimension. With a
            // listener, the message shows, the action text goes to top-start (8388659 is
            // Gravity.START | Gravity.TOP) and padding stays 0.
            if (actionRequired) {
                messageTextVisibility = 8;
            }
            if (actionRequired) {
                actionTextPadding = this.actionText.getResources().getDimension(R.dimen.messagebar_text_padding);
            }
            if (actionRequired) {
                actionTextGravity = 17;
            } else {
                actionTextGravity = 8388659;
            }
        }

        // Fonts are applied only on the initial bind.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewHelper.applyFont(this.messageText, this.messageText.getResources().getString(R.string.font_guardian_medium));
            ViewHelper.applyFont(this.actionText, this.actionText.getResources().getString(R.string.font_roboto_regular));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both bits reach here, so the listener, visibility, gravity and padding are applied
            // on the first bind too, using the no-listener values if none was set.
            this.messageText.setOnClickListener(onClickListenerCache);
            this.messageText.setVisibility(messageTextVisibility);

            this.actionText.setGravity(actionTextGravity);
            // The adapter applies this one value to all four sides.
            ViewBindingAdapter.setPadding(this.actionText, actionTextPadding);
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
        boolean variableSet = true;
        if (5 == variableId) {
            // A non-listener variable throws ClassCastException; null is accepted and unsets the
            // listener.
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Forwards clicks to a swappable delegate, so the view keeps one listener object across
     * rebinds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener listener;

        public OnClickListenerImpl withListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null delegate, so the view gets no listener instead of a wrapper
            // with no delegate.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The delegate is non-null here, because executeBindings only calls withListener with
            // a listener it has checked.
            this.listener.onClick(arg0);
        }
    }
}
