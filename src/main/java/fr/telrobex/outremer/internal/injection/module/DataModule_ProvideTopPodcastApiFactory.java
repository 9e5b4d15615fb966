/*
 * Supplies a TopPodcastApi by calling DataModule.provideTopPodcastApi with a RetrofitFactory and
 * an OkHttpClient.Builder. Both are held as providers from construction and resolved only inside
 * get(), which forwards them to the static provideTopPodcastApi for the module call and the null
 * check.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.toppodcast.api.TopPodcastApi;
import fr.telrobex.outremer.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideTopPodcastApiFactory
    implements Factory<TopPodcastApi> {
  private final DataModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public DataModule_ProvideTopPodcastApiFactory(
      DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public TopPodcastApi get() {
    // The RetrofitFactory provider is read before the builder provider, following Java's
    // left-to-right evaluation of arguments. If either provider throws, the module is never
    // called.
    return provideTopPodcastApi(module, retrofitFactoryProvider.get(), okHttpBuilderProvider.get());
  }

  public static DataModule_ProvideTopPodcastApiFactory create(
      DataModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new DataModule_ProvideTopPodcastApiFactory(module, retrofitFactoryProvider, okHttpBuilderProvider);
  }

  /**
   * Shared by get() and by callers that already hold the dependencies.
   */
  public static TopPodcastApi provideTopPodcastApi(
      DataModule instance,
      RetrofitFactory retrofitFactory,
      OkHttpClient.Builder okHttpBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideTopPodcastApi(retrofitFactory, okHttpBuilder));
  }
}
