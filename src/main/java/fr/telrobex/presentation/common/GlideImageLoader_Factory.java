/*
 * Dagger factory that builds a GlideImageLoader from a Context provider: get() asks the provider
 * for a Context on every call and passes it to newInstance, so each get() constructs a new loader.
 */
package fr.telrobex.presentation.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideImageLoader_Factory implements Factory<GlideImageLoader> {
  private final Provider<Context> contextProvider;

  public GlideImageLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlideImageLoader get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static entry points let generated component code create the factory or build an instance
   * directly without holding a provider.
   */
  public static GlideImageLoader_Factory create(Provider<Context> contextProvider) {
    return new GlideImageLoader_Factory(contextProvider);
  }

  public static GlideImageLoader newInstance(Context context) {
    return new GlideImageLoader(context);
  }
}
