/*
 * Holds one DeepLinkModule and asks it again for the URL on each get(), with no caching. If the
 * module returns null, checkNotNullFromProvides throws instead of injecting the null.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the base URL string from DeepLinkModule on every get().
 */
public final class DeepLinkModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final DeepLinkModule module;

  public DeepLinkModule_ProvidesBaseUrlFactory(DeepLinkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesBaseUrl(module);
  }

  public static DeepLinkModule_ProvidesBaseUrlFactory create(DeepLinkModule module) {
    return new DeepLinkModule_ProvidesBaseUrlFactory(module);
  }

  /**
   * Static path that needs no factory instance; any caller holding just a module can use it.
   */
  public static String providesBaseUrl(DeepLinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBaseUrl());
  }
}
