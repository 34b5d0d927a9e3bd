/*
 * Concrete binding for the roadblock layout. It resolves seventeen views, passes sixteen of them
 * to the base class and keeps the root FrameLayout itself. The only bound variable is hidden:
 * setHidden sets dirty bit 0x1 and requests a rebind, and executeBindings turns the flag into the
 * visibility of hideableLabel. invalidateAll, called from the constructor, sets bit 0x2 so the
 * first bind always applies the visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.heraldsun.R;

public class RoadblockBindingImpl extends FragmentRoadblockBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and the
     * hideableLabel text, are not listed; mapBindings places them from the layout's tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout rootFrame;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.imageview_background, 2);
        sViewsWithIds.put(R.id.main_scroll_content, 3);
        sViewsWithIds.put(R.id.article_card, 4);
        sViewsWithIds.put(R.id.breach_article_image_holder, 5);
        sViewsWithIds.put(R.id.article_thumbnail, 6);
        sViewsWithIds.put(R.id.article_title, 7);
        sViewsWithIds.put(R.id.roadblock_heading, 8);
        sViewsWithIds.put(R.id.roadblock_msg, 9);
        sViewsWithIds.put(R.id.breach_content_point_container, 10);
        sViewsWithIds.put(R.id.tick_one_image_view, 11);
        sViewsWithIds.put(R.id.breach_subscription_card, 12);
        sViewsWithIds.put(R.id.call_us_layout, 13);
        // This id comes from a different R class than the others, and it must match the id used in
        // the layout for slot 14 to be filled.
        sViewsWithIds.put(com.soldebex.pdf.tools.R.id.buttons_layout, 14);
        sViewsWithIds.put(R.id.free_trial_label, 15);
        sViewsWithIds.put(R.id.button1, 16);
    }

    public RoadblockBindingImpl(DataBindingComponent component, View root) {
        // 17 is the slot count: the root at 0, the tagged label at 1, and ids for slots 2 to 16
        // from the map above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, sIncludes, sViewsWithIds));
    }

    private RoadblockBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments must follow the base constructor's positional order, not slot order; for
        // example slot 16 goes to button1 and slot 1 to hideableLabel.
        super(component, root, 0,
                (CardView)bindings[4],
                (AppCompatImageView)bindings[6],
                (TextView)bindings[7],
                (CardView)bindings[5],
                (LinearLayout)bindings[10],
                (CardView)bindings[12],
                (TextView)bindings[16],
                (TextView)bindings[1],
                (LinearLayout)bindings[14],
                (LinearLayout)bindings[13],
                (TextView)bindings[15],
                (AppCompatImageView)bindings[2],
                (ScrollView)bindings[3],
                (TextView)bindings[8],
                (TextView)bindings[9],
                (ImageView)bindings[11]
        );
        this.mDirtyFlags = -1L;
        // Only hideableLabel and the root are placed by tag, so only their tags are cleared.
        this.hideableLabel.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int hideableLabelVisibility = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean hidden = this.hidden;

        // Bit 0 marks a changed variable, bit 1 a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (hidden) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // hidden true gives 8, View.GONE, which removes the label's space. Otherwise the value
            // stays 0, View.VISIBLE.
            if (hidden) {
                hideableLabelVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on both a hidden change and a full rebind, so the first bind sets visibility
            // even if setHidden was never called, defaulting to visible.
            this.hideableLabel.setVisibility(hideableLabelVisibility);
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
            // Replaces any pending bits with the full-rebind bit, which executeBindings treats the
            // same as a hidden change.
            mDirtyFlags = 2L;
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
        if (11 == variableId) {
            // The cast unboxes, so a null variable throws NullPointerException and a non-Boolean
            // throws ClassCastException.
            setHidden((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
