/*
 * Turns the app config, a GsonBuilder and eight adapter factories into one Gson by handing them
 * all to GsonModule.provideGson. A component builds this factory through create() with the module
 * and one Provider per dependency; get() resolves each Provider and forwards the values through
 * the static provideGson, which code already holding the values can call on its own. No result is
 * kept between calls, so whether one Gson is shared depends on how the component scopes this
 * binding.
 */
package com.news.screens.di.app;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.news.screens.SKAppConfig;
import com.news.screens.models.base.Action;
import com.news.screens.models.base.Addition;
import com.news.screens.models.base.Background;
import com.news.screens.models.base.ContentEntry;
import com.news.screens.models.base.FrameParams;
import com.news.screens.models.base.Theater;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.repository.typeadapter.ConcreteTypeRuntimeTypeAdapterFactory;
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory;
import com.news.screens.repository.typeadapter.VerifyTypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the app's Gson from the builder and every runtime type adapter factory, in the module's
 * registration order. Each get() asks the providers again and calls the module;
 * a null from the module throws NullPointerException instead of being passed on.
 */
public final class GsonModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * The static provideGson takes this module as its first argument rather than reading the field,
   * so both paths reach the same module method.
   */
  private final GsonModule module;

  /**
   * The factory never reads the config itself; it only carries it to the module alongside the
   * builder.
   */
  private final Provider<SKAppConfig> appConfigProvider;

  /**
   * The module receives whatever this binding returns; the default in
   * ScreenKitDynamicProviderDefaultsModule builds a new GsonBuilder on each call.
   */
  private final Provider<GsonBuilder> gsonBuilderProvider;

  /**
   * Six of these providers share the type RuntimeTypeAdapterFactory and differ only in the type
   * argument, and that argument alone tells the component which binding goes into each.
   */
  private final Provider<RuntimeTypeAdapterFactory<FrameParams>> frameParamsRuntimeTypeAdapterFactoryProvider;

  private final Provider<RuntimeTypeAdapterFactory<ContentEntry>> contentEntryRuntimeTypeAdapterFactoryProvider;

  /**
   * The only wildcard-typed dependency: its element type is whichever VendorExtensions subclass
   * the graph binds, so the exact type is not known here.
   */
  private final Provider<ConcreteTypeRuntimeTypeAdapterFactory<? extends VendorExtensions>> extensionsRuntimeTypeAdapterFactoryProvider;

  /**
   * Theater has two wildcard type parameters, and the binding must be declared with exactly
   * Theater<?, ?> for the component to match it.
   */
  private final Provider<RuntimeTypeAdapterFactory<Theater<?, ?>>> theaterRuntimeTypeAdapterFactoryProvider;

  private final Provider<RuntimeTypeAdapterFactory<Addition>> additionsRuntimeTypeAdapterFactoryProvider;

  private final Provider<RuntimeTypeAdapterFactory<Action>> actionsRuntimeTypeAdapterFactoryProvider;

  private final Provider<RuntimeTypeAdapterFactory<Background>> backgroundsRuntimeTypeAdapterFactoryProvider;

  /**
   * Unlike the other factories this one is not keyed to a model type; it is built from the map of
   * validators.
   */
  private final Provider<VerifyTypeAdapterFactory> verifyTypeAdapterFactoryProvider;

  /**
   * Only stores the Providers; nothing is resolved here, so creating the factory builds none of
   * its dependencies.
   */
  public GsonModule_ProvideGsonFactory(GsonModule module, Provider<SKAppConfig> appConfigProvider, Provider<GsonBuilder> gsonBuilderProvider, Provider<RuntimeTypeAdapterFactory<FrameParams>> frameParamsRuntimeTypeAdapterFactoryProvider, Provider<RuntimeTypeAdapterFactory<ContentEntry>> contentEntryRuntimeTypeAdapterFactoryProvider, Provider<ConcreteTypeRuntimeTypeAdapterFactory<? extends VendorExtensions>> extensionsRuntimeTypeAdapterFactoryProvider, Provider<RuntimeTypeAdapterFactory<Theater<?, ?>>> theaterRuntimeTypeAdapterFactoryProvider, Provider<RuntimeTypeAdapterFactory<Addition>> additionsRuntimeTypeAdapterFactoryProvider, Provider<RuntimeTypeAdapterFactory<Action>> actionsRuntimeTypeAdapterFactoryProvider, Provider<RuntimeTypeAdapterFactory<Background>> backgroundsRuntimeTypeAdapterFactoryProvider, Provider<VerifyTypeAdapterFactory> verifyTypeAdapterFactoryProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.frameParamsRuntimeTypeAdapterFactoryProvider = frameParamsRuntimeTypeAdapterFactoryProvider;
    this.contentEntryRuntimeTypeAdapterFactoryProvider = contentEntryRuntimeTypeAdapterFactoryProvider;
    this.extensionsRuntimeTypeAdapterFactoryProvider = extensionsRuntimeTypeAdapterFactoryProvider;
    this.theaterRuntimeTypeAdapterFactoryProvider = theaterRuntimeTypeAdapterFactoryProvider;
    this.additionsRuntimeTypeAdapterFactoryProvider = additionsRuntimeTypeAdapterFactoryProvider;
    this.actionsRuntimeTypeAdapterFactoryProvider = actionsRuntimeTypeAdapterFactoryProvider;
    this.backgroundsRuntimeTypeAdapterFactoryProvider = backgroundsRuntimeTypeAdapterFactoryProvider;
    this.verifyTypeAdapterFactoryProvider = verifyTypeAdapterFactoryProvider;
  }

  @Override
  public Gson get() {
    // Java evaluates arguments left to right, so the config is resolved first and the verify
    // factory last; if any Provider throws, the later ones are never asked and the module is never
    // called.
    return provideGson(module, appConfigProvider.get(), gsonBuilderProvider.get(), frameParamsRuntimeTypeAdapterFactoryProvider.get(), contentEntryRuntimeTypeAdapterFactoryProvider.get(), extensionsRuntimeTypeAdapterFactoryProvider.get(), theaterRuntimeTypeAdapterFactoryProvider.get(), additionsRuntimeTypeAdapterFactoryProvider.get(), actionsRuntimeTypeAdapterFactoryProvider.get(), backgroundsRuntimeTypeAdapterFactoryProvider.get(), verifyTypeAdapterFactoryProvider.get());
  }

  /**
   * Static entry point for the generated component; it does the same as the constructor.
   */
  public static GsonModule_ProvideGsonFactory create(GsonModule module, Provider<SKAppConfig> appConfigProvider, Provider<GsonBuilder> gsonBuilderProvider, Provider<RuntimeTypeAdapterFactory<FrameParams>> frameParamsRuntimeTypeAdapterFactoryProvider, Provider<RuntimeTypeAdapterFactory<ContentEntry>> contentEntryRuntimeTypeAdapterFactoryProvider, Provider<ConcreteTypeRuntimeTypeAdapterFactory<? extends VendorExtensions>> extensionsRuntimeTypeAdapterFactoryProvider, Provider<RuntimeTypeAdapterFactory<Theater<?, ?>>> theaterRuntimeTypeAdapterFactoryProvider, Provider<RuntimeTypeAdapterFactory<Addition>> additionsRuntimeTypeAdapterFactoryProvider, Provider<RuntimeTypeAdapterFactory<Action>> actionsRuntimeTypeAdapterFactoryProvider, Provider<RuntimeTypeAdapterFactory<Background>> backgroundsRuntimeTypeAdapterFactoryProvider, Provider<VerifyTypeAdapterFactory> verifyTypeAdapterFactoryProvider) {
    return new GsonModule_ProvideGsonFactory(module, appConfigProvider, gsonBuilderProvider, frameParamsRuntimeTypeAdapterFactoryProvider, contentEntryRuntimeTypeAdapterFactoryProvider, extensionsRuntimeTypeAdapterFactoryProvider, theaterRuntimeTypeAdapterFactoryProvider, additionsRuntimeTypeAdapterFactoryProvider, actionsRuntimeTypeAdapterFactoryProvider, backgroundsRuntimeTypeAdapterFactoryProvider, verifyTypeAdapterFactoryProvider);
  }

  /**
   * Takes values that are already resolved, so a component holding them can skip the Providers;
   * they reach the module in the same order they arrive.
   */
  public static Gson provideGson(GsonModule instance, SKAppConfig appConfig, GsonBuilder gsonBuilder, RuntimeTypeAdapterFactory<FrameParams> frameParamsRuntimeTypeAdapterFactory, RuntimeTypeAdapterFactory<ContentEntry> contentEntryRuntimeTypeAdapterFactory, ConcreteTypeRuntimeTypeAdapterFactory<? extends VendorExtensions> extensionsRuntimeTypeAdapterFactory, RuntimeTypeAdapterFactory<Theater<?, ?>> theaterRuntimeTypeAdapterFactory, RuntimeTypeAdapterFactory<Addition> additionsRuntimeTypeAdapterFactory, RuntimeTypeAdapterFactory<Action> actionsRuntimeTypeAdapterFactory, RuntimeTypeAdapterFactory<Background> backgroundsRuntimeTypeAdapterFactory, VerifyTypeAdapterFactory verifyTypeAdapterFactory) {
    // A non-null result is returned as the same reference, with no wrapping.
    return Preconditions.checkNotNullFromProvides(instance.provideGson(appConfig, gsonBuilder, frameParamsRuntimeTypeAdapterFactory, contentEntryRuntimeTypeAdapterFactory, extensionsRuntimeTypeAdapterFactory, theaterRuntimeTypeAdapterFactory, additionsRuntimeTypeAdapterFactory, actionsRuntimeTypeAdapterFactory, backgroundsRuntimeTypeAdapterFactory, verifyTypeAdapterFactory));
  }
}
