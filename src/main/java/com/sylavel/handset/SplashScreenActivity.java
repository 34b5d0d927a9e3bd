/*
 * Runs the app's launch screen: it plays a circular reveal with a logo colour fade and animated
 * text, fetches the remote AppConfig, refreshes cached reference data, re-checks the sign-in and
 * then opens the next screen. Work that runs in parallel is coordinated through startupTaskCount:
 * each job takes a token with acquireStartupTask and gives it back through continueStartup. Only
 * the call that brings the count to zero stores the config and runs navigateToNextScreen. Tokens
 * come from the reveal animation, the config fetch, the source refresh, the auth check and an
 * optional sponsor timer. Config results arrive through the ConfigFetchListener callbacks, and the
 * failure paths show retry or update dialogs that restart the fetch, continue startup or finish
 * the activity.
 */
package com.sylavel.handset;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthManager;
import app.binding.ActivitySplashBinding;
import app.home.StartupViewModel;
import app.image.ImageViewLoadKt;
import app.logging2.Logger2;
import app.syvivo.McContentRepository;
import app.recipe.mapper.DateFormatter;
import app.recipe.mapper.PreferencesStore;
import store.DomainConfig;
import app.ui.util.WindowExtensions;
import app.webutil.ArticleHtmlUtils;
import gift.GiftConfig;
import com.auth0.android.result.Credentials;
import com.sylavel.android_analytics.ChartbeatTracker;
import com.sylavel.api.config.ConfigFetchListener;
import com.sylavel.api.config.ConfigManager;
import com.sylavel.api.config.model.Section;
import com.sylavel.api.config.model.authors.Authors;
import com.sylavel.api.config.model.commonconfig.ExploreTopicConfigResponse;
import com.sylavel.api.config.model.sitemap.SiteMap;
import com.sylavel.api.config.model.teams.Teams;
import com.sylavel.commonapi.model.location.Location;
import com.sylavel.commonapi.model.whatsnew.WhatsNewStatusCheck;
import com.sylavel.handset.config.AppConfig;
import com.sylavel.handset.config.SplashScreenSponsor;
import com.sylavel.handset.config.UpdateConfig;
import com.sylavel.handset.notification.LocalConfig;
import com.sylavel.handset.podcast.api.model.PodcastEnvironment;
import com.sylavel.handset.utils.AppPreferences;
import com.sylavel.handset.utils.AppUtils;
import com.sylavel.handset.utils.FirebaseLogger;
import com.sylavel.handset.utils.NielsenManager;
import com.sylavel.handset.utils.SplashTextStyle;
import com.sylavel.handset.v2.ArticlePagerActivityV2;
import com.sylavel.handset.v2.MainActivityV2;
import com.sylavel.handset.whatsnew.WhatsNewActivity;
import com.sylavel.heraldsun.R;
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager;
import designsystem.components.AnimatedTextSequenceKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import network.NetworkResult;
import podcast.environment.PodcastSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SplashScreenActivity extends GeneratedSplashScreenActivity implements ConfigFetchListener<AppConfig> {

    private StartupViewModel viewModel;
    /**
     * Logo tint at the start and at the end of the fade; applyNightModeColors sets both before the
     * reveal starts.
     */
    private int startColor;
    private int endColor;
    private SplashScreenSponsor sponsor;
    PreferencesStore userSettings;
    McContentRepository settings;
    FirebaseLogger logger;
    NielsenManager analytics;
    AppPreferenceManager preferenceManager;
    ActivitySplashBinding binding;
    private AppConfig config;

    /**
     * Number of outstanding startup jobs; it starts at zero, each job adds one and continueStartup
     * subtracts one, and navigation happens only when the result is exactly zero.
     */
    private AtomicInteger startupTaskCount = new AtomicInteger();
    /**
     * Deep-link data is read from the launching intent in onCreate and forwarded by
     * navigateToNextScreen; a capiArticleId on its own is enough to open the article pager.
     */
    private Uri externalUri;
    private boolean fromExternal = false;
    private String capiArticleId;
    private final String reAuthTag = "ReAuthEvent";

    private void startSplashReveal() {
        // Posting to the background view defers startReveal until the view has been laid out, so
        // its width and height are non-zero when the reveal geometry is computed.
        binding.backgroundImage.post(this::startReveal);
    }

    private void setSplashText(AppConfig config) {
        binding.splashText.setVisibility(View.VISIBLE);
        binding.splashText.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);

        String staticText = null;
        List<String> defaultList = Arrays.asList(
                getString(R.string.splash_your_news),
                getString(R.string.splash_the_headlines),
                getString(R.string.splash_local_stories),
                getString(R.string.splash_todays_news)
        );
        List<String> dynamicTextSequence = defaultList;
        // A config replaces the defaults only when its static text is non-empty and its sequence
        // has items; if either is missing, both revert together, so a custom static text is never
        // paired with the default sequence.
        if (config != null && config.splashScreenData != null) {
            staticText = config.splashScreenData.getSplashStaticText();
            dynamicTextSequence = config.splashScreenData.getSplashDynamicTextSequence();
            if (staticText == null || staticText.isEmpty() || dynamicTextSequence.isEmpty()) {
                dynamicTextSequence = defaultList;
                staticText = null;
            }
        }

        AnimatedTextSequenceKt.setAnimatedTextSequenceContent(
            binding.splashText,
            staticText != null ? staticText : getString(R.string.collating),
            dynamicTextSequence,
            1000L,
            SplashTextStyle.getTextStyle()
        );
    }

    /**
     * Holds navigation back for the given delay; the token taken here is given back when the
     * posted runnable calls proceedToNextScreen. Handler() binds to the calling thread's looper,
     * so the runnable runs on the thread that scheduled it.
     */
    private void scheduleDelayedProceed(long delayInMillis) {

        acquireStartupTask(); // prevent navigation until timer completes

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                binding.progressBar.setVisibility(View.GONE);

                proceedToNextScreen(SplashScreenActivity.this);
            }
        }, delayInMillis);
    }

    /**
     * Static bridge that lets RevealAnimationListener reach the private fade method.
     */
    static void animateBackgroundColor(SplashScreenActivity splashScreenActivity) {
        splashScreenActivity.animateColorFilter();
    }

    private void initTrackingIds() {
        GiftConfig.INSTANCE.setProfileUrl(AppUtils.getGiftProfileUrl(this));
        GiftConfig.INSTANCE.setDetailsUrl(AppUtils.getElraTroUrl(this));
    }

    /**
     * Gives back one startup token; it is called by the reveal listener, the sponsor timer and the
     * re-authentication callback.
     */
    static void proceedToNextScreen(SplashScreenActivity splashScreenActivity) {
        splashScreenActivity.continueStartup();
    }

    /**
     * Fades the logo tint from startColor to endColor over 100 ms; when the two are equal nothing
     * is animated and the tint set by applyNightModeColors stays.
     */
    private void animateColorFilter() {
        if (startColor == endColor) return;
        ValueAnimator animator = ValueAnimator.ofArgb(startColor, endColor);
        animator.setDuration(100);
        animator.addUpdateListener(this::onColorAnimationUpdate);
        animator.start();
    }
    /**
     * Resolves the sign-in state before navigation. Every handled outcome must end in
     * continueStartup, because acquireAndCheckAuth has already taken a token for this check.
     */
    private void checkAuthentication() {
        AuthManager authManager = viewModel.getAuthHelper().getAuthManager();
        authManager.configure(this);

        // re-authenticate when forced or when the last authentication is older than four hours
        if (authManager.isSessionValid() && (authManager.isRefreshRequired() || authManager.getTokenExpiry() + 14400000L < System.currentTimeMillis())
                && AppUtils.isNetworkConnected(getApplicationContext())) {
            // The check adds 14,400,000 ms (4 × 60 × 60 × 1000) to the stored token time, so a
            // stored time of 10:00 triggers a refresh just after 14:00. Without a network
            // connection the else branch runs instead and no refresh is attempted.
            try {
                // getCredentials takes a Kotlin Continuation, so its result is delivered to
                // resumeWith below; EmptyCoroutineContext adds no dispatcher of its own.
                authManager.getCredentials(SplashScreenActivity.this, new Continuation<Object>() {
                    @NonNull
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(@NonNull Object o) {
                        // A failed Kotlin Result arrives wrapped; unwrap it so the failure branch sees the exception.
                        if (o instanceof kotlin.Result.Failure) o = ((kotlin.Result.Failure) o).exception;

                        final String userEmailPlaceholder = "Unknown user";

                        // A success resets the failure streak, so the twelve-failure limit counts
                        // only consecutive failures.
                        if (o instanceof Credentials) {
                            AppUtils.publishAuthState(true);
                            Logger2.error("Re-authentication successful");

                            // Reset counter on success
                            AppPreferences.clearReauthFailCount(getApplicationContext());
                            proceedToNextScreen(SplashScreenActivity.this);

                        } else if (o instanceof Throwable) {

                            String userEmail = authManager.getProfile() != null ? authManager.getProfile().getEmail() : userEmailPlaceholder;

                            // Failures are counted in preferences, so the streak spans launches.
                            // For example, eleven earlier failures plus this one reach 12 and
                            // trigger the sign-out below, after which the count starts again from
                            // zero.
                            AppPreferences.incrementReauthFailCount(getApplicationContext());

                            // logout user after 12 failed attempts along with details
                            int failureCount = AppPreferences.getReauthFailCount(getApplicationContext());

                            if (failureCount >= 12) {
                                String event = "Twelve Authentication Failures. " + userEmail;
                                logger.logAnalyticsEvent(reAuthTag, event);

                                authManager.clearCredentials();
                                authManager.logout(null);
                                AppPreferences.clearReauthFailCount(getApplicationContext());
                            }

                            if (!AppUtils.canCancelDialog(SplashScreenActivity.this, this::finishOnCancel)) {
                                Logger2.error("Re-authentication failed, TLS verification failed");
                            }

                            AppUtils.publishAuthState(false);
                            Logger2.error("Re-authentication failed with error: %s", ((Throwable) o).getMessage());

                            String event = "user Email: " + userEmail + ", Error: " + ((Throwable) o).getMessage();
                            logger.logAnalyticsEvent(reAuthTag, event);

                            // Startup continues after a failure with the published auth state set
                            // to false, even when the user has just been signed out.
                            proceedToNextScreen(SplashScreenActivity.this);
                        }
                    }

                    private void finishOnCancel(DialogInterface dialogInterface) {
                        finish();
                    }
                });
            } catch (Exception ex) {
                // Reached when getCredentials throws before any result is delivered; the token is
                // given back the same way as in the failure callback.
                AppUtils.publishAuthState(false);
                Logger2.error("Re-authentication failed with error: %s", ex.getMessage());
                logger.logAnalyticsEvent(reAuthTag, ex.getMessage());
                continueStartup();
            }
        } else {
            // A signed-in reader with a stored profile has their profile authors loaded; every reader
            // then goes on: the auth state is published and the token released below.
            if (authManager.isSessionValid() && authManager.getProfile() != null) {
                if (authManager.getProfile() != null && authManager.getProfile().getThinkId() != null) {
                    // This continuation ignores its result, so loading the profile authors never
                    // holds up startup.
                    viewModel.loadProfileAuthors(new Continuation<Object>() {
                        @NonNull
                        @Override
                        public CoroutineContext getContext() {
                            return EmptyCoroutineContext.INSTANCE;
                        }

                        @Override
                        public void resumeWith(@NonNull Object o) {

                        }
                    });
                }
            }
            // No re-authentication is needed here, so the token is released at once.
            AppUtils.publishAuthState(authManager.isSessionValid());
            continueStartup();
        }
    }

    private void launchOnUiThread(Intent nextScreenIntent) {
        // Moves to the main thread before checkWhatsNew registers a LiveData observer, because
        // navigateToNextScreen can be reached from a callback.
        runOnUiThread(() -> checkWhatsNew(nextScreenIntent));
    }

    private void applyNightModeColors() {
        // Picks the tint pair from the current uiMode. In night mode the logo fades from white to
        // black, in day mode from black to white, and the start colour is applied at once so the
        // logo shows it before the reveal.
        boolean isNightMode =
                (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        int backgroundColor = isNightMode ? Color.WHITE : Color.BLACK;
        int overlayColor = isNightMode ? Color.BLACK : Color.WHITE;
        startColor = backgroundColor;
        endColor = overlayColor;
        binding.logoImage.setColorFilter(backgroundColor);
    }

    private int releaseStartupTask() {
        // Returns the count after the decrement; continueStartup acts only when it is zero.
        return startupTaskCount.decrementAndGet();
    }

    /**
     * Chooses the next screen from the onboarding launch counter, push opt-in, migration state and
     * deep-link data, then passes the intent to the What's New check; a finishing activity
     * navigates nowhere.
     */
    private void navigateToNextScreen() {

        if(isFinishing()){
            return;
        }

        Class<?> nextScreenClass;

        int launchCount = AppPreferences.getOnboardingLaunchCounter(this);
        boolean isDeferred = AppPreferences.hasOptedInToPush(this);
        // Counter values -1 and -2 both count as the first launch. The prompt is due for a reader
        // who has not opted in to push, on the first launch or whenever the counter is a multiple
        // of OnboardingActivity.NOTIFICATION_PROMPT_INTERVAL, including zero.
        boolean isFirstEverLaunch = launchCount == -1 || launchCount == -2;
        boolean shouldShowNotificationPrompt = !isDeferred && (isFirstEverLaunch || launchCount % (OnboardingActivity.NOTIFICATION_PROMPT_INTERVAL) == 0);

        boolean needsMigration = AppPreferences.isNotificationMigrationDialogNeeded(this);
        // A pending migration dialog or any deep link skips onboarding, so a deep link never waits
        // behind the notification prompt.
        boolean shouldStartExternal = needsMigration || (!shouldShowNotificationPrompt || fromExternal || capiArticleId != null);

        if (shouldStartExternal) {
            // && binds before ||, so this reads as "article-action URI, or any article id": a URI
            // without the article action opens MainActivityV2, while any capiArticleId opens the
            // article pager.
            if (externalUri != null && externalUri.toString().contains(getString(R.string.app_action_article)) || (capiArticleId != null)) {
                nextScreenClass = ArticlePagerActivityV2.class;
            } else {
                nextScreenClass = MainActivityV2.class;
            }
            AppPreferences.setOnboardingShown(getApplicationContext());
        } else {
            // On the onboarding path a counter of -2 is left in place; any other value, including
            // -1, is set to -1.
            AppPreferences.setNotificationPromptState(getApplicationContext(), 2);

            if (launchCount != -2) {
                AppPreferences.setOnboardingLaunchCounter(getApplicationContext(), -1);
            }

            nextScreenClass = OnboardingActivity.class;
        }

        Intent nextScreenIntent = new Intent(getApplicationContext(), nextScreenClass);

        // forward deep link data to the next screen
        if (externalUri != null || capiArticleId != null) {
            nextScreenIntent.setData(externalUri);
            nextScreenIntent.putExtra("from_external", fromExternal);
            nextScreenIntent.putExtra("capi_article_id", capiArticleId);
        }
        // Tracking URLs and the podcast environment are set just before leaving the splash screen,
        // so the next screen sees them.
        initTrackingIds();
        setPodcastEnvironment();
        launchOnUiThread(nextScreenIntent);
    }
    /**
     * Takes a token for the config fetch. It is released after onConfigLoaded or onConfigFetchError has
     * dispatched the rest of startup.
     */
    private void initApp() {
        acquireStartupTask();

        BaseApplication app = (BaseApplication) getApplication();
        app.fetchConfig();
    }

    private void refreshPreferences() {
        // This token is given back only when the view model's loaded flag emits true and
        // proceedIfReady calls continueStartup; a false emission keeps it held.
        acquireStartupTask();

        viewModel.loadAllSources();
    }

    private int acquireStartupTask() {
        return startupTaskCount.incrementAndGet();
    }

    private void loadBackground() {
        String splashScreenImageUrl = preferenceManager.savedSplashImageUrl();

        File localFile = new File(getFilesDir(), "custom_splash_bg.png");
        Logger2.verbose("Initializing background, localFile.exists() = %s, localFile.length() = %s",
                localFile.exists(), localFile.length());

        // The downloaded image is used only when the local file passes isValidImageFile and a
        // splash URL has been saved; otherwise the bundled masthead is shown.
        if (!ArticleHtmlUtils.isValidImageFile(localFile)
                || (splashScreenImageUrl == null || splashScreenImageUrl.isEmpty())) {
            Logger2.verbose("Using fallback masthead background");
            binding.backgroundImage.setImageResource(R.drawable.masthead_bg);
        } else {
            binding.backgroundImage.setImageBitmap(BitmapFactory.decodeFile(localFile.getAbsolutePath()));
        }
    }

    private void initChartbeat(boolean isChartbeatEnabled) {

        // initialise chartbeat tracking
        String chartbeatDomain;
        // Env mode 0 selects the production Chartbeat domain; every other mode uses the test
        // domain.
        if (AppPreferences.getEnvMode(this) == 0) {
            chartbeatDomain = getString(R.string.chartbeat_domain);
        } else {
            chartbeatDomain = getString(R.string.chartbeat_test_domain);
        }
        ChartbeatTracker.start(getApplication(), isChartbeatEnabled, chartbeatDomain);
    }

    private void onColorAnimationUpdate(ValueAnimator animator) {
        // Called on each animation frame with the interpolated ARGB value, which ofArgb delivers
        // as a boxed Integer, hence the cast.
        binding.logoImage.setColorFilter((int) animator.getAnimatedValue());
    }

    private void handleWhatsNew(Intent nextScreenIntent, WhatsNewStatusCheck status) {
        // A null status is ignored, so the screen waits for a real result. Any non-null status
        // finishes the splash, although only the two known values start another activity.
        if (status != null) {
            switch (status) {

                case WHATS_NEW_AVAILABLE:
                    Intent whatsNew = new Intent(getApplicationContext(), WhatsNewActivity.class);
                    // The next-screen intent is passed as an extra for WhatsNewActivity instead of
                    // being started here.
                    whatsNew.putExtra("NEXT_SCREEN_INTENT", nextScreenIntent);
                    startActivity(whatsNew);
                    break;
                case WHATS_NEW_UNAVAILABLE:
                     startActivity(nextScreenIntent);
                     break;

                default:
                    break;
            }

            finish();
        }
    }

    private void checkWhatsNew(Intent nextScreenIntent) {

        // The observer is registered before the check is triggered, so the result of checkWhatsNew
        // reaches handleWhatsNew.
        viewModel.getWhatsNew().observe(this, status -> handleWhatsNew(nextScreenIntent, status));

        viewModel.checkWhatsNew();
    }

    private void updateProgress(Integer progress) {
        binding.progressBar.setProgress(progress);
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        // Gives back the failed fetch's token before initApp takes a new one, so a retry leaves
        // the count where it was.
        releaseStartupTask();
        initApp();
    }

    private void onErrorCancelled(DialogInterface dialog) {
        finish();
    }

    private void openPlayStore(DialogInterface dialog, int which) {
        // Opens the store listing for this package through a market URI and finishes the splash,
        // so startup does not continue once the user chooses to update.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        finish();
    }

    private void onForceUpdateCancelled(DialogInterface dialog) {
        // A forced update closes the app on cancel instead of continuing.
        finish();
    }

    private void onUpdateDeclined(DialogInterface dialog, int which) {
        // Declining or cancelling an optional update gives back the config fetch's token and
        // continues with the current version.
        continueStartup();
    }

    private void onUpdateCancelled(DialogInterface dialog) {
        continueStartup();
    }

    private void revealView(View view, int centerX, int centerY, float radius) {
        view.setVisibility(View.VISIBLE);
        // The reveal runs for 1000 ms with deceleration; the listener starts the logo fade when it
        // begins and gives back the animation token when it ends.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0, radius);
        circularReveal.setDuration(1000);
        circularReveal.setInterpolator(new DecelerateInterpolator());
        circularReveal.addListener(new RevealAnimationListener(this));
        circularReveal.start();
    }

    private void startReveal() {
        // Reveals the background from its centre, with a radius that reaches the corners. For
        // example, a 1080×1920 view gives cx 540, cy 960 and radius √(540² + 960²) ≈ 1101.5. The
        // view is hidden first and the reveal is posted, so the animation starts from an invisible
        // view.
        View view = binding.backgroundImage;
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        float radius = (float) Math.hypot(cx, cy);
        view.setVisibility(View.INVISIBLE);
        view.post(() -> revealView(view, cx, cy, radius));
    }

    private void handleAuthorsResult(NetworkResult networkResult) {
        // Each result handler stores a successful value in AppPreferences and on failure only
        // logs, leaving the stored value untouched; none of them changes the startup count. The
        // casts rely on each LiveData emitting its matching type.
        if (networkResult instanceof NetworkResult.Success) {
            Authors authors = (Authors) ((NetworkResult.Success) networkResult).getValue();
            AppPreferences.setAuthors(getApplicationContext(), authors);

        } else {
            Logger2.error("Author configuration fetch error");
        }
    }

    private void handleExploreTopicsResult(NetworkResult networkResult) {
        if (networkResult instanceof NetworkResult.Success) {
            ExploreTopicConfigResponse exploreTopics = (ExploreTopicConfigResponse) ((NetworkResult.Success) networkResult).getValue();
            AppPreferences.setCommonConfig(getApplicationContext(), exploreTopics);

        } else {
            Logger2.error("Common config configuration fetch error");
        }
    }

    private void handleRecipeSearchTermsResult(NetworkResult networkResult) {
        if (networkResult instanceof NetworkResult.Success) {
            List<String> searchTerms = (List<String>) ((NetworkResult.Success) networkResult).getValue();
            AppPreferences.setDeliciousSearchTerms(getApplicationContext(), searchTerms);

        } else {
            Logger2.error("Fetch error for deliciousRecipeSearchTerms");
        }
    }

    private void handleLocationsResult(NetworkResult networkResult) {
        if (networkResult instanceof NetworkResult.Success) {
            List<Location> locations = (List<Location>) ((NetworkResult.Success) networkResult).getValue();
            AppPreferences.setLocations(getApplicationContext(), locations);

        } else {
            Logger2.error("Locations fetch error");
        }
    }

    private void handleSitemapResult(NetworkResult networkResult) {
        if (networkResult instanceof NetworkResult.Success) {
            SiteMap siteMap = (SiteMap) ((NetworkResult.Success) networkResult).getValue();
            // Subsections get their parent titles before the sitemap is stored, so the saved copy
            // carries them.
            linkSubSections(siteMap);
            AppPreferences.setSiteMap(getApplicationContext(), siteMap);

        } else {
            Logger2.error("Sitemap configuration fetch error");
        }
    }

    private void proceedIfReady(boolean ready) {
        // Only a true value from the loaded LiveData gives back the refresh token.
        if (ready) continueStartup();
    }

    private void handleTeamsResult(NetworkResult networkResult) {
        if (networkResult instanceof NetworkResult.Success) {
            Teams teams = (Teams) ((NetworkResult.Success) networkResult).getValue();
            AppPreferences.setTeams(getApplicationContext(), teams);

        } else {
            Logger2.error("Teams configuration fetch error");
        }
    }
    private void acquireAndCheckAuth() {
        // The token is taken before checkAuthentication runs, because that method can call
        // continueStartup synchronously in its no-refresh branch.
        acquireStartupTask();
        checkAuthentication();
    }

    private void continueStartup() {
        // When the last token comes back, a freshly fetched config is written to ConfigManager; a
        // config that was already cached is not written again.
        if (releaseStartupTask() == 0) {
            if (config != null && !ConfigManager.getInstance(getApplicationContext()).isCachedConfig()) {
                ConfigManager.getInstance(getApplicationContext()).setConfig(config);
            }
            navigateToNextScreen();
        }
    }

    private void saveConfig(AppConfig config) {
        viewModel.storeConfig(config);
    }

    private void trackFirstLaunch() {

        // For example, a time stored ten days ago gives daysSince of 10, which is at least 7, so
        // the banner is turned off; the stored time itself is never reset here.
        if( userSettings.getDiscoverBannerTime() == 0 ) { // first time ever launch
            userSettings.setDiscoverBannerTime(new Date().getTime()); // set to now
        } else {  // subsequent launch, check if 7 days elapsed
            if( DateFormatter.INSTANCE.daysSince(userSettings.getDiscoverBannerTime())>=7L) {
                userSettings.setDiscoverBannerEnabled(false); // disable the banner
            }
        }
    }

    private void setPodcastEnvironment() {
        int env = AppPreferences.getEnvMode(this);
        PodcastEnvironment pe;
        // Mode 0 maps to PROD and mode 2 to UAT; mode 1 and any unknown mode fall back to SIT.
        switch (env) {
            case 0:
                pe = PodcastEnvironment.PROD;
                break;
            case 2:
                pe = PodcastEnvironment.UAT;
                break;
            case 1:
            default:
                pe = PodcastEnvironment.SIT;
                break;
        }

        PodcastSettings.INSTANCE.setEnvironment(pe);
    }

    /**
     * Sets the parent of each subsection to the title of its section.
     */
    private void linkSubSections(SiteMap siteMap) {
        // Only direct subsections are linked; deeper levels keep whatever parent they already had.
        if (siteMap.getSections() == null) return;

        for (Section section : siteMap.getSections()) {
            if (section.subSections != null) {
                for (Section subSection : section.subSections) {
                    subSection.parent = section.title;
                }
            }
        }
    }

    @Override
    public void onConfigFetchSuccess(AppConfig config) {
        onConfigLoaded(config);
    }

    /**
     * Also reached from onConfigLoaded when the config lacks newsSdk, after the cache has been
     * cleared. Without a cached config a retry dialog is shown whose text depends on connectivity,
     * and the fetch token stays held until retry. With a cached config, the auth check runs and
     * the fetch token is given back.
     */
    @Override
    public void onConfigFetchError(Exception cause) {
        binding.progressBar.setVisibility(View.GONE);

        if (ConfigManager.getInstance(getApplicationContext()).getCachedConfig(AppConfig.class) == null) {
            if (!AppUtils.isNetworkConnected(getApplicationContext()))
                showErrorDialog(R.string.dialog_title_no_connection, R.string.dialog_msg_config_error_no_connection);
            else showGenericError(R.string.dialog_msg_unexpected);
        } else {
           acquireAndCheckAuth();
           continueStartup();
        }
    }

    private void startSplashAnimation() {
        // The token is held until the reveal ends, so navigation never happens before the
        // animation completes.
        acquireStartupTask();
        startSplashReveal();
    }

    private void showGenericError(int msg) {
        showErrorDialog(0, msg);
    }

    private void showErrorDialog(int title, int msg) {
        // A title of 0 means no title is shown. Touching outside does not dismiss the dialog, but
        // back still cancels it, which finishes the activity.
        if (isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_button_try_again, this::onRetryClicked)
                .setOnCancelListener(this::onErrorCancelled);
        if (title != 0) builder.setTitle(title);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showUpdateDialog(UpdateConfig update) {
        // A forced update offers no cancel button and finishes the app on back; an optional update
        // lets the reader continue.
        if (isFinishing()) return;
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialogTheme);
        builder.setTitle(update.title);
        builder.setMessage(update.description);
        builder.setPositiveButton(R.string.dialog_button_update, this::openPlayStore);
        if (update.isForce) builder.setOnCancelListener(this::onForceUpdateCancelled);
        else {
            builder.setNegativeButton(R.string.dialog_button_cancel, this::onUpdateDeclined);
            builder.setOnCancelListener(this::onUpdateCancelled);
        }
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The config listener is added before initApp starts the fetch. The deep-link fields are read
     * afterwards, which is still before any navigation, because the reveal token is given back
     * only when the posted animation ends.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        WindowExtensions.hideSystemBars(getWindow());
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        loadBackground();

        viewModel = new ViewModelProvider(this).get(StartupViewModel.class);

        viewModel.getLoaded().observe(this, this::proceedIfReady);

        viewModel.getSitemap().observe(this, this::handleSitemapResult);

        viewModel.getAuthors().observe(this, this::handleAuthorsResult);

        viewModel.getTeams().observe(this, this::handleTeamsResult);

        viewModel.getCommonConfig().observe(this, this::handleExploreTopicsResult);

        viewModel.getLocations().observe(this, this::handleLocationsResult);

        viewModel.getDeliciousTerms().observe(this, this::handleRecipeSearchTermsResult);

        viewModel.getProgress().observe(this, this::updateProgress);

        binding.progressBar.setVisibility(View.VISIBLE);

        applyNightModeColors();

        startSplashAnimation();

        BaseApplication app = (BaseApplication) getApplication();
        app.addConfigListener(this);

        initApp();

        // The counter advances only for returning readers; -1 and -2 mark the first launch and are
        // left for navigateToNextScreen to handle.
        int launchCount = AppPreferences.getOnboardingLaunchCounter(getApplicationContext());
        boolean needsMigration = LocalConfig.notificationNeedsMigration(this, AppPreferences.getNotificationMigrationVersion(this));
        boolean needsToShowMigrationDialog = AppPreferences.isNotificationMigrationDialogNeeded(this);

        if (launchCount > -1 // don't do this on first app launch
                && !AppPreferences.hasOptedInToPush(this) // don't do this if the user has opted to enable push
                && !needsMigration // don't do this if update was applied and user needs to go through migration
                && !needsToShowMigrationDialog) {

            AppPreferences.incrementOnboardingLaunchCounter(this); // increment app launch count
        }

        externalUri = getIntent().getData();
        Logger2.verbose("uri data: %s", externalUri);
        fromExternal = getIntent().getBooleanExtra("from_external", false);
        if (getIntent().hasExtra("capi_article_id"))
            capiArticleId = getIntent().getStringExtra("capi_article_id");

        analytics.initSdk("YOUR_APP_ID", getString(R.string.app_name), AppUtils.getAppVersionName(this));

        DomainConfig.setBaseDomain(AppUtils.getBaseDomain(getApplicationContext()));

        trackFirstLaunch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 closes the splash when that launched activity returns; other codes are
        // ignored.
        switch (requestCode) {
            case 10:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the application stops calling back into a destroyed activity.
        BaseApplication app = (BaseApplication) getApplication();
        app.removeConfigListener(this);
    }

    /**
     * Expects a non-null config, since isChartbeatEnabled and newsSdk are read without a check.
     * After the splash text, image and Chartbeat, one of three paths runs: a missing newsSdk is
     * treated as a failed fetch, a required update shows the dialog, and otherwise the refresh and
     * auth tokens are taken before the fetch token is given back.
     */
    public void onConfigLoaded(AppConfig config) {
        this.config = config;

        setSplashText(config);

        if (config != null && config.splashScreenData != null) {
            // Tablets get the tablet image. It is saved under the name loadBackground reads, but
            // loadBackground already ran in onCreate, so the new image appears on a later launch.
            ArticleHtmlUtils.saveSplashImage(this, "custom_splash_bg.png",
                    BaseApplication.isTablet() ? config.splashScreenData.getSplashImageTablet() :
                            config.splashScreenData.getSplashImageMobile());
        }

        initChartbeat(config.isChartbeatEnabled);

        // Clearing the stored config first means onConfigFetchError treats this as having no usable
        // config.
        if (config.newsSdk == null) {
            ConfigManager.getInstance(getApplicationContext()).removeCachedConfig();
            onConfigFetchError(new NullPointerException());
        } else if (config.needUpdate(2158)) {
            showUpdateDialog(config.newsSdk.update);
        } else {
            refreshPreferences();
            saveConfig(config); //Only save config when needUpdate is false

            // The auth check's token is taken before the fetch's token is given back, so the count
            // cannot reach zero between the two calls.
            acquireAndCheckAuth();
            continueStartup();
        }

        /*
        SPONSOR SPLASH SCREEN
         */
        if (this.config.getSplashScreenSponsor() != null) {
            sponsor =this.config.getSplashScreenSponsor();

            // The sponsor delay is in seconds: a delay of 5 holds navigation for 5000 ms.
            long delayMillis = sponsor.getDelay() != null ? sponsor.getDelay() * 1000 : 3000L; // default 3 sec
            scheduleDelayedProceed(delayMillis);

            // The logo is shown only for an enabled sponsor with a URL; the timer runs regardless
            // of isEnabled.
            if (sponsor.isEnabled() && sponsor.getUrl()!= null) {
                binding.sponsorLogo.setVisibility(View.VISIBLE);
                ImageViewLoadKt.loadImage(binding.sponsorLogo, sponsor.getUrl());
            } else {
                binding.sponsorLogo.setVisibility(View.GONE);
            }
        }
    }
}
