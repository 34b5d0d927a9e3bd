package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for app_bar_main. The layout declares no variables.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {

    protected AppBarMainBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
