/*
 * Supplies an OkHttpClient.Builder, not a built client, by passing the Context from its provider
 * to DataModule.provideOkHttpClient. Whoever receives the builder has to call build() to get a
 * usable client.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideOkHttpClientFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The Context is looked up on each call, before the module method runs, and a null result from
    // that method is rejected in the static helper.
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static DataModule_ProvideOkHttpClientFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(DataModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(context));
  }
}
