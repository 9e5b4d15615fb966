/*
 * Dagger factory that assembles VideoUniverseRepositoryImpl from eight dependencies: a network and
 * a cache video-universe data source, three network replay data sources for program, editorialized
 * and collection replays, and three mappers for the video universe, program replays and
 * editorialized replays. The constructor or create() stores one provider per dependency. get()
 * resolves all eight in declaration order and passes them to newInstance, which constructs a new
 * repository each time. Nothing is cached here, so whether a dependency is shared between
 * repositories is decided by how it is bound elsewhere in the graph.
 */
package fr.telrobex.data.repositories;

import dagger.internal.Factory;

import fr.telrobex.data.datasources.cache.CacheVideoUniverseDataSource;
import fr.telrobex.data.datasources.network.GetCollectionReplaysDataSource;
import fr.telrobex.data.datasources.network.GetEditorializedReplaysDataSource;
import fr.telrobex.data.datasources.network.GetProgramReplaysDataSource;
import fr.telrobex.data.datasources.network.NetworkVideoUniverseDataSource;
import fr.telrobex.data.mappers.EditorializedReplaysMapper;
import fr.telrobex.data.mappers.ProgramReplaysMapper;
import fr.telrobex.data.mappers.VideoUniverseMapper;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VideoUniverseRepositoryImpl_Factory implements Factory<VideoUniverseRepositoryImpl> {
  /**
   * The network and cache video-universe sources are injected side by side, so the repository
   * receives both the network-side and the cache-side implementation.
   */
  private final Provider<NetworkVideoUniverseDataSource> networkVideoUniverseDataSourceProvider;

  private final Provider<CacheVideoUniverseDataSource> cacheVideoUniverseDataSourceProvider;

  private final Provider<VideoUniverseMapper> videoUniverseMapperProvider;

  /**
   * Three replay data sources follow, for program, editorialized and collection replays; only
   * program and editorialized replays have a dedicated mapper among this factory's dependencies,
   * and collection replays have none.
   */
  private final Provider<GetProgramReplaysDataSource> getProgramReplaysDataSourceProvider;

  private final Provider<GetEditorializedReplaysDataSource> getEditorializedReplaysDataSourceProvider;

  private final Provider<GetCollectionReplaysDataSource> getCollectionReplaysDataSourceProvider;

  /**
   * The same mapper type that ProgramReplaysRepositoryImpl_Factory also requests.
   */
  private final Provider<ProgramReplaysMapper> programReplaysMapperProvider;

  private final Provider<EditorializedReplaysMapper> editorializedReplaysMapperProvider;

  public VideoUniverseRepositoryImpl_Factory(Provider<NetworkVideoUniverseDataSource> networkVideoUniverseDataSourceProvider, Provider<CacheVideoUniverseDataSource> cacheVideoUniverseDataSourceProvider, Provider<VideoUniverseMapper> videoUniverseMapperProvider, Provider<GetProgramReplaysDataSource> getProgramReplaysDataSourceProvider, Provider<GetEditorializedReplaysDataSource> getEditorializedReplaysDataSourceProvider, Provider<GetCollectionReplaysDataSource> getCollectionReplaysDataSourceProvider, Provider<ProgramReplaysMapper> programReplaysMapperProvider, Provider<EditorializedReplaysMapper> editorializedReplaysMapperProvider) {
    this.networkVideoUniverseDataSourceProvider = networkVideoUniverseDataSourceProvider;
    this.cacheVideoUniverseDataSourceProvider = cacheVideoUniverseDataSourceProvider;
    this.videoUniverseMapperProvider = videoUniverseMapperProvider;
    this.getProgramReplaysDataSourceProvider = getProgramReplaysDataSourceProvider;
    this.getEditorializedReplaysDataSourceProvider = getEditorializedReplaysDataSourceProvider;
    this.getCollectionReplaysDataSourceProvider = getCollectionReplaysDataSourceProvider;
    this.programReplaysMapperProvider = programReplaysMapperProvider;
    this.editorializedReplaysMapperProvider = editorializedReplaysMapperProvider;
  }

  @Override
  public VideoUniverseRepositoryImpl get() {
    // Each provider is resolved once per call, left to right in field order; if any get() throws,
    // the later providers are not resolved and no repository is created.
    return newInstance(networkVideoUniverseDataSourceProvider.get(), cacheVideoUniverseDataSourceProvider.get(), videoUniverseMapperProvider.get(), getProgramReplaysDataSourceProvider.get(), getEditorializedReplaysDataSourceProvider.get(), getCollectionReplaysDataSourceProvider.get(), programReplaysMapperProvider.get(), editorializedReplaysMapperProvider.get());
  }

  public static VideoUniverseRepositoryImpl_Factory create(Provider<NetworkVideoUniverseDataSource> networkVideoUniverseDataSourceProvider, Provider<CacheVideoUniverseDataSource> cacheVideoUniverseDataSourceProvider, Provider<VideoUniverseMapper> videoUniverseMapperProvider, Provider<GetProgramReplaysDataSource> getProgramReplaysDataSourceProvider, Provider<GetEditorializedReplaysDataSource> getEditorializedReplaysDataSourceProvider, Provider<GetCollectionReplaysDataSource> getCollectionReplaysDataSourceProvider, Provider<ProgramReplaysMapper> programReplaysMapperProvider, Provider<EditorializedReplaysMapper> editorializedReplaysMapperProvider) {
    return new VideoUniverseRepositoryImpl_Factory(networkVideoUniverseDataSourceProvider, cacheVideoUniverseDataSourceProvider, videoUniverseMapperProvider, getProgramReplaysDataSourceProvider, getEditorializedReplaysDataSourceProvider, getCollectionReplaysDataSourceProvider, programReplaysMapperProvider, editorializedReplaysMapperProvider);
  }

  /**
   * All eight parameter types are distinct, so an argument in the wrong slot fails to compile
   * instead of miswiring the repository. Adding a dependency means updating the fields, the
   * constructor, create(), get() and this method together.
   */
  public static VideoUniverseRepositoryImpl newInstance(NetworkVideoUniverseDataSource networkVideoUniverseDataSource, CacheVideoUniverseDataSource cacheVideoUniverseDataSource, VideoUniverseMapper videoUniverseMapper, GetProgramReplaysDataSource getProgramReplaysDataSource, GetEditorializedReplaysDataSource getEditorializedReplaysDataSource, GetCollectionReplaysDataSource getCollectionReplaysDataSource, ProgramReplaysMapper programReplaysMapper, EditorializedReplaysMapper editorializedReplaysMapper) {
    return new VideoUniverseRepositoryImpl(networkVideoUniverseDataSource, cacheVideoUniverseDataSource, videoUniverseMapper, getProgramReplaysDataSource, getEditorializedReplaysDataSource, getCollectionReplaysDataSource, programReplaysMapper, editorializedReplaysMapper);
  }
}
