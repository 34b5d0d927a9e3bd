/*
 * Shows a video from the Ooyala player as a list frame, either playing inline or launched
 * fullscreen, chosen by the params' inline flag. The frame turns that flag into one of two
 * view-type keys, and the view holder factory turns each key into a layout. On bind, the view
 * holder works out the player domain and key, replaces any earlier player and observes the new
 * one. Player callbacks fill in the title and preview image from the current item, a tap on the
 * preview starts playback and logs a view event, and appear/disappear callbacks resume or suspend
 * the player.
 */
package com.sylavel.newskit.frame;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.news.screens.events.FrameEvent;
import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.Image;
import com.news.screens.models.styles.Text;
import com.news.screens.ui.NCImageView;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.tools.TextScale;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.OoyalaFrameParams;
import com.sylavel.newskit.di.HasNewsKitComponent;
import com.ooyala.android.OoyalaPlayer;
import com.ooyala.android.OoyalaPlayerLayout;
import com.ooyala.android.PlayerDomain;
import com.ooyala.android.item.Video;
import com.ooyala.android.ui.OoyalaPlayerControls;
import com.ooyala.android.ui.OoyalaPlayerLayoutController;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The view type is derived from the params, so inline and fullscreen frames get holders built from
 * different layouts.
 */
public class OoyalaFrame extends Frame<OoyalaFrameParams> {

    private static final String VIEW_TYPE_OOYALA_INLINE = "OoyalaFrame.VIEW_TYPE_OOYALA_INLINE";
    private static final String VIEW_TYPE_OOYALA_FULLSCREEN = "OoyalaFrame.VIEW_TYPE_OOYALA_FULLSCREEN";

    public OoyalaFrame(Context context, OoyalaFrameParams params) {
        super(context, params);
    }

    @Override
    public String getViewType() {
        // For example, params with isInline() true map to VIEW_TYPE_OOYALA_INLINE and so to the
        // ooyala_frame_inline layout.
        return getParams().isInline() ? VIEW_TYPE_OOYALA_INLINE : VIEW_TYPE_OOYALA_FULLSCREEN;
    }

    @Override
    public void setFrameTextStyle() {
    }

    public static class Factory implements FrameFactory<OoyalaFrameParams> {

        @Override
        public Frame<OoyalaFrameParams> make(Context c, OoyalaFrameParams params) {
            return new OoyalaFrame(c, params);
        }

        @Override
        public String typeKey() {
            return "ooyalavideo";
        }

        @Override
        public Class<OoyalaFrameParams> paramClass() {
            return OoyalaFrameParams.class;
        }
    }

    public static class ViewHolderFactory implements FrameViewHolderFactory<ViewHolder> {

        @Override
        public String[] getViewTypes() {
            return new String[] {
                    VIEW_TYPE_OOYALA_INLINE,
                    VIEW_TYPE_OOYALA_FULLSCREEN
            };
        }

        @Override
        public ViewHolder makeViewHolder(LayoutInflater layoutInflater, ViewGroup parent, String type) {
            View view = layoutInflater.inflate(getLayoutId(type), parent, false);
            return new ViewHolder(view);
        }

        private int getLayoutId(String type) {
            // A null type or any unrecognised type falls back to the inline layout, so a layout id
            // is always returned.
            if (type == null) return R.layout.ooyala_frame_inline;

            switch (type) {
                case VIEW_TYPE_OOYALA_INLINE:
                    return R.layout.ooyala_frame_inline;
                case VIEW_TYPE_OOYALA_FULLSCREEN:
                    return R.layout.ooyala_frame_fullscreen;
            }

            return R.layout.ooyala_frame_inline;
        }
    }

    /**
     * Registered as an observer on each player it creates, so update() runs on player state
     * changes.
     */
    public static class ViewHolder extends FrameViewHolderRegistry.FrameViewHolder<OoyalaFrame> implements Observer {
        private final TextView ooyalaTitle;
        private final NCImageView ooyalaPreview;
        private final OoyalaPlayerLayout ooyalaPlayerLayout;
        /**
         * Both the player and its layout controller are rebuilt on every bind that has a usable
         * key.
         */
        private OoyalaPlayerLayoutController ooyalaPlayerLayoutController;
        private OoyalaPlayer ooyalaPlayer;

        /**
         * Set by the members injector from the constructor; bind() reads it, so injection must run
         * before the first bind.
         */
        @Inject NKAppConfig appConfig;

        private String code;
        private String domainUrl;
        private Boolean inlineVideo;
        private String contentId;



        /**
         * Cached so that rebinding the same contentId restores the title and thumbnail before the
         * new player reports them.
         */
        private String ooyalaVideoTitle = null; //will be used when ooyala is ready.
        private String ooyalaThumbnailUrl = null;  //will be used when ooyala is ready.

        private OoyalaPlayerControls ooyalaPlayerControls;

        public ViewHolder(View itemView) {
            super(itemView);

            // Casts the application context, so the application must implement HasNewsKitComponent
            // or construction throws ClassCastException.
            HasNewsKitComponent hasNewsKitComponent = (HasNewsKitComponent) itemView.getContext().getApplicationContext();
            hasNewsKitComponent.getNewsKitComponent().inject(this);

            ooyalaTitle = itemView.findViewById(R.id.tv_ooyalavideo_title);
            ooyalaPreview = itemView.findViewById(R.id.iv_ooyalavideo_preview);
            ooyalaPlayerLayout = itemView.findViewById(R.id.opl_ooyalavideo_video);
        }

        private void drawThumbnail(String url) {
            // A null or empty URL is ignored, which leaves any existing thumbnail and cached URL
            // unchanged.
            if (!TextUtils.isEmpty(url)) {
                ooyalaThumbnailUrl = url;
                OoyalaFrame frame = getFrame();

                if (frame != null) {
                    // When the image loads, the whole item view is made visible and redrawn; a
                    // failure changes nothing.
                    addImageRequest(frame.getImageLoader().loadInto(new Image(ooyalaThumbnailUrl),
                            ooyalaPreview, new ImageLoader.CallBack() {
                        @Override
                        public void onSuccess() {
                            if (itemView != null) {
                                itemView.setVisibility(View.VISIBLE);
                                itemView.invalidate();
                            }
                        }

                        @Override
                        public void onFailure() {

                        }
                    }, null));
                } else {
                    Timber.w("drawThumbnail but frame is null, skipping.");
                }
            }
        }

        /**
         * Logs a "Video View" event with the content id as the action and the player duration as a
         * string. It is skipped when there is no frame or no content id, and it reports "0" when
         * there is no player.
         */
        private void sendAnalytics() {
            OoyalaFrame frame = getFrame();

            if (frame == null) {
                Timber.w("sendAnalytics called but frame is null, skipping.");
                return;
            }

            String action = frame.getParams().getContentId();

            if (action == null) {
                Timber.w("sendAnalytics called but action is null, skipping.");
                return;
            }

            int videoLength = 0;
            if (ooyalaPlayer != null) {
                videoLength = ooyalaPlayer.getDuration();
            }

            FrameEvent event = new FrameEvent(
                    "Video View",
                    "Video View",
                    action,
                    Integer.toString(videoLength),
                    null,
                    null
            );

            frame.logEvent(event);
        }

        private void setOoyalaVideoTitle(String title) {
            // Empty titles are ignored. A non-empty title is cached, shown, and then styled
            // through the TextScale subscription.
            if (!TextUtils.isEmpty(title)) {
                ooyalaVideoTitle = title;
                ooyalaTitle.setText(title);
                OoyalaFrame frame = getFrame();

                if (frame != null) {
                    OoyalaFrameParams oParams = frame.getParams();
                    // A placeholder Text with no content that only carries the params' style and
                    // inset for the subscription.
                    Text text = new Text("");
                    text.setTextStyle(oParams.getTextStyle());
                    text.setTextInset(oParams.getTextInset());

                    TextScale t = getTextScale();
                    if (t != null) {
                        t.subscribe(ooyalaTitle, text, getColorStyles());
                    } else {
                        Timber.w("TextScale null. Skipping subscribe.");
                    }
                }
            }
        }

        @Override
        public void bind(OoyalaFrame frame) {
            super.bind(frame);

            OoyalaFrameParams params = frame.getParams();
            Context context = itemView.getContext();
            inlineVideo = params.isInline();
            // Cached metadata is cleared only when the content changes: a holder moved from video
            // A to video B is reset, while rebinding A keeps its title and thumbnail.
            if (!TextUtils.equals(contentId, params.getContentId())) {
                contentId = params.getContentId();
                ooyalaVideoTitle = null;
                ooyalaThumbnailUrl = null;
                ooyalaTitle.setText(null);
            }
            // A missing domain in the params falls back to the base URL in the app resources.
            domainUrl = Optional.ofNullable(params.getDomain()).orElse(context.getString(R.string.ooyala_base_url));

            // Key precedence is the params code, then the app config key, then null. With null,
            // bind stops before any player work, so an earlier player stays in place.
            code = Optional.ofNullable(params.getCode()).orElse(appConfig.getOoyalaKey().orElse(null));
            if (code == null)
            {
                Timber.e("OoyalaFrame cannot be used without a a valid key.");
                return;
            }

            // The old player is detached and destroyed before replacement, so its callbacks no
            // longer reach this holder.
            if (ooyalaPlayer != null) {
                ooyalaPlayer.deleteObserver(this);
                ooyalaPlayer.destroy();
            }
            ooyalaPlayer = new OoyalaPlayer(code, new PlayerDomain(domainUrl));
            ooyalaPlayer.addObserver(this);


            // Re-applies the values kept from an earlier bind of the same content; each setter
            // also rejects empty values.
            if (ooyalaVideoTitle != null) {
                setOoyalaVideoTitle(ooyalaVideoTitle);
            } else {
                Timber.w("ooyalaVideoTitle is null, skipping setOoyalaVideoTitle.");
            }

            if (ooyalaThumbnailUrl != null) {
                drawThumbnail(ooyalaThumbnailUrl);
            } else {
                Timber.w("ooyalaThumbnailUrl is null, skipping drawThumbnail.");
            }

            ooyalaPlayerLayoutController = new OoyalaPlayerLayoutController(ooyalaPlayerLayout,
                    ooyalaPlayer);

            // Inline mode stores the controls and hides them until the preview is tapped; the
            // click handler puts them back.
            if (inlineVideo) {
                ooyalaPlayerControls = ooyalaPlayerLayoutController.getControls();
                ooyalaPlayerLayoutController.setInlineControls(null);
            }

            // The content id is used as the embed code, and the resulting player updates reach
            // update().
            ooyalaPlayer.setEmbedCode(params.getContentId());

            // Taps do nothing until the player has a current item. Fullscreen is reset first, then
            // inline mode hides the preview and restores the controls, while non-inline mode
            // switches to fullscreen, and both then play and log analytics.
            ooyalaPreview.setOnClickListener((view) -> {
                if (ooyalaPlayer != null && ooyalaPlayerLayoutController != null && ooyalaPlayer.getCurrentItem() != null) {
                    ooyalaPlayerLayoutController.setFullscreen(false);
                    if (inlineVideo != null && inlineVideo) {
                        ooyalaPreview.setVisibility(View.GONE);
                        ooyalaPlayerLayoutController.setInlineControls(ooyalaPlayerControls);
                    } else {
                        ooyalaPlayerLayoutController.setFullscreen(true);
                    }
                    ooyalaPlayer.play();
                    sendAnalytics();
                }
            });
        }

        @Override
        public boolean needsLifeCycle() {
            return true;
        }

        @Override
        public void onAppear() {
            // Resumes playback suspended by onDisappear or unbind; the null check covers a bind
            // that stopped for lack of a key.
            if (ooyalaPlayer != null) {
                ooyalaPlayer.resume();
            }
        }

        @Override
        public void onDisappear() {
            if (ooyalaPlayer != null) {
                ooyalaPlayer.suspend();
            }
        }

        @Override
        public void unbind() {
            super.unbind();
            // The player is only suspended here, not destroyed; it is released when the next bind
            // with a key replaces it.
            if (ooyalaPlayer != null) ooyalaPlayer.suspend();
            ooyalaPlayerControls = null;
            // Clears the preview so a recycled holder does not show the previous video's image.
            ooyalaPreview.setImageDrawable(null);
        }

        @Override
        public void update(Observable observable, Object o) {
            if (observable instanceof OoyalaPlayer) {
                // While inline and not fullscreen, playback that starts before the preview is
                // tapped is paused.
                if (inlineVideo != null && inlineVideo == true && ooyalaPlayer != null && !ooyalaPlayer.isFullscreen() && ooyalaPlayer.isPlaying()
                        && ooyalaPreview.getVisibility() == View.VISIBLE) {
                    ooyalaPlayer.pause();
                }

                // Casts the current item to Video and passes its title and promo image URL to the
                // setters, which skip empty values; with no item both steps do nothing.
                Optional<Video> tempVid = Optional.ofNullable(ooyalaPlayer).map(m->(Video)m.getCurrentItem());
                tempVid.map(v->v.getTitle()).ifPresent(t->setOoyalaVideoTitle(t));
                tempVid.map(v->v.getPromoImageURL(0, 0)).ifPresent(e->drawThumbnail(e));
            }
        }
    }
}
