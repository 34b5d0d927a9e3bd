/*
 * Inflates fragment_podcast with no parent and wraps it together with its toolbar. bind looks the
 * toolbar up once by id under the given root, so a view inflated elsewhere can be wrapped too.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/**
 * Binding of fragment_podcast: the podcast screens' toolbar over the nav host that holds them
 * (podcast_nav_host_fragment).
 */
public final class RowCallbacks implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  private RowCallbacks(@NonNull View rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCallbacks inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams at inflation.
    return bind(inflater.inflate(R.layout.fragment_podcast, null, false));
  }

  @NonNull
  public static RowCallbacks bind(@NonNull View rootView) {
    return new RowCallbacks(rootView, rootView.findViewById(R.id.toolbar));
  }
}
