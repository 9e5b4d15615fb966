/*
 * Builds NextToVideoItemMapper for Dagger without any dependencies, one new mapper per get().
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class NextToVideoItemMapper_Factory implements Factory<NextToVideoItemMapper> {
  @Override
  public NextToVideoItemMapper get() {
    return newInstance();
  }

  public static NextToVideoItemMapper_Factory create() {
    // Reuses the lazily initialized shared factory rather than allocating one each time.
    return InstanceHolder.INSTANCE;
  }

  public static NextToVideoItemMapper newInstance() {
    return new NextToVideoItemMapper();
  }

  private static final class InstanceHolder {
    private static final NextToVideoItemMapper_Factory INSTANCE = new NextToVideoItemMapper_Factory();
  }
}
