/*
 * Abstract data-binding class for the drawer_list_item_title layout, exposing one bindable Section
 * variable. The inflate methods create the view tree through ViewDataBinding.inflateInternal. The
 * concrete subclass implements setSection and pushes the section's title into the view.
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

@SuppressWarnings("unused")
public abstract class DrawerListItemTitleBinding extends ViewDataBinding {

    @Bindable
    protected Section section;

    protected DrawerListItemTitleBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    @Deprecated
    public static DrawerListItemTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal inflates the layout, attaching it to viewGroup when z is true, and
        // returns the binding for it, which is cast to this type.
        return (DrawerListItemTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.drawer_list_item_title, viewGroup, z, obj);
    }

    @NonNull
    public static DrawerListItemTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null binding component.
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    /**
     * DrawerListItemTitleBindingImpl stores the section, marks a dirty bit and schedules a rebind
     * instead of changing the view at once.
     */
    public abstract void setSection(@Nullable Section section);
}
