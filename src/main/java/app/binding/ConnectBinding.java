/*
 * Binds the activity_connect layout to 27 typed child-view fields plus its root, so callers reach
 * each view directly. inflate builds the view tree, attaches it to a parent only on request and
 * passes the root to bind. bind looks up each child id in turn, casts the result to the field's
 * declared type and stops at the first id that is absent. The root is kept as a plain View and is
 * never cast. The constructor is reached only after every lookup succeeds, so each final field of
 * a built instance refers to a view that was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylavel.heraldsun.R;

public final class ConnectBinding {
  /**
   * Kept untyped because bind never casts the root; getRoot hands back exactly the view that was
   * passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout aboutPolicyLayout;

  /**
   * Declared as a plain TextView, like limitTextView, while most text fields are
   * AppCompatTextView. The cast in bind only requires the found view to be that class or a
   * subclass of it.
   */
  @NonNull
  public final TextView aboutPolicyTextView;

  @NonNull
  public final AppCompatTextView aboutPrivacy;

  /**
   * The accessNetwork, articleGift and subscriber fields each come as a set of one ImageView, a
   * title and a subtitle, each looked up under its own id.
   */
  @NonNull
  public final ImageView accessNetworkImage;

  @NonNull
  public final AppCompatTextView accessNetworkSubTitle;

  @NonNull
  public final AppCompatTextView accessNetworkTitle;

  @NonNull
  public final ImageView articleGiftImage;

  @NonNull
  public final AppCompatTextView articleGiftSubTitle;

  @NonNull
  public final AppCompatTextView articleGiftTitle;

  @NonNull
  public final ConstraintLayout breachContainer;

  @NonNull
  public final AppCompatButton connectButton;

  @NonNull
  public final ConstraintLayout connectLayout;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  /**
   * The four email-related fields are found independently by id; bind never checks how they are
   * nested.
   */
  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final AppCompatImageView emailErrorIcon;

  /**
   * Typed as the AppCompat LinearLayoutCompat, while aboutPolicyLayout and contentLayout are
   * platform LinearLayouts; bind's casts enforce each class separately.
   */
  @NonNull
  public final LinearLayoutCompat emailTextLayout;

  @NonNull
  public final AppCompatTextView emailTextView;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final TextView limitTextView;

  /**
   * Bound from the id ll, not from an id that matches the field's name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from the id skip and typed as an AppCompatTextView, not as a button class.
   */
  @NonNull
  public final AppCompatTextView skipButton;

  @NonNull
  public final ImageView subscriberImage;

  @NonNull
  public final AppCompatTextView subscriberSubTitle;

  @NonNull
  public final AppCompatTextView subscriberTitle;

  @NonNull
  public final AppCompatTextView termsTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ConnectBinding(@NonNull View rootView, @NonNull LinearLayout aboutPolicyLayout,
      @NonNull TextView aboutPolicyTextView, @NonNull AppCompatTextView aboutPrivacy,
      @NonNull ImageView accessNetworkImage, @NonNull AppCompatTextView accessNetworkSubTitle,
      @NonNull AppCompatTextView accessNetworkTitle, @NonNull ImageView articleGiftImage,
      @NonNull AppCompatTextView articleGiftSubTitle, @NonNull AppCompatTextView articleGiftTitle,
      @NonNull ConstraintLayout breachContainer, @NonNull AppCompatButton connectButton,
      @NonNull ConstraintLayout connectLayout, @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatEditText emailEditText, @NonNull AppCompatImageView emailErrorIcon,
      @NonNull LinearLayoutCompat emailTextLayout, @NonNull AppCompatTextView emailTextView,
      @NonNull AppCompatTextView errorTextView, @NonNull TextView limitTextView,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView skipButton, @NonNull ImageView subscriberImage,
      @NonNull AppCompatTextView subscriberSubTitle, @NonNull AppCompatTextView subscriberTitle,
      @NonNull AppCompatTextView termsTextView, @NonNull AppCompatTextView titleTextView) {
    // Assignment only; nothing is looked up or changed in the view tree here.
    this.rootView = rootView;
    this.aboutPolicyLayout = aboutPolicyLayout;
    this.aboutPolicyTextView = aboutPolicyTextView;
    this.aboutPrivacy = aboutPrivacy;
    this.accessNetworkImage = accessNetworkImage;
    this.accessNetworkSubTitle = accessNetworkSubTitle;
    this.accessNetworkTitle = accessNetworkTitle;
    this.articleGiftImage = articleGiftImage;
    this.articleGiftSubTitle = articleGiftSubTitle;
    this.articleGiftTitle = articleGiftTitle;
    this.breachContainer = breachContainer;
    this.connectButton = connectButton;
    this.connectLayout = connectLayout;
    this.descriptionTextView = descriptionTextView;
    this.emailEditText = emailEditText;
    this.emailErrorIcon = emailErrorIcon;
    this.emailTextLayout = emailTextLayout;
    this.emailTextView = emailTextView;
    this.errorTextView = errorTextView;
    this.limitTextView = limitTextView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.skipButton = skipButton;
    this.subscriberImage = subscriberImage;
    this.subscriberSubTitle = subscriberSubTitle;
    this.subscriberTitle = subscriberTitle;
    this.termsTextView = termsTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public View getRoot() {
    // Returns the same view bind received, uncast, so it may be any View subclass.
    return rootView;
  }

  @NonNull
  public static ConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a given parent still shapes the root's layout
    // params, and addView does the attaching. Calling with attachToParent true and a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the id names, and id is set before each one, so the
    // first absent id in that order is the one reported. For example, if both connect_button and
    // skip are missing, the message names connect_button.
    missingId: {
      id = R.id.about_policy_layout;
      // A view found under this id but of another class makes the cast throw ClassCastException,
      // not the NullPointerException used for a missing id. The same holds for every cast below.
      LinearLayout aboutPolicyLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found; break jumps past the return to the
      // exception code.
      if (aboutPolicyLayout == null) {
        break missingId;
      }

      id = R.id.about_policy_text_view;
      TextView aboutPolicyTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (aboutPolicyTextView == null) {
        break missingId;
      }

      id = R.id.about_privacy;
      AppCompatTextView aboutPrivacy = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacy == null) {
        break missingId;
      }

      id = R.id.access_network_img;
      ImageView accessNetworkImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accessNetworkImage == null) {
        break missingId;
      }

      id = R.id.access_network_sub_title_txt;
      AppCompatTextView accessNetworkSubTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accessNetworkSubTitle == null) {
        break missingId;
      }

      id = R.id.access_network_title_txt;
      AppCompatTextView accessNetworkTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accessNetworkTitle == null) {
        break missingId;
      }

      id = R.id.article_gift_img;
      ImageView articleGiftImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (articleGiftImage == null) {
        break missingId;
      }

      id = R.id.article_gift_sub_title_txt;
      AppCompatTextView articleGiftSubTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (articleGiftSubTitle == null) {
        break missingId;
      }

      id = R.id.article_gift_title_txt;
      AppCompatTextView articleGiftTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (articleGiftTitle == null) {
        break missingId;
      }

      id = R.id.breach_container;
      ConstraintLayout breachContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (breachContainer == null) {
        break missingId;
      }

      id = R.id.connect_button;
      AppCompatButton connectButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connect_layout;
      ConstraintLayout connectLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      AppCompatTextView descriptionTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      AppCompatEditText emailEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_error_icon;
      AppCompatImageView emailErrorIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailErrorIcon == null) {
        break missingId;
      }

      id = R.id.email_text_layout;
      LinearLayoutCompat emailTextLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailTextLayout == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      AppCompatTextView emailTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      AppCompatTextView errorTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.limit_text_view;
      TextView limitTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (limitTextView == null) {
        break missingId;
      }

      // The id ll fills contentLayout, so this lookup's place in the sequence follows the id name,
      // not the field name.
      id = R.id.ll;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skip;
      AppCompatTextView skipButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subscriber_img;
      ImageView subscriberImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscriberImage == null) {
        break missingId;
      }

      id = R.id.subscriber_sub_title_txt;
      AppCompatTextView subscriberSubTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscriberSubTitle == null) {
        break missingId;
      }

      id = R.id.subscriber_title_txt;
      AppCompatTextView subscriberTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscriberTitle == null) {
        break missingId;
      }

      id = R.id.terms_text_view;
      AppCompatTextView termsTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all 27 children were found.
      id = R.id.title_text_view;
      AppCompatTextView titleTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Most parameters share
      // a type, so a swap would still compile but put the wrong view in a field.
      return new ConnectBinding(rootView, aboutPolicyLayout, aboutPolicyTextView, aboutPrivacy,
          accessNetworkImage, accessNetworkSubTitle, accessNetworkTitle, articleGiftImage,
          articleGiftSubTitle, articleGiftTitle, breachContainer, connectButton, connectLayout,
          descriptionTextView, emailEditText, emailErrorIcon, emailTextLayout, emailTextView,
          errorTextView, limitTextView, contentLayout, progressBar, skipButton, subscriberImage,
          subscriberSubTitle, subscriberTitle, termsTextView, titleTextView);
    }
    // Reached only through break; getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
