/*
 * Abstract data-binding base for the fragment_mynews_splash layout. It holds four typed views and
 * two bindable variables, a MyNewsSplashFragment and a showSplash flag, whose setters a concrete
 * subclass implements. inflate hands the layout id to ViewDataBinding.inflateInternal, which
 * creates the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylavel.handset.fragment.MyNewsSplashFragment;
import com.sylavel.heraldsun.R;

public abstract class MyNewsSplashBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageText;

  /**
   * This class never assigns either bindable variable; only getShowSplash reads one of them.
   */
  @Bindable
  protected MyNewsSplashFragment mFragment;

  @Bindable
  protected boolean mShowSplash;

  protected MyNewsSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView logoImage, LinearLayout contentLayout, TextView messageText) {
    // _localFieldCount goes to the ViewDataBinding constructor unchanged; the four final view
    // fields are then set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  public abstract void setFragment(@Nullable MyNewsSplashFragment fragment);

  public abstract void setShowSplash(boolean showSplash);

  /**
   * Returns the stored flag, which stays false, the Java default for a boolean field, until
   * something sets it.
   */
  public boolean getShowSplash() {
    return mShowSplash;
  }

  @NonNull
  public static MyNewsSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes null as the component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MyNewsSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mynews_splash, root, attachToRoot, component);
  }
}
