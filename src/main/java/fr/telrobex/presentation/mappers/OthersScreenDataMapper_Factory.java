/*
 * Supplies OthersScreenDataMapper instances: create() returns the lone shared factory, and get()
 * delegates to newInstance() for a new mapper.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class OthersScreenDataMapper_Factory implements Factory<OthersScreenDataMapper> {
  @Override
  public OthersScreenDataMapper get() {
    return newInstance();
  }

  public static OthersScreenDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OthersScreenDataMapper newInstance() {
    return new OthersScreenDataMapper();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily by the JVM on first access to the holder.
     */
    private static final OthersScreenDataMapper_Factory INSTANCE = new OthersScreenDataMapper_Factory();
  }
}
