/*
 * Exposes the String returned by VideoModule.providesYattaUrl as an injectable binding. Each get()
 * asks the module again, and a null result fails with a NullPointerException rather than reaching
 * a consumer.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoModule_ProvidesYattaUrlFactory implements Factory<String> {
  private final VideoModule module;

  public VideoModule_ProvidesYattaUrlFactory(VideoModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesYattaUrl(module);
  }

  public static VideoModule_ProvidesYattaUrlFactory create(VideoModule module) {
    return new VideoModule_ProvidesYattaUrlFactory(module);
  }

  public static String providesYattaUrl(VideoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesYattaUrl());
  }
}
