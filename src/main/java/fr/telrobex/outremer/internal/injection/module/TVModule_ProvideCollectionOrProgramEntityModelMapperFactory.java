/*
 * Supplies a CollectionAndProgramEntityModelMapper straight from
 * TVModule.provideCollectionOrProgramEntityModelMapper, which takes no dependencies. get() defers
 * to the static provide method, and no instance is kept, so each call asks the module again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.outremer.mappers.CollectionAndProgramEntityModelMapper;

public final class TVModule_ProvideCollectionOrProgramEntityModelMapperFactory implements Factory<CollectionAndProgramEntityModelMapper> {
  private final TVModule module;

  public TVModule_ProvideCollectionOrProgramEntityModelMapperFactory(TVModule module) {
    this.module = module;
  }

  @Override
  public CollectionAndProgramEntityModelMapper get() {
    // With no Provider to resolve, the module instance is the only input.
    return provideCollectionOrProgramEntityModelMapper(module);
  }

  public static TVModule_ProvideCollectionOrProgramEntityModelMapperFactory create(TVModule module) {
    return new TVModule_ProvideCollectionOrProgramEntityModelMapperFactory(module);
  }

  public static CollectionAndProgramEntityModelMapper provideCollectionOrProgramEntityModelMapper(
      TVModule instance) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramEntityModelMapper());
  }
}
