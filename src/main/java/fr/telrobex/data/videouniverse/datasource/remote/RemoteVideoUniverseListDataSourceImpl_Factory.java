/*
 * Creates RemoteVideoUniverseListDataSourceImpl objects for Dagger from a VideoUniverseListApi
 * provider kept in a final field. get() resolves the provider at call time and passes the API to
 * newInstance. newInstance can also be used on its own when an API object is already at hand.
 */
package fr.telrobex.data.videouniverse.datasource.remote;

import dagger.internal.Factory;

import fr.telrobex.data.videouniverse.api.VideoUniverseListApi;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RemoteVideoUniverseListDataSourceImpl_Factory implements Factory<RemoteVideoUniverseListDataSourceImpl> {
  private final Provider<VideoUniverseListApi> videoUniverseListApiProvider;

  public RemoteVideoUniverseListDataSourceImpl_Factory(
      Provider<VideoUniverseListApi> videoUniverseListApiProvider) {
    this.videoUniverseListApiProvider = videoUniverseListApiProvider;
  }

  @Override
  public RemoteVideoUniverseListDataSourceImpl get() {
    // The provider is read on every call, so each result is a new data source built around
    // whatever API the provider returns at that moment.
    return newInstance(videoUniverseListApiProvider.get());
  }

  public static RemoteVideoUniverseListDataSourceImpl_Factory create(
      Provider<VideoUniverseListApi> videoUniverseListApiProvider) {
    return new RemoteVideoUniverseListDataSourceImpl_Factory(videoUniverseListApiProvider);
  }

  public static RemoteVideoUniverseListDataSourceImpl newInstance(
      VideoUniverseListApi videoUniverseListApi) {
    return new RemoteVideoUniverseListDataSourceImpl(videoUniverseListApi);
  }
}
