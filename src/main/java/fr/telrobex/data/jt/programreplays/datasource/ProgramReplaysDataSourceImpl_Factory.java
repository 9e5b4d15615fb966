/*
 * Dagger factory wiring a ProgramReplaysApi into ProgramReplaysDataSourceImpl. create() captures
 * the API provider, and get() resolves it and hands the result to newInstance, producing a new
 * data source per call.
 */
package fr.telrobex.data.jt.programreplays.datasource;

import dagger.internal.Factory;

import fr.telrobex.data.jt.programreplays.api.ProgramReplaysApi;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProgramReplaysDataSourceImpl_Factory implements Factory<ProgramReplaysDataSourceImpl> {
  private final Provider<ProgramReplaysApi> programReplaysApiProvider;

  public ProgramReplaysDataSourceImpl_Factory(Provider<ProgramReplaysApi> programReplaysApiProvider) {
    this.programReplaysApiProvider = programReplaysApiProvider;
  }

  @Override
  public ProgramReplaysDataSourceImpl get() {
    return newInstance(programReplaysApiProvider.get());
  }

  public static ProgramReplaysDataSourceImpl_Factory create(Provider<ProgramReplaysApi> programReplaysApiProvider) {
    return new ProgramReplaysDataSourceImpl_Factory(programReplaysApiProvider);
  }

  /**
   * Takes the API directly, so manual wiring or tests can build the data source without any
   * Provider.
   */
  public static ProgramReplaysDataSourceImpl newInstance(ProgramReplaysApi programReplaysApi) {
    return new ProgramReplaysDataSourceImpl(programReplaysApi);
  }
}
