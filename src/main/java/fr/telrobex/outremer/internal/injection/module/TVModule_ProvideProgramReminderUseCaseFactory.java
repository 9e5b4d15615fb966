/*
 * Provides a ProgramReminderUseCase that the TVModule builds over a ProgramReminderRepository. The
 * repository interface is the type TVModule_ProvideProgramReminderRepositoryFactory produces.
 * get() resolves it through the Provider and passes it to the static method, which calls the
 * module and checks the result for null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.programreminder.repository.ProgramReminderRepository;
import fr.telrobex.domain.programreminder.usecase.ProgramReminderUseCase;

import javax.inject.Provider;

public final class TVModule_ProvideProgramReminderUseCaseFactory implements Factory<ProgramReminderUseCase> {
  private final TVModule module;

  /**
   * Deferred until get(), so the repository is not resolved when the factory is created.
   */
  private final Provider<ProgramReminderRepository> programReminderRepositoryProvider;

  public TVModule_ProvideProgramReminderUseCaseFactory(TVModule module,
      Provider<ProgramReminderRepository> programReminderRepositoryProvider) {
    this.module = module;
    this.programReminderRepositoryProvider = programReminderRepositoryProvider;
  }

  @Override
  public ProgramReminderUseCase get() {
    return provideProgramReminderUseCase(module, programReminderRepositoryProvider.get());
  }

  public static TVModule_ProvideProgramReminderUseCaseFactory create(TVModule module,
      Provider<ProgramReminderRepository> programReminderRepositoryProvider) {
    return new TVModule_ProvideProgramReminderUseCaseFactory(module, programReminderRepositoryProvider);
  }

  public static ProgramReminderUseCase provideProgramReminderUseCase(TVModule instance,
      ProgramReminderRepository programReminderRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramReminderUseCase(programReminderRepository));
  }
}
