/*
 * Binds JtPathDataSource for Dagger to the JtPathDataSourceImpl supplied by its provider, routed
 * through HomeModule.provideJtPathDataSource. The module and provider are captured once at
 * construction. Each get() resolves the implementation and defers to the static method, which
 * null-checks the module's return value.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.jt.jtpath.datasource.JtPathDataSource;
import fr.telrobex.data.jt.jtpath.datasource.JtPathDataSourceImpl;

import javax.inject.Provider;

public final class HomeModule_ProvideJtPathDataSourceFactory implements Factory<JtPathDataSource> {
  private final HomeModule module;

  private final Provider<JtPathDataSourceImpl> jtPathDataSourceImplProvider;

  public HomeModule_ProvideJtPathDataSourceFactory(HomeModule module,
      Provider<JtPathDataSourceImpl> jtPathDataSourceImplProvider) {
    this.module = module;
    this.jtPathDataSourceImplProvider = jtPathDataSourceImplProvider;
  }

  @Override
  public JtPathDataSource get() {
    // Nothing is cached: repeated calls return whatever the module yields for each freshly
    // resolved implementation, so sharing depends on the provider's scope.
    return provideJtPathDataSource(module, jtPathDataSourceImplProvider.get());
  }

  public static HomeModule_ProvideJtPathDataSourceFactory create(HomeModule module,
      Provider<JtPathDataSourceImpl> jtPathDataSourceImplProvider) {
    return new HomeModule_ProvideJtPathDataSourceFactory(module, jtPathDataSourceImplProvider);
  }

  public static JtPathDataSource provideJtPathDataSource(HomeModule instance,
      JtPathDataSourceImpl jtPathDataSourceImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideJtPathDataSource(jtPathDataSourceImpl));
  }
}
