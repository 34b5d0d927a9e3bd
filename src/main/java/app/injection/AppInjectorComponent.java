/*
 * AppInjectorComponent is an empty abstract class that gathers activity injector interfaces and
 * many others into one supertype. Because it is abstract, it need not implement their methods. Any
 * concrete subclass must implement every abstract method of every listed interface, for example
 * injectAbTestingVariant, injectRecentlyViewed and injectRoadblock. Adding a method to any listed
 * interface therefore forces a change in that subclass.
 */
package app.injection;

import com.app.singlewebview.ui.WebViewActivityInjector;
import com.sylavel.videos.ui.VideosListActivity_GeneratedInjector;

import comments.ui.CommentsActivityInjector;
import comments.ui.ViewDiscussionActivityInjector;

import weather.ChangeLocationComponent;
import weather.WeatherComponent;

import whatsnew.WhatsNewComponent;

import app.onboarding.DttvOnboardingComponent;

import article.AdFactory;
import article.AnalyticsEvent;
import article.ArticleListener;

import feature.CastEndCountEvent;
import feature.FeedComponent;
import feature.SearchComponent;
import feature.SettingsComponent;
import feature.ToolbarComponent;

import app.subscription.MEConnectActivityInjector;
import app.subscription.MESubscribeActivityInjector;

import app.abtesting.injection.AbTestingVariantInjector;

import app.draneren.listener.VideoSubIndexListener;

import app.player2.PlayerActivityHandler;

import app.puzzle.ui.PositionMapper;

/**
 * Unimported names such as RecentlyViewedInjector, RoadblockInjector and BodyHeaderBlock resolve
 * to this same package. AnalyticsEvent here is article.AnalyticsEvent, not the podcast.navigation
 * type that VideoFragmentInjectorBase implements. Where two interfaces declare the same signature,
 * one implementation serves both.
 */
abstract public class AppInjectorComponent implements WebViewActivityInjector, CommentsActivityInjector,
        ViewDiscussionActivityInjector, BodyHeaderBlock, ArticleActivityInjector, BookmarksActivityInjector,
        CategoryActivityInjector, DeepLinkActivityInjector, EditionActivityInjector, GalleryActivityInjector,
        LoginActivityInjector, MainActivityInjector, NotificationsActivityInjector, RecentlyViewedInjector,
        RoadblockInjector, SavedActivityInjector, SearchActivityInjector, SectionActivityInjector,
        ShareActivityInjector, SplashActivityInjector, TopicActivityInjector, VideoActivityInjector,
        MEConnectActivityInjector, MESubscribeActivityInjector, AbTestingVariantInjector,
        SearchComponent, ToolbarComponent, SettingsComponent,
        FeedComponent, CastEndCountEvent, VideoSubIndexListener, ChangeLocationComponent, WeatherComponent,
        PositionMapper, WhatsNewComponent, DttvOnboardingComponent, PlayerActivityHandler, AdFactory,
        ArticleListener, AnalyticsEvent, VideosListActivity_GeneratedInjector,
        i70.a_2, m70.a_2.a_3, m70.e_2, n70.f_2.a_2, n70.i_2.b_2, p70.a_2 {

}
