/*
 * Creates ProgramReminderUseCase objects for Dagger, each bound to a ProgramReminderRepository
 * taken from the provider stored at construction. get resolves the provider and delegates to
 * newInstance, so the use case constructor is called from one place only.
 */
package fr.telrobex.domain.programreminder.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.programreminder.repository.ProgramReminderRepository;

import javax.inject.Provider;

public final class ProgramReminderUseCase_Factory implements Factory<ProgramReminderUseCase> {
  private final Provider<ProgramReminderRepository> programReminderRepositoryProvider;

  public ProgramReminderUseCase_Factory(
      Provider<ProgramReminderRepository> programReminderRepositoryProvider) {
    this.programReminderRepositoryProvider = programReminderRepositoryProvider;
  }

  @Override
  public ProgramReminderUseCase get() {
    // Resolves the repository on each call; nothing is cached.
    return newInstance(programReminderRepositoryProvider.get());
  }

  public static ProgramReminderUseCase_Factory create(
      Provider<ProgramReminderRepository> programReminderRepositoryProvider) {
    return new ProgramReminderUseCase_Factory(programReminderRepositoryProvider);
  }

  public static ProgramReminderUseCase newInstance(
      ProgramReminderRepository programReminderRepository) {
    return new ProgramReminderUseCase(programReminderRepository);
  }
}
