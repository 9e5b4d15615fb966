/*
 * Builds the ApiService on each get by handing DataModule.provideApi a RetrofitFactory and an
 * OkHttpClient.Builder. Both are resolved from the graph at that moment, the RetrofitFactory
 * first. Nothing is cached here, so repeated gets on an unscoped binding create separate service
 * objects, and a null result throws.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.api.ApiService;
import fr.telrobex.outremer.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideApiFactory implements Factory<ApiService> {
  private final DataModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public DataModule_ProvideApiFactory(DataModule module, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public ApiService get() {
    // Both inputs are fetched per call, so each ApiService is built from whatever the two bindings
    // return at that moment.
    return provideApi(module, retrofitFactoryProvider.get(), okHttpBuilderProvider.get());
  }

  public static DataModule_ProvideApiFactory create(DataModule module, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new DataModule_ProvideApiFactory(module, retrofitFactoryProvider, okHttpBuilderProvider);
  }

  public static ApiService provideApi(DataModule instance, RetrofitFactory retrofitFactory, OkHttpClient.Builder okHttpBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofitFactory, okHttpBuilder));
  }
}
