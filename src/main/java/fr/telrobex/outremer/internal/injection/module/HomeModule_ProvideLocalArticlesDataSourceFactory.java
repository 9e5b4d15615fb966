/*
 * Provides LocalArticlesDataSource to Dagger, backed by the LocalArticlesDataSourceImpl resolved
 * from its provider and passed through HomeModule.provideLocalArticlesDataSource. The module and
 * provider are fixed when the factory is built with create or the constructor. Each get() resolves
 * the implementation and hands it to the static method, which null-checks the module's result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.articles.datasource.headline.local.LocalArticlesDataSource;
import fr.telrobex.data.articles.datasource.headline.local.LocalArticlesDataSourceImpl;

import javax.inject.Provider;

public final class HomeModule_ProvideLocalArticlesDataSourceFactory implements Factory<LocalArticlesDataSource> {
  private final HomeModule module;

  /**
   * Resolved once per get() call; whether that yields the same implementation each time depends on
   * how this provider is scoped.
   */
  private final Provider<LocalArticlesDataSourceImpl> localArticlesDataSourceImplProvider;

  public HomeModule_ProvideLocalArticlesDataSourceFactory(HomeModule module,
      Provider<LocalArticlesDataSourceImpl> localArticlesDataSourceImplProvider) {
    this.module = module;
    this.localArticlesDataSourceImplProvider = localArticlesDataSourceImplProvider;
  }

  @Override
  public LocalArticlesDataSource get() {
    return provideLocalArticlesDataSource(module, localArticlesDataSourceImplProvider.get());
  }

  public static HomeModule_ProvideLocalArticlesDataSourceFactory create(HomeModule module,
      Provider<LocalArticlesDataSourceImpl> localArticlesDataSourceImplProvider) {
    return new HomeModule_ProvideLocalArticlesDataSourceFactory(module, localArticlesDataSourceImplProvider);
  }

  public static LocalArticlesDataSource provideLocalArticlesDataSource(HomeModule instance,
      LocalArticlesDataSourceImpl localArticlesDataSourceImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalArticlesDataSource(localArticlesDataSourceImpl));
  }
}
