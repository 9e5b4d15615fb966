/*
 * Supplies RemoteArticlesDataSource to Dagger using the RemoteArticlesDataSourceImpl resolved from
 * its provider, routed through HomeModule.provideRemoteArticlesDataSource. The module and provider
 * are captured at construction by create or the constructor. get() resolves the implementation and
 * delegates to the static method, which rejects a null result with a NullPointerException.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.articles.datasource.headline.remote.RemoteArticlesDataSource;
import fr.telrobex.data.articles.datasource.headline.remote.RemoteArticlesDataSourceImpl;

import javax.inject.Provider;

public final class HomeModule_ProvideRemoteArticlesDataSourceFactory implements Factory<RemoteArticlesDataSource> {
  private final HomeModule module;

  private final Provider<RemoteArticlesDataSourceImpl> remoteArticlesDataSourceImplProvider;

  public HomeModule_ProvideRemoteArticlesDataSourceFactory(HomeModule module,
      Provider<RemoteArticlesDataSourceImpl> remoteArticlesDataSourceImplProvider) {
    this.module = module;
    this.remoteArticlesDataSourceImplProvider = remoteArticlesDataSourceImplProvider;
  }

  @Override
  public RemoteArticlesDataSource get() {
    return provideRemoteArticlesDataSource(module, remoteArticlesDataSourceImplProvider.get());
  }

  public static HomeModule_ProvideRemoteArticlesDataSourceFactory create(HomeModule module,
      Provider<RemoteArticlesDataSourceImpl> remoteArticlesDataSourceImplProvider) {
    return new HomeModule_ProvideRemoteArticlesDataSourceFactory(module, remoteArticlesDataSourceImplProvider);
  }

  public static RemoteArticlesDataSource provideRemoteArticlesDataSource(HomeModule instance,
      RemoteArticlesDataSourceImpl remoteArticlesDataSourceImpl) {
    // Static, so callers holding a module and an implementation can obtain the bound interface
    // without going through a provider.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteArticlesDataSource(remoteArticlesDataSourceImpl));
  }
}
