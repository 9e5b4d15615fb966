/*
 * Produces OthersMapper for Dagger from its no-argument constructor; create() returns a lazily
 * built shared factory, and each get() returns a fresh mapper.
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class OthersMapper_Factory implements Factory<OthersMapper> {
  @Override
  public OthersMapper get() {
    return newInstance();
  }

  public static OthersMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OthersMapper newInstance() {
    return new OthersMapper();
  }

  private static final class InstanceHolder {
    private static final OthersMapper_Factory INSTANCE = new OthersMapper_Factory();
  }
}
