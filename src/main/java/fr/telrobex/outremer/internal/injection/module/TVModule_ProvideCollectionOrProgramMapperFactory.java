/*
 * Supplies a CollectionOrProgramMapper straight from TVModule.provideCollectionOrProgramMapper,
 * which needs no other bindings. Each get() calls the module again through the static provide
 * method, as nothing is cached.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.mappers.CollectionOrProgramMapper;

public final class TVModule_ProvideCollectionOrProgramMapperFactory implements Factory<CollectionOrProgramMapper> {
  private final TVModule module;

  public TVModule_ProvideCollectionOrProgramMapperFactory(TVModule module) {
    this.module = module;
  }

  @Override
  public CollectionOrProgramMapper get() {
    return provideCollectionOrProgramMapper(module);
  }

  public static TVModule_ProvideCollectionOrProgramMapperFactory create(TVModule module) {
    return new TVModule_ProvideCollectionOrProgramMapperFactory(module);
  }

  public static CollectionOrProgramMapper provideCollectionOrProgramMapper(TVModule instance) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramMapper());
  }
}
