/*
 * Fills a drawer row from a Section. setSection() stores it, marks it dirty and requests a rebind,
 * and executeBindings() later copies the section's icon name and title into the views. Dirty bits,
 * guarded by the instance lock, record what changed so each pass redoes only the needed work. The
 * first pass, triggered from the constructor, also applies the title font.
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

import com.sylavel.api.config.model.Section;
import com.sylavel.heraldsun.R;

import peltavio.ViewHelper;

public class DrawerSectionItemBinding extends DrawerListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final RelativeLayout mRoot;

  // 0x1: section changed, 0x2: initial bindings
  private long mDirtyFlags = -1L;

  public DrawerSectionItemBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings fills three slots: 0 is the root, 1 the icon and 2 the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DrawerSectionItemBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
          , (ImageView) bindings[1]
          , (TextView) bindings[2]
          );
    this.mIcon.setTag(null);
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mTitle.setTag(null);

    // setRootTag links the root view to this binding so the binding can later be found from the
    // view. invalidateAll() then replaces the initial -1 flags with the initial-pass bit.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are read and reset under the lock, so bits set by a setter during the pass are
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Section section = mSection;
    // Mask 0x3 covers both a section change and the initial pass. For example, after setSection()
    // alone the flags are 0x1, so the icon and title update but the font step is skipped.
    long sectionDirty = dirtyFlags & 0x3L;
    String icon;
    String title;
    // A null section clears both the icon and the title instead of leaving the old values.
    if (sectionDirty != 0L && section != null) {
      icon = section.icon;
      title = section.title;
    } else {
      icon = null;
      title = null;
    }
    if (sectionDirty != 0L) {
      ViewHelper.setImageByName(this.mIcon, icon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, title);
    }
    if ((dirtyFlags & 0x2L) != 0L) {
      ViewHelper.applyFont(this.mTitle, this.mTitle.getResources().getString(R.string.font_roboto_regular));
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

  @Override public void setSection(@Nullable final Section section) {
    this.mSection = section;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
    // 19 is the same id that setVariable() maps back to setSection().
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 19:
        setSection((Section) variable);
        return true;
    }
    return false;
  }
}
