/*
 * Supplies new MarketingEmailMapper objects through one shared factory object that takes no
 * inputs.
 */
package fr.telrobex.domain.tracking.mapper;

import dagger.internal.Factory;

public final class MarketingEmailMapper_Factory implements Factory<MarketingEmailMapper> {
  @Override
  public MarketingEmailMapper get() {
    return newInstance();
  }

  public static MarketingEmailMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketingEmailMapper newInstance() {
    return new MarketingEmailMapper();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the single factory
   * is made lazily and only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final MarketingEmailMapper_Factory INSTANCE = new MarketingEmailMapper_Factory();
  }
}
