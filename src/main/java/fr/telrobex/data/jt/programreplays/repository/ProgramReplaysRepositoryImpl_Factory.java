/*
 * Dagger factory assembling ProgramReplaysRepositoryImpl from a ProgramReplaysDataSource and a
 * ProgramReplaysMapper. The two providers are kept as fields. get() resolves the data source first
 * and the mapper second, then constructs a new repository through newInstance.
 */
package fr.telrobex.data.jt.programreplays.repository;

import dagger.internal.Factory;

import fr.telrobex.data.jt.programreplays.datasource.ProgramReplaysDataSource;
import fr.telrobex.data.mappers.ProgramReplaysMapper;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProgramReplaysRepositoryImpl_Factory implements Factory<ProgramReplaysRepositoryImpl> {
  /**
   * Typed on the ProgramReplaysDataSource interface, so the repository receives whichever
   * implementation the graph binds for it.
   */
  private final Provider<ProgramReplaysDataSource> programReplaysDataSourceProvider;

  private final Provider<ProgramReplaysMapper> programReplaysMapperProvider;

  public ProgramReplaysRepositoryImpl_Factory(Provider<ProgramReplaysDataSource> programReplaysDataSourceProvider, Provider<ProgramReplaysMapper> programReplaysMapperProvider) {
    this.programReplaysDataSourceProvider = programReplaysDataSourceProvider;
    this.programReplaysMapperProvider = programReplaysMapperProvider;
  }

  @Override
  public ProgramReplaysRepositoryImpl get() {
    return newInstance(programReplaysDataSourceProvider.get(), programReplaysMapperProvider.get());
  }

  public static ProgramReplaysRepositoryImpl_Factory create(Provider<ProgramReplaysDataSource> programReplaysDataSourceProvider, Provider<ProgramReplaysMapper> programReplaysMapperProvider) {
    return new ProgramReplaysRepositoryImpl_Factory(programReplaysDataSourceProvider, programReplaysMapperProvider);
  }

  /**
   * Parameter order here matches the order get() resolves its providers in; the two types differ,
   * so a swapped argument fails to compile rather than miswiring the repository.
   */
  public static ProgramReplaysRepositoryImpl newInstance(ProgramReplaysDataSource programReplaysDataSource, ProgramReplaysMapper programReplaysMapper) {
    return new ProgramReplaysRepositoryImpl(programReplaysDataSource, programReplaysMapper);
  }
}
