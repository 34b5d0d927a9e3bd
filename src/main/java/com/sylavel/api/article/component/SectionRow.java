/*
 * Abstract base for list rows that show a news story card: it holds the story and gives subclasses
 * binding helpers for title, kicker, standfirst, timestamp, live indicator, bullet list and
 * comment count. Most text colours pass through resolveTextColor, where a story already read turns
 * light grey, a defCon story turns white, and otherwise the requested colour is kept. The comment
 * count needs setCommentsUrl first; loadCommentsCount then lazily creates a CommentLoader and
 * keeps requesting until a result arrives, after which commentsLoaded and commentsCount serve
 * later binds. A fetched count is written only if the recycled view's position tag still equals
 * this row's position.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.article.views.CustomTypefaceSpan;
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.PaidStatus;
import com.sylavel.api.content.model.ReferenceType;
import com.sylavel.coraltalk.model.CommentMetaData;

import java.util.List;

import okhttp3.OkHttpClient;

import kotlin.Unit;

import app.api.GraphQlClientBuilder;
import app.article.story.DateFormatter;
import app.article.story.FontHelper;
import app.article.story.FontLoader;
import app.comments3.CommentLoader;
import app.comments3.CommentsRepository;
import html.HtmlHelper;

public abstract class SectionRow extends Row {

    /**
     * The constructor accepts null, but most helpers dereference it without checking.
     */
    protected NewsStory story;
    private boolean kickerHidden;
    /**
     * Chooses between a shared registry loader and a freshly built repository when the comment
     * loader is created.
     */
    protected boolean useCache = false;
    private CommentLoader commentLoader;
    /**
     * Becomes true only after a non-null metadata result; failures leave it false so the next bind
     * retries.
     */
    private boolean commentsLoaded = false;
    /**
     * -1 means not yet known; counts of zero or less are never displayed.
     */
    private long commentsCount = -1;
    private String commentsUrl;
    /**
     * Fixed at construction from story.isDefCon(); later changes to the story do not update it.
     */
    private boolean defCon = false;
    /**
     * Static, so one value is shared by every row; setDateStyle affects all timestamps bound
     * afterwards.
     */
    public static int dateStyle = 5;

    public SectionRow(Context context, NewsStory story, RowType type, int layoutResId, TextStyle textStyle) {
        super(context, type, layoutResId, textStyle);
        this.story = story;
        if (story != null && story.isDefCon()) defCon = true;
    }

    /**
     * Parses the HTML, swaps every bullet for one with the given colour, gap and radius, and
     * removes the underline from links while keeping them clickable.
     */
    private SpannableStringBuilder htmlToSpannable(String input, int colour) {
        Spanned result = Html.fromHtml(input, 0);

        // replace each BulletSpan with one of custom gap width, colour and radius
        SpannableStringBuilder ssb = new SpannableStringBuilder(result);
        // Both span arrays are snapshots, so removing and adding spans in the loops below does not
        // disturb iteration.
        BulletSpan[] sss = ssb.getSpans(0, ssb.length(), BulletSpan.class);
        URLSpan[] urls = ssb.getSpans(0, ssb.length(), URLSpan.class);

        for (final BulletSpan span : sss) {
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            ssb.removeSpan(span);


            // The BulletSpan constructor taking a radius exists only from API 28, so older devices
            // use CircleBulletSpan with the same 32 gap, colour and radius 8.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BulletSpan bullet = new BulletSpan(32, colour, 8);
                ssb.setSpan(bullet, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(new CircleBulletSpan(32, colour, 8), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }


        for (final URLSpan url : urls) {
            // An extra span over each link range whose draw state turns the underline off; the
            // URLSpan itself stays, so taps still open the link.
            ssb.setSpan(new UnderlineSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, ssb.getSpanStart(url), ssb.getSpanEnd(url), 0);
        }

        return ssb;
    }

    /**
     * Shows the cached count in the regular Source Sans font and makes the view visible.
     */
    private void showCommentsCount(TextView commentsView) {
        commentsView.setText(FontHelper.styleText(context, context.getString(R.string.font_sourcesanspro_regular), "", String.valueOf(commentsCount)));
        commentsView.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the comment metadata is fetched, to update the comment count in the list item
     */
    private Unit onCommentsLoaded(TextView commentsView, CommentMetaData commentMetaData, Exception e) {
        // A null result, as on error, changes nothing, so the count stays unloaded and is
        // requested again on the next bind.
        if (commentMetaData != null) {
            commentsLoaded = true;
            commentsCount = commentMetaData.getCommentsCount();
            // The tag holds the position recorded when the request was made; if the view has since
            // been recycled for another row, the count is cached but not drawn. Drawing is posted
            // so it runs on the view's thread, whichever thread the callback uses.
            if (commentsCount > 0 && ((int) commentsView.getTag()) == getPosition()) {
                commentsView.post(() -> showCommentsCount(commentsView));
            }
        }
        // The loader's callback is a Kotlin function returning Unit, so null is returned as its
        // value.
        return null;
    }

    public static void setDateStyle(int style) {
        dateStyle = style;
    }

    private void tintCompoundDrawables(TextView textView, @ColorInt int color) {
        // getCompoundDrawables returns the start, top, end and bottom slots, with null for empty
        // ones, hence the check.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setTint(color);
            }
        }
    }

    /**
     * Remove trailing newlines
     */
    public static CharSequence trimTrailingNewlines(CharSequence text) {
        // Strips only '\n' characters at the end; "a\n\n" becomes "a", and an empty or all-newline
        // input becomes empty.
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text = text.subSequence(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Wraps each item in an li inside one ul, then rewrites newlines, paragraph tags and tabs;
     * ["One\nTwo"] becomes "<ul><li>One<br>Two</li></ul>".
     */
    private String buildBulletListHtml(List<String> content) {
        StringBuilder contentBody = new StringBuilder();

        contentBody.append("<ul>");

        for (String item : content) {
            contentBody.append("<li>").append(item).append("</li>");
        }

        contentBody.append("</ul>");

        String html = contentBody.toString();
        //  Turn newlines and paragraph ends into line breaks, drop paragraph starts
        //  and replace tabs with non-breaking spaces
        html = html.replace("\n", "<br>").replaceAll("<p>", "").replaceAll("</p>", "<br>").replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;");

        return html;
    }

    /**
     * Picks the card image in priority order: substitute image, mid-size image, large image, then
     * the first gallery Image whose reference type is PRIMARY and whose container types include
     * PRIMARY. Returns null when none qualifies; story must not be null.
     */
    public static Image getPrimaryImage(NewsStory story) {
        Image image;
        if (story.substituteImage != null) {
            image = story.substituteImage;
        } else if (story.images != null && story.images.mid != null) {
            image = story.images.mid;
        } else if (story.images != null && story.images.large != null) {
            image = story.images.large;
        } else if (story.getGalleryImages() != null && !story.getGalleryImages().isEmpty()) {
            image = null;
            for (Content content : story.getGalleryImages()) {
                if (content instanceof Image) {
                    Image cImage = (Image) content;
                    if (cImage.getReferenceType() == ReferenceType.PRIMARY && cImage.getContainerTypes().contains(Image.ContainerType.PRIMARY)) {
                        image = cImage;
                        break;
                    }
                }
            }
        } else {
            image = null;
        }
        return image;
    }

    protected int getDefaultTextColor() {
        return resolveTextColor(Color.BLACK);
    }

    protected int resolveTextColor(@ColorInt int requestedColor) {
        // The read check comes first, so a read defCon story is grey rather than white.
        if (story.hasStoryBeenRead()) {
            return Color.LTGRAY;
        } else if (defCon) {
            return context.getColor(R.color.white);
        } else {
            return requestedColor;
        }
    }

    /**
     * Applies the same rules as resolveTextColor but is a separate method that subclasses can
     * override for card text alone.
     */
    protected int resolveCardTextColor(@ColorInt int requestedColor) {
        if (story.hasStoryBeenRead()) {
            return Color.LTGRAY;
        } else if (defCon) {
            return context.getColor(R.color.white);
        } else {
            return requestedColor;
        }
    }

    /**
     * The title still passes through resolveTextColor, so a read story keeps a grey title on the
     * defCon background while the other labels are forced white. Every holder view used here must
     * exist in the layout.
     */
    protected void applyDefconColors(SectionViewHolder vh){
        vh.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.defcon_thumbnail));
        vh.title.setTextColor(resolveTextColor(Color.WHITE));
        vh.comments.setTextColor(Color.WHITE);
        vh.timestamp.setTextColor(Color.WHITE);
        vh.galleryIndicator.setTextColor(Color.WHITE);
        vh.videoLength.setTextColor(Color.WHITE);
    }

    public boolean isDefCon() {
        return defCon;
    }

    public boolean isKickerHidden() {
        return kickerHidden;
    }

    /**
     * Shows the story's bullet list as styled HTML or hides the view when there is none; a null
     * view is ignored.
     */
    protected void bindBulletList(ScaledTextSizeTextView bulletList, boolean whiteText) {
        if (bulletList == null) {
            return;
        }

        if (story.getBulletList() != null) {
            int textColour = Color.WHITE;

            // Text is white unless white text is not requested and the story is not featured, in
            // which case colorPrimaryDark is used.
            if (!whiteText && !story.isFeaturedArticle()) {
                textColour = context.getColor(R.color.colorPrimaryDark);
            }
            // Links inside the items are resolved against a base URL taken from the story's own
            // link.
            String baseURL = HtmlHelper.getBaseUrl(story.getLink());

            String html = HtmlHelper.applyBaseUrl(buildBulletListHtml(story.getBulletList()), baseURL);

            SpannableStringBuilder ssb = htmlToSpannable(html, textColour);

            bulletList.setVisibility(View.VISIBLE);
            bulletList.setMovementMethod(LinkMovementMethod.getInstance());
            // Trimming keeps the list from ending with empty lines.
            bulletList.setText(trimTrailingNewlines(ssb));
            // Links use the same colour as the surrounding text.
            bulletList.setLinkTextColor(textColour);
        } else {
            bulletList.setVisibility(View.GONE);
        }
    }

    /**
     * This only loads the comment count and does not show the comment icon.
     */
    protected void loadCommentsCount(TextView commentsView) {
        // This TextView gets recycled and could otherwise show another item's comments count.
        // To ensure the correct comments count is rendered for the list item we set this tag.
        commentsView.setTag(Integer.valueOf(getPosition()));
        // Clears the text first so a recycled view never shows another row's count, even when no
        // URL is set.
        commentsView.setText(FontHelper.styleText(context, context.getString(R.string.font_sourcesanspro_regular), "", ""));
        if (commentsUrl == null) {
            return;
        }

        // Repeats the request on each bind until a successful result arrives; after that the
        // cached count is used.
        if (!commentsLoaded) { //don't need to do this more than once
            if (commentLoader == null) {
                if (useCache) {
                    // With caching on, a loader shared through CommentServiceRegistry for this URL
                    // is reused.
                    commentLoader = CommentServiceRegistry.INSTANCE.getService(commentsUrl);
                } else {
                    // Otherwise the row builds its own repository on a new GraphQL client over a
                    // new OkHttpClient.
                    commentLoader = new CommentsRepository((new GraphQlClientBuilder(commentsUrl)).newClient(new OkHttpClient()));
                }
            }
            // Requests by the row's own story id, whatever story was passed to bindRowInfo.
            commentLoader.fetchCommentCount(story.getId(), "", (commentMetaData, error) -> onCommentsLoaded(commentsView, commentMetaData, (Exception) error));
        } else if (commentsCount > 0) {
            commentsView.setText(FontHelper.styleText(context, context.getString(R.string.font_sourcesanspro_regular), "", String.valueOf(commentsCount)));
            commentsView.setVisibility(View.VISIBLE);
        }
    }

    public void setCommentsUrl(String commentsUrl) {
        this.commentsUrl = commentsUrl;
    }

    /**
     * set the text view for time posted and number of comments
     */
    protected void bindRowInfo(SectionViewHolder vh, NewsStory story, boolean setListItemCommentColor, int listItemCommentColor, boolean forceLoadCommentsCount) {
        // Starts hidden; only a successful count later makes it visible.
        vh.comments.setVisibility(View.GONE);

        // The featured flag comes from the row's own story, while the timestamp and
        // comments-allowed check use the story argument.
        @ColorInt int defaultColour = this.story.isFeaturedArticle() ? Color.WHITE : Color.BLACK;
        // Forcing skips both the comments-allowed check and the custom comment colour.
        if (forceLoadCommentsCount) {
            bindTimestamp(vh, story, true, defaultColour);
            loadCommentsCount(vh.comments);
        } else {
            bindTimestamp(vh, story, true, defaultColour);
            if (story.isCommentsAllowed()) {
                if (setListItemCommentColor) {
                    @ColorInt int color = listItemCommentColor;
                    vh.comments.setTextColor(color);
                    tintCompoundDrawables(vh.comments, color);
                }
                loadCommentsCount(vh.comments);
            }
        }
        // The icon is set even when comments stay hidden, white for featured stories and outlined
        // otherwise.
        if (this.story.isFeaturedArticle()) {
            vh.comments.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comments_white, 0, 0, 0);
        } else {
            vh.comments.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_outlined, 0, 0, 0);
        }
    }

    protected void bindKicker(NewsStory story, TextView kickerView) {
        // Shows the kicker upper-cased unless it is null, empty or hidden through setKickerHidden.
        if (story.getKicker() != null && !story.getKicker().equals("") && !isKickerHidden()) {
            kickerView.setText(story.getKicker().toUpperCase());
            kickerView.setVisibility(View.VISIBLE);
        } else {
            kickerView.setVisibility(View.GONE);
        }
    }

    protected void bindLiveIndicator(LinearLayout liveKicker, NewsStory story) {
        if (story.isLiveArticle()) {
            liveKicker.setVisibility(View.VISIBLE);
        } else {
            liveKicker.setVisibility(View.GONE);
        }
    }

    protected void applyCardColors(SectionViewHolder vh) {
        // defCon rows get the dark thumbnail background with white labels; others the primary
        // background with article_text_black labels.
        if (isDefCon()) {
            applyDefconColors(vh);
        } else {
            applyNoDefconColors(context, vh);
        }
    }

    /**
     * Builds one text run of kicker then standfirst. With kicker "Politics" and standfirst
     * "<b>Vote</b> today" the result is "POLITICS Vote today", where the first nine characters get
     * kickerColour and the condensed bold typeface and the rest the default text colour.
     */
    protected void bindStandFirst(Context context, NewsStory story, TextView standFirst, int kickerColour) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (story == null || context == null) {
            return;
        }

        if (story.getKicker() != null) {
            builder.append(story.getKicker().toUpperCase()).append(" ");
            builder.setSpan(new ForegroundColorSpan(kickerColour), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Typeface tf = FontLoader.getTypeface(context, context.getString(R.string.font_roboto_condensed_bold));
            builder.setSpan(new CustomTypefaceSpan("", tf), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (story.getStandFirst() != null) {
            int initLength = builder.length();
            builder.append(HtmlCompat.fromHtml(story.getStandFirst(), 0));
            // The standfirst HTML is parsed before appending, so its own spans are kept under the
            // added colour.
            builder.setSpan(new ForegroundColorSpan(getDefaultTextColor()), initLength, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        standFirst.setText(builder);
    }

    public void setKickerHidden(boolean kickerHidden) {
        this.kickerHidden = kickerHidden;
    }

    @Override
    public boolean isFullWidth() {
        // Section rows span the full list width and can be selected.
        return true;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    /**
     * Unlike applyTextColor, ignores defCon: a read story is light grey, any other
     * colorPrimaryDark.
     */
    protected void applyTitleColor(TextView title) {
        if (title != null) {
            if (story.hasStoryBeenRead()) {
                title.setTextColor(Color.LTGRAY);
            } else {
                title.setTextColor(context.getColor(R.color.colorPrimaryDark));
            }
        }
    }

    protected void applyPrimaryTitleColor(TextView title) {
        applyTextColor(title, context.getColor(R.color.colorPrimaryDark));
    }

    /**
     * A null view is ignored; the colour passes through the read and defCon rules.
     */
    protected void applyTextColor(TextView text, @ColorInt int color) {
        if (text != null) {
            text.setTextColor(resolveTextColor(color));
        }
    }

    protected void applyCardTextColor(TextView text, @ColorInt int color) {
        if (text != null) {
            text.setTextColor(resolveCardTextColor(color));
        }
    }

    protected void applySecondaryTextColor(TextView text) {
        // Secondary text starts from natural_black_7000 before those rules.
        applyTextColor(text, context.getColor(R.color.natural_black_7000));
    }

    protected void bindRobotoText(TextView textView, String text) {
        textView.setText(FontHelper.styleText(context, context.getString(R.string.font_roboto_regular), "", text));
    }

    protected void bindTitle(NewsStory story, TextView title) {
        // The title HTML is reduced to plain text before FontHelper builds the styled title with
        // the live and premium flags and the view's line height.
        title.setText(FontHelper.buildTitle(context, title, context.getString(R.string.font_charter_bold),
                Html.fromHtml(story.getTitle()).toString(), story.isLiveArticle(),
                story.getPaidStatus() == PaidStatus.PREMIUM, title.getLineHeight()));
        applyPrimaryTitleColor(title);
    }

    protected void bindKickerLabel(TextView kickerLabel, NewsStory story) {
        // Live articles never show this label, nor do stories without a kicker; a null view is
        // tolerated on both paths.
        if (TextUtils.isEmpty(story.getKicker()) || story.isLiveArticle()) {
            if (kickerLabel != null) {
                kickerLabel.setVisibility(View.GONE);
            }
        } else {
            SpannableStringBuilder kcSsb = new SpannableStringBuilder();
            // The second flag is true only for featured stories that carry a background colour.
            kcSsb.append(FontHelper.buildKicker(story.getKicker(), context, story.isFeaturedArticle() && story.getBgHexColor() != null));
            // Get a space after the kicker
            kcSsb.append(" ");
            if (kickerLabel != null) {
                kickerLabel.setVisibility(View.VISIBLE);
                kickerLabel.setText(kcSsb);
            }
        }
    }

    protected void hideImage(NewsStory story, ImageView image) {
        // The story argument is not consulted; the image is hidden unconditionally.
        image.setVisibility(View.GONE);
    }

    protected void bindTimestamp(SectionViewHolder vh, NewsStory story, boolean setTextColor, @ColorInt int color) {
        // Formats with the shared static dateStyle; a null result hides the timestamp instead of
        // showing empty text.
        String timestamp = DateFormatter.formatDate(story.getDateLive(), dateStyle,true);
        if (timestamp == null) {
            vh.timestamp.setVisibility(View.GONE);
        } else {
            if (setTextColor) {
                vh.timestamp.setTextColor(color);
            }
            bindRobotoText(vh.timestamp, timestamp);
            vh.timestamp.setVisibility(View.VISIBLE);
        }
    }

    protected void applyNoDefconColors(Context context, SectionRow.SectionViewHolder vh){
        // The title passes through resolveTextColor so read stories still turn grey; the other
        // labels are set to article_text_black directly.
        vh.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        vh.title.setTextColor(resolveTextColor(context.getResources().getColor(R.color.article_text_black)));
        vh.comments.setTextColor(context.getResources().getColor(R.color.article_text_black));
        vh.timestamp.setTextColor(context.getResources().getColor(R.color.article_text_black));
        vh.galleryIndicator.setTextColor(context.getResources().getColor(R.color.article_text_black));
        vh.videoLength.setTextColor(context.getResources().getColor(R.color.article_text_black));
    }

    public NewsStory getNewsStory2() {
        // Returns the same story object the row was built with.
        return story;
    }

    /**
     * Resolves the shared card views by id; a view missing from a subclass layout stays null, so
     * only helpers that check for null may be used with it.
     */
    public static abstract class SectionViewHolder extends RecyclerView.ViewHolder {
        public ScaledTextSizeTextView title;
        public TextView updatedFlag;
        public TextView timestamp;
        public TextView videoLength;
        public TextView galleryIndicator;
        public TextView comments;
        public View divider;
        public LinearLayout liveKicker;
        public ConstraintLayout levelInfoBar;

        public SectionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.card_title);
            levelInfoBar = itemView.findViewById(R.id.section_level_info_bar);
            updatedFlag = itemView.findViewById(R.id.section_level_updated_flag);
            timestamp = itemView.findViewById(R.id.article_timestamp);
            videoLength = itemView.findViewById(R.id.article_video_length);
            comments = itemView.findViewById(R.id.article_comments);
            galleryIndicator = itemView.findViewById(R.id.gallery_indicator);
            divider = itemView.findViewById(R.id.section_level_divider);
            liveKicker = itemView.findViewById(R.id.live_kicker);
        }
    }
}
