package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for empty_saved_screen. The layout declares no variables.
 */
public abstract class EmptySavedScreenBinding extends ViewDataBinding {

    protected EmptySavedScreenBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
