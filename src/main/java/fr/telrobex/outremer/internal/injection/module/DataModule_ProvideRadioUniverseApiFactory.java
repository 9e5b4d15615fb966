/*
 * Supplies a RadioUniverseApi to Dagger by calling DataModule.provideRadioUniverseApi with a
 * RetrofitFactory and an OkHttpClient.Builder. The two providers stay unresolved until get(),
 * which fetches one value from each and routes them through the static provideRadioUniverseApi.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.radio.api.RadioUniverseApi;
import fr.telrobex.outremer.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideRadioUniverseApiFactory
    implements Factory<RadioUniverseApi> {
  private final DataModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  /**
   * Resolved on every get(), so each API that is built receives whatever builder this provider
   * yields at that moment.
   */
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public DataModule_ProvideRadioUniverseApiFactory(
      DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public RadioUniverseApi get() {
    return provideRadioUniverseApi(module, retrofitFactoryProvider.get(), okHttpBuilderProvider.get());
  }

  public static DataModule_ProvideRadioUniverseApiFactory create(
      DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new DataModule_ProvideRadioUniverseApiFactory(module, retrofitFactoryProvider, okHttpBuilderProvider);
  }

  public static RadioUniverseApi provideRadioUniverseApi(
      DataModule instance,
      RetrofitFactory retrofitFactory,
      OkHttpClient.Builder okHttpBuilder) {
    // A null from the module surfaces here as a NullPointerException rather than reaching the code
    // that asked for the API.
    return Preconditions.checkNotNullFromProvides(instance.provideRadioUniverseApi(retrofitFactory, okHttpBuilder));
  }
}
