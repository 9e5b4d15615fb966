/*
 * Supplies the ProgramReminderRepository by giving a ProgramReminderDataSource, taken from its
 * Provider, to the TVModule. Unlike the grid and collection repositories here, no separate
 * implementation class or mapper is passed; the module receives the data source directly. The
 * static method calls the module and rejects a null result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.programreminder.datasource.ProgramReminderDataSource;
import fr.telrobex.domain.programreminder.repository.ProgramReminderRepository;

import javax.inject.Provider;

public final class TVModule_ProvideProgramReminderRepositoryFactory implements Factory<ProgramReminderRepository> {
  private final TVModule module;

  /**
   * Read on each get(), so the data source is not requested during factory construction.
   */
  private final Provider<ProgramReminderDataSource> programReminderDataSourceProvider;

  public TVModule_ProvideProgramReminderRepositoryFactory(TVModule module,
      Provider<ProgramReminderDataSource> programReminderDataSourceProvider) {
    this.module = module;
    this.programReminderDataSourceProvider = programReminderDataSourceProvider;
  }

  @Override
  public ProgramReminderRepository get() {
    return provideProgramReminderRepository(module, programReminderDataSourceProvider.get());
  }

  public static TVModule_ProvideProgramReminderRepositoryFactory create(TVModule module,
      Provider<ProgramReminderDataSource> programReminderDataSourceProvider) {
    return new TVModule_ProvideProgramReminderRepositoryFactory(module, programReminderDataSourceProvider);
  }

  public static ProgramReminderRepository provideProgramReminderRepository(TVModule instance,
      ProgramReminderDataSource programReminderDataSource) {
    // NullPointerException on a null from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramReminderRepository(programReminderDataSource));
  }
}
