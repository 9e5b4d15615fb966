/*
 * Builds a VideoUniverseListRepositoryImpl for Dagger from a remote data source, a local data
 * source and a VideoUniverseMapper. The three providers are stored at construction and resolved
 * only inside get(). get() then delegates to newInstance, the single place that calls the
 * repository constructor. create() and the constructor take the providers in remote, local, mapper
 * order, and the repository receives its arguments in that same order.
 */
package fr.telrobex.data.videouniverse.repository;

import dagger.internal.Factory;

import fr.telrobex.data.mappers.VideoUniverseMapper;
import fr.telrobex.data.videouniverse.datasource.local.LocalVideoUniverseListDataSource;
import fr.telrobex.data.videouniverse.datasource.remote.RemoteVideoUniverseListDataSource;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VideoUniverseListRepositoryImpl_Factory implements Factory<VideoUniverseListRepositoryImpl> {
  /**
   * The factory keeps providers rather than their values, so no dependency is created until get()
   * is called.
   */
  private final Provider<RemoteVideoUniverseListDataSource> remoteVideoUniverseListDataSourceProvider;

  private final Provider<LocalVideoUniverseListDataSource> localVideoUniverseListDataSourceProvider;

  private final Provider<VideoUniverseMapper> videoUniverseMapperProvider;

  public VideoUniverseListRepositoryImpl_Factory(
      Provider<RemoteVideoUniverseListDataSource> remoteVideoUniverseListDataSourceProvider,
      Provider<LocalVideoUniverseListDataSource> localVideoUniverseListDataSourceProvider,
      Provider<VideoUniverseMapper> videoUniverseMapperProvider) {
    this.remoteVideoUniverseListDataSourceProvider = remoteVideoUniverseListDataSourceProvider;
    this.localVideoUniverseListDataSourceProvider = localVideoUniverseListDataSourceProvider;
    this.videoUniverseMapperProvider = videoUniverseMapperProvider;
  }

  @Override
  public VideoUniverseListRepositoryImpl get() {
    // Every get() queries all three providers and returns a new repository. The three parameter
    // types all differ, so passing the arguments in the wrong order fails to compile.
    return newInstance(remoteVideoUniverseListDataSourceProvider.get(), localVideoUniverseListDataSourceProvider.get(), videoUniverseMapperProvider.get());
  }

  public static VideoUniverseListRepositoryImpl_Factory create(
      Provider<RemoteVideoUniverseListDataSource> remoteVideoUniverseListDataSourceProvider,
      Provider<LocalVideoUniverseListDataSource> localVideoUniverseListDataSourceProvider,
      Provider<VideoUniverseMapper> videoUniverseMapperProvider) {
    return new VideoUniverseListRepositoryImpl_Factory(remoteVideoUniverseListDataSourceProvider, localVideoUniverseListDataSourceProvider, videoUniverseMapperProvider);
  }

  public static VideoUniverseListRepositoryImpl newInstance(
      RemoteVideoUniverseListDataSource remoteVideoUniverseListDataSource,
      LocalVideoUniverseListDataSource localVideoUniverseListDataSource,
      VideoUniverseMapper videoUniverseMapper) {
    return new VideoUniverseListRepositoryImpl(remoteVideoUniverseListDataSource, localVideoUniverseListDataSource, videoUniverseMapper);
  }
}
