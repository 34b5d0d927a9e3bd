/*
 * Abstract data binding for the drawer_list_item_app layout. It holds the icon and title views and
 * the current Section, while a concrete subclass implements setSection() and the binding pass that
 * copies the section into the views. The inflate() overloads create instances through the data
 * binding runtime, which chooses the implementation registered for this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylavel.api.config.model.Section;
import com.sylavel.heraldsun.R;

public abstract class DrawerListItemBinding extends ViewDataBinding {
  /**
   * Read by subclasses during their binding pass and assigned through setSection(); it stays null
   * until a section is set.
   */
  protected Section mSection;

  protected DrawerListItemBinding(@NonNull Object bindingComponent, @NonNull View rootView, int localFieldCount,
      @NonNull ImageView icon,
      @NonNull TextView title) {
    super(bindingComponent, rootView, localFieldCount);
    this.mIcon = icon;
    this.mTitle = title;
  }

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast holds only because the runtime maps this layout to a subclass of this type.
    return (DrawerListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.drawer_list_item_app, parent, attachToParent, bindingComponent);
  }

  public abstract void setSection(@Nullable Section section);
}
