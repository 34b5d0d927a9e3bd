/*
 * Adapts SKUtilsModule.providesColorParser() to Dagger's Factory interface. get() delegates to the
 * static providesColorParser, which calls the module with no other dependencies and throws through
 * checkNotNullFromProvides if it returns null.
 */
package com.news.screens.di.app;

import com.news.screens.util.color.ColorParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SKUtilsModule_ProvidesColorParserFactory implements Factory<ColorParser> {
  private final SKUtilsModule module;

  public SKUtilsModule_ProvidesColorParserFactory(SKUtilsModule module) {
    this.module = module;
  }

  @Override
  public ColorParser get() {
    // Nothing is cached here, so each call reaches the module.
    return providesColorParser(module);
  }

  public static SKUtilsModule_ProvidesColorParserFactory create(SKUtilsModule module) {
    return new SKUtilsModule_ProvidesColorParserFactory(module);
  }

  public static ColorParser providesColorParser(SKUtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesColorParser());
  }
}
