/*
 * Lets Dagger build CollectionOrProgramOrDiffusionEntityModelMapper, which has no dependencies.
 * The factory is one shared object, and get() returns a brand-new mapper each time.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class CollectionOrProgramOrDiffusionEntityModelMapper_Factory implements Factory<CollectionOrProgramOrDiffusionEntityModelMapper> {
  @Override
  public CollectionOrProgramOrDiffusionEntityModelMapper get() {
    return newInstance();
  }

  public static CollectionOrProgramOrDiffusionEntityModelMapper_Factory create() {
    // Repeated calls return the identical factory reference created in InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static CollectionOrProgramOrDiffusionEntityModelMapper newInstance() {
    return new CollectionOrProgramOrDiffusionEntityModelMapper();
  }

  private static final class InstanceHolder {
    private static final CollectionOrProgramOrDiffusionEntityModelMapper_Factory INSTANCE = new CollectionOrProgramOrDiffusionEntityModelMapper_Factory();
  }
}
