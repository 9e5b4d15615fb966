/*
 * Supplies ProgramGridApi by giving a RetrofitFactory and an OkHttpClient.Builder, each from its
 * own provider, to DataModule.provideProgramGridApi. Both dependencies are resolved per request in
 * get(). The static method performs the same construction for callers that already hold them.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.programgrid.api.ProgramGridApi;
import fr.telrobex.outremer.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideProgramGridApiFactory implements Factory<ProgramGridApi> {
  private final DataModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public DataModule_ProvideProgramGridApiFactory(
      DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public ProgramGridApi get() {
    // Java evaluates arguments left to right, so the RetrofitFactory is obtained before the
    // builder; if either provider throws, the module method is never called.
    return provideProgramGridApi(
        module, retrofitFactoryProvider.get(), okHttpBuilderProvider.get());
  }

  public static DataModule_ProvideProgramGridApiFactory create(
      DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new DataModule_ProvideProgramGridApiFactory(
        module, retrofitFactoryProvider, okHttpBuilderProvider);
  }

  public static ProgramGridApi provideProgramGridApi(
      DataModule module,
      RetrofitFactory retrofitFactory,
      OkHttpClient.Builder okHttpBuilder) {
    // A null API from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        module.provideProgramGridApi(retrofitFactory, okHttpBuilder));
  }
}
