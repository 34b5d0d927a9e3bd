/*
 * Binds the my-news edit intro screen. One click listener, supplied through setClickListener(), is
 * attached to both the button and the container, and the first binding pass sets fonts and an
 * HTML-styled intro title. Setters record dirty bits under the instance lock and request a rebind;
 * executeBindings() takes and clears those bits, then applies only the affected steps. A single
 * reused wrapper object forwards clicks to whichever listener was bound most recently.
 */
package app.binding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.api.article.views.CustomFontTextView;
import com.sylavel.heraldsun.R;

import peltavio.ViewHelper;

public class MyNewsEditBinding extends MyNewsEditBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views with these ids are located by id rather than by binding tag, and mapBindings puts them
    // in slots 5 to 8 of its array.
    sViewsWithIds.put(R.id.imageview_background, 5);
    sViewsWithIds.put(R.id.toolbar_edit_mynews_intro, 6);
    sViewsWithIds.put(R.id.imageview_mynews_logo, 7);
    sViewsWithIds.put(R.id.have_account, 8);
  }

  private ClickListenerWrapper mClickHandler;

  // views
  @NonNull
  private final RelativeLayout mRoot;

  @NonNull
  private final TextView mSubtitle;

  // 0x1: click listener changed, 0x2: initial bindings
  private long mDirtyFlags = -1L;

  public MyNewsEditBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Nine slots: 0 is the root, 1 to 4 are the tagged views and 5 to 8 the ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MyNewsEditBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
          , (Button) bindings[4]
          , (CustomFontTextView) bindings[8]
          , (ImageView) bindings[5]
          , (ImageView) bindings[7]
          , (LinearLayout) bindings[2]
          , (CustomFontTextView) bindings[1]
          , (Toolbar) bindings[6]
          );
    this.button.setTag(null);
    this.container.setTag(null);
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    // The subtitle is not passed to the base class; this class keeps it only so the first pass can
    // set its font.
    this.mSubtitle = (TextView) bindings[3];
    this.mSubtitle.setTag(null);
    this.introTitle.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once so the whole pass uses one listener value, even if the setter runs again
    // meanwhile.
    android.view.View.OnClickListener clickListener = this.clickListener;
    long listenerDirty = dirtyFlags & 0x3L;
    ClickListenerWrapper handler;
    if (listenerDirty != 0L && clickListener != null) {
      // The wrapper is created on first need and then reused; each later pass only swaps its
      // target.
      ClickListenerWrapper wrapper = mClickHandler;
      if (wrapper == null) {
        wrapper = new ClickListenerWrapper();
        mClickHandler = wrapper;
      }
      handler = wrapper.withListener(clickListener);
    } else {
      // handler is null when no listener is set. It is applied only when listenerDirty is
      // non-zero, so a null listener removes both click listeners.
      handler = null;
    }
    if ((dirtyFlags & 0x2L) != 0L) {
      ViewHelper.applyFont(this.button, this.button.getResources().getString(R.string.font_roboto_regular));
      ViewHelper.applyFont(this.mSubtitle, this.mSubtitle.getResources().getString(R.string.font_roboto_regular));
      // Html.fromHtml renders the markup held in the string resource before it is set as the title
      // text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introTitle, Html.fromHtml(this.introTitle.getResources().getString(R.string.mynews_edit_intro_title)));
    }
    if (listenerDirty != 0L) {
      // For example, setClickListener(l) after the first pass leaves the flags at 0x1: both views
      // get the wrapper pointing at l, while the fonts and title stay untouched.
      this.button.setOnClickListener(handler);
      this.container.setOnClickListener(handler);
    }
  }

  // Listener Stub Implementations
  public static class ClickListenerWrapper implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener value;
    /**
     * Returning null for a null listener lets the caller clear a view's listener instead of
     * installing a wrapper with nothing to forward to.
     */
    public ClickListenerWrapper withListener(android.view.View.OnClickListener value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onClick(arg0);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // variable setters

  @Override public void setClickListener(@Nullable final android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
    // 5 is the id that setVariable() maps to setClickListener().
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 5:
        setClickListener((android.view.View.OnClickListener) variable);
        return true;
    }
    return false;
  }
}
