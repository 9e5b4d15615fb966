/*
 * Hands out ReplaysEntityModelMapper instances to Dagger, one new mapper per get(), from a factory
 * without state that is shared by every create() caller.
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class ReplaysEntityModelMapper_Factory implements Factory<ReplaysEntityModelMapper> {
  @Override
  public ReplaysEntityModelMapper get() {
    return newInstance();
  }

  public static ReplaysEntityModelMapper_Factory create() {
    // No allocation happens here; the holder's single factory is returned.
    return InstanceHolder.INSTANCE;
  }

  public static ReplaysEntityModelMapper newInstance() {
    return new ReplaysEntityModelMapper();
  }

  private static final class InstanceHolder {
    private static final ReplaysEntityModelMapper_Factory INSTANCE = new ReplaysEntityModelMapper_Factory();
  }
}
