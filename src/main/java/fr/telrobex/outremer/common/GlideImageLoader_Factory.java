/*
 * Supplies GlideImageLoader instances to Dagger: the factory keeps a Context provider, and each
 * get asks it for a Context and hands that to newInstance, which calls the constructor.
 */
package fr.telrobex.outremer.common;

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
    // Builds a new loader on every call; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static GlideImageLoader_Factory create(Provider<Context> contextProvider) {
    return new GlideImageLoader_Factory(contextProvider);
  }

  public static GlideImageLoader newInstance(Context context) {
    return new GlideImageLoader(context);
  }
}
