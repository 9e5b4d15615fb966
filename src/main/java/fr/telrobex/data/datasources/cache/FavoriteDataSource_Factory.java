/*
 * Dagger factory for FavoriteDataSource, which depends on a VideoCache and an AudioCache. Each
 * get() asks the video provider first and the audio provider second, then builds a new data source
 * through newInstance.
 */
package fr.telrobex.data.datasources.cache;

import dagger.internal.Factory;

import fr.telrobex.domain.room.AudioCache;
import fr.telrobex.domain.room.VideoCache;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FavoriteDataSource_Factory implements Factory<FavoriteDataSource> {
  private final Provider<VideoCache> videoCacheProvider;

  private final Provider<AudioCache> audioCacheProvider;

  /**
   * The providers are only stored here; nothing is resolved until get() is called, so building the
   * factory touches neither cache.
   */
  public FavoriteDataSource_Factory(Provider<VideoCache> videoCacheProvider, Provider<AudioCache> audioCacheProvider) {
    this.videoCacheProvider = videoCacheProvider;
    this.audioCacheProvider = audioCacheProvider;
  }

  @Override
  public FavoriteDataSource get() {
    return newInstance(videoCacheProvider.get(), audioCacheProvider.get());
  }

  public static FavoriteDataSource_Factory create(Provider<VideoCache> videoCacheProvider, Provider<AudioCache> audioCacheProvider) {
    return new FavoriteDataSource_Factory(videoCacheProvider, audioCacheProvider);
  }

  public static FavoriteDataSource newInstance(VideoCache videoCache, AudioCache audioCache) {
    return new FavoriteDataSource(videoCache, audioCache);
  }
}
