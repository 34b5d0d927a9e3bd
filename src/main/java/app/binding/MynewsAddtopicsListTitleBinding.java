package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for mynews_addtopics_list_title. The layout declares no variables.
 */
public abstract class MynewsAddtopicsListTitleBinding extends ViewDataBinding {

    protected MynewsAddtopicsListTitleBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
