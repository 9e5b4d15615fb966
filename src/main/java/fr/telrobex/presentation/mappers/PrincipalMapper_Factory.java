/*
 * Builds PrincipalMapper instances through a single factory held in a lazy holder.
 */
package fr.telrobex.presentation.mappers;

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
    // Called by get(), this returns a distinct mapper every time.
    return new PrincipalMapper();
  }

  private static final class InstanceHolder {
    private static final PrincipalMapper_Factory INSTANCE = new PrincipalMapper_Factory();
  }
}
