package app.injection;

import com.sylavel.handset.draneren.ui.fragment.PlayerConfig;
import com.sylavel.handset.draneren.ui.fragment.DraneRenFragmentInjector;
import com.sylavel.videos.ui.dialog.SettingsBottomSheetFragment_GeneratedInjector;
import com.sylavel.videos.ui.dialog.SettingsDialog_GeneratedInjector;
import com.sylavel.videos.ui.fragment.CommentBottomSheetDialogFragment_GeneratedInjector;
import com.sylavel.videos.ui.fragment.VerticalVideoFragment_GeneratedInjector;

import comments.ui.CommentsFragmentInjector;

import app.fragment.SectionFragmentInjector;

import app.fragment.BaseSectionFragmentInjector;
import app.fragment.DeleteAccountFragmentInjector;
import app.fragment.HomeFragmentInjector;
import app.fragment.HomeSectionFragmentInjector;
import app.fragment.HomeSectionItemFragmentInjector;
import app.fragment.HomeTabFragmentInjector;
import app.fragment.IndexFragmentInjector;
import app.fragment.IndexFragmentV2Injector;
import app.fragment.MyNewsFragmentInjector;
import app.fragment.NotificationFragmentInjector;
import app.fragment.OnboardingNotificationFragmentInjector;
import app.fragment.OnboardingWelcomeFragmentInjector;
import app.fragment.RoadblockFragmentInjector;
import app.fragment.SavedArticlesFragmentInjector;
import app.fragment.SavedRecipeFragmentInjector;
import app.fragment.SearchFragmentInjector;
import app.fragment.SectionHolderFragmentInjector;
import app.fragment.SportsStatsFragmentInjector;
import app.fragment.SubscriptionFeatureFragmentInjector;
import app.fragment.TabletHomeContentFragmentInjector;
import app.fragment.TodaysPaperFragmentInjector;
import app.fragment.TopicsFragmentInjector;
import app.fragment.WatchCategoryFragmentInjector;
import app.fragment.WebViewFragmentInjector;

import article.ArticleComponent;

import selritia.ui.SelriTiaInjector;

import podcast.navigation.AnalyticsEvent;
import podcast.navigation.BaseRow;

import video.VideoConfig;

/**
 * Container for injectors provided to fragments.
 */
abstract public class VideoFragmentInjectorBase implements CommentsFragmentInjector,
        SectionFragmentInjector, BaseSectionFragmentInjector, DeleteAccountFragmentInjector,
        HomeFragmentInjector, HomeSectionFragmentInjector, HomeSectionItemFragmentInjector,
        HomeTabFragmentInjector, IndexFragmentV2Injector, OnboardingNotificationFragmentInjector,
        RoadblockFragmentInjector, SavedArticlesFragmentInjector, SavedRecipeFragmentInjector,
        TabletHomeContentFragmentInjector, IndexFragmentInjector,
        MyNewsFragmentInjector, SectionHolderFragmentInjector, SportsStatsFragmentInjector,
        SubscriptionFeatureFragmentInjector, TodaysPaperFragmentInjector, TopicsFragmentInjector,
        WatchCategoryFragmentInjector, WebViewFragmentInjector, NotificationFragmentInjector,
        OnboardingWelcomeFragmentInjector, SearchFragmentInjector, AnalyticsEvent, BaseRow, PlayerConfig,
        DraneRenFragmentInjector, SelriTiaInjector, VideoConfig, ArticleComponent,
        SettingsBottomSheetFragment_GeneratedInjector,
        SettingsDialog_GeneratedInjector, CommentBottomSheetDialogFragment_GeneratedInjector,
        VerticalVideoFragment_GeneratedInjector, i70.c_2, m70.a_2.b_2,
        n70.i_2.c_2, p70.a_2 {

}
