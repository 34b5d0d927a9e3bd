/*
 * Shows a list of images as a swipeable fullscreen gallery and returns the last viewed position to
 * the caller. onCreate injects its dependencies and reads the image data, color styles and start
 * index from the saved state, or else from the intent extras. It turns each image into a
 * GalleryItem and feeds the items to a ViewPager built in code. Taps on a page or on the close
 * control toggle a shared uiVisible flag, which fades the dismiss controls and the current
 * caption. Back or close puts the current page index into the result and finishes.
 * onSaveInstanceState writes the same keys that onCreate reads, so a recreated activity resumes on
 * the same page.
 */
package com.sylavel.newskit.ui.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.news.screens.ScreensApp;
import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.events.EventBus;
import com.news.screens.events.ScreenLoaded;
import com.news.screens.models.ImageData;
import com.news.screens.models.styles.ColorStyle;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.tools.TextScale;
import com.news.screens.util.Util;
import com.sylavel.newskit.R;
import com.sylavel.newskit.di.HasNewsKitComponent;
import com.sylavel.newskit.frame.DebouncedOnClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Helper for creating fullscreen image galleries
 */
@Deprecated
public class FullscreenGalleryActivity extends Activity {
    /**
     * EXTRA_CURRENT_INDEX and RESULT_CURRENT_INDEX hold the same string, so one key serves both as
     * the start position and as the result.
     */
    public static final String EXTRA_CONTAINER_INFO = "containerInfo";
    public static final String EXTRA_IMAGE_DATA = "imageData";
    public static final String EXTRA_COLOR_STYLE = "colorStyle";
    public static final String EXTRA_CURRENT_INDEX = "currentIndex";
    public static final String RESULT_CURRENT_INDEX = "currentIndex";
    @Inject
    TextScale textScale;
    @Inject
    ImageLoader imageLoader;
    @Inject
    ImageUriTransformer imageUriTransformer;
    /**
     * Read only from the intent and never saved, so it stays null when the caller passes none; it
     * is then sent unchanged with the analytics event.
     */
    protected ContainerInfo containerInfo;
    protected EventBus eventBus;
    /**
     * These start empty, so saving state before any data was loaded writes an empty list and map
     * rather than null.
     */
    protected List<ImageData> imageData = new ArrayList<>();
    protected Map<String, ColorStyle> colorStyles = new HashMap<>();
    private View decorView;
    private View dismissView;
    private ViewPager pager;
    /**
     * Shared by the tap handlers, the page listener and both visibility setters; true means the
     * close text and caption are showing.
     */
    private boolean uiVisible;
    /**
     * Stays null when there was neither saved state nor extras; the adapter then reports zero
     * pages.
     */
    private ArrayList<GalleryItem> items;

    @Override
    public void onBackPressed() {
        // Sets the result before the superclass handles back, so the index is already in place
        // when the activity closes.
        setResultAndFinish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((HasNewsKitComponent) getApplicationContext()).getNewsKitComponent().inject(this);

        // Saved state wins over the intent extras, so after recreation the data and index from
        // onSaveInstanceState are used; on a first launch both come from the intent.
        Bundle activityState = savedInstanceState;
        if (activityState == null) {
            activityState = getIntent().getExtras();
        }

        // Container info always comes from the intent, even when restoring, because
        // onSaveInstanceState does not store it.
        if (getIntent().hasExtra(EXTRA_CONTAINER_INFO)) {
            containerInfo = (ContainerInfo)getIntent().getSerializableExtra(EXTRA_CONTAINER_INFO);
        }

        this.eventBus = ((ScreensApp) getApplication()).screensComponent().eventBus();

        setContentView(R.layout.activity_fullscreen_dismissable);
        Util.filterTouchesWhenObscured(this);

        uiVisible = true;
        decorView = getWindow().getDecorView();

        dismissView = findViewById(R.id.fullscreen_content_controls);
        dismissView.findViewById(R.id.close_text).setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // When the controls are visible the tap closes the gallery; when they are hidden
                // the tap only fades them back in, since the text still receives taps at zero
                // alpha.
                if (uiVisible) {
                    setResultAndFinish();
                } else if (pager != null) {
                    setUIVisibleAnimated(true, pager.getCurrentItem());
                }
            }
        });

        // Must run before the adapter is set, so that getCount already sees the filled items list.
        populateGalleryItems(activityState);

        // Set up the image pager that will actually produce the image & caption view
        pager = new ViewPager(this);
        FrameLayout container = (FrameLayout)findViewById(R.id.container);
        // Index 0 places the pager below the container's other children, so the controls are drawn
        // on top of the images.
        container.addView(pager, 0);

        final Activity activityContext = this;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page's key object is its view itself, as returned by instantiateItem.
                return view == o;
            }

            @Override
            public int getCount() {
                return items != null ? items.size() : 0;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (items == null) {
                    throw new IllegalStateException("instantiateItem called with a null items.");
                }

                // get the gallery item for this position
                GalleryItem item = items.get(position);

                // Only SubsampleGalleryItem pages get the fade-in; other item types appear without
                // it.
                if (item instanceof SubsampleGalleryItem) {
                    SubsampleGalleryItem subsampleGalleryItem = (SubsampleGalleryItem)item;
                    subsampleGalleryItem.animate(AnimationUtils.loadAnimation(activityContext, R.anim.fade_in));
                }

                // add a click handler to toggle the UI
                item.getContentView().setOnClickListener(new DebouncedOnClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (pager != null) {
                            setUIVisibleAnimated(!uiVisible, pager.getCurrentItem());
                        }
                    }
                });

                // Adds and returns the same view, which isViewFromObject compares by identity and
                // destroyItem later removes.
                container.addView(item.getView());
                return item.getView();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting any page leaves the UI visible: hidden controls fade in, while visible
                // ones are reapplied to the new page's caption without animation.
                if (!uiVisible) {
                    setUIVisibleAnimated(true, position);
                } else {
                    setUIVisible(true, position);
                }

                onSwipeImage();
            }
        });

        // Stays 0 when neither saved state nor extras exist; Bundle.getInt also returns 0 when the
        // key is absent.
        int currentIndex = 0;
        if (activityState != null) {
            currentIndex = activityState.getInt(EXTRA_CURRENT_INDEX);
        }

        pager.setCurrentItem(currentIndex);
        setUIVisible(uiVisible, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        textScale.onDestroyView();
    }

    @Override
    protected void onResume() {
        // The immersive flags are set on every resume, not only at creation, so they are applied
        // again when the user returns to the activity.
        super.onResume();

        // Hide non-content content when in fullscreen
        hideSystemUI();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Falls back to 0 if the pager was never created.
        int currentIndex = 0;
        if (pager != null) {
            currentIndex = pager.getCurrentItem();
        }
        // Copies into ArrayList and HashMap so the stored values are Serializable and match the
        // casts in populateGalleryItems, whatever List or Map a subclass assigned.
        outState.putSerializable(EXTRA_IMAGE_DATA, new ArrayList<>(imageData));
        outState.putSerializable(EXTRA_COLOR_STYLE, new HashMap<>(colorStyles));
        outState.putInt(EXTRA_CURRENT_INDEX, currentIndex);
    }

    /**
     * Subclasses can override this to build the item for every non-GIF image. The default returns
     * a SubsampleGalleryItem, the only type that gets the fade-in and the animated caption.
     */
    protected GalleryItem createGalleryItem(ImageData imageData, Map<String, ColorStyle> colorStyles) {
        return new SubsampleGalleryItem(this, textScale, imageData, imageLoader, colorStyles);
    }

    /**
     * Hides the status bar and the navigation bar in immersive mode
     */
    private void hideSystemUI() {
        if (decorView == null) {
            Timber.w("hideSystemUI called with a null decorView, skipping.");
            return;
        }

        // IMMERSIVE together with FULLSCREEN and HIDE_NAVIGATION hides both system bars, and a
        // swipe from the edge brings them back. The LAYOUT flags lay the content out as if the
        // bars were hidden, so it does not jump when they appear.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(uiOptions);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public TextScale getTextScale() {
        return textScale;
    }

    /**
     * Called from onPageSelected after visibility has been updated; override it to react to each
     * page change.
     */
    protected void onSwipeImage() {
        // Do nothing
    }

    /**
     * Sets the gallery items based on the values passed in the intent or the passed in bundle.
     * @param savedInstanceState save data
     */
    private void populateGalleryItems(Bundle savedInstanceState) {
        // Null means neither saved state nor intent extras exist; imageData and colorStyles then
        // stay empty, and items stays null.
        if (savedInstanceState == null) {
            Timber.v("populateGalleryItems called with a null activityState, skipping.");
            return;
        }

        // These are unchecked casts; a missing key yields null, which is replaced by an empty
        // collection.
        ArrayList<ImageData> savedImageData = (ArrayList<ImageData>)savedInstanceState.getSerializable(EXTRA_IMAGE_DATA);
        imageData = savedImageData == null ? new ArrayList<ImageData>() : savedImageData;

        HashMap<String, ColorStyle> savedColorStyles = (HashMap<String, ColorStyle>)savedInstanceState.getSerializable(EXTRA_COLOR_STYLE);
        colorStyles = savedColorStyles == null ? new HashMap<String, ColorStyle>() : savedColorStyles;

        //Send analytic event for loading image screen
        if (imageData.size() == 1) {
            // Only a list of exactly one image counts as a single-image view; an empty list also
            // gets the gallery title, and both events use position 0.
            sendAnalyticData("Single Image Fullscreen", containerInfo, 0);
        } else {
            sendAnalyticData("Gallery Fullscreen", containerInfo, 0);
        }

        // Transform the ImageData into GalleryItems
        items = new ArrayList<>();

        for (ImageData item : imageData) {
            // Picks the item type by URL: "photo.GIF" lowercases to end in ".gif" and becomes a
            // GifGalleryItem, while "photo.gif?w=200" does not and goes through createGalleryItem.
            if (item.getImage().getUrl().toLowerCase().endsWith(".gif")) {
                items.add(new GifGalleryItem(this, textScale, item, imageUriTransformer, colorStyles));
            } else {
                items.add(createGalleryItem(item, colorStyles));
            }
        }
    }

    protected void sendAnalyticData(String omnitureTitle, ContainerInfo containerInfo, int position) {
        // Skips the event when the bus or the title is missing; a null containerInfo is still
        // sent.
        if (eventBus == null) {
            Timber.w("sendAnalyticData called with a null eventBus, skipping.");
            return;
        }

        // if you're missing either of these, don't bother. This absolutely should not be a breaking point
        if (omnitureTitle == null) {
            Timber.w("sendAnalyticData called with a null screenName, skipping.");

            return;
        }

        //  Plain old pageview
        eventBus.send(new ScreenLoaded(
                (omnitureTitle),
                (containerInfo),
                position));
    }

    private void setResultAndFinish() {
        // Figure out what pager position was most recently selected...
        int currentIndex = 0;
        if (pager != null) {
            currentIndex = pager.getCurrentItem();
        }

        // ...and pass that position back to the parent activity
        Intent resultIntent = new Intent();
        // The caller reads this to sync its own position; the value is 0 when the pager was never
        // created.
        resultIntent.putExtra(RESULT_CURRENT_INDEX, currentIndex);
        setResult(RESULT_OK, resultIntent);

        // Finish ourself
        finish();
        // Called right after finish(); 0 gives the screen underneath no enter animation, while the
        // gallery slides down.
        overridePendingTransition(0, R.anim.slide_to_bottom);
    }

    private void setUIVisible(boolean visible, int index) {
        // Show or hide the dismiss text
        if (dismissView != null) {
            // Only alpha changes, not visibility, so the invisible close text still takes taps;
            // the close handler relies on this to bring the UI back.
            dismissView.setAlpha(visible ? 1.0f : 0.0f);
            dismissView.invalidate();
        }

        // Show or hide the caption and credit, if they're available
        if (items != null && index < items.size()) {
            // The size check above means an index past the end, for example 3 with three items,
            // only updates the dismiss view and the flag.
            GalleryItem item = items.get(index);
            if (item != null) {
                item.setCaptionVisible(visible);
            }
        }

        uiVisible = visible;
    }

    private void setUIVisibleAnimated(boolean visible, int index) {
        // Fades from 0 to 1 when showing and from 1 to 0 when hiding, over 200 ms. setFillAfter
        // keeps the end alpha after the animation, since the view's own alpha property is not
        // changed.
        final float fromAlpha = visible ? 0.0f : 1.0f;
        final float toAlpha = visible ? 1.0f : 0.0f;
        AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
        anim.setDuration(200);
        anim.setFillAfter(true);

        // Fade the dismiss view in or out
        if (dismissView != null) {
            dismissView.startAnimation(anim);
        }

        // Fade the caption and credit in or out, if they're available
        if (items != null) {
            GalleryItem item = items.get(index);
            if (item != null) {
                // Only SubsampleGalleryItem captions fade; other item types switch at once.
                if (item instanceof SubsampleGalleryItem) {
                    ((SubsampleGalleryItem)item).setCaptionVisibleAnimated(visible);
                } else {
                    item.setCaptionVisible(visible);
                }
            }
        }

        // The flag flips immediately, before the fade ends, so a quick second tap reverses the
        // target state.
        uiVisible = visible;
    }

}
