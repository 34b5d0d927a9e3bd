package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for view_faq_item. The layout declares no variables.
 */
public abstract class ViewFaqItemBinding extends ViewDataBinding {

    protected ViewFaqItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
