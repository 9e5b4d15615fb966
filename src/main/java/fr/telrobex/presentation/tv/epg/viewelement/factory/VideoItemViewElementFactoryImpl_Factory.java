/*
 * Supplies VideoItemViewElementFactoryImpl objects, each built around the mapper its provider
 * yields.
 */
package fr.telrobex.presentation.tv.epg.viewelement.factory;

import dagger.internal.Factory;

import fr.telrobex.presentation.mappers.CollectionOrProgramOrDiffusionEntityModelMapper;

import javax.inject.Provider;

public final class VideoItemViewElementFactoryImpl_Factory implements Factory<VideoItemViewElementFactoryImpl> {
  private final Provider<CollectionOrProgramOrDiffusionEntityModelMapper> collectionOrProgramOrDiffusionEntityModelMapperProvider;

  public VideoItemViewElementFactoryImpl_Factory(
      Provider<CollectionOrProgramOrDiffusionEntityModelMapper> collectionOrProgramOrDiffusionEntityModelMapperProvider) {
    this.collectionOrProgramOrDiffusionEntityModelMapperProvider = collectionOrProgramOrDiffusionEntityModelMapperProvider;
  }

  /**
   * Queries the provider on every call and wraps the result in a new
   * VideoItemViewElementFactoryImpl, so whether instances share a mapper depends on the provider's
   * binding.
   */
  @Override
  public VideoItemViewElementFactoryImpl get() {
    return newInstance(collectionOrProgramOrDiffusionEntityModelMapperProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this returns a new factory on each call, since each one
   * keeps its own provider.
   */
  public static VideoItemViewElementFactoryImpl_Factory create(
      Provider<CollectionOrProgramOrDiffusionEntityModelMapper> collectionOrProgramOrDiffusionEntityModelMapperProvider) {
    return new VideoItemViewElementFactoryImpl_Factory(collectionOrProgramOrDiffusionEntityModelMapperProvider);
  }

  /**
   * Lets the mapper be passed in directly, bypassing any provider.
   */
  public static VideoItemViewElementFactoryImpl newInstance(
      CollectionOrProgramOrDiffusionEntityModelMapper collectionOrProgramOrDiffusionEntityModelMapper) {
    return new VideoItemViewElementFactoryImpl(collectionOrProgramOrDiffusionEntityModelMapper);
  }
}
