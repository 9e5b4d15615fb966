/*
 * Supplies a ProgramReplaysApi to Dagger by delegating to DataModule.provideProgramReplaysApi.
 * Construction only stores the module and two providers. get() then pulls a RetrofitFactory and an
 * OkHttpClient.Builder and passes them to the static provideProgramReplaysApi, which makes the
 * module call and rejects a null result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.jt.programreplays.api.ProgramReplaysApi;
import fr.telrobex.outremer.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideProgramReplaysApiFactory
    implements Factory<ProgramReplaysApi> {
  private final DataModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public DataModule_ProvideProgramReplaysApiFactory(
      DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public ProgramReplaysApi get() {
    // Both providers are queried on each call, and the RetrofitFactory comes first because Java
    // evaluates arguments left to right. Nothing is cached here, so any reuse of an API instance
    // must come from the module or the providers.
    return provideProgramReplaysApi(module, retrofitFactoryProvider.get(), okHttpBuilderProvider.get());
  }

  public static DataModule_ProvideProgramReplaysApiFactory create(
      DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new DataModule_ProvideProgramReplaysApiFactory(module, retrofitFactoryProvider, okHttpBuilderProvider);
  }

  public static ProgramReplaysApi provideProgramReplaysApi(
      DataModule instance,
      RetrofitFactory retrofitFactory,
      OkHttpClient.Builder okHttpBuilder) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramReplaysApi(retrofitFactory, okHttpBuilder));
  }
}
