/*
 * Data binding for a section tab that shows two team scores and a label, hiding each score
 * according to a boolean flag. Each setter stores its flag, sets a dirty bit and requests a
 * rebind. executeBindings then reads and clears the bits under the lock and updates only the
 * scores whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.heraldsun.R;

public class SectionTabItemBindingImpl extends SectionTabItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view ID to its slot in the bindings array. Slot 0 is the root, which is
        // why mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.team_a_score, 1);
        sViewsWithIds.put(R.id.team_b_score, 2);
        sViewsWithIds.put(android.R.id.text1, 3);
    }

    private long mDirtyFlags;

    public SectionTabItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SectionTabItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTeamAVisible(boolean teamAVisible) {
        this.mTeamAVisible = teamAVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTeamBVisible(boolean teamBVisible) {
        this.mTeamBVisible = teamBVisible;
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
        // Bit 0x1 is team A, 0x2 is team B and 0x4 is everything. After setTeamAVisible the flags
        // hold 0x1, which matches 0x5 but not 0x6, so only team A's score changes. After
        // invalidateAll, 0x4 matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            // GONE rather than INVISIBLE, so a hidden score takes up no space in the layout.
            this.teamAScore.setVisibility(mTeamAVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.teamBScore.setVisibility(mTeamBVisible ? View.VISIBLE : View.GONE);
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
            // Overwrites the -1 set by the constructor with 0x4, so the first pass after creation
            // applies both visibilities.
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
