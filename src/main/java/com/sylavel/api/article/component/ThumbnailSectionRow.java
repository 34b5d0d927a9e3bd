/*
 * Binds one news story into a thumbnail card inside a RecyclerView. The card shows a kicker label,
 * section caption, headline, byline and time, a single image picked by a fallback chain, a
 * standfirst, card colours and a bullet list. newViewHolder builds a ThumbnailViewHolder that
 * looks up the views once, and bindViewHolder casts back to that type, so the two must stay
 * paired. Styling runs in a fixed order: card colours first, then layout changes for DefCon
 * stories, then featured-article colours, which override what came before.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.article.story.FontLoader;
import app.image.ImageViewLoadKt;
import com.sylavel.api.article.R;
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;

public class ThumbnailSectionRow extends SectionRow {

    public ThumbnailSectionRow(Context context,
                               NewsStory newsStory,
                               TextStyle titleTextStyle) {

        super(context,
                newsStory,
                RowType.SECTION_THUMBNAIL,
                R.layout.section_item_thumbnail,
                titleTextStyle
        );
    }

    /**
     * Lets a caller or subclass pick the row type and layout. Views missing from that layout come
     * back null from findViewById, which is why several holder fields are null-checked during
     * binding.
     */
    public ThumbnailSectionRow(Context context,
                               NewsStory newsStory,
                               RowType type,
                               int resId,
                               TextStyle titleTextStyle
    ) {

        super(context, newsStory, type, resId, titleTextStyle);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {

        ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;

        bindKickerLabel(holder.titleText, this.story);

        if (null != holder.captionText) {
            // getPrimarySection() must not be null here. The caption view is hidden when the
            // caption is null or empty, so a reused card does not keep an earlier caption visible.
            if(!TextUtils.isEmpty(story.getPrimarySection().getCaption())) {
                holder.captionText.setText(story.getPrimarySection().getCaption());
                holder.captionText.setVisibility(View.VISIBLE);
            }else{
                holder.captionText.setVisibility(View.GONE);
            }
        }

        // Title colour is applied before the text is set, and may later be replaced with white for
        // featured articles.
        applyTitleColor(holder.title);

        // title
        holder.title.setText(Html.fromHtml(this.story.getHeadline()));
        holder.title.setTypeface(FontLoader.loadTypeface(holder.title.getContext(),
                holder.title.getContext().getString(R.string.font_charter_bold)));

        //byline, time posted
        bindRowInfo((SectionViewHolder) holder, this.story, false, 0, false);

        // The first available image source wins: gallery primary image, then the metros primary
        // image, then the substitute image, then images.mid. If none is found, both views are
        // hidden.
        Image image = null;
        // Every branch hides videoLayout, so this card only shows a still image. In the gallery
        // branch the thumbnail view is made visible even when getPrimaryImage returns null, and in
        // that case no image load is started.
        if(story instanceof ImageGallery){
            holder.videoLayout.setVisibility(View.GONE);
            image = getPrimaryImage(story);

            holder.thumbnailImage.setVisibility(View.VISIBLE);
            if(image != null) {
                ImageViewLoadKt.loadImage(holder.thumbnailImage, image.getLink());
            }
        }
        else if (story.getPrimaryImageForOnrMetros() != null) {
            holder.videoLayout.setVisibility(View.GONE);
            holder.thumbnailImage.setVisibility(View.VISIBLE);
            ImageViewLoadKt.loadImage(holder.thumbnailImage, this.story.getPrimaryImageForOnrMetros().getLink());
        } else if (story.substituteImage != null) {
            holder.videoLayout.setVisibility(View.GONE);
            holder.thumbnailImage.setVisibility(View.VISIBLE);
            ImageViewLoadKt.loadImage(holder.thumbnailImage, this.story.substituteImage.getLink());
        } else if(this.story.images != null && this.story.images.mid != null){
            holder.videoLayout.setVisibility(View.GONE);
            image = this.story.images.mid;

            holder.thumbnailImage.setVisibility(View.VISIBLE);
            if(image != null) {
                ImageViewLoadKt.loadImage(holder.thumbnailImage, image.getLink());
            }
        } else {
            holder.videoLayout.setVisibility(View.GONE);
            // With no image source at all, both the image and video areas are removed from the
            // layout.
            holder.thumbnailImage.setVisibility(View.GONE);
        }

        hideImage(story, holder.videoIcon);

        // Some layouts have no standFirstText view. Galleries show their description here; other
        // stories show an empty string when they have no standfirst.
        if(holder.standFirstText != null){

            if(story instanceof ImageGallery){
                holder.standFirstText.setText(Html.fromHtml(story.getDescription()));
            }else {
                holder.standFirstText.setText(story.getStandFirst() != null ? Html.fromHtml(story.getStandFirst()) : "");
            }

            applyPrimaryTitleColor(holder.standFirstText);
        }

        // Apply background colors
        applyCardColors(holder);

        // DefCon cards let the thumbnail block wrap its content and move the side spacing from
        // margins to padding. E.g. a cards_side_margin of 16 px becomes 16 px of left and right
        // padding with zero margins.
        if (this.story.isDefCon() && holder.thumbnailLayout != null) {

            int margin = this.context.getResources().getDimensionPixelSize(R.dimen.cards_side_margin);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.thumbnailLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.setMargins(0, 0, 0, 0);
            holder.thumbnailLayout.setLayoutParams(layoutParams);
            holder.thumbnailLayout.setPadding(margin, 0, margin, 0);
        }

        if (this.story.isFeaturedArticle() && this.story.getBgHexColor() != null) {

            // Color.parseColor accepts strings such as #RRGGBB and throws IllegalArgumentException
            // for text it cannot parse.
            holder.itemView.setBackgroundColor(Color.parseColor(this.story.getBgHexColor()));
            applyTextColor(holder.title, Color.WHITE);

            applyTextColor(holder.titleText, Color.WHITE);
            applyTextColor(holder.captionText, Color.WHITE);

            // Row info is bound a second time, now with white text to match the title, kicker and
            // caption.
            bindRowInfo((SectionViewHolder)holder, this.story, true, Color.WHITE, false);

            // thumbnailLayout gets fresh RelativeLayout params only when the kicker is shown and
            // the row sits directly in a RecyclerView. The new params have zero margins and side
            // padding, and they replace whatever params it had.
            if (!isKickerHidden() &&
                    holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {

                if (null != holder.thumbnailLayout) {
                    int margin = this.context.getResources().getDimensionPixelSize(R.dimen.cards_side_margin);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    holder.thumbnailLayout.setLayoutParams(layoutParams);
                    holder.thumbnailLayout.setPadding(margin, 0, margin, 0);
                }
            }
        }

        bindBulletList(holder.bulletList, story.isDefCon());
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new ThumbnailViewHolder(itemView);
    }

    public static class ThumbnailViewHolder extends SectionRow.SectionViewHolder {

        public TextView titleText;
        public TextView captionText;
        public LinearLayoutCompat thumbnailLayout;
        public AppCompatImageView thumbnailImage;
        public ImageView videoIcon;
        public View videoLayout;
        public PlayerView videoView;
        public TextView standFirstText;
        public ScaledTextSizeTextView bulletList;
        /**
         * Looks each view up once when the holder is created. The standfirst font is set here
         * rather than on each bind, so it stays the same across rebinds.
         */
        public ThumbnailViewHolder(final View itemView) {

            super(itemView);

            thumbnailLayout = (LinearLayoutCompat) itemView.findViewById(R.id.thumbnail_layout);
            titleText = (TextView) itemView.findViewById(R.id.titleText);
            captionText = (TextView) itemView.findViewById(R.id.captionText);

            thumbnailImage = (AppCompatImageView) itemView.findViewById(R.id.thumbnail_card_image);
            videoIcon = (ImageView) itemView.findViewById(R.id.thumbnail_card_video_icon);
            standFirstText = (TextView) itemView.findViewById(R.id.card_standfirst);

            bulletList = (ScaledTextSizeTextView) itemView.findViewById(R.id.bullet_list);

            videoLayout = itemView.findViewById(R.id.videoLayout);

            videoView = (PlayerView) itemView.findViewById(R.id.videoView1);
            if (null != standFirstText)
                standFirstText.setTypeface(FontLoader.loadTypeface(itemView.getContext(), itemView.getContext().getString(R.string.font_sourcesanspro_regular)));
        }
    }
}
