/*
 * Supplies JtPathRepository to Dagger by resolving JtPathRepositoryImpl from its provider and
 * passing it into HomeModule.provideJtPathRepository. Setup stores the module and provider. get()
 * resolves the implementation and then calls the static helper, which code already holding an
 * implementation can also use directly.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.jt.jtpath.repository.JtPathRepositoryImpl;
import fr.telrobex.domain.jt.repository.JtPathRepository;

import javax.inject.Provider;

public final class HomeModule_ProvideJtPathRepositoryFactory implements Factory<JtPathRepository> {
  private final HomeModule module;

  private final Provider<JtPathRepositoryImpl> jtPathRepositoryImplProvider;

  public HomeModule_ProvideJtPathRepositoryFactory(HomeModule module,
      Provider<JtPathRepositoryImpl> jtPathRepositoryImplProvider) {
    this.module = module;
    this.jtPathRepositoryImplProvider = jtPathRepositoryImplProvider;
  }

  @Override
  public JtPathRepository get() {
    return provideJtPathRepository(module, jtPathRepositoryImplProvider.get());
  }

  public static HomeModule_ProvideJtPathRepositoryFactory create(HomeModule module,
      Provider<JtPathRepositoryImpl> jtPathRepositoryImplProvider) {
    return new HomeModule_ProvideJtPathRepositoryFactory(module, jtPathRepositoryImplProvider);
  }

  public static JtPathRepository provideJtPathRepository(HomeModule instance,
      JtPathRepositoryImpl jtPathRepositoryImpl) {
    // checkNotNullFromProvides rejects a null return from the module with a NullPointerException
    // rather than letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideJtPathRepository(jtPathRepositoryImpl));
  }
}
