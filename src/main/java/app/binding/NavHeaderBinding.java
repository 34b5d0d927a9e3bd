/*
 * Shows the drawer header for a signed-in or signed-out user. setFragment() and setProfile() store
 * their values and set dirty bits, and executeBindings() turns them into a click handler, header
 * text and divider visibility. The profile name decides the outcome: when it is null the header
 * shows the login string and the root is clickable; otherwise the header shows the name and the
 * divider is hidden. Clicks go through one reused listener object that calls the fragment's
 * onCloseClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile;
import com.sylavel.handset.fragment.NavigationDrawerFragment;
import com.sylavel.heraldsun.R;

import peltavio.ViewHelper;

/**
 * Binding for the navigation drawer header. Dirty bits: 0x1 means the fragment changed, 0x2 the
 * profile changed and 0x4 the initial pass. Every check in executeBindings() includes 0x4, so the initial pass
 * recomputes everything.
 */
public class NavHeaderBinding extends NavHeaderBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The logo is found by id into slot 3; slots 0 to 2 hold the root, the login text and the
    // divider.
    sViewsWithIds.put(R.id.imageview_logo, 3);
  }

  private NavFragmentClickListener mClickHandler;

  // views
  @NonNull
  private final RelativeLayout mRoot;

  @NonNull
  private final TextView mLoginText;

  @NonNull
  private final View mDividerView;

  // 0x1: fragment changed, 0x2: profile changed, 0x4: initial bindings
  private long mDirtyFlags = -1L;

  public NavHeaderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NavHeaderBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
          , (ImageView) bindings[3]
          );
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mLoginText = (TextView) bindings[1];
    this.mLoginText.setTag(null);
    this.mDividerView = (View) bindings[2];
    this.mDividerView.setTag(null);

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
    // Both variables are read into locals once, so the whole pass works on one fragment and
    // profile pair.
    NavigationDrawerFragment fragment = this.fragment;
    NewsAuProfile profile = this.profile;
    String headerText = null;

    NavFragmentClickListener clickListener;
    String name;
    boolean loggedOut;
    int dividerVisibility;
    if ((dirtyFlags & 0x7L) != 0L) {
      if (fragment != null) {
        // The listener object is created once and reused; withFragment only retargets it.
        NavFragmentClickListener handler = mClickHandler;
        if (handler == null) {
          handler = new NavFragmentClickListener();
          mClickHandler = handler;
        }
        clickListener = handler.withFragment(fragment);
      } else {
        clickListener = null;
      }
      if (profile != null) {
        name = profile.getName();
      } else {
        name = null;
      }
      // A missing profile and a profile without a name both count as logged out.
      loggedOut = name == null;
      if ((dirtyFlags & 0x6L) != 0L) {
        dirtyFlags |= loggedOut ? 0x110L : 0x88L;
      }
      if ((dirtyFlags & 0x7L) != 0L) {
        dirtyFlags |= loggedOut ? 0x40L : 0x20L;
      }
      // the divider is hidden once a profile name is known
      if ((dirtyFlags & 0x6L) != 0L && !loggedOut) {
        dividerVisibility = 8;
      } else {
        dividerVisibility = 0;
      }
    } else {
      clickListener = null;
      name = null;
      loggedOut = false;
      dividerVisibility = 0;
    }
    // For example, after only setFragment() the flags are 0x1, so textDirty is 0: the listener and
    // clickable state are refreshed, but the text and divider keep their previous values.
    long textDirty = dirtyFlags & 0x6L;
    if (textDirty != 0L) {
      headerText = loggedOut ? this.mLoginText.getResources().getString(R.string.drawer_header_login) : name;
    }
    if ((dirtyFlags & 0x7L) != 0L) {
      // The third argument sets clickability, so the root responds to taps only while logged out.
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mRoot, clickListener, loggedOut);
    }
    if ((dirtyFlags & 0x4L) != 0L) {
      // The font is applied only on the initial pass, because neither setter sets 0x4.
      ViewHelper.applyFont(this.mLoginText, this.mLoginText.getResources().getString(R.string.font_roboto_condensed_bold));
    }
    if (textDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLoginText, headerText);
      // A visibility of 8 is View.GONE and 0 is View.VISIBLE. It is applied with the text because
      // both depend on the same profile bits.
      this.mDividerView.setVisibility(dividerVisibility);
    }
  }

  // Listener Stub Implementations
  public static class NavFragmentClickListener implements android.view.View.OnClickListener {
    private NavigationDrawerFragment value;
    public NavFragmentClickListener withFragment(NavigationDrawerFragment value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // The binding hands this object to a view only after withFragment() received a non-null
        // fragment.
        this.value.onCloseClick(arg0);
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
      // This replaces any pending bits rather than adding to them. That is harmless because 0x4
      // alone passes every check in executeBindings().
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  // variable setters

  @Override public void setFragment(@Nullable final NavigationDrawerFragment fragment) {
    this.fragment = fragment;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
    // 6 and 17 are the ids that setVariable() maps to setFragment() and setProfile().
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override public void setProfile(@Nullable final NewsAuProfile profile) {
    this.profile = profile;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 6:
        setFragment((NavigationDrawerFragment) variable);
        return true;
      case 17:
        setProfile((NewsAuProfile) variable);
        return true;
    }
    return false;
  }
}
