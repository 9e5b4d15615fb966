/*
 * Supplies CollectionOrProgramOrDiffusionEntityModelMapper from
 * TVModule.provideCollectionOrProgramOrDiffusionEntityModelMapper. That method takes no inputs, so
 * the module is this factory's sole dependency.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.mappers.CollectionOrProgramOrDiffusionEntityModelMapper;

public final class TVModule_ProvideCollectionOrProgramOrDiffusionEntityModelMapperFactory implements Factory<CollectionOrProgramOrDiffusionEntityModelMapper> {
  private final TVModule module;

  public TVModule_ProvideCollectionOrProgramOrDiffusionEntityModelMapperFactory(TVModule module) {
    this.module = module;
  }

  @Override
  public CollectionOrProgramOrDiffusionEntityModelMapper get() {
    // Delegates to the static helper so the instance path and the static path run the same null
    // check.
    return provideCollectionOrProgramOrDiffusionEntityModelMapper(module);
  }

  public static TVModule_ProvideCollectionOrProgramOrDiffusionEntityModelMapperFactory create(
      TVModule module) {
    return new TVModule_ProvideCollectionOrProgramOrDiffusionEntityModelMapperFactory(module);
  }

  public static CollectionOrProgramOrDiffusionEntityModelMapper provideCollectionOrProgramOrDiffusionEntityModelMapper(
      TVModule instance) {
    // The module method is called on every lookup with no caching here, and a null mapper raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramOrDiffusionEntityModelMapper());
  }
}
