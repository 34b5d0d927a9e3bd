/*
 * Hosts a theater: a swipeable ViewPager of screens, plus an optional navigation drawer, toolbar
 * and a persisted screen pinned to the bottom. onCreate reads ids from the intent or saved state,
 * injects dependencies and builds views. It then loads the App, from memory on restore or from the
 * repository, and hands it through setApp and onAppLoaded to loadTheater, which fetches the
 * theater and ends in onTheaterLoaded. onTheaterLoaded binds the adapter and pager listener and
 * selects the starting page. Page changes then flow back through onPageSelected, which keeps
 * currentScreen, the container views and the drawer selection in step.
 */
package com.news.screens.ui.theater;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.news.screens.R;
import com.news.screens.SKAppConfig;
import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.di.HasScreenKitComponent;
import com.news.screens.di.HasScreenKitTheaterComponent;
import com.news.screens.di.theater.ScreenKitTheaterSubcomponent;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.ActivityResultEvent;
import com.news.screens.events.EventBus;
import com.news.screens.events.ScreenLoaded;
import com.news.screens.frames.Frame;
import com.news.screens.models.base.App;
import com.news.screens.models.base.Navigation;
import com.news.screens.models.base.Screen;
import com.news.screens.models.base.Theater;
import com.news.screens.models.styles.BarStyle;
import com.news.screens.models.styles.ColorStyle;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.BaseContainerView;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.BarStyleManager;
import com.news.screens.ui.misc.BetterViewAnimator;
import com.news.screens.ui.misc.PermanentSnackbarLayout;
import com.news.screens.ui.misc.PersistedScreenFragment;
import com.news.screens.ui.misc.PersistedScreenFragmentKt;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.misc.frameOwner.ActivityCallback;
import com.news.screens.ui.misc.frameOwner.FrameOwner;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.theater.persistedscreen.PersistedScreenConfig;
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenter;
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner;
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenView;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.Util;
import com.news.screens.util.styles.ColorStyleHelper;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Base class for theater activities
 */
public abstract class TheaterActivity extends AppCompatActivity
        implements HasScreenKitTheaterComponent, FrameOwner, NavigationView.OnNavigationItemSelectedListener, PersistedScreenView {

    /**
     * Extra keys used both in the launching intent and in the saved-state bundle, so initParams
     * can read either source with the same names.
     */
    public static String THEATER_ID = "TheaterActivity.theaterId";
    public static String SCREEN_IDS = "TheaterActivity.screenIds";
    public static String TARGET_SCREEN_ID = "TheaterActivity.targetScreenId";
    public static String TITLE = "TheaterActivity.title";
    public static String COLOR_STYLES = "TheaterActivity.colorStyles";
    public static String CURRENT_SCREEN = "TheaterActivity.currentScreen";
    public static String APP_STATE = "TheaterActivity.app";

    /**
     * True when onCreate found a saved App and reused it instead of requesting one.
     */
    protected boolean isRestoredState;

    /**
     * Screen color styles keyed by string, carried across launches and restores; the same map
     * instance is handed to the pager listener and the router.
     */
    protected Map<String, ColorStyle> colorStyles = new HashMap<>();

    /**
     * Filled by inject() from the theater subcomponent during onCreate; none of the injected
     * fields is usable before that call.
     */
    @Inject
    protected EventBus eventBus;
    @Inject
    protected SchedulersProvider schedulersProvider;
    @Inject
    protected Router router;
    @Inject
    protected ImageLoader imageLoader;
    @Inject
    protected TextScaleCycler textScaleCycler;
    @Inject
    protected ColorStyleHelper colorStyleHelper;
    @Inject
    protected BarStyleApplier barStyleApplier;
    @Inject
    protected SKAppConfig appConfig;
    @Inject
    protected TheaterScreensLoadConfig theaterScreensLoadConfig;
    @Inject
    TheaterRepository theaterRepository;
    @Inject
    protected TheaterActivityViewModelFactory theaterActivityViewModelFactory;
    @Inject
    AppRepository appRepository;
    @Inject
    RequestParamsBuilder requestParamsBuilder;

    private FrameLayout content;
    private Toolbar toolbar;
    private BetterViewAnimator animator;
    private ViewPager viewPager;
    private TheaterAdapter theaterAdapter;
    private TheaterPagerListener theaterPagerListener;

    private String theaterId;
    private List<String> screenIds;
    private String targetScreenId;
    private String title;

    private PermanentSnackbarLayout snackbarLayout;
    /**
     * Index of the page the activity treats as visible; it is read before being updated in
     * onPageSelected, so it still names the previous page there.
     */
    private int currentScreen;
    private App<?> app;

    private BarStyleManager barStyleManager;
    /**
     * Defaults to USER; only changed through setSourceInitiation.
     */
    private ContainerInfo.SourceInitiation sourceInitiation = ContainerInfo.SourceInitiation.USER;

    private TheaterActivityViewModel theaterActivityViewModel;
    /**
     * Always the first page-change listener on the pager, because initPageChangeListeners returns
     * it; getCurrentScreenTriggerEventType reads its last trigger type.
     */
    protected final TriggerEventTypeListener triggerEventTypeListener =
        new TriggerEventTypeListener();

    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Maps each drawer menu item to the navigation item it was built from; rebuilt from scratch on
     * every setupNavigationView call.
     */
    private HashMap<MenuItem, Navigation.NavigationItem> drawerNavigationItems;
    private PersistedScreenPresenter persistedScreenPresenter = null;

    private ScreenKitTheaterSubcomponent theaterSubcomponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Params come first because the subcomponent and views need theaterId, screenIds and a
        // possibly restored app.
        initParams(getIntent(), savedInstanceState);

        theaterSubcomponent = buildTheaterSubcomponent();
        // Injection runs before super.onCreate, so injected fields are already set when the
        // superclass restores saved state.
        inject();

        super.onCreate(savedInstanceState);
        // Created after super.onCreate; every later load subscription is added to this view model
        // as a disposable.
        theaterActivityViewModel = theaterActivityViewModelFactory.create(TheaterActivityViewModel.class);

        setContentView(layoutId());
        Util.filterTouchesWhenObscured(this);
        initViews();

        // With no saved App the repository is asked for one without forcing the network; a
        // restored App skips the request and goes straight to setApp.
        if (app == null) {
            isRestoredState = false;
            loadApp(false);
        } else {
            isRestoredState = true;
            setApp(app, false);
        }
    }

    /**
     * Stores the App, rebuilds the bar style manager from its theme, refreshes the drawer menu
     * when a drawer exists, then continues into onAppLoaded, which starts the theater load.
     */
    private void setApp(App<?> app, boolean fromExplicitNetworkRequest) {
        this.app = app;
        barStyleManager = getBarStyleManager(app);
        if (navigationView != null) {
            setupNavigationView(navigationView, app, currentScreen);
        }
        onAppLoaded(app, fromExplicitNetworkRequest);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The pager index is saved only when a pager exists; otherwise initParams later falls back
        // to 0.
        if (viewPager != null) {
            outState.putInt(CURRENT_SCREEN, viewPager.getCurrentItem());
        }
        outState.putString(THEATER_ID, getTheaterId());
        List<String> screenIds = getScreenIds();
        // Bundles need an ArrayList, so the list is copied; a null list is stored as null so
        // restore keeps it null.
        outState.putStringArrayList(SCREEN_IDS, screenIds == null ? null : new ArrayList<>(screenIds));
        outState.putSerializable(APP_STATE, app);
        // Copied into a HashMap so it can be stored as a Serializable.
        outState.putSerializable(COLOR_STYLES, new HashMap<>(colorStyles));
        super.onSaveInstanceState(outState);
    }

    /**
     * Only acts when the config enables injecting frames on swipe; the current page is found by
     * its Integer position tag, so it relies on the adapter tagging each page view with its index.
     */
    protected void injectFrames() {
        if (appConfig.getInjectFramesOnSwipe() && viewPager != null) {
            BaseContainerView view =
                (BaseContainerView) viewPager.findViewWithTag(viewPager.getCurrentItem());
            if (view != null) {
                view.injectFrames();
            }
        }
    }

    /**
     * Called by the pager listener on every page change: notifies the old page that it will
     * disappear and the new one that it will appear, then updates state, drawer selection and
     * subclass hooks.
     */
    protected void onPageSelected(int position) {
        // currentScreen still holds the previous index here, so this must run before the
        // assignment below.
        BaseContainerView currentView = getContainerViewByPosition(currentScreen);
        if (currentView != null) {
            currentView.willDisappear();
        }

        BaseContainerView nextView = getContainerViewByPosition(position);
        if (nextView != null) {
            nextView.willAppear();
        }

        currentScreen = position;
        injectFrames();

        // Bounds check guards the drawer update when the page index exceeds the known screen ids;
        // currentScreen equals position at this point.
        if (navigationView != null && screenIds != null && currentScreen < screenIds.size()) {
            updateNavigationViewSelection(screenIds.get(position));
        }

        // Looked up after currentScreen is set; stays null when the new page view has not been
        // created or is not a container view.
        Screen<?> currentScreen = getCurrentScreen();
        if (currentScreen != null) {
            onCurrentScreenChanged(currentScreen);
        }

    }

    protected abstract void onCurrentScreenChanged(Screen<?> screen);

    @Override
    protected void onDestroy() {
        // The adapter is told the activity is going away only when a theater was ever loaded.
        super.onDestroy();
        if (theaterAdapter != null) {
            theaterAdapter.willDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the activity is treated like the visible page disappearing; onResume reverses
        // it.
        BaseContainerView currentView = getContainerViewByPosition(currentScreen);
        if (currentView != null) {
            currentView.willDisappear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseContainerView currentView = getContainerViewByPosition(currentScreen);
        if (currentView != null) {
            currentView.willAppear();
        }
    }

    /**
     * Switches pages only when the route targets this same theater and a known screen, e.g.
     * theaterId a, screens [x, y], route (y, a) selects page 1 and returns true; otherwise the
     * caller must handle the route.
     */
    public boolean handleScreenRoute(@Nullable String screenId, @Nullable String isTheaterIdNullable) {
        if (theaterId != null
            && theaterId.equals(isTheaterIdNullable) &&
            screenIds != null &&
            screenIds.contains(screenId) &&
            viewPager != null) {
            viewPager.setCurrentItem(screenIds.indexOf(screenId));
            return true;
        }
        return false;
    }

    /**
     * Like handleScreenRoute but ignores the theater id; returns false for a null or unknown id or
     * when there is no pager.
     */
    public boolean navigateTo(@Nullable String screenId) {
        if (screenId == null || screenIds == null || !screenIds.contains(screenId)) {
            return false;
        }

        if (viewPager != null) {
            viewPager.setCurrentItem(screenIds.indexOf(screenId));
            return true;
        }
        return false;
    }

    protected void inject() {
        getTheaterSubcomponent().inject(this);
    }

    protected ScreenKitTheaterSubcomponent buildTheaterSubcomponent() {
        // Requires the Application to implement HasScreenKitComponent, otherwise the cast throws.
        return ((HasScreenKitComponent) getApplicationContext())
            .getScreenKitComponent()
            .theaterSubcomponentBuilder()
            .activity(this)
            .build();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options, ActivityCallback activityCallback) {
        // Forwards to the framework call with the intent, request code and options; results come
        // back through onActivityResult.
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is rebroadcast on the event bus so frames and screens can react.
        eventBus.send(new ActivityResultEvent(requestCode, resultCode, data));
    }

    /**
     * Intent extras set the starting values; saved state then overrides theater id, screen ids,
     * page index, App and color styles. Target screen and title come only from the intent.
     */
    protected void initParams(Intent theaterIntent, Bundle savedInstanceState) {
        if (theaterIntent != null) {
            theaterId = theaterIntent.getStringExtra(THEATER_ID);
            screenIds = theaterIntent.getStringArrayListExtra(SCREEN_IDS);
            targetScreenId = theaterIntent.getStringExtra(TARGET_SCREEN_ID);
            title = theaterIntent.getStringExtra(TITLE);
            HashMap<String, ColorStyle> colorsFromIntent = (HashMap<String, ColorStyle>) theaterIntent.getSerializableExtra(COLOR_STYLES);
            // A missing map becomes an empty HashMap, so colorStyles is never null.
            colorStyles = colorsFromIntent != null ? colorsFromIntent : new HashMap<>();
        }

        if(savedInstanceState != null) {
            if (savedInstanceState.containsKey(THEATER_ID)) {
                theaterId = savedInstanceState.getString(THEATER_ID);
            }
            if (savedInstanceState.containsKey(SCREEN_IDS)) {
                screenIds = savedInstanceState.getStringArrayList(SCREEN_IDS);
            }
            // Missing page index defaults to 0.
            currentScreen = savedInstanceState.getInt(CURRENT_SCREEN, 0);
            app = (App<?>) savedInstanceState.getSerializable(APP_STATE);
            HashMap<String, ColorStyle> colors = (HashMap<String, ColorStyle>) savedInstanceState.getSerializable(COLOR_STYLES);
            colorStyles = colors != null ? colors : new HashMap<>();
        } else {
            currentScreen = 0;
        }
    }

    protected void initViews() {
        // Shown before the view lookups, so it depends on getLoadingLayoutId and animator; on the
        // first call animator is still null and only a warning is logged.
        showLoadingProgressBar();
        animator = findViewById(R.id.animator);
        content = findViewById(R.id.content);
        // The pager is only built when content does not already hold a view with the screen_pager
        // id, which prevents adding a second pager.
        View screenPagerView = content.findViewById(R.id.screen_pager);
        if (screenPagerView == null) {
            snackbarLayout = findViewById(R.id.stickybanner);

            viewPager = getViewPager();
            for (ViewPager.OnPageChangeListener listener : initPageChangeListeners()) {
                viewPager.addOnPageChangeListener(listener);
            }
            // Gives the new pager the id that the check above looks for.
            viewPager.setId(R.id.screen_pager);

            // With persisted screens on, a RelativeLayout stacks a bottom-aligned container under
            // a pager placed above it, so the pager shrinks to leave room for the persisted
            // screen.
            if (appConfig.getPersistedScreensEnabled()) {
                RelativeLayout relativeLayout = new RelativeLayout(this);
                content.addView(relativeLayout, MATCH_PARENT, MATCH_PARENT);

                FrameLayout persistedScreenContainer = new FrameLayout(this);
                persistedScreenContainer.setId(R.id.persisted_screen_container);

                RelativeLayout.LayoutParams persistedScreenParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                persistedScreenParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                relativeLayout.addView(persistedScreenContainer, persistedScreenParams);

                RelativeLayout.LayoutParams screenPagerParams = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                screenPagerParams.addRule(RelativeLayout.ABOVE, R.id.persisted_screen_container);
                relativeLayout.addView(viewPager, screenPagerParams);

            } else {
                content.addView(viewPager);
            }

            // The drawer is set up before the toolbar because initToolbar needs navigationView and
            // drawerLayout to create the drawer toggle.
            if (findViewById(R.id.drawer_layout) != null) {
                initDrawer();
            }
            if (findViewById(R.id.toolbar) != null) {
                initToolbar();
            }
        }
    }

    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // The navigation icon and title are cleared; a drawer toggle, if created below, supplies
        // its own indicator.
        toolbar.setNavigationIcon(null);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
        }
        // A toggle is only created when toolbar, navigation view and drawer all exist; syncState
        // aligns its icon with the drawer's current state.
        if (toolbar != null && navigationView != null && drawerLayout != null) {
            actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
            drawerLayout.addDrawerListener(actionBarDrawerToggle);
            actionBarDrawerToggle.syncState();
        }
    }

    /**
     * Throws when the layout has no drawer_layout; initViews calls it only after finding one. The
     * config decides whether the drawer starts unlocked or locked closed.
     */
    protected void initDrawer() {
        navigationView = findViewById(R.id.navigation_view);

        drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout == null) {
            throw new IllegalStateException("Did not find the drawerLayout");
        }

        if(appConfig.getNavigationDrawerEnabled()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Subclasses can override to add listeners; they should keep triggerEventTypeListener, which
     * getCurrentScreenTriggerEventType depends on.
     */
    protected List<ViewPager.OnPageChangeListener> initPageChangeListeners() {
        return Collections.singletonList(triggerEventTypeListener);
    }

    abstract protected TheaterAdapter getAdapter (App<?> app, boolean fromExplicitNetworkRequest);

    protected int layoutId() {
        return R.layout.theater_content;
    }

    /**
     * Prefers a view with id loading, then progress_bar; -1 means neither is in the layout.
     */
    protected int getLoadingLayoutId() {
        if (findViewById(R.id.loading) != null) {
            return R.id.loading;
        } else if (findViewById(R.id.progress_bar) != null) {
            return R.id.progress_bar;
        }

        return -1;
    }

    /**
     * Forcing the network uses forceFetch; otherwise get is used. No request params are sent, and
     * a null repository only logs a warning.
     */
    public void loadApp(boolean fromExplicitNetworkRequest) {
        if (appRepository == null) {
            Timber.w("Failed to load the app because the repository is null");
            return;
        }

        String appId = appConfig.getApplicationId();
        Map<String, String> map = Collections.emptyMap();
        Observable<? extends App> appObservable = fromExplicitNetworkRequest ? appRepository.forceFetch(appId, map) : appRepository.get(appId, map);
        // Runs on the high priority scheduler and delivers on the main thread; the true flag
        // delays an error until already queued items are delivered.
        theaterActivityViewModel.addDisposable(
            appObservable
                .subscribeOn(schedulersProvider.highPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(
                    (app) -> {
                        setApp(app, fromExplicitNetworkRequest);
                    },
                    this::errorLoadingApp
                )
        );
        // Runs as soon as the subscription is set up, not when the load finishes, so it hides any
        // earlier offline banner before the new result arrives.
        dismissLoadMessage();
    }

    /**
     * Executes network request to load all the data for the theater
     *
     * @param app                          A loaded {@link App} object
     */
    protected void loadTheater(App<?> app, boolean fromExplicitNetworkRequest) {
        // Screen ids from the intent or saved state win; the theater's own list is used only when
        // none were given or the list is empty.
        Theater<?, ?> theater = app.getTheater(theaterId);

        if (theater != null && (screenIds == null || screenIds.isEmpty())) {
            screenIds = theater.getScreensIds();
        }

        executeLoadTheater(app, fromExplicitNetworkRequest);
    }

    /**
     * Requests the screens of the current theater, limited by the off-screen load limit.
     */
    private void executeLoadTheater(App<?> app, boolean fromExplicitNetworkRequest) {
        // Both the theater id and screen ids are required; without them the error path runs with a
        // message that includes both values.
        if (theaterId != null && screenIds != null) {

            // The request params carry the target screen and the off-screen load limit, so the
            // backend request is sized to the pages the pager keeps alive.
            Map<String, String> map = requestParamsBuilder.buildParams(
                theaterId,
                screenIds,
                targetScreenId,
                theaterScreensLoadConfig.getOffScreenLoadLimit()
            );
            Observable<? extends Theater> theaterObservable = fromExplicitNetworkRequest ?
                theaterRepository.forceFetch(theaterId, map) : theaterRepository.get(theaterId, map);

            theaterActivityViewModel
                .addDisposable(
                    theaterObservable
                        .subscribeOn(schedulersProvider.highPriorityScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            (theater -> {
                                // The third argument is always false here, whether or not the
                                // request was forced.
                                onTheaterLoaded(app, theater, false);
                            }),
                            (throwable) -> {
                                Timber.e(throwable, "error loading theater :: %s", throwable.getMessage());
                                errorLoadingApp(throwable);
                                // Reports to both the generic error UI and the subclass hook; a
                                // null theater id is passed as the literal nullTheaterId.
                                onErrorLoadingTheater(throwable, app, theaterId != null ? theaterId : "nullTheaterId");
                            }
                        )
                );
        } else {
            errorLoadingApp(
                new IllegalStateException(
                    String.format(
                        "Invalid state of the Activity while trying to load the theater: theaterId = %s, screenIds = %s",
                        theaterId,
                        screenIds
                    )
                )
            );
        }
    }

    /**
     * Default hook only logs; subclasses override to react to theater failures.
     */
    protected void onErrorLoadingTheater(Throwable throwable, App app, String theaterId) {
        Timber.w("onErrorLoadingTheater() called with: app = [" + app + "], theaterId = [" + theaterId + "]");
    }

    /**
     * Toggled when the application loading fails
     */
    public void errorLoadingApp(Throwable throwable) {
        // Retrying restarts from loadApp without forcing the network.
        final Runnable retryAction = new Runnable() {
            @Override
            public void run() {
                loadApp(false);
            }
        };
        // Before content is on screen the animator switches to the full error view with a retry
        // button; once content is showing, a banner with a retry action is used instead so the
        // content stays visible.
        if (animator != null && animator.getDisplayedChildId() != R.id.content) {
            animator.setDisplayedChildId(R.id.error);
            animator.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryAction.run();
                }
            });
        } else {
            showLoadMessage(getResources().getString(R.string.offline_banner_message),
                getResources().getString(R.string.retry),
                retryAction);
        }
        Timber.e(throwable, "Error loading the theater");
    }

    /**
     * Toggled when all the content is loaded
     *
     * @param adapterViewStartsWithNetwork: indicates whether the adapter given
     *                                      to the view pager where loaded from the network
     */
    protected void onTheaterLoaded(App<?> app, Theater<?, ?> theater, boolean adapterViewStartsWithNetwork) {
        Timber.d("%s called with: app = [ %s ], theater = [ %s ], adapterViewStartsWithNetwork = [ %s ]", "onTheaterLoaded() ::", app.getId(), theater.getId(), adapterViewStartsWithNetwork);

        // Leaves the loading or error view for the content view.
        if (animator != null && animator.getDisplayedChildId() != R.id.content) {
            animator.setDisplayedChildId(R.id.content);
        }

        // A new adapter is created on every load, replacing the previous one on the pager.
        theaterAdapter = getAdapter(app, adapterViewStartsWithNetwork);
        if (viewPager != null) {
            viewPager.setAdapter(theaterAdapter);
            viewPager.setOffscreenPageLimit(getOffScreenLoadLimit());
        }

        // The old pager listener is removed before the new one is added, so repeated loads never
        // leave two listeners calling onPageSelected.
        TheaterPagerListener lastPagerListener = this.theaterPagerListener;
        this.theaterPagerListener = getPagerListener(app);
        if (viewPager != null) {
            if (lastPagerListener != null) {
                viewPager.removeOnPageChangeListener(lastPagerListener);
            }
            viewPager.addOnPageChangeListener(theaterPagerListener);

            // Restores the saved or default page before any target screen is applied.
            viewPager.setCurrentItem(currentScreen);

            if (theaterPagerListener != null) {
                // If we have already saved color styles for this theater, don't reset the value.
                if (colorStyles.isEmpty()) {
                    // The App's color style list is used only when no styles came from the intent
                    // or saved state; a missing list becomes empty.
                    List<ColorStyle> colorStyles = app.getStyles() != null ? app.getStyles().getColorStyles() : null;
                    theaterPagerListener.setColorStylesList(colorStyles != null ? colorStyles :new ArrayList<>());
                }
                theaterPagerListener.setInitialPage(currentScreen);
            }
        }

        // A target screen overrides the restored page; if the id is not found the index stays 0,
        // e.g. screens [a, b, c] with target c selects page 2.
        if (screenIds != null && targetScreenId != null && viewPager != null) {
            int targetScreenIndex = 0;
            for (int i = 0; i < screenIds.size(); i++) {
                String screenId = screenIds.get(i);
                if (TextUtils.equals(targetScreenId, screenId)) {
                    targetScreenIndex = i;
                    // Setting i to the size ends the loop at the first match.
                    i = screenIds.size();
                }
            }
            viewPager.setCurrentItem(targetScreenIndex);

            // Cleared here and in the intent so a later reload or recreation does not jump to the
            // target again.
            targetScreenId = null;
            getIntent().removeExtra(TARGET_SCREEN_ID);
        }

        if (theaterId != null) setupPersistedScreen(app, theater);
    }

    /**
     * Does nothing unless persisted screens are enabled. Any existing persisted screen fragment is
     * removed first so a reload never stacks two, then a new one is added only when the theater
     * defines a persisted screen.
     */
    private void setupPersistedScreen(App<?> app, Theater<?, ?> theater) {
        if (!appConfig.getPersistedScreensEnabled()) return;

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment existingPersistedScreenFragment = fragmentManager.findFragmentByTag(PersistedScreenFragment.TAG);

        if (existingPersistedScreenFragment != null) {
            // Committed synchronously and allowed after state is saved, so the removal is done
            // before the replace below.
            fragmentManager.beginTransaction().remove(existingPersistedScreenFragment).commitNowAllowingStateLoss();
        }

        if(theater.getPersistedScreen() != null) {
            // Positioning is attempted before the fragment is added; its outcome is only logged,
            // the fragment is added either way.
            setPersistentScreenPosition(theater.getPersistedScreenMode(), theater.getPersistedScreenPosition());
            PersistedScreenFragment persistedScreenFragment = new PersistedScreenFragment();
            PersistedScreenFragmentKt.withArguments(persistedScreenFragment, app, theater, theater.getPersistedScreen());
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.persisted_screen_container, persistedScreenFragment , PersistedScreenFragment.TAG)
                .commitNowAllowingStateLoss();
        }
    }

    /**
     * This method return how many neighbor fragments will be maintained.
     */
    protected int getOffScreenLoadLimit() {
        return theaterScreensLoadConfig.getOffScreenLoadLimit();
    }

    /**
     * Disposes the previous frames subscription before subscribing to the new page, so only one
     * screen's visible frames are observed; nothing happens when the pager or page view is
     * missing.
     */
    protected void subscribeToFramesVisibleChanged(final int position) {
        if (getCurrentViewPager() != null) {
            BaseContainerView cell = getContainerViewByPosition(position);
            if (cell == null) return;

            theaterActivityViewModel.getFramesDisposable().dispose();
            Observable<List<Frame<?>>> visibleFramesObservable = cell.getFramesObservable();
            theaterActivityViewModel.setFramesDisposable(visibleFramesObservable.subscribe(
                this::onFramesOfVisibleScreenUpdate
            ));
        }
    }

    protected void onFramesOfVisibleScreenUpdate(List<Frame<?>> frames) {
        Timber.i("Visible Frames updated %d", frames.size());
    }

    /**
     * Throws unless toolbar, bar style manager and screen ids are all set; onTheaterLoaded calls
     * it on every load, so layouts used with this base need a toolbar. Page changes are routed
     * back to onPageSelected.
     */
    protected TheaterPagerListener getPagerListener(App<?> app) {
        if (toolbar == null) {
            throw new IllegalStateException("getPagerListener called with a null toolbar");
        }
        if (barStyleManager == null) {
            throw new IllegalStateException("getPagerListener called with a null barStyleManager");
        }
        if (screenIds == null) {
            throw new IllegalStateException("getPagerListener called with a null screenIds");
        }
        return new TheaterPagerListener(this, toolbar, barStyleManager, screenIds, Collections.emptyList(), colorStyles, imageLoader, appConfig, colorStyleHelper, barStyleApplier, this::onPageSelected);
    }

    /**
     * Ignored until a theater has loaded and a pager listener exists.
     */
    public void applyBarStyle(@Nullable BarStyle barStyle, @Nullable String containerId) {
        if (theaterPagerListener != null) {
            theaterPagerListener.applyBarStyle(barStyle, containerId);
        }
    }

    /**
     * Provides the ViewPager to use for this Activity.
     */
    public ViewPager getViewPager() {
        // Subclasses can override to supply their own pager subclass; initViews calls it once.
        return new ViewPager(this);
    }

    /**
     * Rebuilds the drawer menu from the App's LEFT navigation for this theater, checks the item
     * matching the current screen and maps each menu item to its navigation item.
     */
    protected void setupNavigationView(@NonNull NavigationView navigationView, @NonNull App<?> app, int currentScreenIndex) {
        // Stays empty when the index is out of range, so no item matches and navigateTo below
        // returns false.
        String currentScreenId = "";
        if (theaterId != null && screenIds != null && screenIds.size() > 0 && currentScreenIndex < screenIds.size()) {
            currentScreenId = screenIds.get(currentScreenIndex);
        }

        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu().clear();

        Navigation.NavigationType navigationType = Navigation.NavigationType.LEFT;
        Navigation navigation = app.getNavigation(navigationType, getTheaterId());
        drawerNavigationItems = new HashMap<>();
        // Menu item ids run on across groups, e.g. groups of 2 and 3 items get ids 0 to 4.
        int index = 0;
        if (navigation != null && navigation.getGroups() != null) {
            for (Navigation.NavigationGroup group : navigation.getGroups()) {
                // A group with no name gets a submenu with a null title.
                SubMenu menu = navigationView.getMenu().addSubMenu(group.getName() == null ? null : group.getName().getText());
                for (Navigation.NavigationItem item : group.getItems()) {
                    MenuItem menuItem = menu.add(Menu.NONE, index, Menu.NONE, item.getName().getText());
                    menuItem.setChecked(shouldCheckNavigationItem(item, currentScreenId));
                    drawerNavigationItems.put(menuItem, item);
                    index++;
                }
            }
            navigateTo(currentScreenId);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Fetches the selected item's theater, then opens the chosen screen through goToScreen;
        // returning true marks the item as handled.
        if (drawerNavigationItems != null && drawerNavigationItems.containsKey(item)) {
            Navigation.NavigationItem navigationItem = drawerNavigationItems.get(item);
            String screenId = navigationItem.getScreenId();
            String theaterContainerId = navigationItem.getTheaterId();
            // Params are built from the App id and the item's theater id; without an App the id is
            // an empty string.
            Map<String, String> params = requestParamsBuilder.buildParams(
                app != null ? app.getId() : "",
                theaterContainerId,
                null,
                null
            );
            theaterActivityViewModel.addDisposable(
                theaterRepository
                    .get(theaterContainerId, params)
                    .subscribeOn(schedulersProvider.highPriorityScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    // Only the first emission triggers navigation.
                    .subscribe(new Consumer<Theater>() {
                        // The flag belongs to this Consumer instance, so each menu selection
                        // starts with a fresh one.
                        boolean isFirstEmission = true;
                        @Override
                        public void accept(Theater theater) throws Exception {
                            if (isFirstEmission) {
                                isFirstEmission = false;
                                goToScreen(theater, screenId, navigationItem.getName().getText());
                            }
                        }
                    }, throwable -> {
                    Timber.e(throwable);
                    })
            );
            return true;
        }
        return false;
    }

    /**
     * With no screen id the theater's first screen is used; a theater with no screens only logs an
     * error. On success the router opens it and the drawer closes.
     */
    private void goToScreen(Theater<?, ?> theater, @Nullable String screenIdNullable, @Nullable String navItemName) {
        String screenId = screenIdNullable;
        if (screenId == null && !theater.getScreensIds().isEmpty()) {
            screenId = theater.getScreensIds().get(0);
        }

        if (screenId != null) {
            router.goToScreen(this, theater.getScreensIds(), colorStyles, screenId, theater.getId(), theater.getType(), navItemName, null);
            closeDrawer();
        } else {
            Timber.e("Navigation error: tried to load theater without screens");
        }
    }

    /**
     * Re-checks each drawer item against the given screen id after a page change.
     */
    protected void updateNavigationViewSelection(String screenId) {
        if (drawerNavigationItems != null && navigationView != null) {
            Set<MenuItem> menuItems = drawerNavigationItems.keySet();
            for (MenuItem menuItem : menuItems) {
                if (drawerNavigationItems.containsKey(menuItem)) {
                    menuItem.setChecked(shouldCheckNavigationItem(drawerNavigationItems.get(menuItem), screenId));
                } else {
                    menuItem.setChecked(false);
                }
            }
        }
    }

    protected boolean shouldCheckNavigationItem(Navigation.NavigationItem item, String currentScreenId) {
        return navigationItemContainsScreenId(item, currentScreenId);
    }

    /**
     * An item matches when its screen id equals the given id, or when it has no screen id and its
     * theater id equals it, e.g. item (screen null, theater t1) matches t1.
     */
    protected boolean navigationItemContainsScreenId(Navigation.NavigationItem item, String currentScreenId) {
        if (item != null && currentScreenId != null) {
            return currentScreenId.equals(item.getScreenId()) || (item.getScreenId() == null && currentScreenId.equals(item.getTheaterId()));
        }
        return false;
    }

    /**
     * Unchecks each item of the navigation view's top-level menu.
     */
    protected void clearNavigationViewItems() {
        if (navigationView == null) return;
        for (int index = 0; index < navigationView.getMenu().size(); ++index) {
            MenuItem menuItem = navigationView.getMenu().getItem(index);
            menuItem.setChecked(false);
        }
    }

    protected void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onPositionPersistedScreenResult(@NotNull PersistedScreenPositioner.Result result) {
        // Success is logged at DEBUG and failure at ERROR, depending on whether the result carries
        // a throwable.
        Timber.log(result.getThrowable() == null ? Log.DEBUG : Log.ERROR, result.getThrowable());
    }

    protected void setPersistentScreenPosition(Theater.PersistedScreenMode mode, Theater.PersistedScreenPosition position) {
        // Starts as a failure result, so a null mode or position reports that failure without
        // creating a presenter.
        PersistedScreenPositioner.Result result = new PersistedScreenPositioner.Result.Failure(
            new PersistedScreenPositioner.ConfigurationNotSupportedException("PersistedScreenMode position and mode must not be null")
        );

        if(mode != null && position != null) {
            persistedScreenPresenter = new PersistedScreenPresenter(this, this);
            PersistedScreenConfig persistedScreenConfig = new PersistedScreenConfig(mode, position);
            // A new presenter is created on each call and moves the persisted screen according to
            // mode and position.
            result = persistedScreenPresenter.movePersistedScreenByConfig(persistedScreenConfig);
        }

        onPositionPersistedScreenResult(result);
    }

    /**
     * Shows the loading view through the animator when the layout has one; each missing piece only
     * logs a warning.
     */
    private void showLoadingProgressBar() {
        int loadingLayoutId = getLoadingLayoutId();
        if (loadingLayoutId != -1) {
            if (animator != null) {
                animator.setDisplayedChildId(loadingLayoutId);
            } else {
                Timber.w("Could not find loading progress bar animator");
            }
        } else {
            Timber.w("Could not find an ID to display a loading progress bar");
        }
    }

    protected void showLoadMessage(String text, String actionText, Runnable runnable) {
        // No-op when the layout has no sticky banner.
        if (snackbarLayout == null) return;

        snackbarLayout.setVisibility(View.VISIBLE);
        snackbarLayout.setText(text);
        snackbarLayout.setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runnable.run();
            }
        });
    }

    protected void dismissLoadMessage() {
        if (snackbarLayout == null) return;

        snackbarLayout.setVisibility(View.GONE);
        snackbarLayout.setText("");
        // The previous action is replaced with a no-op listener so a hidden banner cannot re-run
        // an old retry.
        snackbarLayout.setAction("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //no-op
            }
        });
    }

    /**
     * Subclasses overriding this must call through, or the theater is never loaded.
     */
    public void onAppLoaded(App<?> app, boolean fromExplicitNetworkRequest) {
        Timber.d("onAppLoaded() called with: app = [" + app.getId() + "], fromExplicitNetworkRequest = [" + fromExplicitNetworkRequest + "]");
        this.app = app;
        loadTheater(app, fromExplicitNetworkRequest);
    }

    public String getTheaterId() {
        return theaterId;
    }

    public void setTheaterId(String theaterId) {
        this.theaterId = theaterId;
    }

    public List<String> getScreenIds() {
        return screenIds;
    }

    public void setScreenIds(List<String> screenIds) {
        this.screenIds = screenIds;
    }

    public String getTargetScreenId() {
        return targetScreenId;
    }

    public void setTargetScreenId(String targetScreenId) {
        this.targetScreenId = targetScreenId;
    }

    public int currentScreen() {
        return currentScreen;
    }

    public void setCurrentScreen(int currentScreen) {
        this.currentScreen = currentScreen;
    }

    public ViewPager getCurrentViewPager() {
        return viewPager;
    }

    public BetterViewAnimator getAnimator() {
        return animator;
    }

    public void setAnimator(BetterViewAnimator animator) {
        this.animator = animator;
    }

    public TheaterAdapter getTheaterAdapter() {
        return theaterAdapter;
    }

    /**
     * Finds the current page view by its Integer position tag; returns null when that view is
     * missing or is not a container view.
     */
    public Screen<?> getCurrentScreen() {
        if (viewPager != null) {
            View viewAtCurrentPosition = viewPager.findViewWithTag(viewPager.getCurrentItem());
            if (viewAtCurrentPosition instanceof BaseContainerView) {
                BaseContainerView currentView = (BaseContainerView) viewAtCurrentPosition;
                return currentView.getScreen();
            }
        }
        return null;
    }

    public @Nullable BaseContainerView getContainerViewByPosition(int position) {
        // Returns null when there is no pager or no view carries that position tag.
        return viewPager != null ? (BaseContainerView) viewPager.findViewWithTag(position) : null;
    }

    public App<?> getApp() {
        return app;
    }

    /**
     * Swaps the two leading ordinals of the listener's last trigger type, 0 to 1 and 1 to 0; any
     * other ordinal gives -1.
     */
    protected final int getCurrentScreenTriggerEventType() {
        switch (triggerEventTypeListener.getLastTriggerEventType().ordinal()) {
            case 0:
                return 1;
            case 1:
                return 0;
        }
        return -1;
    }

    /**
     * A null container info is skipped with a warning; otherwise a ScreenLoaded event is sent with
     * the container's type and the given trigger type.
     */
    protected void sendScreenEvent(ContainerInfo containerInfo, int triggerType) {
        if (containerInfo == null) {
            Timber.w("sendScreenEvent called with a null containerInfo, skipping.");
            return;
        }
        eventBus.send(new ScreenLoaded(containerInfo.type, containerInfo, triggerType));
    }

    public BarStyleManager getBarStyleManager() {
        return barStyleManager;
    }

    public void setBarStyleManager(BarStyleManager barStyleManager) {
        this.barStyleManager = barStyleManager;
    }

    /**
     * An App without a theme gets a manager with an empty bar style list.
     */
    protected BarStyleManager getBarStyleManager(@NonNull App<?> app) {
        //noinspection unchecked
        List<BarStyle> allBarStyles = app.getTheme() != null ? app.getTheme().getBarStyles() : Collections.EMPTY_LIST;
        return new BarStyleManager(allBarStyles);
    }

    @Override
    public ScreenKitTheaterSubcomponent getTheaterSubcomponent() {
        return theaterSubcomponent;
    }

    public ContainerInfo.SourceInitiation getSourceInitiation() {
        return sourceInitiation;
    }

    public void setSourceInitiation(ContainerInfo.SourceInitiation sourceInitiation) {
        this.sourceInitiation = sourceInitiation;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Deprecated
    public final AppRepository getAppRepository() {
        return appRepository;
    }

    /**
     * Locks or unlocks the drawer and shows or hides the toolbar toggle to match; without a drawer
     * only a warning is logged.
     */
    public void setDrawerEnabled(boolean enabled) {
        if (drawerLayout == null) {
            Timber.w("Failed to setDrawerEnabled because the drawerLayout is null.");
            return;
        }
        if (enabled) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.setDrawerIndicatorEnabled(enabled);
        }
    }

    @Override
    public @NotNull ViewGroup getContentViewGroup() {
        // Points frame owners at the animator that switches between loading, error and content
        // views.
        return findViewById(R.id.animator);
    }

    @Override
    public @Nullable ViewGroup getBottomTabsContainer() {
        return null;
    }

    @Override
    public @Nullable ViewGroup getTopTabsContainer() {
        return null;
    }

    @Override
    public @Nullable ViewGroup getPersistedScreenContainer() {
        // Found only when initViews built the persisted screen container or the layout supplies
        // one; otherwise null.
        return findViewById(R.id.persisted_screen_container);
    }

    @Override
    public @Nullable ViewGroup getRootLayout() {
        return findViewById(R.id.theater_content_root_layout);
    }
}
