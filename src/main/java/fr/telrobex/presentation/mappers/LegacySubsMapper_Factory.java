/*
 * Builds LegacySubsMapper instances with no arguments; create() always hands back the same
 * factory.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class LegacySubsMapper_Factory implements Factory<LegacySubsMapper> {
  @Override
  public LegacySubsMapper get() {
    return newInstance();
  }

  public static LegacySubsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegacySubsMapper newInstance() {
    // Each call returns a new, separate mapper.
    return new LegacySubsMapper();
  }

  private static final class InstanceHolder {
    private static final LegacySubsMapper_Factory INSTANCE = new LegacySubsMapper_Factory();
  }
}
