/*
 * Builds the AudioCache binding from a FavoritesDatabase and two audio mappers,
 * AudioEntityDataMapper and AudioDataEntityMapper, passed to DataModule.provideFavoriteAudioCache.
 * get() pulls the database first and then each mapper from its provider, and delegates to the
 * static method for the module call and the null check. The constructor, create(), get() and the
 * static method all take the three dependencies in the same order. Nothing is cached, so every
 * get() resolves all three again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.db.FavoritesDatabase;
import fr.telrobex.data.mappers.favorites.AudioDataEntityMapper;
import fr.telrobex.data.mappers.favorites.AudioEntityDataMapper;
import fr.telrobex.domain.room.AudioCache;

import javax.inject.Provider;

public final class DataModule_ProvideFavoriteAudioCacheFactory implements Factory<AudioCache> {
  private final DataModule module;

  private final Provider<FavoritesDatabase> databaseProvider;

  private final Provider<AudioEntityDataMapper> audioEntityDataMapperProvider;

  /**
   * The two mapper types differ only in word order, and each provider is passed to the module in
   * its own position, so swapping them here would change which mapper the cache receives.
   */
  private final Provider<AudioDataEntityMapper> audioDataEntityMapperProvider;

  public DataModule_ProvideFavoriteAudioCacheFactory(DataModule module,
      Provider<FavoritesDatabase> databaseProvider,
      Provider<AudioEntityDataMapper> audioEntityDataMapperProvider,
      Provider<AudioDataEntityMapper> audioDataEntityMapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.audioEntityDataMapperProvider = audioEntityDataMapperProvider;
    this.audioDataEntityMapperProvider = audioDataEntityMapperProvider;
  }

  @Override
  public AudioCache get() {
    return provideFavoriteAudioCache(module, databaseProvider.get(), audioEntityDataMapperProvider.get(), audioDataEntityMapperProvider.get());
  }

  public static DataModule_ProvideFavoriteAudioCacheFactory create(DataModule module,
      Provider<FavoritesDatabase> databaseProvider,
      Provider<AudioEntityDataMapper> audioEntityDataMapperProvider,
      Provider<AudioDataEntityMapper> audioDataEntityMapperProvider) {
    return new DataModule_ProvideFavoriteAudioCacheFactory(module, databaseProvider, audioEntityDataMapperProvider, audioDataEntityMapperProvider);
  }

  public static AudioCache provideFavoriteAudioCache(DataModule instance,
      FavoritesDatabase database, AudioEntityDataMapper audioEntityDataMapper,
      AudioDataEntityMapper audioDataEntityMapper) {
    // A null cache from the module causes NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteAudioCache(database, audioEntityDataMapper, audioDataEntityMapper));
  }
}
