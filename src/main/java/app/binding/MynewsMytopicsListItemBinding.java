/*
 * Base binding for a chosen-topic row: it keeps the row's Section for getSection, leaves setting
 * it to the subclass's setSection, and inflates the layout with the default data-binding
 * component.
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

/**
 * Data-binding base for mynews_mytopics_list_item, a chosen topic with its move handle and remove
 * button. The variable is section.
 */
public abstract class MynewsMytopicsListItemBinding extends ViewDataBinding {

    /**
     * Null until a section is set; getSection returns it exactly as stored.
     */
    @Bindable
    protected Section mSection;

    protected MynewsMytopicsListItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setSection(@Nullable Section section);

    @Nullable
    public Section getSection() {
        return mSection;
    }

    @NonNull
    public static MynewsMytopicsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes DataBindingUtil's default component, so no other binding component is supplied
        // for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mynews_mytopics_list_item, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
