/*
 * Builds the VideoCache binding from a FavoritesDatabase and two video mappers,
 * VideoEntityDataMapper and VideoDataEntityMapper, passed to DataModule.provideFavoriteVideoCache.
 * get() resolves the database, then the entity-data mapper, then the data-entity mapper, and
 * delegates to the static method, which calls the module and checks for null. Every entry point
 * takes the three dependencies in that same order. No instance is stored, so each get() repeats
 * all lookups.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.db.FavoritesDatabase;
import fr.telrobex.data.mappers.favorites.VideoDataEntityMapper;
import fr.telrobex.data.mappers.favorites.VideoEntityDataMapper;
import fr.telrobex.domain.room.VideoCache;

import javax.inject.Provider;

public final class DataModule_ProvideFavoriteVideoCacheFactory implements Factory<VideoCache> {
  private final DataModule module;

  private final Provider<FavoritesDatabase> databaseProvider;

  private final Provider<VideoEntityDataMapper> videoEntityDataMapperProvider;

  /**
   * The mapper types are easy to confuse because they differ only in word order; each one feeds a
   * separate parameter of provideFavoriteVideoCache.
   */
  private final Provider<VideoDataEntityMapper> videoDataEntityMapperProvider;

  public DataModule_ProvideFavoriteVideoCacheFactory(DataModule module,
      Provider<FavoritesDatabase> databaseProvider,
      Provider<VideoEntityDataMapper> videoEntityDataMapperProvider,
      Provider<VideoDataEntityMapper> videoDataEntityMapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.videoEntityDataMapperProvider = videoEntityDataMapperProvider;
    this.videoDataEntityMapperProvider = videoDataEntityMapperProvider;
  }

  @Override
  public VideoCache get() {
    return provideFavoriteVideoCache(module, databaseProvider.get(), videoEntityDataMapperProvider.get(), videoDataEntityMapperProvider.get());
  }

  public static DataModule_ProvideFavoriteVideoCacheFactory create(DataModule module,
      Provider<FavoritesDatabase> databaseProvider,
      Provider<VideoEntityDataMapper> videoEntityDataMapperProvider,
      Provider<VideoDataEntityMapper> videoDataEntityMapperProvider) {
    return new DataModule_ProvideFavoriteVideoCacheFactory(module, databaseProvider, videoEntityDataMapperProvider, videoDataEntityMapperProvider);
  }

  public static VideoCache provideFavoriteVideoCache(DataModule instance,
      FavoritesDatabase database, VideoEntityDataMapper videoEntityDataMapper,
      VideoDataEntityMapper videoDataEntityMapper) {
    // Throws NullPointerException if the module yields null, so injected VideoCache values are
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteVideoCache(database, videoEntityDataMapper, videoDataEntityMapper));
  }
}
