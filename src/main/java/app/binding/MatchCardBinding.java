/*
 * Collects typed references to the views of a match card whose root is a ConstraintLayout, so
 * callers can fill team names, scores, flags, emblems and status without repeated lookups. bind
 * takes a view that already exists rather than inflating one. It resolves each child by id in a
 * fixed order, wraps the included error layout in its own ErrorRefreshBinding, and passes
 * everything to the private constructor. The layout uses the ids textview_score and
 * textview_team_name for both teams, and the second copy of each is looked up inside layoutTeamB.
 * Any missing child makes bind throw a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.sylavel.api.article.views.CustomFontTextView;
import com.sylavel.heraldsun.R;

import androidx.viewbinding.ViewBindings;

public final class MatchCardBinding {
  private final ConstraintLayout rootView;

  public final View cardView;

  public final Guideline guideline;

  public final AppCompatImageView imageviewTeamAFlag;

  public final AppCompatImageView imageviewTeamBFlag;

  /**
   * Unlike the other fields this is a nested binding, not a view; the error layout's views are
   * reached through it.
   */
  public final ErrorRefreshBinding layoutErrorMsg;

  public final LinearLayout layoutTeamA;

  public final LinearLayout layoutTeamB;

  public final LinearLayout statusLayout;

  public final View teamABackground;

  public final ImageView teamAEmblem;

  public final View teamBBackground;

  public final ImageView teamBEmblem;

  public final CustomFontTextView textView;

  public final CustomFontTextView textviewMatchStatus;

  public final CustomFontTextView textviewMatchTime;

  public final CustomFontTextView textviewScore;

  /**
   * Carries the same id as textviewScore but is found by searching only inside layoutTeamB; see
   * bind.
   */
  public final CustomFontTextView otherTextviewScore;

  public final CustomFontTextView textviewTeamName;

  public final CustomFontTextView otherTextviewTeamName;

  public final Group widgetContent;

  private MatchCardBinding(ConstraintLayout rootView, View cardView,
      Guideline guideline, AppCompatImageView imageviewTeamAFlag,
      AppCompatImageView imageviewTeamBFlag, ErrorRefreshBinding layoutErrorMsg,
      LinearLayout layoutTeamA, LinearLayout layoutTeamB,
      LinearLayout statusLayout, View teamABackground,
      ImageView teamAEmblem, View teamBBackground,
      ImageView teamBEmblem, CustomFontTextView textView,
      CustomFontTextView textviewMatchStatus,
      CustomFontTextView textviewMatchTime, CustomFontTextView textviewScore,
      CustomFontTextView otherTextviewScore,
      CustomFontTextView textviewTeamName,
      CustomFontTextView otherTextviewTeamName, Group widgetContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageviewTeamAFlag = imageviewTeamAFlag;
    this.imageviewTeamBFlag = imageviewTeamBFlag;
    this.layoutErrorMsg = layoutErrorMsg;
    this.layoutTeamA = layoutTeamA;
    this.layoutTeamB = layoutTeamB;
    this.statusLayout = statusLayout;
    this.teamABackground = teamABackground;
    this.teamAEmblem = teamAEmblem;
    this.teamBBackground = teamBBackground;
    this.teamBEmblem = teamBEmblem;
    this.textView = textView;
    this.textviewMatchStatus = textviewMatchStatus;
    this.textviewMatchTime = textviewMatchTime;
    this.textviewScore = textviewScore;
    this.otherTextviewScore = otherTextviewScore;
    this.textviewTeamName = textviewTeamName;
    this.otherTextviewTeamName = otherTextviewTeamName;
    this.widgetContent = widgetContent;
  }

  public static MatchCardBinding bind(View rootView) {
    int id;
    // Each break leaves id set to the failing lookup's id for the message after the block.
    missingId: {
      id = R.id.cardView;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The guideline id comes from the SoldeBex tools library's resources
      id = com.soldebex.pdf.tools.R.id.guideline2;
      // Because this id belongs to another package's R class, a missing guideline is reported in
      // the message under that package's name.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageview_team_a_flag;
      AppCompatImageView imageviewTeamAFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewTeamAFlag == null) {
        break missingId;
      }

      id = R.id.imageview_team_b_flag;
      AppCompatImageView imageviewTeamBFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewTeamBFlag == null) {
        break missingId;
      }

      id = R.id.layout_error_msg;
      View layoutErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorMsg == null) {
        break missingId;
      }
      // The included layout's root is passed on to its own binding; an exception thrown by this
      // call ends bind before any of the lookups below run.
      ErrorRefreshBinding binding_layoutErrorMsg = ErrorRefreshBinding.bind(layoutErrorMsg);

      id = R.id.layout_team_a;
      LinearLayout layoutTeamA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamA == null) {
        break missingId;
      }

      id = R.id.layout_team_b;
      LinearLayout layoutTeamB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamB == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.team_a_background;
      View teamABackground = ViewBindings.findChildViewById(rootView, id);
      if (teamABackground == null) {
        break missingId;
      }

      id = R.id.team_a_emblem;
      ImageView teamAEmblem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (teamAEmblem == null) {
        break missingId;
      }

      id = R.id.team_b_background;
      View teamBBackground = ViewBindings.findChildViewById(rootView, id);
      if (teamBBackground == null) {
        break missingId;
      }

      id = R.id.team_b_emblem;
      ImageView teamBEmblem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (teamBEmblem == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomFontTextView textView = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textview_match_status;
      CustomFontTextView textviewMatchStatus = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewMatchStatus == null) {
        break missingId;
      }

      id = R.id.textview_match_time;
      CustomFontTextView textviewMatchTime = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewMatchTime == null) {
        break missingId;
      }

      // Searched from the root, this takes the first view with the id found under it in child
      // order; with two views sharing the id, which one that is depends on layout order.
      id = R.id.textview_score;
      CustomFontTextView textviewScore = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewScore == null) {
        break missingId;
      }

      id = R.id.textview_score;
      // Same id again, but searched only within layoutTeamB, found above; this reaches the copy in
      // team B's layout, which the root-wide lookup does not return when another view with the id
      // comes earlier.
      CustomFontTextView otherTextviewScore = (CustomFontTextView) ViewBindings.findChildViewById(layoutTeamB, id);
      if (otherTextviewScore == null) {
        break missingId;
      }

      id = R.id.textview_team_name;
      CustomFontTextView textviewTeamName = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTeamName == null) {
        break missingId;
      }

      // Same scheme as the score pair: the root-wide first match above, then the copy inside
      // layoutTeamB here.
      id = R.id.textview_team_name;
      CustomFontTextView otherTextviewTeamName = (CustomFontTextView) ViewBindings.findChildViewById(layoutTeamB, id);
      if (otherTextviewTeamName == null) {
        break missingId;
      }

      id = R.id.widgetContent;
      // Group is a ConstraintLayout helper that applies visibility to the views it references; it
      // is required like every other child.
      Group widgetContent = (Group) ViewBindings.findChildViewById(rootView, id);
      if (widgetContent == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed, counting the included error layout; the
      // root is cast last, so a wrong root type fails here.
      return new MatchCardBinding((ConstraintLayout) rootView, cardView, guideline,
          imageviewTeamAFlag, imageviewTeamBFlag, binding_layoutErrorMsg, layoutTeamA, layoutTeamB,
          statusLayout, teamABackground, teamAEmblem, teamBBackground, teamBEmblem, textView,
          textviewMatchStatus, textviewMatchTime, textviewScore, otherTextviewScore,
          textviewTeamName, otherTextviewTeamName, widgetContent);
    }
    // The message names only the first missing id; for textview_score or textview_team_name it
    // does not say whether the root-wide or the team B lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
