/*
 * Creates PrincipalScreenDataMapper objects with no dependencies; the shared factory keeps no
 * state, and get() returns a fresh mapper per call.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class PrincipalScreenDataMapper_Factory implements Factory<PrincipalScreenDataMapper> {
  @Override
  public PrincipalScreenDataMapper get() {
    return newInstance();
  }

  public static PrincipalScreenDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrincipalScreenDataMapper newInstance() {
    return new PrincipalScreenDataMapper();
  }

  private static final class InstanceHolder {
    /**
     * Set once, during thread-safe class initialization.
     */
    private static final PrincipalScreenDataMapper_Factory INSTANCE = new PrincipalScreenDataMapper_Factory();
  }
}
