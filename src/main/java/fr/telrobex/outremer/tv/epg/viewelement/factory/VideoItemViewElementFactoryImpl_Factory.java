/*
 * Supplies VideoItemViewElementFactoryImpl objects for Dagger, each built around one
 * CollectionAndProgramEntityModelMapper. The mapper is drawn from the stored provider only when
 * get() runs, not when the factory is made.
 */
package fr.telrobex.outremer.tv.epg.viewelement.factory;

import dagger.internal.Factory;

import fr.telrobex.outremer.mappers.CollectionAndProgramEntityModelMapper;

import javax.inject.Provider;

public final class VideoItemViewElementFactoryImpl_Factory implements Factory<VideoItemViewElementFactoryImpl> {
  private final Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider;

  public VideoItemViewElementFactoryImpl_Factory(
      Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider) {
    this.collectionAndProgramEntityModelMapperProvider = collectionAndProgramEntityModelMapperProvider;
  }

  @Override
  public VideoItemViewElementFactoryImpl get() {
    // The provider is consulted on every call, so each new element factory receives whatever
    // mapper that provider yields at that moment.
    return newInstance(collectionAndProgramEntityModelMapperProvider.get());
  }

  public static VideoItemViewElementFactoryImpl_Factory create(
      Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider) {
    // Unlike the no-argument factories, nothing is shared here: each call wraps the given provider
    // in a new factory.
    return new VideoItemViewElementFactoryImpl_Factory(collectionAndProgramEntityModelMapperProvider);
  }

  public static VideoItemViewElementFactoryImpl newInstance(
      CollectionAndProgramEntityModelMapper collectionAndProgramEntityModelMapper) {
    return new VideoItemViewElementFactoryImpl(collectionAndProgramEntityModelMapper);
  }
}
