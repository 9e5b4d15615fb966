/*
 * Builds VideoItemViewElementFactory objects from a single provider of
 * CollectionAndProgramEntityModelMapper. The provider is stored at construction and asked for a
 * mapper on every get(), so each new item factory receives whatever object that provider yields at
 * that moment.
 */
package fr.telrobex.outremer.tv.epg.viewelement.factory;

import dagger.internal.Factory;

import fr.telrobex.outremer.mappers.CollectionAndProgramEntityModelMapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoItemViewElementFactory_Factory implements Factory<VideoItemViewElementFactory> {
  private final Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider;

  public VideoItemViewElementFactory_Factory(
      Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider) {
    this.collectionAndProgramEntityModelMapperProvider = collectionAndProgramEntityModelMapperProvider;
  }

  @Override
  public VideoItemViewElementFactory get() {
    // Makes a new VideoItemViewElementFactory on each call; any sharing of the mapper depends only
    // on the provider.
    return newInstance(collectionAndProgramEntityModelMapperProvider.get());
  }

  public static VideoItemViewElementFactory_Factory create(
      Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider) {
    return new VideoItemViewElementFactory_Factory(collectionAndProgramEntityModelMapperProvider);
  }

  // Direct construction path for a caller that already holds a resolved mapper.
  public static VideoItemViewElementFactory newInstance(
      CollectionAndProgramEntityModelMapper collectionAndProgramEntityModelMapper) {
    return new VideoItemViewElementFactory(collectionAndProgramEntityModelMapper);
  }
}
