/*
 * Base binding for the MyNews intro edit screen, holding its button, two custom-font texts, two
 * images, container and toolbar as final fields set once by a subclass constructor. Its one
 * bindable variable, clickListener, lives in a protected field and is set through the abstract
 * setClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sylavel.api.article.views.CustomFontTextView;

/**
 * Data-binding base for activity_edit_mynews_intro. The single variable is clickListener.
 */
public abstract class MyNewsEditBindingBase extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CustomFontTextView haveAccount;

  @NonNull
  public final ImageView imageviewBackground;

  @NonNull
  public final ImageView imageviewMynewsLogo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomFontTextView introTitle;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected View.OnClickListener clickListener;

  protected MyNewsEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, CustomFontTextView haveAccount, ImageView imageviewBackground,
      ImageView imageviewMynewsLogo, LinearLayout container, CustomFontTextView introTitle,
      Toolbar toolbar) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.haveAccount = haveAccount;
    this.imageviewBackground = imageviewBackground;
    this.imageviewMynewsLogo = imageviewMynewsLogo;
    this.container = container;
    this.introTitle = introTitle;
    this.toolbar = toolbar;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
