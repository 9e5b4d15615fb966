/*
 * Provides PrincipalScreenDataMapper to Dagger; each get() goes through newInstance() and yields a
 * new mapper, while create() always returns the same factory object.
 */
package fr.telrobex.outremer.mappers;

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
    private static final PrincipalScreenDataMapper_Factory INSTANCE = new PrincipalScreenDataMapper_Factory();
  }
}
