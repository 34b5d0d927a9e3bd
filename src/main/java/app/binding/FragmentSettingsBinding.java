package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for fragment_settings. The layout declares no variables.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    protected FragmentSettingsBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
