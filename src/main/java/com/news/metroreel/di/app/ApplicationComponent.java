/*
 * Declares the app-wide Dagger graph, whose implementation Dagger generates from the five listed
 * modules. Under @Singleton, singleton-scoped bindings get one instance per component. The
 * component hands out builders for the comments, audio, theater, Brightcove and NAComponent
 * subcomponents. It gives NewsKitComponent the app's ApplicationDynamicProvider and offers inject
 * methods that fill @Inject members of activities, fragments, frames, view holders and views
 * created outside the graph. The component is created through Builder, and each such object must
 * be passed to its matching inject method before it reads its injected members.
 */
package com.news.metroreel.di.app;

import com.news.metroreel.MEApp;
import com.news.metroreel.comments.MEEditCommentDialogFragment;
import com.news.metroreel.comments.MEFlagCommentDialogFragment;
import com.news.metroreel.comments.frames.MECommentFrame;
import com.news.metroreel.comments.frames.MEEmptyCommentsFrame;
import com.news.metroreel.comments.frames.MENewCommentFrame;
import com.news.metroreel.di.ViewModelModule;
import com.news.metroreel.di.brightcove.MEBrightcoveSubComponent;
import com.news.metroreel.di.comments.MECommentsSubcomponent;
import com.news.metroreel.di.id5.Id5ServiceModule;
import com.news.metroreel.di.theater.TheaterSubcomponent;
import com.news.metroreel.di.whatsnew.WhatsNewServiceApiModule;
import com.news.metroreel.frame.DropdownWithInnerScrollFrame;
import com.news.metroreel.frame.MEBrightCoveFrame;
import com.news.metroreel.frame.MECollectionPaginator;
import com.news.metroreel.frame.MEDefconFrame;
import com.news.metroreel.frame.MESportEventFrame;
import com.news.metroreel.frame.MESportLiveScoreFrame;
import com.news.metroreel.frame.MEWeatherFrame;
import com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction;
import com.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction;
import com.news.metroreel.frame.model.menu.frame.FrameMenuPresenter;
import com.news.metroreel.ui.MEBaseCollectionActivity;
import com.news.metroreel.ui.MEDefaultArticleActivity;
import com.news.metroreel.ui.MESplashActivity;
import com.news.metroreel.ui.onboarding.MEMyLocalSetupActivity;
import com.news.metroreel.ui.onboarding.MEMyNewsSetupActivity;
import com.news.metroreel.ui.onboarding.MEOnboardingActivity;
import com.news.metroreel.ui.savedarticles.BottomBarHelper;
import com.news.metroreel.ui.savedarticles.MEBookmarkScreenView;
import com.news.metroreel.ui.savedarticles.MEBookmarkedArticleFrame;
import com.news.metroreel.ui.savedarticles.MESavedArticlesActivity;
import com.news.metroreel.ui.settings.CustomFontSettingFragment;
import com.news.metroreel.ui.settings.MELoginActivity;
import com.news.metroreel.ui.settings.MESettingsActivity;
import com.news.metroreel.ui.settings.SettingsFragment;
import com.news.metroreel.ui.settings.WebViewFragment;
import com.news.metroreel.ui.sport.MESportsStatisticsActivity;
import com.news.metroreel.ui.weather.MESetLocationActivity;
import com.news.metroreel.ui.weather.MEWeatherActivity;
import com.news.metroreel.ui.whatsnewupdate.WhatsNewActivity;
import com.news.metroreel.ui.widget.FacetFollowButton;
import com.news.metroreel.ui.widget.MEHomeHeaderView;
import com.news.weather.di.WeatherModule;
import com.sylavel.newscomau.app.di.audio.MEAudioSubComponent;
import com.sylavel.newscomau.app.di.components.NAComponent;
import com.sylavel.newskit.audio.di.HasAudioSubcomponentBuilder;
import com.sylavel.newskit.brightcove.di.HasBrightcoveSubcomponentBuilder;
import com.sylavel.newskit.comments.coral.di.HasCoralCommentsSubcomponentBuilder;
import com.sylavel.newskit.di.app.NewsKitComponent;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The main application component used to build all the subcomponents.
 */
@Singleton

@Component(modules = {
    ApplicationModule.class,
    WeatherModule.class,
    ViewModelModule.class,
    Id5ServiceModule.class,
    WhatsNewServiceApiModule.class
})
public abstract class ApplicationComponent extends NewsKitComponent implements
    HasCoralCommentsSubcomponentBuilder,
    HasAudioSubcomponentBuilder,
    HasBrightcoveSubcomponentBuilder {
    // Narrows the inherited return type to the app's comments subcomponent builder. Dagger
    // implements the method, so each call yields a fresh builder, and each build creates a new
    // subcomponent.
    @Override
    public abstract MECommentsSubcomponent.Builder commentsSubcomponentBuilder();

    // Same pattern for audio: the override's return type is the app's MEAudioSubComponent builder.
    @Override
    public abstract MEAudioSubComponent.Builder audioSubcomponentBuilder();

    // Not an override, so only code holding ApplicationComponent itself, not one of the
    // implemented interfaces, can reach the NAComponent builder.
    public abstract NAComponent.Builder naComponentBuilder();

    @Override
    public abstract TheaterSubcomponent.Builder theaterSubcomponentBuilder();

    @Override
    public abstract MEBrightcoveSubComponent.Builder brightcoveSubcomponentBuilder();

    // Dagger builds ApplicationDynamicProvider through its @Inject constructor. Its hooks route
    // the inherited provision points to @Metros-qualified bindings, and its Gson builder also
    // knows MEAudioFrameParams.
    @Override
    protected abstract ApplicationDynamicProvider dynamicProvider();

    // Each inject method fills the @Inject fields and methods of the given object from this graph.
    // Dagger chooses the method by the argument's static type, so a subclass passed in gets only
    // the members known to the named type and its supertypes.
    public abstract void inject(MEApp meApp);

    public abstract void inject(MEBookmarkFrameMenuAction meMEBookmarkFrameMenuAction);

    public abstract void inject(MEBrightCoveFrame.MEInlineBrightcoveViewHolder meMEInlineBrightcoveViewHolder);

    public abstract void inject(MEBookmarkedArticleFrame.MEBookmarkedArticleFrameInjected meBookmarkedArticleFrameInjected);

    public abstract void inject(MESportEventFrame.MESportEventFrameViewHolder meSportEventFrameViewHolder);

    public abstract void inject(MESportLiveScoreFrame.MESportLiveScoreFrameViewHolder meSportLiveScoreFrameViewHolder);

    public abstract void inject(MEDeleteFrameMenuAction meDeleteFrameMenuAction);

    // Served by MENewCommentFrame_MEInjected_MembersInjector, which takes an AuthAPI from its
    // provider and stores it in the object's authAPI field.
    public abstract void inject(MENewCommentFrame.MEInjected meInjected);

    public abstract void inject(MECommentFrame.MEInjected meCommentFrame);

    // MEBaseCollectionActivity and its nested MECollectionView each have their own method, because
    // injecting one does not fill the other's members.
    public abstract void inject(MEBaseCollectionActivity meBaseCollectionActivity);

    public abstract void inject(MEEmptyCommentsFrame.MEEmptyContentFrameInjected meEmptyContentFrameInjected);

    public abstract void inject(MEBookmarkScreenView meBookmarkScreenView);

    public abstract void inject(MESportsStatisticsActivity meSportsStatisticsActivity);

    // Injection targets include nested factories, holders and helper types, so objects that are
    // not activities or fragments can still pull dependencies from this graph.
    public abstract void inject(MEDefconFrame.ViewHolderFactory meViewHolderFactory);

    public abstract void inject(FrameMenuPresenter frameMenuPresenter);

    // Dagger generates the implementation of this builder. The build step it inherits returns
    // ApplicationComponent, which is the only way the component gets created.
    @Component.Builder
    public static abstract class Builder extends NewsKitComponent.Builder<ApplicationComponent, ApplicationComponent.Builder> {
        /**
         * Package-private, so only code in this package, such as the builder Dagger generates
         * here, can subclass it.
         */
        Builder() {}
    }
    public abstract void inject(MECollectionPaginator meCollectionPaginator);

    public abstract void inject(BottomBarHelper injected);


    public abstract void inject(MEMyLocalSetupActivity injected);

    public abstract void inject(MEMyNewsSetupActivity injected);

    public abstract void inject(MEOnboardingActivity injected);

    public abstract void inject(MEBaseCollectionActivity.MECollectionView injected);

    public abstract void inject(MELoginActivity injected);

    public abstract void inject(MESettingsActivity injected);

    public abstract void inject(WebViewFragment injected);

    public abstract void inject(SettingsFragment injected);

    // The nested Injected types of the comment dialog fragments are injected separately from the
    // fragments themselves, so callers pass those objects, not the fragments.
    public abstract void inject(MEEditCommentDialogFragment.Injected injected);

    public abstract void inject(MEFlagCommentDialogFragment.Injected injected);

    public abstract void inject(DropdownWithInnerScrollFrame.ViewHolder injected);

    public abstract void inject(MEWeatherFrame.MEWeatherFrameInjection injected);

    public abstract void inject(MESplashActivity injected);

    public abstract void inject(MESavedArticlesActivity.MESavedArticlesInjection injected);

    public abstract void inject(MESetLocationActivity.MESetLocationInjection injected);

    public abstract void inject(MEDefaultArticleActivity injected);

    public abstract void inject(MEWeatherActivity.MEWeatherActivityInjection injected);

    public abstract void inject(CustomFontSettingFragment customFontSettingFragment);

    // Like every method here, this must run before WhatsNewActivity touches any field Dagger is
    // meant to set; until then those fields hold their defaults.
    public abstract void inject(WhatsNewActivity whatsNewActivity);

    public abstract void inject(FacetFollowButton facetFollowButton);

    public abstract void inject(MEHomeHeaderView homeHeaderView);

}
