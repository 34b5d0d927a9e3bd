/*
 * Base binding for the navigation drawer header: it holds the logo image, stores the drawer
 * fragment and the user profile as bindable variables set by a subclass, and inflates its own
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile;
import com.sylavel.handset.fragment.NavigationDrawerFragment;
import com.sylavel.heraldsun.R;

/**
 * Data-binding base for drawer_header. The variables are fragment and profile.
 */
public abstract class NavHeaderBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewLogo;

  /**
   * Both variables are null until the abstract setters give them a value.
   */
  @Bindable
  protected NavigationDrawerFragment fragment;

  @Bindable
  protected NewsAuProfile profile;

  protected NavHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewLogo = imageviewLogo;
  }

  public abstract void setFragment(@Nullable NavigationDrawerFragment fragment);

  public abstract void setProfile(@Nullable NewsAuProfile profile);

  @NonNull
  public static NavHeaderBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.drawer_header, null, false, DataBindingUtil.getDefaultComponent());
  }
}
