/*
 * Creates a ProgramGridRepositoryImpl from a ProgramGridDataSourceImpl and a ProgramGridMapper,
 * both reached through Providers. get() resolves the data source, then the mapper, and hands them
 * with the TVModule to the static method. That method lets the module build the repository and
 * checks it for null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.programgrid.datasource.ProgramGridDataSourceImpl;
import fr.telrobex.data.programgrid.mapper.ProgramGridMapper;
import fr.telrobex.data.programgrid.repository.ProgramGridRepositoryImpl;

import javax.inject.Provider;

public final class TVModule_ProvideProgramGridRepositoryImplFactory implements Factory<ProgramGridRepositoryImpl> {
  private final TVModule module;

  /**
   * Typed as the concrete ProgramGridDataSourceImpl, not the ProgramGridDataSource interface that
   * TVModule_ProvideGridProgramDataSourceFactory produces, so this path does not draw on that
   * interface binding.
   */
  private final Provider<ProgramGridDataSourceImpl> programGridDataSourceProvider;

  private final Provider<ProgramGridMapper> programGridMapperProvider;

  public TVModule_ProvideProgramGridRepositoryImplFactory(TVModule module,
      Provider<ProgramGridDataSourceImpl> programGridDataSourceProvider,
      Provider<ProgramGridMapper> programGridMapperProvider) {
    this.module = module;
    this.programGridDataSourceProvider = programGridDataSourceProvider;
    this.programGridMapperProvider = programGridMapperProvider;
  }

  @Override
  public ProgramGridRepositoryImpl get() {
    // Both providers are queried on each call, before the module is invoked.
    return provideProgramGridRepositoryImpl(module, programGridDataSourceProvider.get(), programGridMapperProvider.get());
  }

  public static TVModule_ProvideProgramGridRepositoryImplFactory create(TVModule module,
      Provider<ProgramGridDataSourceImpl> programGridDataSourceProvider,
      Provider<ProgramGridMapper> programGridMapperProvider) {
    return new TVModule_ProvideProgramGridRepositoryImplFactory(module, programGridDataSourceProvider, programGridMapperProvider);
  }

  public static ProgramGridRepositoryImpl provideProgramGridRepositoryImpl(TVModule instance,
      ProgramGridDataSourceImpl programGridDataSource, ProgramGridMapper programGridMapper) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramGridRepositoryImpl(programGridDataSource, programGridMapper));
  }
}
