/*
 * Supplies the CollectionOrProgramOrDiffusionMapper held by a TVModule to the injection graph.
 * get() delegates to the static method, which calls the module and rejects a null result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.mappers.CollectionOrProgramOrDiffusionMapper;

public final class TVModule_ProvideCollectionOrProgramOrDiffusionMapperFactory implements Factory<CollectionOrProgramOrDiffusionMapper> {
  private final TVModule module;

  public TVModule_ProvideCollectionOrProgramOrDiffusionMapperFactory(TVModule module) {
    this.module = module;
  }

  @Override
  public CollectionOrProgramOrDiffusionMapper get() {
    return provideCollectionOrProgramOrDiffusionMapper(module);
  }

  public static TVModule_ProvideCollectionOrProgramOrDiffusionMapperFactory create(
      TVModule module) {
    return new TVModule_ProvideCollectionOrProgramOrDiffusionMapperFactory(module);
  }

  public static CollectionOrProgramOrDiffusionMapper provideCollectionOrProgramOrDiffusionMapper(
      TVModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null mapper fails here rather than at a later use.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramOrDiffusionMapper());
  }
}
