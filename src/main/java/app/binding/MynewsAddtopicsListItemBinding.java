/*
 * Abstract data-binding class for the mynews_addtopics_list_item layout, carrying three bindable
 * values: selected, expanded and a Section. Subclasses implement the setters for selected and
 * expanded, and the getters here read stored values back. inflate goes through
 * ViewDataBinding.inflateInternal to build the tree and its binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylavel.api.config.model.Section;
import com.sylavel.heraldsun.R;

@SuppressWarnings("unused")
public abstract class MynewsAddtopicsListItemBinding extends ViewDataBinding {

    @Bindable
    protected boolean selected;

    @Bindable
    protected Section section;

    @Bindable
    protected boolean expanded;

    protected MynewsAddtopicsListItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setSelected(boolean selected);

    public abstract void setExpanded(boolean expanded);

    /**
     * Returns the last stored value, which is false until a subclass sets it.
     */
    public boolean isSelected() {
        return this.selected;
    }

    /**
     * May return null, since nothing in this class assigns section.
     */
    public Section getSection() {
        return this.section;
    }

    @NonNull
    @Deprecated
    public static MynewsAddtopicsListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (MynewsAddtopicsListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.mynews_addtopics_list_item, viewGroup, z, obj);
    }

    @NonNull
    public static MynewsAddtopicsListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component; with z true the tree is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }
}
