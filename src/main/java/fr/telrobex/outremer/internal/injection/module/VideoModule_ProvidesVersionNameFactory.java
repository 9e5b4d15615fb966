/*
 * Exposes the String returned by VideoModule.providesVersionName as an injectable binding. Each
 * get() reads it from the module again, and checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoModule_ProvidesVersionNameFactory implements Factory<String> {
  private final VideoModule module;

  public VideoModule_ProvidesVersionNameFactory(VideoModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesVersionName(module);
  }

  public static VideoModule_ProvidesVersionNameFactory create(VideoModule module) {
    return new VideoModule_ProvidesVersionNameFactory(module);
  }

  public static String providesVersionName(VideoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVersionName());
  }
}
