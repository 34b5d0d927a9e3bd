/*
 * Dagger factory that produces a FieldValidator by giving a ColorParser to
 * GsonModule.provideColorStringValidator.
 */
package com.news.screens.di.app;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.screens.util.color.ColorParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_ProvideColorStringValidatorFactory implements Factory<FieldValidator> {
  private final GsonModule module;

  private final Provider<ColorParser> colorParserProvider;

  public GsonModule_ProvideColorStringValidatorFactory(GsonModule module,
      Provider<ColorParser> colorParserProvider) {
    this.module = module;
    this.colorParserProvider = colorParserProvider;
  }

  @Override
  public FieldValidator get() {
    // The ColorParser is resolved on every call and the module is invoked again, so each get() may
    // yield a distinct validator.
    return provideColorStringValidator(module, colorParserProvider.get());
  }

  public static GsonModule_ProvideColorStringValidatorFactory create(GsonModule module,
      Provider<ColorParser> colorParserProvider) {
    return new GsonModule_ProvideColorStringValidatorFactory(module, colorParserProvider);
  }

  public static FieldValidator provideColorStringValidator(GsonModule instance,
      ColorParser colorParser) {
    // A null validator from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideColorStringValidator(colorParser));
  }
}
