/*
 * Plays a Brightcove video with IMA pre-roll ads, casting and picture-in-picture. createIntent
 * packs an ad tag URL, a video id, an account index and a title into the Intent. onCreate wires
 * the media controller and the event emitter, ad listeners and audio tracking, and then loads the
 * video from a catalog by reference id or by an account and video id pair. Lifecycle callbacks
 * forward PiP state, start the PiP controller once and end measurement on destroy.
 */
package com.sylavel.api.article;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.brightcove.cast.GoogleCastComponent;
import com.brightcove.ima.GoogleIMAComponent;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventType;
import com.brightcove.player.logging.Log;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;
import com.brightcove.player.pictureinpicture.PictureInPictureManager;
import com.brightcove.player.view.BaseVideoView;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylavel.commonui.brighcove.PictureInPictureActivity;

import app.designsystem.theme.InsetsPaddingKt;

import dotmetrics.analytics.DotMetricsTracker;

import app.logging2.Logger2;

import video.PictureInPictureController;

import tracking.ExoPlayerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PrerollAdsVideoActivity extends PictureInPictureActivity {

    private final String logTag = getClass().getSimpleName();
    private EventEmitter eventEmitter;
    private GoogleIMAComponent imaComponent;

    private Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    /**
     * Measurement starts in trackExoPlayer once a video is set, and ends in onDestroy.
     */
    private DotMetricsTracker analytics = DotMetricsTracker.getInstance();

    /**
     * accountIndex picks the entry in the brightcove_pk and brightcove_account arrays used in
     * onCreate. A null category gives a null ad URL, which makes setupAds do nothing.
     */
    public static Intent createIntent(Context context, String videoId, String videoCategory, int accountIndex, String videoTitle) {
        Intent intent = new Intent(context, PrerollAdsVideoActivity.class);

        intent.putExtra("INTENT_EXTRA_AD_URL", buildAdUrl(videoId, videoCategory));
        intent.putExtra("INTENT_EXTRA_VID", videoId);
        intent.putExtra("INTENT_EXTRA_MODE", accountIndex);
        intent.putExtra("video_title", videoTitle);
        return intent;
    }

    /**
     * Fills two placeholder tokens in a fixed ad tag. For example, videoId "abc" and category
     * "news/local" put vid=abc, and the second token becomes "vsec1%3Dnews" inside cust_params,
     * where %3D is an encoded "=".
     */
    private static String buildAdUrl(String videoId, String videoCategory) {
        if (videoCategory == null)
            return null;

        String url = "http://pubads.g.doubleclick.net/gampad/ads?" +
                "gdfp_req=1" +
                "&impl=s" +
                "&output=xml_vast3" +
                "&unviewed_position_start=1" +
                "&correlator=[timestamp]" +
                "&hl=en" +
                "&cmsid=3791" +
                "&vid=REPLACETHISWITHOOYALAID" +
                "&iu=/5129/ndm.dtm.mobile.ipad/video" +
                "&sz=427x240" +
                "&description_url=[referrer_url]" +
                "&cust_params=vsite%3Dthedailytelegraph%26prod%3Dvideo%26pltype%3Dother%26REPLACETHISWITHVSECONE%26pos%3D1%26pagetype%3Dsection%26sec1%3Dvideo" +
                "&ad_rule=1" +
                "&env=vp";

        url = url.replace("REPLACETHISWITHOOYALAID", videoId);
        url = url.replace("REPLACETHISWITHVSECONE", "vsec1%3D" + stripPathSuffix(videoCategory));

        return url;
    }

    /**
     * Builds a catalog for one account and policy key. It needs eventEmitter, which is set only
     * after super.onCreate in onCreate.
     */
    private Catalog createCatalog(String accountNumber, String brightcoveKey) {
        return new Catalog.Builder(eventEmitter, accountNumber)
                .setPolicy(brightcoveKey)
                .build();
    }

    /**
     * Keeps the text before the first "/", so "sport/afl" becomes "sport". A path with no slash is
     * returned unchanged.
     */
    private static String stripPathSuffix(String path) {
        return path.contains("/") ? path.substring(0, path.indexOf("/")) : path;
    }

    /**
     * True for any non-null id that is not two 13-digit groups joined by "-". Such ids are looked
     * up as reference ids. An id like "1234567890123-9876543210987" returns false and is treated
     * as account and video id.
     */
    private boolean isValidVideoId(String videoId) {
        return videoId != null && !videoId.matches("\\d{13}-\\d{13}");
    }

    /**
     * Starts measurement only when the display component is backed by ExoPlayer. Failures are
     * logged and do not stop playback. It returns null on every path.
     */
    private Object trackExoPlayer() {
        if (baseVideoView == null) {
            return null;
        }
        try {
            VideoDisplayComponent videoDisplay = baseVideoView.getVideoDisplay();
            if (videoDisplay instanceof ExoPlayerVideoDisplayComponent) {
                ExoPlayer exoPlayer = ((ExoPlayerVideoDisplayComponent) videoDisplay).getExoPlayer();
                analytics.startMeasurement(new ExoPlayerAdapter(exoPlayer));
            }
        } catch (Exception e) {
            Log.e("Error", "Failed to get ExoPlayer instance", e);
        }
        return null;
    }

    /**
     * Created on the first onResume and released in onDestroy.
     */
    private PictureInPictureController playerHelper = null;

    protected void enterPictureInPicture() {
        enterPictureInPictureMode(buildPictureInPictureParams());
    }

    /**
     * The hint is the visible part of the video view. The params are also set on the activity, so
     * later PiP transitions use the same hint.
     */
    protected PictureInPictureParams buildPictureInPictureParams() {
        Rect sourceRectHint = new Rect();
        baseVideoView.getLocalVisibleRect(sourceRectHint);
        PictureInPictureParams params = new PictureInPictureParams.Builder()
                .setSourceRectHint(sourceRectHint)
                .build();
        setPictureInPictureParams(params);
        return params;
    }



    @Override protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, and the toolbar before the media
        // control listeners that show and hide the action bar.
        setContentView(R.layout.activity_preroll_ad_video);

        InsetsPaddingKt.applySystemBarsPadding(findViewById(R.id.root_view));

        setupToolbar();

        baseVideoView = (BaseVideoView) findViewById(R.id.brightcove_video_view);
        BrightcoveMediaController mediaController = new BrightcoveMediaController(baseVideoView);
        String imaUrl = getIntent().getStringExtra("INTENT_EXTRA_AD_URL");
        final int accountIndex = getIntent().getIntExtra("INTENT_EXTRA_MODE", 0);

        mediaController.addListener("adsManagerLoaded", new EventListener() {
            @Override
            public void processEvent(Event event) {
                // Cue points are in seconds and seek bar markers in milliseconds, so 30.5 becomes
                // a marker at 30500.
                AdsManager manager = (AdsManager) event.properties.get("adsManager");
                List<Float> cuePoints = manager.getAdCuePoints();
                for (int i = 0; i < cuePoints.size(); i++) {
                    Float cuePoint = cuePoints.get(i);
                    mediaController.getBrightcoveSeekBar().addMarker((int) (cuePoint * 1000f));

                }
            }
        });

        baseVideoView.setMediaController(mediaController);
        super.onCreate(savedInstanceState);

        // setupAds and configureAudio both register on this emitter, so they must follow this
        // line.
        eventEmitter = baseVideoView.getEventEmitter();

        setupAds(imaUrl);
        configureAudio();
        final String videoId = getIntent().getStringExtra("INTENT_EXTRA_VID");

        // An empty id returns here, before media controls and PiP registration are set up.
        if (TextUtils.isEmpty(videoId)) {
            return;
        }

        if (isValidVideoId(videoId)) {
            // accountIndex must be within both resource arrays, or the lookup throws.
            String brightcoveKey = getResources().getStringArray(R.array.brightcove_pk)[accountIndex];
            String accountNumber = getResources().getStringArray(R.array.brightcove_account)[accountIndex];
            createCatalog(accountNumber, brightcoveKey)
                    .findVideoByReferenceID(videoId, new VideoListener() {
                        @Override
                        public void onVideo(Video video) {
                            baseVideoView.add(video);
                            baseVideoView.start();
                        }
                    });
        } else {
            // The hyphenated form is split into the account number (first part) and the video id
            // (second part).
            String[] ids = videoId.split("-");
            String brightcoveKey = getResources().getStringArray(R.array.brightcove_pk)[accountIndex];
            createCatalog(ids[0], brightcoveKey)
                    .findVideoByID(ids[1], new VideoListener() {
                        @Override
                        public void onError(List errors) {
                            super.onError(errors);


                            Logger2.tag(logTag).debug("onError: %s", errors.toString());
                            new AlertDialog.Builder(PrerollAdsVideoActivity.this)
                                    .setTitle(R.string.stream_error_title)
                                    .setMessage(R.string.stream_error_message)
                                    .setPositiveButton(R.string.stream_error_dialog_positive_button, null)
                                    .setCancelable(false)
                                    .show();
                        }

                        @Override
                        public void onVideo(Video video) {
                            baseVideoView.add(video);
                            baseVideoView.start();
                        }
                    });
        }
        setupMediaControls();

        PictureInPictureManager.getInstance().registerActivity(this, baseVideoView);
    }

    private void setupMediaControls() {
        // listen to media controller events
        eventEmitter.on(EventType.DID_SHOW_MEDIA_CONTROLS, this::onShowMediaControls);
        eventEmitter.on(EventType.DID_HIDE_MEDIA_CONTROLS, this::onHideMediaControls);

        // Builds the cast component with autoplay on.
        new GoogleCastComponent.Builder(eventEmitter, this)
                .setAutoPlay(true)
                .build();
    }

    private void setupAds(String imaUrl) {
        // Without an ad URL, no ad listeners and no IMA component are created. The COMPLETED
        // listener that closes the activity is registered only past this check.
        if (imaUrl == null) {
            return;
        }
        final ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
        eventEmitter.on(EventType.AD_STARTED, this::onAdStarted);
        eventEmitter.on("didFailToPlayAd", this::onAdFailedToPlay);
        eventEmitter.on(EventType.AD_COMPLETED, this::onAdCompleted);
        eventEmitter.on(EventType.COMPLETED, this::onVideoCompleted);
        // When the player asks for ads, this handler supplies a request built from the ad URL.
        eventEmitter.on("adsRequestForVideo", e -> onAdsRequestForVideo(sdkFactory, imaUrl, e));

        // Ad rules are enabled, which matches ad_rule=1 in the URL built by buildAdUrl.
        imaComponent = new GoogleIMAComponent.Builder(baseVideoView, eventEmitter)
                .setUseAdRules(true)
                .build();
    }

    private void onShowMediaControls(Event event) {
        // The action bar exists once setupToolbar has called setSupportActionBar.
        getSupportActionBar().show();
    }

    private void onHideMediaControls(Event event) {
        getSupportActionBar().hide();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Adds the cast route button. Returning true shows the menu.
        GoogleCastComponent.setUpMediaRouteButton(this, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        analytics.endMeasurement();
        if (playerHelper != null) {
            playerHelper.release();
        }

        PictureInPictureManager.getInstance().unregisterActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is the up arrow enabled in setupToolbar.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause tries to enter picture-in-picture with the current source rect hint.
        enterPictureInPicture();
    }

    @Override public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        PictureInPictureManager.getInstance().onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    @Override protected void onResume() {
        super.onResume();
        // Created once per instance. The layout's video view must be a
        // BrightcoveExoPlayerVideoView, or this cast throws.
        if (playerHelper == null) {
            playerHelper = new PictureInPictureController(this, (BrightcoveExoPlayerVideoView) baseVideoView);
            playerHelper.start();
        }
    }

    @Override public void onUserLeaveHint() {
        super.onUserLeaveHint();
        PictureInPictureManager.getInstance().onUserLeaveHint();
    }

    private void onAdStarted(Event event) {
        Logger2.tag(logTag).info(event.getType());
    }

    private void onAdFailedToPlay(Event event) {
        Logger2.tag(logTag).info(event.getType());
    }

    private void onAdCompleted(Event event) {
        Logger2.tag(logTag).info(event.getType());
    }

    private void onVideoCompleted(Event event) {
        finish();
    }

    /**
     * Wraps one request in a list under "adsRequests" and responds to the event, handing it back
     * to the IMA component.
     */
    private void onAdsRequestForVideo(final ImaSdkFactory sdkFactory, String osmosUrl, Event event) {
        AdsRequest request = sdkFactory.createAdsRequest();
        request.setAdTagUrl(osmosUrl);

        ArrayList adRequests = new ArrayList<>(1);
        adRequests.add(request);

        event.properties.put("adsRequests", adRequests);
        eventEmitter.respond(event);
    }

    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The title is optional. Without it the toolbar keeps its default title.
        String videoTitle = getIntent().getStringExtra("video_title");
        if (videoTitle != null) {
            toolbar.setTitle(videoTitle);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void onDidSetVideo(AudioAttributes audioAttributes, Event type) {
        // Runs on each didSetVideo, when the ExoPlayer instance can be reached.
        trackExoPlayer();
    }

    private void configureAudio() {
        // With no emitter there is no event to hook, so tracking is never started.
        if (eventEmitter == null) {
            return;
        }
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(1)
                .setContentType(3)
                .build();
        try {
            eventEmitter.on("didSetVideo", e -> onDidSetVideo(audioAttributes, e));
        } catch (Exception e) {
            Logger2.tag(logTag).error(e, "Unable to set audio attributes for BrightCovePlayer");
        }
    }
}
