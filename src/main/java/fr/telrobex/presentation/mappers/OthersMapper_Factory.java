/*
 * Shared stateless factory whose get() builds a new OthersMapper each call.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class OthersMapper_Factory implements Factory<OthersMapper> {
  @Override
  public OthersMapper get() {
    return newInstance();
  }

  public static OthersMapper_Factory create() {
    // Always the single instance held in InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static OthersMapper newInstance() {
    return new OthersMapper();
  }

  private static final class InstanceHolder {
    private static final OthersMapper_Factory INSTANCE = new OthersMapper_Factory();
  }
}
