/*
 * Exposes a RemoteCategoryArticlesDataSourceImpl as the RemoteCategoryArticlesDataSource interface
 * through DataModule.provideRemoteCategoryArticlesDataSource. The constructor and create keep the
 * module and the implementation's provider. Each get() resolves that provider and forwards to the
 * static provideRemoteCategoryArticlesDataSource, where the module call happens.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.articles.datasource.category.remote.RemoteCategoryArticlesDataSource;
import fr.telrobex.data.articles.datasource.category.remote.RemoteCategoryArticlesDataSourceImpl;

import javax.inject.Provider;

public final class DataModule_ProvideRemoteCategoryArticlesDataSourceFactory
    implements Factory<RemoteCategoryArticlesDataSource> {
  private final DataModule module;

  /**
   * Held as a provider rather than a value, so the implementation is built lazily, only once get()
   * runs.
   */
  private final Provider<RemoteCategoryArticlesDataSourceImpl> remoteCategoryArticlesDataSourceImplProvider;

  public DataModule_ProvideRemoteCategoryArticlesDataSourceFactory(
      DataModule module,
      Provider<RemoteCategoryArticlesDataSourceImpl> remoteCategoryArticlesDataSourceImplProvider) {
    this.module = module;
    this.remoteCategoryArticlesDataSourceImplProvider = remoteCategoryArticlesDataSourceImplProvider;
  }

  @Override
  public RemoteCategoryArticlesDataSource get() {
    return provideRemoteCategoryArticlesDataSource(module, remoteCategoryArticlesDataSourceImplProvider.get());
  }

  public static DataModule_ProvideRemoteCategoryArticlesDataSourceFactory create(
      DataModule module,
      Provider<RemoteCategoryArticlesDataSourceImpl> remoteCategoryArticlesDataSourceImplProvider) {
    // create and the public constructor are interchangeable. Neither checks its arguments, so a
    // null module only shows up as a NullPointerException when get() runs.
    return new DataModule_ProvideRemoteCategoryArticlesDataSourceFactory(module, remoteCategoryArticlesDataSourceImplProvider);
  }

  public static RemoteCategoryArticlesDataSource provideRemoteCategoryArticlesDataSource(
      DataModule instance,
      RemoteCategoryArticlesDataSourceImpl remoteCategoryArticlesDataSourceImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteCategoryArticlesDataSource(remoteCategoryArticlesDataSourceImpl));
  }
}
