package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for section_error. The layout declares no variables.
 */
public abstract class SectionErrorBinding extends ViewDataBinding {

    protected SectionErrorBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
