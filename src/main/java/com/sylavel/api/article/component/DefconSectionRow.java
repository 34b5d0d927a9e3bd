/*
 * Renders a feature card for a news story in a RecyclerView section: a headline over a dark
 * gradient, either a video player or a still image, a standfirst, a bullet list and an optional
 * weather strip. The row keeps per-instance state (weather, date text, card height and the current
 * ExoPlayer) that bindViewHolder reads on every bind, while DefconViewHolder looks up the views
 * once and applies fonts. A player created during binding is released on the next bind and in
 * onResume. Weather and height can be replaced through setters before a rebind.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.news.weather.model.WeatherToday;
import com.sylavel.api.article.R;
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.SlideImage;
import app.feed2.RetryListener;
import app.image.ImageViewLoadKt;
import app.article.story.DateFormatter;
import app.article.story.DrawableHelper;
import app.article.story.FontLoader;
import app.ui.util.PlayerSetup;
import app.weather.WeatherIconMapper;

public class DefconSectionRow extends SectionRow {

    /**
     * Static, so one value is shared by every row; each new holder reads it through isDefCon2 to
     * decide whether the weather texts turn white.
     */
    private static Boolean defConFlag = false;
    private RetryListener listener;
    private WeatherToday weather;
    /**
     * Stays -1 when the constructor gets a null height; the value is written straight into the
     * root view's layout height, where -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
     */
    private int heightPx = -1;
    private String dateText;
    /**
     * At most one player per row: binding releases the previous player before creating a new one.
     */
    private ExoPlayer player;

    public DefconSectionRow(Context context, NewsStory story, WeatherToday weather, RetryListener listener, TextStyle textStyle, Integer heightPx) {
        super(context, story, RowType.SECTION_DEFCON, R.layout.section_item_defcon, textStyle);
        if (heightPx != null) {
            this.heightPx = heightPx;
        }

        this.weather = weather;
        this.listener = listener;
        // The date is formatted once here; later binds reuse it until loadDateText is called
        // again.
        loadDateText();

    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder1) {
        DefconViewHolder defconViewHolder = (DefconViewHolder) viewHolder1;
        this.bindTitle(story, defconViewHolder.title);

        // The gradient runs from black at the bottom to transparent at the top, darkening the
        // image behind the title; applied only for defcon stories whose layout has the container.
        if (story.isDefCon() && defconViewHolder.titleContainer != null){
            int[] colors = {Color.BLACK, Color.TRANSPARENT};
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP, colors);
            defconViewHolder.titleContainer.setBackground(gd);
        }

        final int RESULT_DEFAULT = -1;
        if (defconViewHolder.updatedFlag != null) {
            this.bindKickerLabel(defconViewHolder.updatedFlag, story);
        }
        // The first match wins: galleries use getPrimaryImage, stories with an images list use the
        // defcon primary image, then substituteImage, then the primary video's image. For example,
        // a non-gallery story with null images and null substituteImage falls through to
        // getPrimaryVideoImage, which can return null.
        Image defConImage;
        if (story instanceof ImageGallery) {
            defConImage = getPrimaryImage(story);
        } else if (story.images != null) {
            defConImage = this.story.getPrimaryImageForDefcon();
        } else if (this.story.substituteImage != null) {
            defConImage = this.story.substituteImage;
        } else {
            defConImage = getPrimaryVideoImage();
        }

        // A slide image takes precedence over the still image; when there is neither a slide image
        // nor an image, both views keep the visibility the recycled holder last had.
        if (DrawableHelper.getSlideImage(story) != null){
            SlideImage defconSlideImage = DrawableHelper.getSlideImage(story);
            defconViewHolder.image.setVisibility(View.GONE);
            defconViewHolder.videoLayout.setVisibility(View.VISIBLE);
            // Releasing before replacing keeps the previous player from holding its resources
            // after the row is rebound.
            if (player != null) {
                player.release();
            }
            player = PlayerSetup.createSilentPlayer(context);
            if(defconSlideImage != null){
                if(defconSlideImage.link != null){
                    PlayerSetup.startPlayback(defconViewHolder.videoPlayer, player,defconSlideImage.link);
                }
            }
        }
        else if (defConImage != null) {
            defconViewHolder.image.setVisibility(View.VISIBLE);
            defconViewHolder.videoLayout.setVisibility(View.GONE);
            // Loads the link into the image view, with a transparent drawable shown if loading
            // fails.
            ImageViewLoadKt.loadImageWithError(defconViewHolder.image,
                    defConImage.getLink(),
                    R.drawable.image_load_transparent);
        }

        if (defconViewHolder.kicker != null) {
            bindKicker(story, defconViewHolder.kicker);
        }
        if (defconViewHolder.videoIcon != null) {
            hideImage(story, defconViewHolder.videoIcon);
        }
        bindRowInfo(defconViewHolder, story,
                true,
                RESULT_DEFAULT,
                false);
        if (defconViewHolder.standFirst != null) {
            // Galleries show their description and other stories their standfirst, both parsed as
            // HTML with flags 0 (legacy mode).
            if (story instanceof ImageGallery) {
                defconViewHolder.standFirst.setText(HtmlCompat.fromHtml(story.
                        getDescription(),0));
            } else {
                defconViewHolder.standFirst.setText(HtmlCompat.fromHtml(story.
                        getStandFirst(),0));
            }
        }

        // The current temperature goes through a formatted string resource, while max and min are
        // shown as bare numbers.
        if (weather != null) {
            defconViewHolder.weatherIcon.setImageResource(WeatherIconMapper.iconFor(weather.getWeatherStatus(), 0));
            defconViewHolder.currentText.setText(context.getString(R.string.weather_degree_format_f, weather.getCurrentTemperature()));
            defconViewHolder.upText.setText(String.valueOf(weather.getMaxTemperature()));
            defconViewHolder.downText.setText(String.valueOf(weather.getMinTemperature()));
            defconViewHolder.dateText.setText(dateText);
            // Tapping the weather block calls the retry listener, and a null listener makes the
            // tap do nothing; a new click listener object is set on every bind.
            defconViewHolder.weatherLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });
            defconViewHolder.weatherLayout.setVisibility(View.VISIBLE);
        } else {
            defconViewHolder.weatherLayout.setVisibility(View.GONE);
        }

        // Title and standfirst are forced to white before applyCardColors runs.
        applyCardTextColor(defconViewHolder.title, Color.WHITE);
        applyCardTextColor(defconViewHolder.standFirst, Color.WHITE);
        applyCardColors(defconViewHolder);

        // Changes the existing layout params in place to the row's stored height.
        defconViewHolder.root.getLayoutParams().height = heightPx;
        bindBulletList(defconViewHolder.bulletList, true);
    }

    /**
     * Returns null when the story has no primary video.
     */
    private Image getPrimaryVideoImage() {
        Image defConImage = null;
        if (this.story.primary_video != null) {
            defConImage = this.story.primary_video.getImage();
        }
        return defConImage;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new DefconViewHolder(view);
    }

    public void loadDateText() {
        this.dateText = DateFormatter.formatDate();
    }

    public void setWeather(WeatherToday weather) {
        this.weather = weather;
    }

    /**
     * The argument is unboxed, so it must be non-null here; only the constructor maps a null
     * height to -1.
     */
    public void setHeightPx(Integer heightPx) {
        this.heightPx = heightPx;
    }

    static Boolean isDefCon2() {
        return defConFlag;
    }

    /**
     * Releases the player created by the last bind without clearing the field, so the next
     * bindViewHolder calls release on it again before replacing it.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (player != null) {
            player.release();
        }

    }

    public static class DefconViewHolder extends SectionViewHolder {
        public AppCompatImageView image;
        public ImageView videoIcon;
        public TextView kicker;
        public TextView standFirst;
        public ConstraintLayout weatherLayout;
        public TextView upText;
        public TextView downText;
        public TextView currentText;
        public ImageView weatherIcon;
        public TextView dateText;
        public ConstraintLayout root;
        public ViewGroup titleContainer;
        public ScaledTextSizeTextView bulletList;
        public FrameLayout videoLayout;
        public PlayerView videoPlayer;

        /**
         * Views are looked up once per holder; several may be absent from the layout, which is why
         * binding null-checks kicker, standFirst, updatedFlag, titleContainer and videoIcon.
         */
        public DefconViewHolder(View view) {
            super(view);
            image = (AppCompatImageView) view.findViewById(R.id.defcon_card_image);
            videoIcon = view.findViewById(R.id.defcon_card_video_icon);
            kicker = (TextView) view.findViewById(R.id.defcon_card_kicker);
            standFirst = view.findViewById(R.id.standfirst_card_standfirst);
            titleContainer = view.findViewById(R.id.defcon_card_title_container);
            root = (ConstraintLayout) view.findViewById(R.id.defcon_root);
            weatherLayout = (ConstraintLayout) view.findViewById(R.id.weather_layout);
            dateText = (TextView) view.findViewById(R.id.date_text_view);
            upText = (TextView) view.findViewById(R.id.weather_up_text_view);
            downText = (TextView) view.findViewById(R.id.weather_down_text_view);
            currentText = (TextView) view.findViewById(R.id.weather_current_text_view);
            weatherIcon = (ImageView) view.findViewById(R.id.weather_image_view);
            bulletList = (ScaledTextSizeTextView) view.findViewById(R.id.bullet_list);
            videoLayout = view.findViewById(R.id.videoLayout);
            videoPlayer = view.findViewById(R.id.videoView1);

            final Context context = view.getContext();
            if (kicker != null) {
                kicker.setTypeface(FontLoader.loadFont(context, context
                        .getString(R.string.font_roboto_condensed_bold)));
            }
            if (updatedFlag != null) {
                updatedFlag.setTypeface(FontLoader.loadFont(context, context
                        .getString(R.string.font_roboto_regular)));
            }
            if (standFirst != null) {
                standFirst.setTypeface(FontLoader.loadFont(context, R.string.font_sourcesanspro_regular));
            }
            // Checked when the holder is created, not on each bind, so a holder keeps these
            // weather colours for every row later bound to it.
            if (isDefCon2()) {
                dateText.setTextColor(context.getResources().getColor(R.color.white));
                upText.setTextColor(context.getResources().getColor(R.color.white));
                downText.setTextColor(context.getResources().getColor(R.color.white));
                currentText.setTextColor(context.getResources().getColor(R.color.white));
                DrawableHelper.setStartDrawable(upText, context.getResources().getDrawable(R.drawable.ic_weather_arrow_up_white));
                DrawableHelper.setStartDrawable(downText, context.getResources().getDrawable(R.drawable.ic_weather_arrow_down_white));
            }
        }
    }
}
