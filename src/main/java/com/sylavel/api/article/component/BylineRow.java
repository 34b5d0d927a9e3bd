/*
 * Renders one byline row of an article: the author names as separately clickable links, a
 * posted-time line with an optional prefix, the source name, and an author photo and Twitter
 * handle taken from the author profile list. The constructor only stores values, and
 * bindViewHolder pushes them into a BylineViewHolder on each bind. Both profile lookups compare
 * each profile name with the whole author string, ignoring case, so a byline naming several people
 * matches only a profile whose name equals that entire string. Tapping a single author name hands
 * that name to the TextActionListener, and tapping the handle opens the profile through
 * openTwitterProfile.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylavel.api.article.R;
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView;
import com.sylavel.api.content.model.AbstractContent;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.article.story.FontLoader;
import app.feed2.TextActionListener;

public class BylineRow extends Row {
    private String author;
    private String timePosted;
    private String source;
    private String prefix;
    /**
     * Raw list whose elements are cast to AbstractContent.AuthorProfile during lookup; null means
     * no photo and no handle.
     */
    private List authorProfiles;
    private boolean showLogo;
    /**
     * May be null; AuthorSpan checks it before forwarding a click.
     */
    private TextActionListener listener;

    public BylineRow(Context context, String author, String timePosted, String source, String prefix, List authorProfiles, TextStyle textStyle, boolean showLogo, TextActionListener listener) {
        super(context, RowType.LOGO_BYLINE_TIME_POSTED, R.layout.row_logo_byline_time, textStyle);
        this.author = author;
        this.timePosted = timePosted;
        this.source = source;
        this.prefix = prefix;
        this.authorProfiles = authorProfiles;
        this.showLogo = showLogo;
        this.listener = listener;
    }

    /**
     * getPackageInfo throws when the Twitter app is not installed, so the catch switches to the
     * web profile URL; the handle is concatenated into either URL without encoding.
     */
    public static void openTwitterProfile(String name, Context context) {
        Intent intent;
        try {
            // get the Twitter app if possible
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            // FLAG_ACTIVITY_NEW_TASK lets the app intent start from a non-Activity context; only
            // this branch sets it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + name));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            // no Twitter app, revert to browser
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + name));
        }
        context.startActivity(intent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        BylineViewHolder vh = (BylineViewHolder) viewHolder;

        // Only a null author hides the byline; an empty string still goes through
        // buildAuthorSpannable and yields one empty span.
        if (author == null) {
            vh.byline.setVisibility(View.GONE);
        } else {
            vh.byline.setVisibility(View.VISIBLE);
            // Without LinkMovementMethod the AuthorSpan click handlers would never receive
            // touches.
            vh.byline.setMovementMethod(LinkMovementMethod.getInstance());
            vh.byline.setText(buildAuthorSpannable());
        }

        // With prefix "Updated" and timePosted "2h ago" this gives "Updated • 2h ago"; a null
        // prefix shows timePosted alone.
        String displayTimePosted = prefix != null ? prefix + " \u2022 " + timePosted : timePosted;

        vh.dateUpdated.setText(displayTimePosted);
        // The source is written only when it differs, ignoring case, from both network names in
        // the string resources; otherwise originalSource is left with whatever text it already
        // had.
        if (!source.equalsIgnoreCase(context.getString(R.string.source_news_sport_network)) && !source.equalsIgnoreCase(context.getString(R.string.source_news_sport_network_australia))) {
            vh.originalSource.setText(source);
        }
        String photoUrl = getAuthorPhoto();
        if (photoUrl != null) {
            // Loads the photo cropped to a circle straight into the author image view.
            Glide.with(vh.authorImage).load(Uri.parse(photoUrl))
                    .circleCrop()
                    .into(vh.authorImage);
            vh.authorImage.setVisibility(View.VISIBLE);
        } else {
            vh.authorImage.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so the author block hides only when there is
        // neither a photo nor an author name.
        if (TextUtils.isEmpty(photoUrl) && TextUtils.isEmpty(author)) {
            vh.authorLayout.setVisibility(View.GONE);
        } else {
            vh.authorLayout.setVisibility(View.VISIBLE);
        }
        String twittername = getAuthorTwitter();
        if(twittername != null) {
            vh.twitterId.setVisibility(View.VISIBLE);
            vh.twitterIcon.setVisibility(View.VISIBLE);
            // The leading @ is added for display only; the click passes the stored handle without
            // it.
            vh.twitterId.setText("@" + twittername);
            vh.twitterId.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            vh.twitterId.setOnClickListener(v -> {
                onTwitterClick(twittername, v);
            });
        } else {
            vh.twitterId.setVisibility(View.GONE);
            vh.twitterIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the photo of the first profile whose name equals the author ignoring case, even if
     * that photo is null, so later profiles with the same name are never consulted.
     */
    private String getAuthorPhoto() {
        if (authorProfiles == null) {
            return null;
        }

        for (AbstractContent.AuthorProfile profile : (List<AbstractContent.AuthorProfile>) authorProfiles) {
            if (profile == null) {
                continue;
            }

            if (profile.getName() == null) {
                continue;
            }

            if (profile.getName().equalsIgnoreCase(author)) {
                return profile.getPhoto();
            }
        }
        return null;
    }

    /**
     * Same first-match rule as getAuthorPhoto, returning that profile's Twitter handle, which may
     * itself be null.
     */
    private String getAuthorTwitter() {
        if (authorProfiles == null) {
            return null;
        }

        for (AbstractContent.AuthorProfile profile : (List<AbstractContent.AuthorProfile>) authorProfiles) {
            if (profile == null || profile.getName() == null) {
                continue;
            }

            if (profile.getName().equalsIgnoreCase(author)) {
                return profile.getTwitter();
            }
        }
        return null;
    }

    private void onTwitterClick(String handle, View v) {
        openTwitterProfile(handle, context);
    }
    /**
     * Splits the author string into names and gives each its own AuthorSpan. For "A, B and C" the
     * ", " split yields ["A", "B and C"], the last piece becomes "B" and "C", and the loop
     * rebuilds "A, B and C" with three clickable ranges.
     */
    private SpannableStringBuilder buildAuthorSpannable() {
        List spans = new LinkedList<>(Arrays.asList(author.split(", ")));

        // Only the last comma-separated piece is split on " and "; an earlier piece containing "
        // and " stays one name.
        if (((String) spans.get(spans.size() - 1)).contains(" and ")) {
            List finalAuthors = Arrays.asList(((String) spans.get(spans.size() - 1)).split(" and "));
            spans.remove(spans.size() - 1);
            spans.addAll(finalAuthors);
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        for (int i = 0; i < spans.size(); i++) {
            // Captures the start offset of the name about to be appended, so the span covers
            // exactly that name.
            final int end = ssb.length();
            ssb.append((CharSequence) spans.get(i));
            ssb.setSpan(new AuthorSpan((String) spans.get(i)), end, ssb.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The gap before the final name becomes " and " whenever the full author string
            // contains " and "; every other gap gets ", ", and nothing follows the last name.
            if (author.contains(" and ") && i == spans.size() - 2) {
                ssb.append(" and ");
            } else if (i < spans.size() - 1) {
                ssb.append(", ");
            }
        }
        return ssb;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View inflatedView) {
        return new BylineViewHolder(inflatedView, callback);
    }

    @Override
    public boolean isFullWidth() {
        // Byline rows do not take the full width of the list.
        return false;
    }

    /**
     * Finds its views once at creation and sets the byline typeface there, so later binds only
     * change text and visibility.
     */
    public static class BylineViewHolder extends RecyclerView.ViewHolder {
        ScaledTextSizeTextView byline;
        ScaledTextSizeTextView dateUpdated;
        ScaledTextSizeTextView originalSource;
        AppCompatImageView authorImage;
        AppCompatImageView twitterIcon;
        ScaledTextSizeTextView twitterId;
        ConstraintLayout authorLayout;

        public BylineViewHolder(View v, TextStyle textStyle) {
            super(v);
            byline = v.findViewById(R.id.byline);
            dateUpdated = v.findViewById(R.id.dateUpdated);
            originalSource = v.findViewById(R.id.originalSource);
            authorImage = v.findViewById(R.id.author_image);
            authorLayout = v.findViewById(R.id.author_layout);
            twitterId = v.findViewById(R.id.twitterId);
            twitterIcon = v.findViewById(R.id.iv_twt);
            String bylineFont = v.getContext().getString(R.string.font_charter_bold);
            // The bold font is resolved by name through FontLoader.
            byline.setTypeface(FontLoader.getTypeface(v.getContext(), bylineFont));
        }
    }

    /**
     * Inner class so each span can reach the row's listener and context; it holds just the one
     * name it covers.
     */
    private class AuthorSpan extends ClickableSpan {
        String author;

        AuthorSpan(String author) {
            this.author = author;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Reports the single clicked name, not the whole byline.
                listener.onTextChanged(author);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Links are drawn without an underline and in byline_color instead of the default link
            // style.
            ds.setUnderlineText(false);
            ds.setColor(context.getResources().getColor(R.color.byline_color));
        }
    }

}
