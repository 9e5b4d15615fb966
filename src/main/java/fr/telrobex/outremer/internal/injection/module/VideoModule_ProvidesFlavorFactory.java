/*
 * Exposes the String returned by VideoModule.providesFlavor as an injectable binding. get() calls
 * the module method on every request, and a null result fails with a NullPointerException instead
 * of being injected.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoModule_ProvidesFlavorFactory implements Factory<String> {
  private final VideoModule module;

  public VideoModule_ProvidesFlavorFactory(VideoModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesFlavor(module);
  }

  public static VideoModule_ProvidesFlavorFactory create(VideoModule module) {
    return new VideoModule_ProvidesFlavorFactory(module);
  }

  public static String providesFlavor(VideoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFlavor());
  }
}
