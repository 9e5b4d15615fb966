/*
 * Serves PrincipalMapper to Dagger from a factory that keeps no state, is shared through create(),
 * and builds one new mapper per get() with the no-argument constructor.
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class PrincipalMapper_Factory implements Factory<PrincipalMapper> {
  @Override
  public PrincipalMapper get() {
    return newInstance();
  }

  public static PrincipalMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrincipalMapper newInstance() {
    return new PrincipalMapper();
  }

  private static final class InstanceHolder {
    private static final PrincipalMapper_Factory INSTANCE = new PrincipalMapper_Factory();
  }
}
