/*
 * Turns a ProgramGridRepositoryImpl into the ProgramGridRepository interface via the TVModule.
 * get() resolves the implementation from its Provider, then calls the static method, which invokes
 * the module and throws NullPointerException on a null result. The implementation is of the type
 * TVModule_ProvideProgramGridRepositoryImplFactory produces.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.programgrid.repository.ProgramGridRepositoryImpl;
import fr.telrobex.domain.programgrid.repository.ProgramGridRepository;

import javax.inject.Provider;

public final class TVModule_ProvideProgramGridRepositoryFactory implements Factory<ProgramGridRepository> {
  private final TVModule module;

  /**
   * Looked up on every get() rather than once in the constructor; whether the same instance comes
   * back each time depends on the Provider passed in.
   */
  private final Provider<ProgramGridRepositoryImpl> programGridRepositoryImplProvider;

  public TVModule_ProvideProgramGridRepositoryFactory(TVModule module,
      Provider<ProgramGridRepositoryImpl> programGridRepositoryImplProvider) {
    this.module = module;
    this.programGridRepositoryImplProvider = programGridRepositoryImplProvider;
  }

  @Override
  public ProgramGridRepository get() {
    return provideProgramGridRepository(module, programGridRepositoryImplProvider.get());
  }

  public static TVModule_ProvideProgramGridRepositoryFactory create(TVModule module,
      Provider<ProgramGridRepositoryImpl> programGridRepositoryImplProvider) {
    return new TVModule_ProvideProgramGridRepositoryFactory(module, programGridRepositoryImplProvider);
  }

  public static ProgramGridRepository provideProgramGridRepository(TVModule instance,
      ProgramGridRepositoryImpl programGridRepositoryImpl) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramGridRepository(programGridRepositoryImpl));
  }
}
