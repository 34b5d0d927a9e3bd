/*
 * Declares ScreenKit's app-wide Dagger component, which exposes shared singletons, the theater
 * subcomponent builder and member-injection entry points. Callers bind the Application, app
 * config, type registries and vendor-extension class as instances, then call build(). build()
 * attaches a ScreenKitDynamicProviderModule, creates the component through _build(), and only then
 * gives the module the component's own ScreenKitDynamicProvider. The C and B type parameters let
 * subclassed components and builders reuse this flow.
 */
package com.news.screens.di.app;

import android.app.Application;

import com.google.gson.Gson;
import com.news.screens.SKAppConfig;
import com.news.screens.di.theater.ScreenKitTheaterSubcomponent;
import com.news.screens.events.EventBus;
import com.news.screens.frames.FrameInjected;
import com.news.screens.frames.FrameRegistry;
import com.news.screens.frames.FrameViewHolderInjected;
import com.news.screens.models.base.Action;
import com.news.screens.models.base.Addition;
import com.news.screens.models.base.Background;
import com.news.screens.models.base.Theater;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.ui.container.ContainerInjected;
import com.news.screens.ui.container.FrameAdapter;
import com.news.screens.ui.misc.TextView;
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment;
import com.news.screens.ui.theater.fragment.BaseTheaterFragment;
import com.news.screens.ui.transform.DataTransforms;
import com.news.screens.ui.web.WebViewActivity;
import com.news.screens.util.TypeRegistry;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.remoteconfig.RemoteConfig;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

/**
 * The main Dagger Component for ScreenKit dependency injection.  Ensures dependency singletons.
 */
@Singleton
@Component(modules = {ScreenKitModule.class})
public abstract class ScreenKitComponent {

  // Returns a builder for the theater subcomponent, which can use this component's bindings; the
  // wildcards leave its concrete types to the subcomponent's declaration.
  public abstract ScreenKitTheaterSubcomponent.Builder<?, ?> theaterSubcomponentBuilder();

  // ScreenKit provided singletons
  public abstract EventBus eventBus();

  public abstract Gson gson();

  public abstract TypefaceCache typefaceCache();

  public abstract RemoteConfig remoteConfig();

  public abstract FollowManager followManager();

  // Protected so only build() and subclasses reach it; build() uses it to pass the @Singleton
  // ScreenKitDynamicProvider to the module.
  protected abstract ScreenKitDynamicProvider dynamicProvider();

  // Each inject method fills the @Inject fields of an object created elsewhere from this
  // component's graph, so that object must be passed here before it reads those fields.
  public abstract void inject(FrameViewHolderInjected injected);

  public abstract void inject(DataTransforms injected);

  public abstract void inject(TextView injected);

  public abstract void inject(FrameInjected injected);

  public abstract void inject(FrameAdapter.Injected injected);

  public abstract void inject(ContainerInjected injected);

  public abstract void inject(BaseTheaterFragment.Injected injected);

  public abstract void inject(BaseContainerScreenFragment.Injected injected);

  public abstract void inject(WebViewActivity injected);

  @Component.Builder
  public abstract static class DefaultBuilder
      extends Builder<ScreenKitComponent, DefaultBuilder> {}

  public abstract static class Builder<C extends ScreenKitComponent, B extends Builder<C, B>> {

    @BindsInstance public abstract B application(Application app);

    @BindsInstance public abstract B appConfig(SKAppConfig appConfig);

    @BindsInstance public abstract B theaterRegistry(
        TypeRegistry<Theater<?,?>> theaterTypeRegistry);

    @BindsInstance public abstract B frameRegistry(FrameRegistry frameRegistry);

    @BindsInstance public abstract B backgroundsRegistry(
        TypeRegistry<Background> backgroundTypeRegistry);

    @BindsInstance public abstract B actionsRegistry(TypeRegistry<Action> actionTypeRegistry);

    @BindsInstance public abstract B additionsRegistry(
        TypeRegistry<Addition> additionTypeRegistry);

    @BindsInstance public abstract B vendorExtensionsType(
        Class<? extends VendorExtensions> vendorExtensionsType);

    public C build() {
      ScreenKitDynamicProviderModule dynamicProviderModule = new ScreenKitDynamicProviderModule();
      // The cast holds when B is the concrete builder class itself, as DefaultBuilder declares.
      @SuppressWarnings("unchecked")
      B builder = (B) this;
      // The module is supplied before _build() so the component is created around this exact
      // instance, which build() still holds.
      C screenKitComponent = builder.setScreenKitDynamicProviderModule(dynamicProviderModule)._build();
      // Only the finished component can return its ScreenKitDynamicProvider, so the module is
      // completed after _build(); calling _build() directly skips this step.
      dynamicProviderModule.setDynamicProvider(screenKitComponent.dynamicProvider());
      return screenKitComponent;
    }

    protected abstract B setScreenKitDynamicProviderModule(ScreenKitDynamicProviderModule module);

    public abstract C _build();
  }
}
