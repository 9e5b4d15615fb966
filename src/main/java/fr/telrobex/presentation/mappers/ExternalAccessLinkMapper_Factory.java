/*
 * Dagger factory for ExternalAccessLinkMapper: the factory instance is shared and stateless, and
 * get() delegates to newInstance(), which constructs a fresh mapper.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class ExternalAccessLinkMapper_Factory implements Factory<ExternalAccessLinkMapper> {
  @Override
  public ExternalAccessLinkMapper get() {
    return newInstance();
  }

  public static ExternalAccessLinkMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalAccessLinkMapper newInstance() {
    return new ExternalAccessLinkMapper();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which is the first create() call.
     */
    private static final ExternalAccessLinkMapper_Factory INSTANCE = new ExternalAccessLinkMapper_Factory();
  }
}
