/*
 * Shows videos in a RecyclerView. Each row displays the thumbnail, the upper-cased title, a
 * relative update time and the duration. The first row uses the hero layout unless
 * BaseApplication.v() returns true. The view type is the layout resource itself, so
 * onCreateViewHolder inflates it directly. When the network is connected, tapping a row starts the
 * preroll video activity and then tracks an analytics event. The context is taken from the first
 * parent seen in onCreateViewHolder, so it is set before any row can be tapped.
 */
package peltavio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import analytics.enums.AnalyticsEventType2;
import feed.ArticleFeed;
import com.sylavel.api.article.PrerollAdsVideoActivity;
import com.sylavel.api.config.ConfigManager;
import com.sylavel.api.content.model.Video;
import com.sylavel.handset.BaseApplication;
import com.sylavel.handset.config.AppConfig;
import com.sylavel.handset.utils.AnalyticsHelper;
import com.sylavel.handset.utils.AppPreferences;
import com.sylavel.handset.utils.AppUtils;
import com.sylavel.heraldsun.R;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * Untyped list; each element is cast to Video when its row is bound.
     */
    List videos;
    Context context;
    /**
     * Loaded from the ConfigManager cache on the first tap and kept afterwards.
     */
    AppConfig appConfig;
    /**
     * Sent to the video activity for long videos, and to analytics for every tap.
     */
    String sectionName;
    ArticleFeed analytics;

    public VideoListAdapter(FragmentManager fm, List videos, String sectionName) {
        this.videos = videos;
        this.sectionName = sectionName;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning layout ids as view types lets onCreateViewHolder inflate viewType without a
        // lookup table.
        if (position == 0 && !BaseApplication.v()) {
            return R.layout.holder_hero_video_cell;
        } else {
            return R.layout.holder_video_cell;
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        if (viewType == R.layout.holder_carousel) {
            CarouselHolder vh = new CarouselHolder(v);
            return vh;
        }

        // Every type other than the carousel gets a video cell holder, so the hero and regular
        // layouts share one holder class.
        VideoCellHolder vh = new VideoCellHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        if (holder instanceof VideoCellHolder) {
            final Video video = (Video) videos.get(position);
            {

                VideoCellHolder videoCellHolder = (VideoCellHolder) holder;
                // A video without an image passes a null Uri, which clears any picture left in a
                // recycled row.
                videoCellHolder.thumbnail.setImageURI(video.getImage() != null ? Uri.parse(video.getImage().getLink()) : null);
                videoCellHolder.title.setText(video.getVideoTitle().toUpperCase());

                // The formatted time is cached on the Video after the first bind; if formatting
                // yields null, it is recomputed on each bind.
                String timestamp = video.getDateUpdatedFormatted();
                if (timestamp == null) {
                    timestamp = AppUtils.getTimeAgo(video.getDateUpdated(), AppUtils.OFFSET_DATE_FORMAT);
                    video.setDateUpdatedFormatted(timestamp);
                }

                // Visibility is set in both branches because recycled holders may carry the
                // previous row's state.
                if (timestamp == null || timestamp.length() == 0) {
                    videoCellHolder.clockIcon.setVisibility(View.GONE);
                    videoCellHolder.timestamp.setVisibility(View.GONE);
                } else {
                    videoCellHolder.clockIcon.setVisibility(View.VISIBLE);
                    videoCellHolder.timestamp.setVisibility(View.VISIBLE);
                    videoCellHolder.timestamp.setText(timestamp);
                }

                videoCellHolder.duration.setText(AppUtils.formatDuration(video.getDuration()));
                // The handler captures this row's video, so a later rebind installs a new one.
                videoCellHolder.cell.setOnClickListener(v -> openVideo(video, v));

            }
        }
    }

    private void openVideo(Video video, View v) {
        // Without a connection the tap does nothing at all.
        if (!AppUtils.isNetworkConnected(context)) {
            return;
        }

        if (this.appConfig == null) {
            this.appConfig = (AppConfig) ConfigManager.getInstance(context).getCachedConfig(AppConfig.class);
        }

        // The section name goes only to videos with a duration over 2000: duration 1500 passes
        // null, while 2500 passes the name.
        Intent intent = PrerollAdsVideoActivity.createIntent(context,video.getOriginId()
        , video.getDuration() > 2000 ? sectionName : null
        , AppPreferences.getEnvMode(context),video.getVideoTitle());

        context.startActivity(intent);

        // Tracked after the activity is started, with the page name prefix, the page-view event
        // type, the literal "index", and the video's title, id, source and section name.
        AnalyticsHelper.trackVideoEvent(analytics, context.getString(R.string.analytics_page_name_prefix)
                , AnalyticsEventType2.MOBILE_PAGE_VIEW.toString()
                , "index"
                , video.getVideoTitle()
                , video.getOriginId()
                , video.getOriginalSource()
                , sectionName);
    }

    /**
     * Holder that exposes a ViewPager found by id.
     */
    public static class CarouselHolder extends RecyclerView.ViewHolder {

        public ViewPager pager;

        public CarouselHolder(View view) {
            super(view);
            pager = view.findViewById(R.id.parent_pager);
        }
    }

    /**
     * Holds a video row's views, looked up once per holder. The clock and play icons use the app
     * icon typeface, and the title uses a font loaded from assets by the name in a string
     * resource.
     */
    public static class VideoCellHolder extends RecyclerView.ViewHolder {
        View cell;
        AppCompatImageView thumbnail;
        TextView clockIcon, timestamp, playIcon, duration, title;

        public VideoCellHolder(View v) {
            super(v);
            Context context = v.getContext();

            cell = v.findViewById(R.id.video_cell);
            thumbnail = v.findViewById(R.id.video_icon_view_thumbnail);
            clockIcon = v.findViewById(R.id.video_cell_clock_icon);
            clockIcon.setTypeface(AppUtils.getAppIconTypeface(context));
            timestamp = v.findViewById(R.id.video_cell_timestamp);
            playIcon = v.findViewById(R.id.video_cell_play_icon);
            playIcon.setTypeface(AppUtils.getAppIconTypeface(context));
            duration = v.findViewById(R.id.video_cell_play_length);
            title = v.findViewById(R.id.video_cell_title);
            title.setTypeface(AppUtils.getTypefaceFromAssets(context, context.getResources().getString(R.string.font_roboto_condensed_bold)));
        }
    }

}
