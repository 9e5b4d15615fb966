/*
 * Builds a ResourceProvider from a Context and a version name. Each is read from its Provider on
 * every get() call, so every call returns a new instance. create() wraps two providers in a
 * factory, and newInstance() builds one directly from plain values.
 */
package fr.telrobex.presentation.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<String> versionNameProvider;

  public ResourceProvider_Factory(Provider<Context> contextProvider, Provider<String> versionNameProvider) {
    this.contextProvider = contextProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public ResourceProvider get() {
    return newInstance(contextProvider.get(), versionNameProvider.get());
  }

  public static ResourceProvider_Factory create(Provider<Context> contextProvider, Provider<String> versionNameProvider) {
    return new ResourceProvider_Factory(contextProvider, versionNameProvider);
  }

  public static ResourceProvider newInstance(Context context, String versionName) {
    return new ResourceProvider(context, versionName);
  }
}
