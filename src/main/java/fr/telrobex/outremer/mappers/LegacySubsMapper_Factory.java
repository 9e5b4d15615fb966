/*
 * Provides LegacySubsMapper to Dagger; the mapper takes no arguments, and the single shared
 * factory returned by create() builds a new one on each get().
 */
package fr.telrobex.outremer.mappers;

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
    return new LegacySubsMapper();
  }

  private static final class InstanceHolder {
    private static final LegacySubsMapper_Factory INSTANCE = new LegacySubsMapper_Factory();
  }
}
