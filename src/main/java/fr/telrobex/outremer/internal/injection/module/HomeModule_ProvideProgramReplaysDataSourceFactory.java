/*
 * Binds ProgramReplaysDataSource for Dagger to the ProgramReplaysDataSourceImpl obtained from its
 * provider, via HomeModule.provideProgramReplaysDataSource. The module and provider are set once.
 * get() resolves the implementation and passes it to the static method, which enforces a non-null
 * result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.jt.programreplays.datasource.ProgramReplaysDataSource;
import fr.telrobex.data.jt.programreplays.datasource.ProgramReplaysDataSourceImpl;

import javax.inject.Provider;

public final class HomeModule_ProvideProgramReplaysDataSourceFactory implements Factory<ProgramReplaysDataSource> {
  private final HomeModule module;

  private final Provider<ProgramReplaysDataSourceImpl> programReplaysDataSourceImplProvider;

  public HomeModule_ProvideProgramReplaysDataSourceFactory(HomeModule module,
      Provider<ProgramReplaysDataSourceImpl> programReplaysDataSourceImplProvider) {
    this.module = module;
    this.programReplaysDataSourceImplProvider = programReplaysDataSourceImplProvider;
  }

  @Override
  public ProgramReplaysDataSource get() {
    // The implementation is resolved before the module method runs, so an error while building it
    // is thrown from this call.
    return provideProgramReplaysDataSource(module, programReplaysDataSourceImplProvider.get());
  }

  public static HomeModule_ProvideProgramReplaysDataSourceFactory create(HomeModule module,
      Provider<ProgramReplaysDataSourceImpl> programReplaysDataSourceImplProvider) {
    return new HomeModule_ProvideProgramReplaysDataSourceFactory(module, programReplaysDataSourceImplProvider);
  }

  public static ProgramReplaysDataSource provideProgramReplaysDataSource(HomeModule instance,
      ProgramReplaysDataSourceImpl programReplaysDataSourceImpl) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramReplaysDataSource(programReplaysDataSourceImpl));
  }
}
