/*
 * Abstract data-binding base for the section_tab_item layout, exposing three text views and two
 * team-visibility flags whose setters a concrete subclass supplies. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with no parent and no attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylavel.heraldsun.R;

public abstract class SectionTabItemBinding extends ViewDataBinding {
  protected boolean mTeamAVisible;

  protected boolean mTeamBVisible;

  @NonNull
  public final TextView teamAScore;

  @NonNull
  public final TextView teamBScore;

  /**
   * The tab's title (android:id/text1, where TabLayout writes the text of a custom tab view).
   */
  @NonNull
  public final TextView text1;

  protected SectionTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView teamAScore, TextView teamBScore, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamAScore = teamAScore;
    this.teamBScore = teamBScore;
    this.text1 = text1;
  }

  public boolean isTeamAVisible() {
    return mTeamAVisible;
  }

  public boolean isTeamBVisible() {
    return mTeamBVisible;
  }

  public abstract void setTeamAVisible(boolean teamAVisible);

  public abstract void setTeamBVisible(boolean teamBVisible);

  @NonNull
  public static SectionTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and passed on to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes have no parent to build params from, so
    // whoever adds the view later must supply them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.section_tab_item, null, false, component);
  }
}
