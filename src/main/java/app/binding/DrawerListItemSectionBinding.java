/*
 * Declares the drawer section row's two variables as protected fields with abstract setters: the
 * Section shown and whether the row is selected. inflate creates the row layout through data
 * binding using the app's default binding component. Callers get back a binding whose setters
 * update the row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylavel.api.config.model.Section;
import com.sylavel.heraldsun.R;

/**
 * Data-binding base for drawer_list_item_section, the drawer's section row. The variables are
 * section and selected.
 */
public abstract class DrawerListItemSectionBinding extends ViewDataBinding {

    @Bindable
    protected Section mSection;

    @Bindable
    protected boolean mSelected;

    protected DrawerListItemSectionBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setSection(@Nullable Section section);

    public abstract void setSelected(boolean selected);

    @NonNull
    public static DrawerListItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the row uses parent for its layout parameters but is not
        // added to it; the caller does that.
        return ViewDataBinding.inflateInternal(inflater, R.layout.drawer_list_item_section, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
