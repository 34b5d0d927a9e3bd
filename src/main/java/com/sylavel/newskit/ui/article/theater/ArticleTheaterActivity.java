/*
 * Hosts a pager of article screens and keeps the surrounding chrome in step with whichever page is
 * selected: the share icon, the bookmark menu item, the recently viewed list, screen analytics
 * events and an interstitial ad swipe counter. initParams reads the launch intent, including a
 * deep-link URL, and getAdapter then builds the adapter with this activity as its screen load
 * listener. onScreenLoaded stores each page's metadata in a sparse array keyed by pager position,
 * and onPageSelected, setupBookmark and handleSaveAction read it back from there. When a page is
 * selected before its metadata exists, the recently viewed add is parked in a pending position and
 * finished when that screen loads. The interstitial ad is prepared in onStart and cleaned up in
 * onStop, and the adLoading flag it sets stops swipes from being counted while the ad loads.
 */
package com.sylavel.newskit.ui.article.theater;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NavUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.events.BookmarkEvent;
import com.news.screens.models.Image;
import com.news.screens.models.base.App;
import com.news.screens.models.base.Navigation;
import com.news.screens.models.base.Screen;
import com.news.screens.models.base.Theater;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.models.styles.BarStyle;
import com.news.screens.ui.BaseContainerView;
import com.news.screens.ui.misc.BarStyleManager;
import com.news.screens.ui.misc.BetterViewAnimator;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.theater.TheaterActivity;
import com.news.screens.ui.theater.TheaterAdapter;
import com.news.screens.ui.theater.TheaterPagerListener;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.R;
import com.sylavel.newskit.ads.AdLoadListener;
import com.sylavel.newskit.data.RecentlyViewedManager;
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen;
import com.sylavel.newskit.di.HasNewsKitTheaterComponent;
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent;
import com.sylavel.newskit.ui.ArticleShareContent;
import com.sylavel.newskit.ui.ArticleShareIcon;
import com.sylavel.newskit.ui.article.ArticleScreenView;
import com.sylavel.newskit.ui.article.InterstitialTrigger;
import com.sylavel.newskit.ui.article.StoredArticleMetadata;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * TheaterActivity subclass that handles ScreenEvents and holds all the handling logic
 * for how new ScreenEvents are recorded including the recently viewed articles feature.
 */
public class ArticleTheaterActivity extends TheaterActivity
        implements
        HasNewsKitTheaterComponent,
        TheaterAdapter.ScreenLoadListener<ArticleScreen<?>> {

    /**
     * Intent extra key read in initParams; when true, the Up button finishes the activity instead
     * of navigating to the parent activity.
     */
    public static final String DEFAULT_BACK_PRESS = "ArticleTheaterActivity.defaultBackPress";
    /**
     * Intent extra key for a Serializable VendorExtensions value, which is passed to the
     * interstitial trigger both when preparing an ad and when deciding whether to show one.
     */
    public static final String EXTRA_VENDOR_EXTENSION = "ArticleTheaterActivity.vendorExtensions";
    public static final String CURRENT_ARTICLE_ID = "current_article_id";
    public static final String ARTICLE_IDS = "article_ids";
    /**
     * Instance field, not static, holding the saved-state key under which swipedScreens survives
     * activity recreation (written in onSaveInstanceState, read back in initParams).
     */
    public final String SWIPED_SCREENS = "ArticleTheaterActivity.swipedScreens";
    /**
     * Intent extra key for the domain string that getAdapter forwards to the article adapter and
     * getDomain exposes.
     */
    public static final String EXTRA_DOMAIN = "ArticleTheaterActivity.domain";
    public static final String THEATER = "theater";
    public static final String LINKED_ARTICLE = "ArticleTheaterActivity.linkedArticle";
    /**
     * Sentinel meaning no recently viewed add is pending; no pager position is negative, so it
     * never matches a real position in onScreenLoaded.
     */
    private static final int NO_ARTICLE_POSITION = Integer.MIN_VALUE;

    @Inject
    protected IntentHelper intentHelper;
    @Inject
    protected NKAppConfig nkAppConfig;
    @Inject
    protected BookmarkManager bookmarkManager;
    @Inject
    protected RecentlyViewedManager recentlyViewedManager;
    @Inject
    protected InterstitialTrigger interstitialTrigger;

    /**
     * Set only when the activity is launched with ACTION_VIEW and a data URI; it makes Up finish
     * the activity and makes a load failure fall back to a web view.
     */
    private boolean isLinkedArticle;
    /**
     * The menu captured in onCreateOptionsMenu; it stays null until then, so
     * toggleBookmarkedButton logs and skips when called earlier.
     */
    private Menu menu;
    /**
     * Count of distinct article pages shown, passed to the interstitial trigger; restored from
     * saved state so counting continues across recreation.
     */
    private int swipedScreens;
    /**
     * True from prepareInterstitialAd until its listener reports success or error; while true,
     * page selections do not increment swipedScreens.
     */
    private boolean adLoading;
    /**
     * Screen id of the last page counted as a swipe, so selecting the same article again does not
     * raise swipedScreens.
     */
    private String lastShownArticle;
    /**
     * Metadata keyed by pager position, filled in by onScreenLoaded; a missing entry means that
     * position's screen has not finished loading.
     */
    protected final SparseArray<StoredArticleMetadata> loadedArticleMetadatas = new SparseArray<>();
    private boolean useDefaultBackPress;
    private AppBarLayout appBar;
    private String domain;
    private VendorExtensions vendorExtensions;
    /**
     * False until the first screen loads; onPrepareOptionsMenu uses it to hide and disable the
     * save and text-scale items.
     */
    private boolean isArticleActionBarButtonsEnabled = false;
    /**
     * Position whose recently viewed add was requested before its metadata existed. Only one is
     * held, so a newer request replaces an older one. Example: selecting page 3 before it loads
     * sets this to 3; when onScreenLoaded reports position 3 the article is added and this resets
     * to the sentinel.
     */
    private int pendingRecentlyViewedArticlePosition = NO_ARTICLE_POSITION;

    public ArticleShareIcon articleShareIcon;
    private VectorDrawableCompat bookmarkedDrawableCompat;
    private VectorDrawableCompat notBookmarkedDrawableCompat;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; onCreateOptionsMenu and updateShareIcon skip their share
        // work while the icon is null.
        setupShareIcon();
    }

    @Override
    protected void inject() {
        // Fills the @Inject fields above through the theater subcomponent, narrowed to its
        // concrete type by the override below.
        getTheaterSubcomponent().inject(this);
    }

    @Override
    public NewsKitTheaterSubcomponent getTheaterSubcomponent() {
        // Narrows the inherited component so inject can target this class; any other component
        // type would fail here with a ClassCastException.
        return (NewsKitTheaterSubcomponent) super.getTheaterSubcomponent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Preparation runs on every start and is paired with the cleanup in onStop, so each
        // visible period gets its own ad request.
        prepareInterstitialAd();
    }

    @Override
    protected void onStop() {
        super.onStop();
        interstitialTrigger.cleanupInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.article_menu, menu);
        this.menu = menu;

        // Applies the bookmark icon state as soon as the menu exists; setupBookmark throws
        // IllegalStateException when there is no current view pager.
        setupBookmark();

        // Lets the share icon attach its own item to the inflated menu.
        if (articleShareIcon != null && menu != null) {
            articleShareIcon.onCreateOptionsMenu(menu);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        final Toolbar toolbar = getToolbar();

        // Each early exit still returns true, so the menu is shown, just without styling.
        if (toolbar == null) {
            Timber.v("onPrepareOptionsMenu called with a null toolbar, skipping.");
            return true;
        }

        final List<String> screenIds = getScreenIds();
        if (screenIds == null) {
            Timber.v("onPrepareOptionsMenu called with a null screenIds, skipping.");
            return true;
        }

        if (menu == null) {
            Timber.v("onPrepareOptionsMenu called with a null menu, skipping.");
            return true;
        }

        // Clears any background on the action menu views inside the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            final View tb = toolbar.getChildAt(i);
            if (tb instanceof ActionMenuView) {
                tb.setBackgroundResource(android.R.color.transparent);
            }
        }

        // Requires currentScreen() to be a valid index into screenIds; the style itself is looked
        // up per theater, as getBarStyleForScreen shows.
        final BarStyle barStyleForScreen = getBarStyleForScreen(screenIds.get(currentScreen()));
        if (barStyleForScreen != null) {
            // Resolves the accent from either a direct color or a color id against colorStyles; a
            // null result leaves the icons untinted.
            final Integer accentColor = colorStyleHelper.obtainColor(barStyleForScreen.getAccentColor(), barStyleForScreen.getAccentColorID(), colorStyles);

            if (accentColor != null) {
                // SRC_ATOP keeps each icon's shape and alpha while replacing its color with the
                // accent.
                for (int i = 0; i < menu.size(); i++) {
                    menu.getItem(i).getIcon().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                }

                final Drawable navigationIcon = toolbar.getNavigationIcon();
                if (navigationIcon != null) {
                    navigationIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

        // The save and text-scale items stay hidden and disabled until a screen has loaded and set
        // isArticleActionBarButtonsEnabled.
        MenuItem saveMenu = menu.findItem(R.id.save_action);
        if (saveMenu != null) {
            saveMenu.setVisible(isArticleActionBarButtonsEnabled);
            saveMenu.setEnabled(isArticleActionBarButtonsEnabled);
        }
        MenuItem textSizeMenu = menu.findItem(R.id.text_scale);
        if (textSizeMenu != null) {
            textSizeMenu.setVisible(isArticleActionBarButtonsEnabled);
            textSizeMenu.setEnabled(isArticleActionBarButtonsEnabled);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // For Up, a deep-linked or default-back-press launch simply finishes; otherwise
        // navigateUpFromSameTask goes to the parent activity and then falls through to the
        // superclass call at the end.
        if (itemId == android.R.id.home) {
            if (isLinkedArticle || useDefaultBackPress) {
                finish();
                return true;
            }
            NavUtils.navigateUpFromSameTask(this);
        } else if (itemId == R.id.save_action) {
            // Toggles the current article's bookmark; the item is still passed on to the
            // superclass afterwards.
            handleSaveAction();
        } else if (itemId == R.id.text_scale) {
            // Invokes the inherited text scale cycler; the item then falls through to the
            // superclass as well.
            textScaleCycler.call();
        } else if (itemId == R.id.menu_item_share) {
            // Returns true only when a share icon exists; otherwise the superclass handles the
            // share item.
            if (articleShareIcon != null) {
                articleShareIcon.startShareActivity();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Persists the swipe count so interstitial counting resumes after recreation instead of
        // restarting from 0.
        outState.putInt(SWIPED_SCREENS, swipedScreens);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int layoutId() {
        return R.layout.article_theater_content;
    }

    @Override
    protected void initViews() {
        super.initViews();
        final BetterViewAnimator animator = getAnimator();

        // Without an animator, the app bar lookup and the scrolling behavior are both skipped.
        if (animator == null) {
            Timber.v("initViews called with a null animator, skipping.");
            return;
        }

        appBar = findViewById(R.id.app_bar);
        // Assumes the animator is a direct child of a CoordinatorLayout, since the cast fails
        // otherwise; ScrollingViewBehavior lays it out below the AppBarLayout and ties its
        // scrolling to the bar.
        final CoordinatorLayout.LayoutParams animatorParams =
                (CoordinatorLayout.LayoutParams) animator.getLayoutParams();
        animatorParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
    }

    @Override
    protected void initParams(final Intent intent, final Bundle savedInstance) {
        // The superclass runs first, so the screen ids it sets can then be replaced by a deep-link
        // URL.
        super.initParams(intent, savedInstance);

        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(Intent.ACTION_VIEW)) {
                    Uri linkedArticleUri = intent.getData();
                    if (linkedArticleUri != null) {
                        isLinkedArticle = true;
                        String articleUrl = linkedArticleUri.toString();
                        // The deep-link URL becomes the only screen id, wrapped in a mutable
                        // ArrayList instead of the immutable singleton list.
                        setScreenIds(new ArrayList<>(Collections.singletonList(articleUrl)));
                    }
                }
            }

            if (intent.getExtras() != null) {
                // Extras are read only when present; otherwise useDefaultBackPress stays false and
                // domain and vendorExtensions stay null.
                useDefaultBackPress = intent.getExtras().getBoolean(DEFAULT_BACK_PRESS, false);
                domain = intent.getExtras().getString(EXTRA_DOMAIN);
                this.vendorExtensions = (VendorExtensions) intent.getExtras().getSerializable(EXTRA_VENDOR_EXTENSION);
            }
        }
        // A fresh launch starts counting swipes at 0; a recreated one continues from the saved
        // count.
        swipedScreens = savedInstance != null ? savedInstance.getInt(SWIPED_SCREENS, 0) : 0;
    }

    @CallSuper
    @Override
    public void onAppLoaded(final App<?> app, boolean headLineRefresh) {
        super.onAppLoaded(app, headLineRefresh);

        final Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            Timber.w("onAppLoaded called with a null toolbar, skipping.");
            return;
        }
        // The header logo is shown only when the bar style provides an image URL; otherwise, or
        // with no style at all, it is hidden.
        final ImageView logo = toolbar.findViewById(R.id.logo_header);

        final BarStyle barStyle = getBarStyleForCurrentScreen();

        if (barStyle != null) {
            final String imageUrl = barStyle.getImageUrl();
            if (imageUrl != null) {
                final Image image = new Image();
                image.setUrl(imageUrl);
                imageLoader.loadInto(image, logo);
                logo.setVisibility(View.VISIBLE);
            } else {
                logo.setVisibility(View.GONE);
            }

            // Applies the style's colors to both the toolbar and the window.
            barStyleApplier.applyBarStyle(toolbar, getWindow(), barStyle, colorStyles);
        } else {
            logo.setVisibility(View.GONE);
        }
    }

    @Nullable
    private BarStyle getBarStyleForCurrentScreen() {
        final List<String> screenIds = getScreenIds();

        if (screenIds != null) {
            // Same precondition as in onPrepareOptionsMenu: currentScreen() must index into
            // screenIds.
            return getBarStyleForScreen(screenIds.get(currentScreen()));
        }

        return null;
    }

    @Override
    protected boolean shouldCheckNavigationItem(
            final Navigation.NavigationItem navigationItem, final String screenId) {

        // Any navigation item that targets this theater is checked whatever the screen id; all
        // other items are left to the superclass rule.
        if (navigationItem.getTheaterId().equals(getTheaterId())) {
            return true;
        }

        return super.shouldCheckNavigationItem(navigationItem, screenId);
    }

    @Override
    protected void onTheaterLoaded(
            final App<?> app, final Theater<?, ?> theater, final boolean headlineRefresh) {
        super.onTheaterLoaded(app, theater, headlineRefresh);

        // Once the theater loads, the bookmark icon and recently viewed list are synced to the
        // current page; if its metadata is not ready, trackRecentlyViewedArticle records it as
        // pending.
        setupBookmark();

        final ViewPager viewPager = getCurrentViewPager();
        if (viewPager != null) {
            final int currentItem = viewPager.getCurrentItem();
            trackRecentlyViewedArticle(currentItem);
        }
    }

    @Override
    protected TheaterAdapter getAdapter(
            final App<?> app, final boolean headlineRefresh) {
        // The adapter needs both a theater id and screen ids; if either is missing, the code
        // throws IllegalStateException instead of building a partial adapter.
        final String theaterId = getTheaterId();
        if (theaterId == null) {
            throw new IllegalStateException("getAdapter called with a null theaterId");
        }

        final List<String> screenIds = getScreenIds();
        if (screenIds == null) {
            throw new IllegalStateException("getAdapter called with a null screenIds");
        }

        // Passing this as the load listener routes onScreenLoaded and onScreenFailed back here;
        // domain is forwarded from the launch extras.
        return new ArticleTheaterAdapter(this,
                                         theaterId,
                                         screenIds,
                                         app,
                                         headlineRefresh,
                                         getSourceInitiation(),
                                         this,
                domain);
    }

    @Override
    protected TheaterPagerListener getPagerListener(final App<?> app) {
        final Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            throw new IllegalStateException("getAdapter called with a null toolbar");
        }

        final BarStyleManager barStyleManager = getBarStyleManager();
        if (barStyleManager == null) {
            throw new IllegalStateException("getAdapter called with a null barStyleManager");
        }

        final String theaterId = getTheaterId();
        if (theaterId == null) {
            throw new IllegalStateException("getAdapter called with a null theaterId");
        }

        final List<String> screenIds = getScreenIds();
        if (screenIds == null) {
            throw new IllegalStateException("getAdapter called with a null screenIds");
        }

        // The this::onPageSelected reference routes page changes from the pager listener back into
        // this activity's onPageSelected.
        return new ArticlePagerListener(this,
                                        toolbar,
                                        barStyleManager,
                                        screenIds,
                                        Collections.emptyList(),
                                        colorStyles,
                                        imageLoader,
                                        nkAppConfig,
                                        colorStyleHelper,
                                        barStyleApplier,
                                        this::onPageSelected,
                                        theaterId);
    }

    @Override
    public void onScreenLoaded(final int position, final ArticleScreen<?> articleScreen) {
        // Built through the overridable factory and tagged with the theater id before it is
        // stored.
        final StoredArticleMetadata storedMetadata = createArticleMetadataByScreen(articleScreen);
        storedMetadata.setTheater(getTheaterId());

        // Stored even for off-screen pages, so a later onPageSelected finds the metadata without
        // waiting.
        loadedArticleMetadatas.put(position, storedMetadata);
        final ViewPager viewPager = getCurrentViewPager();
        // Only the currently shown page gets frames injected, a screen event, a share icon update,
        // a frame visibility subscription and willAppear; pages loaded off-screen just store
        // metadata.
        if (viewPager != null && position == viewPager.getCurrentItem()) {
            injectFrames();
            ContainerInfo containerInfo = getCurrentContainerInfo();
            sendScreenEvent(containerInfo, getCurrentScreenTriggerEventType());
            updateShareIcon(storedMetadata, containerInfo);
            subscribeToFramesVisibleChanged(position);
            onCurrentScreenChanged(articleScreen);
            BaseContainerView containerView = getContainerViewByPosition(position);
            if (containerView != null) {
                containerView.willAppear();
            }
        }
        // Finishes a recently viewed add that was deferred because this position had no metadata
        // when it was selected.
        if (pendingRecentlyViewedArticlePosition == position) {
            recentlyViewedManager.add(storedMetadata);
            pendingRecentlyViewedArticlePosition = NO_ARTICLE_POSITION;
        }
        // Any successful load enables the save and text-scale items; invalidateOptionsMenu makes
        // onPrepareOptionsMenu run again to show them.
        isArticleActionBarButtonsEnabled = true;
        invalidateOptionsMenu();
    }

    @Override
    public void onScreenFailed(int position, final Throwable throwable) {
        final List<String> screenIds = getScreenIds();
        // For a deep link, a failure at any position opens the first screen id, which is the
        // linked URL, in a web view and finishes; other failures are only logged.
        if (isLinkedArticle && screenIds != null && !screenIds.isEmpty()) {
            startActivity(intentHelper.createWebViewIntent(screenIds.get(0),
                                                           null,
                                                           null,
                                                           false,
                                                           false,
                                                           false,
                                                           null));
            finish();
        }
        Timber.e(throwable, "Error loading screen");
    }

    @Override
    @CallSuper
    protected void onPageSelected(final int position) {
        super.onPageSelected(position);
        // Metadata is null for a page that has not loaded yet, in which case updateShareIcon hides
        // the share icon.
        final StoredArticleMetadata pageArticleMetadata = loadedArticleMetadatas.get(position);
        final ContainerInfo containerInfo = getCurrentContainerInfo();
        updateShareIcon(pageArticleMetadata, containerInfo);
        trackRecentlyViewedArticle(position);

        // Re-expands the app bar with animation, so a bar collapsed on the previous page is shown
        // again.
        if (appBar != null) appBar.setExpanded(true,true);
        if (containerInfo != null) {
            sendScreenEvent(containerInfo, getCurrentScreenTriggerEventType());
        } else {
            Timber.v("Not sending the screen event because containerInfo is null.");
        }

        final ViewPager articleViewPager = getCurrentViewPager();
        final List<String> screenIds = getScreenIds();

        // A swipe counts only when no ad is loading and the current screen id differs from
        // lastShownArticle. Example: moving from page 0 to 1 sets lastShownArticle to page 1's id
        // and raises swipedScreens to 1; moving back to 0 counts again, but reselecting page 1
        // while on it does not.
        if (!adLoading && screenIds != null &&
            !screenIds.get(currentScreen()).equals(lastShownArticle) && articleViewPager != null) {
            lastShownArticle = screenIds.get(getViewPager().getCurrentItem());
            swipedScreens++;

            // The trigger decides from the context, the running swipe count and the vendor
            // extensions whether the ad is shown now.
            if (interstitialTrigger.shouldShowInterstitialAd(articleViewPager.getContext(), swipedScreens, vendorExtensions)) {
                interstitialTrigger.showInterstitialAd(this);
            }
        }
        // Subscribes to frame visibility changes for the newly selected position.
        subscribeToFramesVisibleChanged(position);
    }

    /**
     * Overridable factory, so subclasses can store a different metadata type for each loaded
     * screen.
     */
    protected StoredArticleMetadata createArticleMetadataByScreen(ArticleScreen<?> articleScreen) {
        return new StoredArticleMetadata(articleScreen);
    }


    private ContainerInfo getCurrentContainerInfo() {
        final ViewPager viewPager = getCurrentViewPager();
        if (viewPager != null) {
            // Finds the page view by a tag equal to the current item's position; returns null when
            // no such view is attached yet.
            final ArticleScreenView articleScreenView = viewPager.findViewWithTag(viewPager.getCurrentItem());
            if (articleScreenView != null) {
                return articleScreenView.getContainerInfo();
            }
        } else {
            Timber.w("getCurrentContainerInfo called with a null viewPager. Returning null.");
        }
        return null;
    }

    private void trackRecentlyViewedArticle(int position) {
        // Adds the article right away if its metadata is loaded; otherwise it defers the add to
        // onScreenLoaded through the pending position.
        final StoredArticleMetadata storedMetadata = loadedArticleMetadatas.get(position);
        if (storedMetadata != null) {
            recentlyViewedManager.add(storedMetadata);
        } else {
            pendingRecentlyViewedArticlePosition = position;
        }
    }

    /**
     * If the articleShareIcon is null, then log a warning and skip.
     * If the metadata is null or the metadata's share url is null then
     * hide the articleShareIcon.
     * If containerInfo is null then hide the articleShareIcon.
     * Otherwise set share target using the provided metadata.
     *
     * @param storedArticleMetadata pass in a non-null metadata value to set the share target.
     * @param containerInfo container info of the current screen, used to build the share content.
     */
    protected void updateShareIcon(final StoredArticleMetadata storedArticleMetadata,
                                   final ContainerInfo containerInfo) {
        if (articleShareIcon == null) {
            Timber.w("updateShareIcon called with a null articleShareIcon, skipping.");
            return;
        }

        if (storedArticleMetadata == null || storedArticleMetadata.getShareUrl() == null || containerInfo == null) {
            articleShareIcon.hide();
        } else {
            // The share text is the title followed by a colon, a space and the share URL.
            articleShareIcon.setTarget(new ArticleShareContent.Builder(this, containerInfo)
                                               .setTitle(storedArticleMetadata.getTitle())
                                               .setText(storedArticleMetadata.getTitle() + ": " + storedArticleMetadata.getShareUrl())
                                               .setThumbnailUrl(storedArticleMetadata.getThumbnailUrl())
                                               .create());
        }
    }

    @Override
    @CallSuper
    protected void initToolbar() {
        // The toolbar is registered both as the theater toolbar and as the support action bar; the
        // title is cleared so only the logo and menu appear.
        final Toolbar toolbar = (Toolbar) findViewById(com.news.screens.R.id.toolbar);
        setToolbar(toolbar);
        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setTitle(null);
        }
    }

    protected void setupShareIcon() {
        articleShareIcon = new ArticleShareIcon(this);
    }

    @Nullable
    protected StoredArticleMetadata getCurrentArticleMetadata() {
        final ViewPager viewPager = getCurrentViewPager();
        // Returns null for a position that has not loaded; with no pager it throws, so
        // handleSaveAction also requires one.
        if (viewPager != null) {
            return loadedArticleMetadatas.get(viewPager.getCurrentItem());
        }

        throw new IllegalStateException("getCurrentArticleMetadata called with a null viewPager.");
    }

    protected void handleSaveAction() {
        final StoredArticleMetadata currentArticle = getCurrentArticleMetadata();
        final ContainerInfo containerInfo = getCurrentContainerInfo();

        // A missing metadata entry or id only logs an error; no toggle and no event happen.
        if (currentArticle == null || currentArticle.getId() == null) {
            Timber.e("currentArticle.id is null");
        } else {
            final boolean toggleOn;
            // Toggles the bookmark: a stored id is deleted and the removal is announced, otherwise
            // the article is added and the save is announced; toggleOn records the new state.
            if (bookmarkManager.isStored(currentArticle.getId())) {
                bookmarkManager.delete(currentArticle.getId());
                toggleBookmarkedButton(false);
                Toast.makeText(getApplicationContext(),
                               getString(R.string.bookmark_removed), Toast.LENGTH_SHORT)
                        .show();
                toggleOn = false;
            } else {
                bookmarkManager.add(currentArticle);
                toggleBookmarkedButton(true);
                Toast.makeText(getApplicationContext(),
                               getString(R.string.article_saved), Toast.LENGTH_SHORT).show();
                toggleOn = true;
            }

            // The bookmark event is sent only when the current page's container info can be found.
            if (containerInfo != null) {
                eventBus.send(new BookmarkEvent(containerInfo, toggleOn));
            } else {
                Timber.w("handleSaveAction called with a null eventBus, skipping event.");
            }
        }
    }

    protected void setupBookmark() {
        final ViewPager viewPager = getCurrentViewPager();
        if (viewPager == null) {
            // A missing pager throws, and that exception propagates from both onCreateOptionsMenu
            // and onTheaterLoaded.
            throw new IllegalStateException();
        }

        final List<String> screenIds = getScreenIds();
        if (screenIds == null) {
            return;
        }

        final int currentItem = viewPager.getCurrentItem();

        // An out-of-range item, such as any item with an empty screenIds list, leaves the icon
        // unchanged.
        if (currentItem < 0 || currentItem >= screenIds.size()) {
            return;
        }

        final StoredArticleMetadata storedMetadata = loadedArticleMetadatas.get(currentItem);
        final String id;
        if (storedMetadata != null) {
            id = storedMetadata.getId();
        } else {
            // Metadata for this position hasn't loaded yet, so fall back to the screen id.
            id = screenIds.get(currentItem);
        }

        // A null id leaves the bookmark icon as it was.
        if (id != null) {
            toggleBookmarkedButton(bookmarkManager.isStored(id));
        }
    }

    private void toggleBookmarkedButton(final boolean isBookmarked) {
        if (menu == null) {
            Timber.w("toggleBookmarkedButton called with a null menu, skipping.");
            return;
        }

        MenuItem menuItem = menu.findItem(R.id.save_action);
        if (menuItem == null) {
            return;
        }

        // The icon is swapped first, so the tint below is applied to the new drawable.
        menuItem.setIcon(isBookmarked ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border);

        final List<String> screenIds = getScreenIds();
        if (screenIds != null) {
            final BarStyle barStyle = getBarStyleForScreen(screenIds.get(currentScreen()));

            if (barStyle != null) {
                Integer accentColor = colorStyleHelper.obtainColor(barStyle.getAccentColor(), barStyle.getAccentColorID(), colorStyles);
                if (accentColor != null) {
                    DrawableCompat.setTint(menuItem.getIcon(), accentColor);
                }
            }
        }

        // The title follows the state, offering removal when the article is bookmarked and
        // bookmarking when it is not.
        menu.findItem(R.id.save_action).setTitle(getString(isBookmarked
                                                                   ? R.string.remove_bookmark
                                                                   : R.string.bookmark));
    }

    @Nullable
    protected BarStyle getBarStyleForScreen(final String screenId) {
        // The lookup uses only the theater id, so every screen in the theater gets the same style;
        // it returns null when the manager or theater id is missing.
        BarStyle barStyle = null;

        final BarStyleManager barStyleManager = getBarStyleManager();
        final String theaterId = getTheaterId();

        if (barStyleManager == null || theaterId == null) {
            return null;
        }

        barStyle = barStyleManager.getBarStyle(theaterId);
        return barStyle;
    }

    /**
     * The empty body means the call in onScreenLoaded does nothing here unless a subclass
     * overrides it.
     */
    @Override
    protected void onCurrentScreenChanged(Screen<?> screen) {

    }

    /**
     * Returns the EXTRA_DOMAIN value, or null when the launch intent had no extras or no domain.
     */
    public String getDomain() {
        return domain;
    }

    private void prepareInterstitialAd() {
        // Set before the request, so pages selected while the ad loads are not counted; both
        // listener outcomes clear it.
        adLoading = true;
        interstitialTrigger.prepareInterstitialAd(this, vendorExtensions, new AdLoadListener() {
            @Override
            public void onError() {
                Timber.e("interstitial ad failed to load: ");
                adLoading = false;
            }

            @Override
            public void onSuccess() {
                Timber.e("interstitial ad loaded");
                adLoading = false;
            }
        });
    }

    @Override
    protected void onErrorLoadingTheater(Throwable error, App cachedApp, String theaterTitle) {
        // Only delegates to the superclass, so theater load errors are handled there.
        super.onErrorLoadingTheater(error, cachedApp, theaterTitle);
    }
}
