/*
 * Dagger factory that builds ProgramGridDataSourceImpl from a ProgramGridApi. Each get() resolves
 * the API provider and calls newInstance, so every request creates a new data source; whether the
 * API object is shared depends on how ProgramGridApi is bound.
 */
package fr.telrobex.data.programgrid.datasource;

import dagger.internal.Factory;

import fr.telrobex.data.programgrid.api.ProgramGridApi;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProgramGridDataSourceImpl_Factory implements Factory<ProgramGridDataSourceImpl> {
  private final Provider<ProgramGridApi> programGridApiProvider;

  public ProgramGridDataSourceImpl_Factory(Provider<ProgramGridApi> programGridApiProvider) {
    this.programGridApiProvider = programGridApiProvider;
  }

  @Override
  public ProgramGridDataSourceImpl get() {
    return newInstance(programGridApiProvider.get());
  }

  public static ProgramGridDataSourceImpl_Factory create(Provider<ProgramGridApi> programGridApiProvider) {
    return new ProgramGridDataSourceImpl_Factory(programGridApiProvider);
  }

  public static ProgramGridDataSourceImpl newInstance(ProgramGridApi programGridApi) {
    return new ProgramGridDataSourceImpl(programGridApi);
  }
}
