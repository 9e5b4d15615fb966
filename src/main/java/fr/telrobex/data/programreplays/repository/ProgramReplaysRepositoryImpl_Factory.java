/*
 * Builds ProgramReplaysRepositoryImpl objects for Dagger from a ProgramReplaysDataSource and a
 * ProgramReplaysMapper. Each get() resolves both providers and forwards the values to newInstance,
 * which calls the constructor. The factory keeps no instance of its own, so how long a repository
 * lives depends on how the providers and this factory are wired.
 */
package fr.telrobex.data.programreplays.repository;

import dagger.internal.Factory;

import fr.telrobex.data.mappers.ProgramReplaysMapper;
import fr.telrobex.data.programreplays.datasource.ProgramReplaysDataSource;

import javax.inject.Provider;

public final class ProgramReplaysRepositoryImpl_Factory implements Factory<ProgramReplaysRepositoryImpl> {
  private final Provider<ProgramReplaysDataSource> programReplaysDataSourceProvider;

  private final Provider<ProgramReplaysMapper> programReplaysMapperProvider;

  public ProgramReplaysRepositoryImpl_Factory(
      Provider<ProgramReplaysDataSource> programReplaysDataSourceProvider,
      Provider<ProgramReplaysMapper> programReplaysMapperProvider) {
    this.programReplaysDataSourceProvider = programReplaysDataSourceProvider;
    this.programReplaysMapperProvider = programReplaysMapperProvider;
  }

  @Override
  public ProgramReplaysRepositoryImpl get() {
    // The data source is resolved before the mapper, which is the order the constructor expects;
    // each call yields a new repository.
    return newInstance(programReplaysDataSourceProvider.get(), programReplaysMapperProvider.get());
  }

  public static ProgramReplaysRepositoryImpl_Factory create(
      Provider<ProgramReplaysDataSource> programReplaysDataSourceProvider,
      Provider<ProgramReplaysMapper> programReplaysMapperProvider) {
    return new ProgramReplaysRepositoryImpl_Factory(programReplaysDataSourceProvider, programReplaysMapperProvider);
  }

  /**
   * Accepts already-built dependencies, letting callers construct the repository without
   * providers.
   */
  public static ProgramReplaysRepositoryImpl newInstance(
      ProgramReplaysDataSource programReplaysDataSource,
      ProgramReplaysMapper programReplaysMapper) {
    return new ProgramReplaysRepositoryImpl(programReplaysDataSource, programReplaysMapper);
  }
}
