/*
 * Provides ProgramReplaysRepository to Dagger from the ProgramReplaysRepositoryImpl supplied by
 * its provider, passed through HomeModule.provideProgramReplaysRepository. Construction stores the
 * module and provider. Each get() resolves the implementation and calls the static helper, which
 * null-checks the module's return value before it can be injected.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.jt.programreplays.repository.ProgramReplaysRepositoryImpl;
import fr.telrobex.domain.jt.repository.ProgramReplaysRepository;

import javax.inject.Provider;

public final class HomeModule_ProvideProgramReplaysRepositoryFactory implements Factory<ProgramReplaysRepository> {
  private final HomeModule module;

  private final Provider<ProgramReplaysRepositoryImpl> programReplaysRepositoryImplProvider;

  public HomeModule_ProvideProgramReplaysRepositoryFactory(HomeModule module,
      Provider<ProgramReplaysRepositoryImpl> programReplaysRepositoryImplProvider) {
    this.module = module;
    this.programReplaysRepositoryImplProvider = programReplaysRepositoryImplProvider;
  }

  @Override
  public ProgramReplaysRepository get() {
    // No instance is kept here; repeated calls resolve the provider again, so whether callers
    // share one repository depends on that provider's scope.
    return provideProgramReplaysRepository(module, programReplaysRepositoryImplProvider.get());
  }

  public static HomeModule_ProvideProgramReplaysRepositoryFactory create(HomeModule module,
      Provider<ProgramReplaysRepositoryImpl> programReplaysRepositoryImplProvider) {
    return new HomeModule_ProvideProgramReplaysRepositoryFactory(module, programReplaysRepositoryImplProvider);
  }

  public static ProgramReplaysRepository provideProgramReplaysRepository(HomeModule instance,
      ProgramReplaysRepositoryImpl programReplaysRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideProgramReplaysRepository(programReplaysRepositoryImpl));
  }
}
