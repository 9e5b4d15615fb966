/*
 * Builds the ArticlesApi through DataModule.provideArticleApi from the same two inputs as the
 * ApiService factory, a RetrofitFactory and an OkHttpClient.Builder. Both are resolved from the
 * graph on every get, in that order, before the module method runs. A null result throws, and
 * nothing is kept between calls.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.articles.api.ArticlesApi;
import fr.telrobex.outremer.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideArticleApiFactory implements Factory<ArticlesApi> {
  private final DataModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public DataModule_ProvideArticleApiFactory(DataModule module, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public ArticlesApi get() {
    // A failure resolving either input stops the call before the module method is reached.
    return provideArticleApi(module, retrofitFactoryProvider.get(), okHttpBuilderProvider.get());
  }

  public static DataModule_ProvideArticleApiFactory create(DataModule module, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new DataModule_ProvideArticleApiFactory(module, retrofitFactoryProvider, okHttpBuilderProvider);
  }

  public static ArticlesApi provideArticleApi(DataModule instance, RetrofitFactory retrofitFactory, OkHttpClient.Builder okHttpBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideArticleApi(retrofitFactory, okHttpBuilder));
  }
}
