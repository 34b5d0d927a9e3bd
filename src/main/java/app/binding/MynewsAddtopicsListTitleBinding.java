/*
 * Base binding for a top-level topic row, holding the Section shown in it and inflating the layout
 * through the default data-binding component.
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
 * Data-binding base for mynews_addtopics_list_title, a top-level topic of the add-topics list. The
 * variable is section (id 19), set through setVariable.
 */
public abstract class MynewsAddtopicsListTitleBinding extends ViewDataBinding {

    /**
     * Read by the subclass on each rebind; while it is null the title gets null text.
     */
    @Bindable
    protected Section mSection;

    protected MynewsAddtopicsListTitleBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static MynewsAddtopicsListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal builds the binding with the default component; with attachToParent true
        // the root is added to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mynews_addtopics_list_title, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
