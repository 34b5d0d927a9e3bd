/*
 * Binds the breach article layout to one boolean, subscribed, which sets the subscribe button's
 * visibility. The public constructor collects 17 views through mapBindings, passes them to the
 * base class and marks everything dirty. Setters set a bit in mDirtyFlags and request a rebind.
 * executeBindings later consumes those bits and applies the visibility. After construction,
 * mDirtyFlags is read and written only inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BreachArticleBinding extends BreachArticleBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the 17-entry bindings array. Slots 0 and 1 have
        // no entry here, and the constructor takes slot 0 as the root frame layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.imageview_background, 2);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.main_scroll_content, 3);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.article_card, 4);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.breach_article_image_holder, 5);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.article_thumbnail, 6);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.article_title, 7);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.roadblock_heading, 8);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.roadblock_msg, 9);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.breach_content_point_container, 10);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.tick_one_image_view, 11);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.breach_subscription_card, 12);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.call_us_layout, 13);
        sViewsWithIds.put(com.soldebex.pdf.tools.R.id.buttons_layout, 14);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.free_trial_label, 15);
        sViewsWithIds.put(com.sylavel.heraldsun.R.id.button1, 16);
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;

    public BreachArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must cover the highest slot used, 16, because mapBindings fills an array of
        // that size and the private constructor casts it slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BreachArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[7], (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[10], (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15], (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ScrollView) bindings[3], (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[11]
            );
        this.subscribeButton.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // This call comes last so that the first binding pass applies the current subscribed value
        // to the button.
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
                // It sets only bit 0x2, which falls inside the 0x3 mask in executeBindings, so the
                // next pass redoes the visibility as if subscribed had changed.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 11 is accepted. Any other id returns false, meaning this layout has
            // no such variable. A null value for id 11 fails the unboxing cast with
            // NullPointerException.
            if (11 == variableId) {
                setSubscribed((boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSubscribed(boolean Subscribed) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new value.
        this.subscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the pass
        // therefore sets a fresh bit and schedules another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean subscribed = this.subscribed;
        int subscribeButtonVisibility = 0;

        // For example, setSubscribed(true) sets 0x1, the 0x3 mask matches and the button becomes
        // GONE; with false it becomes VISIBLE. A pass with neither bit set leaves the button
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (subscribed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }


            // read subscribed ? android.view.View.GONE : android.view.View.VISIBLE
            subscribeButtonVisibility = ((subscribed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.subscribeButton.setVisibility(subscribeButtonVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscribed
        flag 1 (0x2L): null
        flag 2 (0x4L): subscribed ? android.view.View.GONE : android.view.View.VISIBLE (false)
        flag 3 (0x8L): subscribed ? android.view.View.GONE : android.view.View.VISIBLE (true)
    flag mapping end*/
}
