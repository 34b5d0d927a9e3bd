/*
 * Binds a ChannelInfo to a hero item's title through the data-binding cycle. setChannel stores the
 * channel and calls invalidateAll, which sets the dirty flag to 1 and requests a rebind.
 * executeBindings clears the flag and copies the title into channelTitle. The constructor maps and
 * untags the root once and also runs the first invalidation, so a pass happens even before any
 * channel is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.handset.podcast.R;
import com.sylavel.handset.podcast.model.ChannelInfo;

/**
 * Binding of view_index_hero_item: its one variable, the channel, gives the title view its text.
 */
public class MediaCollection extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    private ChannelInfo mChannel;

    public MediaCollection(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private MediaCollection(DataBindingComponent component, View root, Object[] bindings) {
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
        // Without a channel, the pass still clears the flag but leaves channelTitle's text
        // untouched.
        if (mChannel != null) {
            ((TextView) getRoot().findViewById(R.id.channelTitle)).setText(mChannel.getTitle());
        }
    }

    public ChannelInfo getChannel() {
        return mChannel;
    }

    public void setChannel(ChannelInfo channel) {
        mChannel = channel;
        invalidateAll();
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
     * Any variable id is refused, so callers need setChannel to give the binding its channel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
