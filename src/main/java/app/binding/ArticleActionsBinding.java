/*
 * Holds typed references to the views of the dialog_article_actions layout. The inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id, wraps the
 * two nested action views through SnackbarAction.bind and then builds the instance. If any child
 * is absent, bind throws a NullPointerException that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView;
import com.sylavel.heraldsun.R;

public final class ArticleActionsBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ScaledTextSizeTextView dialogTitle;

  @NonNull
  public final SnackbarAction saveAction;

  @NonNull
  public final SnackbarAction shareAction;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ArticleActionsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView dialogImage, @NonNull LinearLayout dialogLayout,
      @NonNull RelativeLayout dialogContainer, @NonNull ScaledTextSizeTextView dialogTitle,
      @NonNull SnackbarAction saveAction, @NonNull SnackbarAction shareAction) {
    this.rootLayout = rootLayout;
    this.dialogImage = dialogImage;
    this.dialogLayout = dialogLayout;
    this.dialogContainer = dialogContainer;
    this.dialogTitle = dialogTitle;
    this.saveAction = saveAction;
    this.shareAction = shareAction;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ArticleActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shortcut: with no parent, the layout_ attributes on the layout's root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout params from parent, while addView below
    // does the attaching. parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_article_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleActionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so on any break id holds the first id that was not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.articleActionDialogImage;
      AppCompatImageView dialogImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.articleActionDialogLinearLayout;
      LinearLayout dialogLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // The root itself is the container, so dialogContainer and the private root field end up as
      // the same object. Both casts throw ClassCastException if the root is not a RelativeLayout.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.articleActionDialogTitle;
      ScaledTextSizeTextView dialogTitle = (ScaledTextSizeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.articleActionSave;
      View saveAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }
      // The field keeps the SnackbarAction wrapper rather than the raw view found here.
      SnackbarAction binding_saveAction = SnackbarAction.bind(saveAction);

      id = R.id.articleActionShare;
      View shareAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareAction == null) {
        break missingId;
      }
      SnackbarAction binding_shareAction = SnackbarAction.bind(shareAction);

      return new ArticleActionsBinding((RelativeLayout) rootView, dialogImage, dialogLayout,
          dialogContainer, dialogTitle, binding_saveAction, binding_shareAction);
    }
    // getResourceName gives the id's full package:type/entry name, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
