/*
 * Dagger members injector that fills the injectable fields of an ArticleScreenView after the view
 * has been constructed. It stores one Provider per dependency and resolves none of them until
 * injectMembers runs. injectMembers calls get() on each provider and passes the result to a static
 * setter. The seven base-container dependencies go through BaseContainerView_MembersInjector's
 * setters first, and then this class's own setter assigns the theater repository. Whether each
 * injection receives a fresh or a shared instance depends on the scope behind each provider.
 */
package com.sylavel.newskit.ui.article;

import com.news.screens.SKAppConfig;
import com.news.screens.frames.FrameInjector;
import com.news.screens.paywall.PaywallManager;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.BaseContainerView_MembersInjector;
import com.news.screens.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleScreenView_MembersInjector implements MembersInjector<ArticleScreenView>
{
    /**
     * Providers for the fields filled through the base container injector. They are only stored
     * here and are read on each injectMembers call.
     */
    private final Provider<SKAppConfig> appConfigProvider;
    private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;
    private final Provider<FrameInjector> frameInjectorProvider;

    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<NetworkReceiver> networkReceiverProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<PaywallManager> paywallManagerProvider;

    /**
     * Provider for the single field this class assigns itself rather than through the base
     * injector.
     */
    private final Provider<TheaterRepository> theaterRepositoryProvider;

    /**
     * Stores references only and calls no get(), so building the injector resolves no dependency.
     */
    public ArticleScreenView_MembersInjector(Provider<SKAppConfig> appConfigProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider, Provider<FrameInjector> frameInjectorProvider, Provider<SchedulersProvider> schedulersProvider, Provider<NetworkReceiver> networkReceiverProvider, Provider<UserManager> userManagerProvider, Provider<PaywallManager> paywallManagerProvider, Provider<TheaterRepository> theaterRepositoryProvider) {
        this.appConfigProvider = appConfigProvider;
        this.requestParamsBuilderProvider = requestParamsBuilderProvider;
        this.frameInjectorProvider = frameInjectorProvider;
        this.schedulersProvider = schedulersProvider;
        this.networkReceiverProvider = networkReceiverProvider;
        this.userManagerProvider = userManagerProvider;
        this.paywallManagerProvider = paywallManagerProvider;
        this.theaterRepositoryProvider = theaterRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<ArticleScreenView> create(Provider<SKAppConfig> appConfigProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider, Provider<FrameInjector> frameInjectorProvider, Provider<SchedulersProvider> schedulersProvider, Provider<NetworkReceiver> networkReceiverProvider, Provider<UserManager> userManagerProvider, Provider<PaywallManager> paywallManagerProvider, Provider<TheaterRepository> theaterRepositoryProvider) {
        return new ArticleScreenView_MembersInjector(appConfigProvider, requestParamsBuilderProvider, frameInjectorProvider, schedulersProvider, networkReceiverProvider, userManagerProvider, paywallManagerProvider, theaterRepositoryProvider);
    }


    @Override
    public void injectMembers(ArticleScreenView instance) {
        // Base fields are filled first, in constructor-argument order. Each get() resolves its
        // dependency here, so a provider that throws leaves every later field unset.
        BaseContainerView_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
        BaseContainerView_MembersInjector.injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
        BaseContainerView_MembersInjector.injectFrameInjector(instance, frameInjectorProvider.get());

        BaseContainerView_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
        BaseContainerView_MembersInjector.injectNetworkReceiver(instance, networkReceiverProvider.get());
        BaseContainerView_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseContainerView_MembersInjector.injectPaywallManager(instance, paywallManagerProvider.get());

        // Set last, after every base field is in place.
        injectTheaterRepository(instance, theaterRepositoryProvider.get());
    }

    ///////////////////////////////////////////////////////////////////////////
    // Injection - ArticleScreenView
    ///////////////////////////////////////////////////////////////////////////

    public static void injectTheaterRepository(ArticleScreenView instance, TheaterRepository theaterRepository)
    {
        // Plain field write, so a null argument is stored as given. Being public and static, it
        // can also be called by other injectors without an instance of this class.
        instance.theaterRepository = theaterRepository;
    }
}
