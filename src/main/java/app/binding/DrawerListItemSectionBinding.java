package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for drawer_list_item_section. The layout declares no variables.
 */
public abstract class DrawerListItemSectionBinding extends ViewDataBinding {

    protected DrawerListItemSectionBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
