package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for bottom_nav_item. The layout declares no variables.
 */
public abstract class BottomNavItemBinding extends ViewDataBinding {

    protected BottomNavItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
