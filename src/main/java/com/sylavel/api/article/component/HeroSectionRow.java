/*
 * Binds a story into the large hero card of a section list. It picks one media form, in this
 * order: a silent video player, an image slider, or a single thumbnail. It also styles the title,
 * kicker, standfirst, layout title and bullets. Every bind reruns all the steps: title size
 * depends on isDefCon and the optional size override, media follows a fixed priority, and spacing
 * and colors switch for featured stories that have a background color. The row owns one ExoPlayer,
 * which is released before each new one is created and again on resume. Taps on slider images go
 * to the StoryClickListener.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.article.story.DrawableHelper;
import app.article.story.FontLoader;
import app.image.ImageViewLoadKt;
import app.ui.util.PlayerSetup;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.sylavel.api.article.R;
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView;
import com.sylavel.api.content.model.ContentType;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.SlideImage;

import java.util.ArrayList;

public class HeroSectionRow extends SectionRow {
    /**
     * -1 means unset. bindViewHolder then uses the hero title dimension, and the no-image title
     * size applies only while this stays unset.
     */
    private float titleTextSize = -1;
    private float titleTextSizeOverride = -1;
    private int textColor = Color.BLACK;
    private StoryClickListener callback2;
    /**
     * Card side margin in pixels. Depending on the branch, it is used as item padding or as item
     * margins.
     */
    private final int sideMargin;
    /**
     * One player per row; a new one replaces it on every bind that shows video.
     */
    private ExoPlayer player;

    public HeroSectionRow(Context context, NewsStory story, TextStyle callbacks, String textColor, StoryClickListener callback2) {
        super(context, story, RowType.SECTION_HERO, R.layout.section_row_hero, callbacks);
        // A bad color string is swallowed by the catch, which leaves the default black.
        try {
            if (!TextUtils.isEmpty(textColor)) {
                this.textColor = Color.parseColor(textColor);
            }
        } catch (Exception ignored) {

        }
        this.callback2=callback2;
        sideMargin = context.getResources().getDimensionPixelSize(R.dimen.cards_side_margin);
    }

    /**
     * title, updatedFlag and liveKicker come from SectionViewHolder; title2 holds the story's
     * layout title.
     */
    public static class HeroViewHolder extends SectionViewHolder {
        public AppCompatImageView thumbnail;
        public ScaledTextSizeTextView kicker;
        public ScaledTextSizeTextView standfirst;
        public ScaledTextSizeTextView title2;
        public ScaledTextSizeTextView bulletList;

        public ImageSlider imageSlider;
        public ImageView videoIcon;
        public ConstraintLayout sliderLayout;

        public ConstraintLayout videoLayout;
        public PlayerView videoView;
        public TextView captionText;

        public HeroViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.hero_card_image);
            title2 = itemView.findViewById(R.id.titleText);
            videoIcon = itemView.findViewById(R.id.hero_card_video_icon);
            kicker = itemView.findViewById(R.id.hero_card_kicker);
            standfirst = itemView.findViewById(R.id.hero_card_standfirst);
            bulletList = itemView.findViewById(R.id.bullet_list);
            imageSlider = itemView.findViewById(R.id.image_slider);

            sliderLayout = itemView.findViewById(R.id.image_slider_layout);

            videoLayout = itemView.findViewById(R.id.videoLayout);
            videoView = itemView.findViewById(R.id.videoView);
            captionText = itemView.findViewById(R.id.caption_text);

            // Fonts here are set once per holder. Each bind sets only the title and title2
            // typefaces again.
            Context context = itemView.getContext();
            kicker.setTypeface(FontLoader.load(context, context.getString(R.string.font_sourcesanspro_semibold)));
            updatedFlag.setTypeface(FontLoader.load(context, context.getString(R.string.font_sourcesanspro_semibold)));
            captionText.setTypeface(FontLoader.load(context, context.getString(R.string.font_sourcesanspro_semibold)));
            standfirst.setTypeface(FontLoader.loadById(context, R.string.font_sourcesanspro_regular));
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        HeroViewHolder holder = (HeroViewHolder) viewHolder;

        // isDefCon stories use their own title size and give the kicker fresh zero-margin
        // wrap_content params. This branch binds no kicker label, live indicator or layout title.
        // It hides the video icon before hideImage runs.
        if(story.isDefCon()){
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.hero_card_defcon_title_text_size));
            bindTitle(story, holder.title);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            lp.setMargins(0, 0, 0, 0);

            holder.kicker.setLayoutParams(lp);

            holder.videoIcon.setVisibility(View.GONE);
        }else {

            // An explicit override size wins over the dimension resource; -1 marks no override.
            if (titleTextSize != -1) {
                 holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            } else {
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.hero_card_title_size));
            }
            holder.title.setTypeface(FontLoader.load(holder.title.getContext(), holder.title.getContext().getString(R.string.font_charter_bold)));
            bindTitle(story, holder.title);
            bindKickerLabel(holder.updatedFlag, story);
            bindLiveIndicator(holder.liveKicker, story);

            // A blank layout title hides title2, so a recycled holder shows no earlier text.
            if(story.getLayoutTitle().isBlank()){
                holder.title2.setVisibility(View.GONE);
            }else{
                holder.title2.setTypeface(FontLoader.load(holder.title.getContext(), holder.title.getContext().getString(R.string.font_charter_bold)));
                holder.title2.setText(story.getLayoutTitle());
                holder.title2.setVisibility(View.VISIBLE);
            }
        }

        // Chooses one image in priority order: a gallery's primary image, then the metro primary
        // image, the substitute image, the mid-size image, and last the primary video's image.
        // With none of these, the thumbnail is hidden. If the kicker is also hidden and no size
        // override is set, the title switches to the no-image size.
        Image image = null;
        if (story instanceof ImageGallery) {
            image = getPrimaryImage(story);
        } else if (story.getPrimaryImageForOnrMetros() != null) {
            image = story.getPrimaryImageForOnrMetros();
        } else if (story.substituteImage != null) {
            image = story.substituteImage;
        } else if (story.images.mid != null) {
            image = story.images.mid;
        } else if (story.getPrimaryVideo() != null && story.getPrimaryVideo().getImage() != null) {
            image = story.getPrimaryVideo().getImage();
        } else {
            holder.thumbnail.setVisibility(View.GONE);
            if (isKickerHidden() && titleTextSize == -1) {
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.hero_card_title_size_no_image));
            }
        }

        hideImage(story, holder.videoIcon);

        // Only the slider branch adds to this list.
        ArrayList<SlideModel> slideModels = new ArrayList<>();
        // Video comes first. When DrawableHelper finds a slide image, the thumbnail and slider are
        // hidden and a new silent player starts on its link.
        if (DrawableHelper.getSlideImage(story) != null) {
            SlideImage image2 = DrawableHelper.getSlideImage(story);
            holder.thumbnail.setVisibility(View.GONE);
            holder.imageSlider.setVisibility(View.GONE);
            // Video layout
            holder.videoLayout.setVisibility(View.VISIBLE);

            // Releasing the old player first keeps a rebind from leaving an older player running
            // alongside the new one.
            if (player != null) {
                player.release();
            }
            player = PlayerSetup.createSilentPlayer(context);

            // Without a link, the video layout still shows but nothing plays.
            if(image2!=null && image2.link!=null) {
                PlayerSetup.startPlayback(holder.videoView, player, image2.link);
            }
        } else if (story.getSlideImages() != null && !story.getSlideImages().isEmpty()) {
            holder.thumbnail.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.GONE);


            holder.imageSlider.setVisibility(View.VISIBLE);
            // Only entries whose contentType equals ContentType.IMAGE's string are added. Each one
            // overwrites the slider's dimension ratio, so the last image sets the shape; for
            // example, a 1600 by 900 image sets "1600:900".
            for(SlideImage image2 : story.getSlideImages()) {
                    if(image2.contentType!=null && image2.contentType.equals(ContentType.IMAGE.toString())) {
                        ConstraintLayout.LayoutParams parms = (ConstraintLayout.LayoutParams) holder.imageSlider.getLayoutParams();
                        String aspectRatio = image2.width + ":" + image2.height;
                        parms.dimensionRatio = aspectRatio;
                        slideModels.add(new SlideModel(image2.link, ScaleTypes.FIT));
                    }
            }
            holder.imageSlider.setImageList(slideModels);
            setSliderClickListener(story, holder.imageSlider);
        } else if(slideModels.isEmpty()) {
            // With no image link, nothing here changes visibility, so the thumbnail, slider and
            // video views keep what they already had.
            if (image != null && image.getLink() != null) {
                ImageViewLoadKt.loadImage(holder.thumbnail, image.getLink());
                holder.thumbnail.setVisibility(View.VISIBLE);
                holder.imageSlider.setVisibility(View.GONE);
                holder.videoLayout.setVisibility(View.GONE);
            }
        }

        // load the standfirst
        if (holder.standfirst != null) {
            // Gallery descriptions are rendered as HTML with the secondary color. Other stories go
            // through bindStandFirst with this row's textColor.
            if (story instanceof ImageGallery) {
                holder.standfirst.setText(Html.fromHtml(story.getDescription()));
                applySecondaryTextColor(holder.standfirst);
            } else {
                bindStandFirst(context, story, holder.standfirst, textColor);
            }
        }

        // Card colors are applied before the featured block, so that block can override the text
        // colors.
        applyCardColors(holder);

        // Applies only when the kicker is shown and the item has RecyclerView params. isDefCon
        // cards move the side margin into padding; other cards use it as item margins. Both hide
        // the section divider.
        if (!isKickerHidden() && holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            if(story.isDefCon()){
                holder.itemView.setPadding(sideMargin, 0, sideMargin, 0);
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).leftMargin = 0;
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).rightMargin = 0;
                holder.itemView.findViewById(R.id.section_level_divider).setVisibility(View.GONE);
            }else {
                holder.itemView.setPadding(0, 0, 0, 0);
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).leftMargin = sideMargin;
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).rightMargin = sideMargin;
                holder.itemView.findViewById(R.id.section_level_divider).setVisibility(View.GONE);
            }
        }

        // Featured stories get their background color, white text, and padding on the left, top
        // and right with zero side margins. The hex must be a string that Color.parseColor
        // accepts, such as #RRGGBB.
        if (story.isFeaturedArticle() && story.getBgHexColor() != null) {
            holder.itemView.setBackgroundColor(Color.parseColor(story.getBgHexColor()));
            applyTextColor(holder.title, Color.WHITE);
            applyTextColor(holder.standfirst, Color.WHITE);
            applyTextColor(holder.updatedFlag, Color.WHITE);
            applyTextColor(holder.captionText, Color.WHITE);
            applyTextColor(holder.title2, Color.WHITE);

            if (!isKickerHidden() && holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                holder.itemView.setPadding(sideMargin, sideMargin, sideMargin, 0);
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).leftMargin = 0;
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).rightMargin = 0;
                holder.itemView.findViewById(R.id.section_level_divider).setVisibility(View.GONE);
            }
            bindRowInfo(holder, story, true, Color.WHITE, true);
        } else {
            // Puts the standfirst, updated flag, caption and layout title back on theme colors.
            applySecondaryTextColor(holder.standfirst);
            applyPrimaryTitleColor(holder.updatedFlag);
            applyPrimaryTitleColor(holder.captionText);
            applyPrimaryTitleColor(holder.title2);
            bindRowInfo(holder, story, false, 0, true);
        }

        bindBulletList(holder.bulletList, story.isDefCon());
    }

    /**
     * Any slide tap opens the whole story; the position is ignored, and double taps do nothing.
     */
    private void setSliderClickListener(NewsStory story, ImageSlider imageSlider) {
        imageSlider.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                if(HeroSectionRow.this.callback2!=null) {
                    HeroSectionRow.this.callback2.onStoryClick(story);
                }
            }

            @Override
            public void doubleClick(int position) {

            }

        });
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new HeroViewHolder(view);
    }

    /**
     * Releases the player when the host resumes; the next bind that shows video creates a new one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(player!=null) {
            player.release();
        }
    }

}
