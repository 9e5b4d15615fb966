/*
 * Builds ProgramReplaysDataSourceImpl objects for Dagger. Each get() pulls a ProgramReplaysApi and
 * a VideoUniverseMapper from the two stored providers and hands both to the constructor through
 * newInstance. create() only wraps the providers, so nothing is resolved until get() runs.
 */
package fr.telrobex.data.programreplays.datasource;

import dagger.internal.Factory;

import fr.telrobex.data.mappers.VideoUniverseMapper;
import fr.telrobex.data.programreplays.api.ProgramReplaysApi;

import javax.inject.Provider;

public final class ProgramReplaysDataSourceImpl_Factory implements Factory<ProgramReplaysDataSourceImpl> {
  private final Provider<ProgramReplaysApi> programReplaysApiProvider;

  private final Provider<VideoUniverseMapper> videoUniverseMapperProvider;

  public ProgramReplaysDataSourceImpl_Factory(Provider<ProgramReplaysApi> programReplaysApiProvider,
      Provider<VideoUniverseMapper> videoUniverseMapperProvider) {
    this.programReplaysApiProvider = programReplaysApiProvider;
    this.videoUniverseMapperProvider = videoUniverseMapperProvider;
  }

  @Override
  public ProgramReplaysDataSourceImpl get() {
    // Both providers are called on every request and the result is not kept, so each get() yields
    // a new data source; the arguments follow the constructor's order, API first and mapper
    // second.
    return newInstance(programReplaysApiProvider.get(), videoUniverseMapperProvider.get());
  }

  public static ProgramReplaysDataSourceImpl_Factory create(
      Provider<ProgramReplaysApi> programReplaysApiProvider,
      Provider<VideoUniverseMapper> videoUniverseMapperProvider) {
    return new ProgramReplaysDataSourceImpl_Factory(programReplaysApiProvider, videoUniverseMapperProvider);
  }

  /**
   * Takes ready-made dependencies, so a caller can construct the data source directly without
   * going through any provider.
   */
  public static ProgramReplaysDataSourceImpl newInstance(ProgramReplaysApi programReplaysApi,
      VideoUniverseMapper videoUniverseMapper) {
    return new ProgramReplaysDataSourceImpl(programReplaysApi, videoUniverseMapper);
  }
}
