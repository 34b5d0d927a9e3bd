package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for mynews_mytopics_list_item. The layout declares no variables.
 */
public abstract class MynewsMytopicsListItemBinding extends ViewDataBinding {

    protected MynewsMytopicsListItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
