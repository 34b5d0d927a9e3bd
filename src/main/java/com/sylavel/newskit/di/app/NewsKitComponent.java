/*
 * Declares a singleton-scoped Dagger component that extends ScreenKitComponent and is built from
 * NewsKitModule; Dagger implements its abstract methods. Objects created outside the graph pass
 * themselves to an inject method to receive their dependencies. The component is built through
 * Builder.build(), which registers a NewsKitDynamicProviderModule, builds through the ScreenKit
 * builder, and only then gives the module the finished component's dynamic provider.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.di.app.ScreenKitComponent;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.NewsKitApplication;
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent;
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl;
import com.sylavel.newskit.frame.BannerFrame;
import com.sylavel.newskit.frame.BaseArticleFrame;
import com.sylavel.newskit.frame.BookmarkedArticleFrame;
import com.sylavel.newskit.frame.EmptyBookmarkFrame;
import com.sylavel.newskit.frame.ExpandableFrame;
import com.sylavel.newskit.frame.FollowFrame;
import com.sylavel.newskit.frame.InstagramFrame;
import com.sylavel.newskit.frame.LocationFrame;
import com.sylavel.newskit.frame.RadioListFrame;
import com.sylavel.newskit.frame.ScreenFrame;
import com.sylavel.newskit.frame.ScrollingGalleryFrame;
import com.sylavel.newskit.frame.ShareQuoteFrame;
import com.sylavel.newskit.frame.TickerListFrame;
import com.sylavel.newskit.frame.TwitterFrame;
import com.sylavel.newskit.frame.VimeoFrame;
import com.sylavel.newskit.frame.WeatherFrame;
import com.sylavel.newskit.frame.WebViewFrame;
import com.sylavel.newskit.ui.ArticleShareContent;
import com.sylavel.newskit.ui.article.ArticleScreenView;
import com.sylavel.newskit.ui.collection.CollectionScreenView;

import com.sylavel.newskit.ui.collection.BookmarkScreenView;
import com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator;
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity;
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity;
import com.sylavel.newskit.ui.DeepLinkActivity;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService;
import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

/**
 * The NewsKit application component: the ScreenKit graph plus NewsKit's config, repositories,
 * downloads and the members injection of NewsKit's frames, views and activities.
 */
@Singleton
@Component(modules = {NewsKitModule.class})
public abstract class NewsKitComponent extends ScreenKitComponent {

  // Protected for the same reason as in ScreenKitComponent: only Builder.build() reads it.
  @Override
  protected abstract NewsKitDynamicProvider dynamicProvider();

  // Narrowed so theater activities get the NewsKit theater subcomponent builder.
  @Override
  public abstract NewsKitTheaterSubcomponent.Builder<?, ?> theaterSubcomponentBuilder();

  // Members injection: Dagger fills the @Inject fields and methods of an object that already
  // exists, so the caller constructs it first and then calls inject with it.
  public abstract void inject(NewsKitApplication app);

  // The worker factory's dependencies are present only after this call has run, not at
  // construction.
  public abstract void inject(WorkerFactoryImpl workerFactory);

  public abstract void inject(BannerFrame.Injected injected);

  public abstract void inject(BaseArticleFrame.ArticleFrameInjected injected);

  public abstract void inject(BookmarkedArticleFrame.BookmarkArticleFrameInjected injected);

  public abstract void inject(EmptyBookmarkFrame.EmptyBookmarkFrameInjected injected);

  // Dagger injects the exact declared type and its supertypes, so a subclass passed here does not
  // get its own @Inject fields set; a new holder type needs its own method.
  public abstract void inject(ExpandableFrame.ViewHolder viewHolder);

  public abstract void inject(FollowFrame.FollowFrameInjected injected);

  public abstract void inject(InstagramFrame.Injected injected);

  public abstract void inject(LocationFrame.LocationFrameInjected injected);

  public abstract void inject(RadioListFrame.RadioListInjected injected);

  public abstract void inject(ScreenFrame.ViewHolder viewHolder);

  public abstract void inject(ScrollingGalleryFrame.ScrollingGalleryFrameInjected injected);

  public abstract void inject(ShareQuoteFrame.Injected injected);

  public abstract void inject(TickerListFrame tickerListFrame);

  public abstract void inject(TwitterFrame.Injected injected);

  public abstract void inject(VimeoFrame.ViewHolder viewHolder);

  public abstract void inject(WeatherFrame weatherFrame);

  public abstract void inject(WebViewFrame.Injected injected);

  public abstract void inject(ArticleShareContent.Injected injected);

  public abstract void inject(ArticleScreenView.Injected injected);

  public abstract void inject(CollectionScreenView.Injected injected);

  // The remote-view factory and its service each need their own call; injecting one does not
  // inject the other.
  public abstract void inject(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory injected);

  public abstract void inject(LatestNewsRemoteViewService injected);

  public abstract void inject(DeepLinkActivity deepLinkActivity);

  public abstract void inject(FullscreenImageGalleryActivity.Injected injected);

  public abstract void inject(FullscreenGalleryActivity target);

  public abstract void inject(TabImageBackgroundAnimator target);

  public abstract void inject(BookmarkScreenView.Injected injected);

  // @Component.Builder makes this the builder Dagger implements, with C fixed to NewsKitComponent
  // and B to itself, so chained setters return DefaultBuilder.
  @Component.Builder
  public abstract static class DefaultBuilder extends Builder<NewsKitComponent, DefaultBuilder> {}

  // Self-typed like ScreenKitComponent.Builder, so an app component's builder keeps its own types.
  public abstract static class Builder<C extends NewsKitComponent, B extends Builder<C, B>>
      extends ScreenKitComponent.Builder<C, B> {

    /**
     * Adds the passed NKAppConfig to the graph as a binding; Dagger's builder requires it to be
     * set before build().
     */
    @BindsInstance public abstract B appConfig(NKAppConfig appConfig);

    /**
     * Like the ScreenKit module, the NewsKit module is attached before the component is built and
     * gets its dynamic provider, which comes from the finished component, only afterwards.
     */
    @Override
    public C build() {
      NewsKitDynamicProviderModule dynamicProviderModule = new NewsKitDynamicProviderModule();
      // Registration has to come before super.build(), because the graph is built from the modules
      // the builder holds at that moment.
      setNewsKitDynamicProviderModule(dynamicProviderModule);
      C newsKitComponent = super.build();
      // This updates the module object registered above rather than a copy, which is why the local
      // reference is kept until after the component exists.
      dynamicProviderModule.setDynamicProvider(newsKitComponent.dynamicProvider());
      return newsKitComponent;
    }

    /**
     * build() is this class's only caller, and it passes a fresh module on each build() call.
     */
    protected abstract B setNewsKitDynamicProviderModule(NewsKitDynamicProviderModule module);
  }
}
