package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for fragment_test_match. The layout declares no variables.
 */
public abstract class FragmentTestMatchBinding extends ViewDataBinding {

    protected FragmentTestMatchBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
