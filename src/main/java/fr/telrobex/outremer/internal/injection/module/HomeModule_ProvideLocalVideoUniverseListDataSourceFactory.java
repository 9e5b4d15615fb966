/*
 * Supplies LocalVideoUniverseListDataSource to Dagger from the
 * LocalVideoUniverseListDataSourceImpl held behind localVideoUniverseListDataSourceProvider,
 * passed through HomeModule.provideLocalVideoUniverseListDataSource. The provider yields the
 * concrete implementation type, and the module method maps it to the interface. get() resolves
 * that implementation and calls the static helper, which throws a NullPointerException if the
 * module returns null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.videouniverse.datasource.local.LocalVideoUniverseListDataSource;
import fr.telrobex.data.videouniverse.datasource.local.LocalVideoUniverseListDataSourceImpl;

import javax.inject.Provider;

public final class HomeModule_ProvideLocalVideoUniverseListDataSourceFactory implements Factory<LocalVideoUniverseListDataSource> {
  private final HomeModule module;

  private final Provider<LocalVideoUniverseListDataSourceImpl> localVideoUniverseListDataSourceProvider;

  public HomeModule_ProvideLocalVideoUniverseListDataSourceFactory(HomeModule module,
      Provider<LocalVideoUniverseListDataSourceImpl> localVideoUniverseListDataSourceProvider) {
    this.module = module;
    this.localVideoUniverseListDataSourceProvider = localVideoUniverseListDataSourceProvider;
  }

  @Override
  public LocalVideoUniverseListDataSource get() {
    // A fresh resolution happens on every call; this class stores no result between calls.
    return provideLocalVideoUniverseListDataSource(module, localVideoUniverseListDataSourceProvider.get());
  }

  public static HomeModule_ProvideLocalVideoUniverseListDataSourceFactory create(HomeModule module,
      Provider<LocalVideoUniverseListDataSourceImpl> localVideoUniverseListDataSourceProvider) {
    return new HomeModule_ProvideLocalVideoUniverseListDataSourceFactory(module, localVideoUniverseListDataSourceProvider);
  }

  public static LocalVideoUniverseListDataSource provideLocalVideoUniverseListDataSource(
      HomeModule instance, LocalVideoUniverseListDataSourceImpl localVideoUniverseListDataSource) {
    // Callers that already hold a module and an implementation can call this static method
    // directly, bypassing the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalVideoUniverseListDataSource(localVideoUniverseListDataSource));
  }
}
