/*
 * Supplies a VideoUniverseListApi by calling DataModule.provideVideoUniverseApi with a
 * RetrofitFactory and an OkHttpClient.Builder. Construction only stores the module and both
 * providers. get() resolves them and forwards to the static provideVideoUniverseApi, which
 * performs the module call and rejects null. The type provided is VideoUniverseListApi, while the
 * methods are named provideVideoUniverseApi.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.videouniverse.api.VideoUniverseListApi;
import fr.telrobex.outremer.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideVideoUniverseApiFactory
    implements Factory<VideoUniverseListApi> {
  private final DataModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public DataModule_ProvideVideoUniverseApiFactory(
      DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public VideoUniverseListApi get() {
    // Both providers are consulted on every call, RetrofitFactory first. Nothing is cached, so
    // each call makes a new module call.
    return provideVideoUniverseApi(module, retrofitFactoryProvider.get(), okHttpBuilderProvider.get());
  }

  public static DataModule_ProvideVideoUniverseApiFactory create(
      DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new DataModule_ProvideVideoUniverseApiFactory(module, retrofitFactoryProvider, okHttpBuilderProvider);
  }

  public static VideoUniverseListApi provideVideoUniverseApi(
      DataModule instance,
      RetrofitFactory retrofitFactory,
      OkHttpClient.Builder okHttpBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoUniverseApi(retrofitFactory, okHttpBuilder));
  }
}
