/*
 * Exposes a ProgramGridDataSource interface to the injection graph by passing a
 * ProgramGridDataSourceImpl to the TVModule. The implementation is obtained from a Provider on
 * each get(). The static method can also be called directly with an implementation in hand, and it
 * checks the module's result for null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.programgrid.datasource.ProgramGridDataSource;
import fr.telrobex.data.programgrid.datasource.ProgramGridDataSourceImpl;

import javax.inject.Provider;

public final class TVModule_ProvideGridProgramDataSourceFactory implements Factory<ProgramGridDataSource> {
  private final TVModule module;

  /**
   * Supplies the concrete class; the module decides which ProgramGridDataSource instance to return
   * for it.
   */
  private final Provider<ProgramGridDataSourceImpl> programGridDataSourceImplProvider;

  public TVModule_ProvideGridProgramDataSourceFactory(TVModule module,
      Provider<ProgramGridDataSourceImpl> programGridDataSourceImplProvider) {
    this.module = module;
    this.programGridDataSourceImplProvider = programGridDataSourceImplProvider;
  }

  @Override
  public ProgramGridDataSource get() {
    return provideGridProgramDataSource(module, programGridDataSourceImplProvider.get());
  }

  public static TVModule_ProvideGridProgramDataSourceFactory create(TVModule module,
      Provider<ProgramGridDataSourceImpl> programGridDataSourceImplProvider) {
    return new TVModule_ProvideGridProgramDataSourceFactory(module, programGridDataSourceImplProvider);
  }

  public static ProgramGridDataSource provideGridProgramDataSource(TVModule instance,
      ProgramGridDataSourceImpl programGridDataSourceImpl) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGridProgramDataSource(programGridDataSourceImpl));
  }
}
