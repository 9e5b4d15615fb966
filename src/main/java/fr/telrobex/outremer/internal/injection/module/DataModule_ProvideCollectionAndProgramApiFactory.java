/*
 * Builds the CollectionOrProgramOrDiffusionApi binding from a RetrofitFactory and an
 * OkHttpClient.Builder and hands both to DataModule.provideCollectionAndProgramApi. get() only
 * resolves the arguments, while the static method makes the module call and checks the result for
 * null. No result is stored, so every get() repeats both provider lookups and the module call.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.api.CollectionOrProgramOrDiffusionApi;
import fr.telrobex.outremer.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideCollectionAndProgramApiFactory implements Factory<CollectionOrProgramOrDiffusionApi> {
  private final DataModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public DataModule_ProvideCollectionAndProgramApiFactory(DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public CollectionOrProgramOrDiffusionApi get() {
    // Arguments are resolved in parameter order, the Retrofit factory first and then the builder,
    // to match the static method's signature.
    return provideCollectionAndProgramApi(module, retrofitFactoryProvider.get(), okHttpBuilderProvider.get());
  }

  public static DataModule_ProvideCollectionAndProgramApiFactory create(DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new DataModule_ProvideCollectionAndProgramApiFactory(module, retrofitFactoryProvider, okHttpBuilderProvider);
  }

  public static CollectionOrProgramOrDiffusionApi provideCollectionAndProgramApi(DataModule instance,
      RetrofitFactory retrofitFactory, OkHttpClient.Builder okHttpBuilder) {
    // A null result from the module raises NullPointerException here instead of being passed on to
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionAndProgramApi(retrofitFactory, okHttpBuilder));
  }
}
