package com.news.metroreel.di.app;

import android.app.Application;
import com.news.c3po.C3poRepo;
import com.news.metroreel.di.c3po.C3poModule;
import com.news.metroreel.di.c3po.C3poModule_GetRepoFactory;
import com.news.metroreel.di.id5.Id5ServiceModule;
import com.news.metroreel.di.whatsnew.WhatsNewServiceApiModule;
import com.news.screens.SKAppConfig;
import com.news.screens.di.app.DataModule;
import com.news.screens.di.app.GsonModule;
import com.news.screens.di.app.NetworkModule;
import com.news.screens.di.app.PreferenceModule;
import com.news.screens.di.app.SKUtilsModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule;
import com.news.screens.di.app.fragment.FragmentsModule;
import com.news.screens.frames.FrameRegistry;
import com.news.screens.models.base.Action;
import com.news.screens.models.base.Addition;
import com.news.screens.models.base.Background;
import com.news.screens.models.base.Theater;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.util.TypeRegistry;
import com.news.weather.di.WeatherModule;
import com.sylavel.api.auth.AuthAPI;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.di.app.FileModule;
import com.sylavel.newskit.di.app.NKGsonModule;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule;
import com.sylavel.newskit.di.app.UtilsModule;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule;

import javax.inject.Provider;

/**
 * Holds the modules and bound values that the application-wide component hands out after
 * construction.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
    /**
     * Refers to this same instance.
     */
    private final DaggerApplicationComponent applicationComponent = this;

    private final SKAppConfig appConfig;

    private final ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

    private final FrameRegistry frameRegistry;

    private final FragmentsModule fragmentsModule;

    private final NewsKitFragmentsModule newsKitFragmentsModule;

    /**
     * Holds the NKAppConfig, kept apart from the SKAppConfig in appConfig; the two are set from
     * different parameters.
     */
    private final NKAppConfig appConfig2;

    private final NewsKitDynamicProviderModule newsKitDynamicProviderModule;

    private final Application application;

    private final FileModule fileModule;

    private final C3poModule c3poModule;

    /**
     * Not final and not set in the constructor body, so it stays null until an initialize step
     * assigns it; c3poRepo() must not run before then.
     */
    private Provider<AuthAPI> providesAuthAPIProvider;

    /**
     * Private, so instances come only from builder(). Only the parameters needed after
     * construction are kept as fields; the rest reach the initialize steps and are then dropped.
     */
    private DaggerApplicationComponent(FragmentsModule fragmentsModuleParam, GsonModule gsonModuleParam, DataModule dataModuleParam, NetworkModule networkModuleParam, PreferenceModule preferenceModuleParam, SKUtilsModule sKUtilsModuleParam, ScreenKitDynamicProviderModule screenKitDynamicProviderModuleParam, NKGsonModule nKGsonModuleParam, FileModule fileModuleParam, UtilsModule utilsModuleParam, NewsKitFragmentsModule newsKitFragmentsModuleParam, NewsKitDynamicProviderModule newsKitDynamicProviderModuleParam, C3poModule c3poModuleParam, WeatherModule weatherModuleParam, Id5ServiceModule id5ServiceModuleParam, WhatsNewServiceApiModule whatsNewServiceApiModuleParam, Application applicationParam, SKAppConfig appConfigParam, FrameRegistry frameRegistryParam, TypeRegistry<Theater<?, ?>> theaterRegistryParam, TypeRegistry<Addition> additionsRegistryParam, TypeRegistry<Action> actionsRegistryParam, TypeRegistry<Background> backgroundsRegistryParam, Class<? extends VendorExtensions> vendorExtensionsTypeParam, NKAppConfig nkAppConfigParam) {
        this.appConfig = appConfigParam;

        this.screenKitDynamicProviderModule = screenKitDynamicProviderModuleParam;

        this.frameRegistry = frameRegistryParam;

        this.fragmentsModule = fragmentsModuleParam;

        this.newsKitFragmentsModule = newsKitFragmentsModuleParam;

        this.appConfig2 = nkAppConfigParam;

        this.newsKitDynamicProviderModule = newsKitDynamicProviderModuleParam;

        this.application = applicationParam;

        this.fileModule = fileModuleParam;

        this.c3poModule = c3poModuleParam;

        // Fields are assigned before the initialize steps run, so those steps can read them. Both
        // steps get the full parameter list, including modules not kept as fields.
        initialize(fragmentsModuleParam, gsonModuleParam, dataModuleParam, networkModuleParam, preferenceModuleParam, sKUtilsModuleParam, screenKitDynamicProviderModuleParam, nKGsonModuleParam, fileModuleParam, utilsModuleParam, newsKitFragmentsModuleParam, newsKitDynamicProviderModuleParam, c3poModuleParam, weatherModuleParam, id5ServiceModuleParam, whatsNewServiceApiModuleParam, applicationParam, appConfigParam, frameRegistryParam, theaterRegistryParam, additionsRegistryParam, actionsRegistryParam, backgroundsRegistryParam, vendorExtensionsTypeParam, nkAppConfigParam);
        initialize2(fragmentsModuleParam, gsonModuleParam, dataModuleParam, networkModuleParam, preferenceModuleParam, sKUtilsModuleParam, screenKitDynamicProviderModuleParam, nKGsonModuleParam, fileModuleParam, utilsModuleParam, newsKitFragmentsModuleParam, newsKitDynamicProviderModuleParam, c3poModuleParam, weatherModuleParam, id5ServiceModuleParam, whatsNewServiceApiModuleParam, applicationParam, appConfigParam, frameRegistryParam, theaterRegistryParam, additionsRegistryParam, actionsRegistryParam, backgroundsRegistryParam, vendorExtensionsTypeParam, nkAppConfigParam);
    }

    /**
     * Returns a {@link C3poRepo} built by the C3po module.
     *
     * @return {@link C3poRepo}
     */
    private C3poRepo c3poRepo() {
        // Nothing is cached here: each call goes back through the module and pulls a fresh AuthAPI
        // from the provider at call time.
        return C3poModule_GetRepoFactory.getRepo(c3poModule, application, providesAuthAPIProvider.get());
    }

    /**
     * The only way to obtain a component, since the constructor is private.
     */
    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

}
