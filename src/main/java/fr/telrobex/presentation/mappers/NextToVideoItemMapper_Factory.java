/*
 * Serves NextToVideoItemMapper to Dagger: create() returns one shared factory, and get()
 * constructs a new mapper every time.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class NextToVideoItemMapper_Factory implements Factory<NextToVideoItemMapper> {
  @Override
  public NextToVideoItemMapper get() {
    return newInstance();
  }

  public static NextToVideoItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NextToVideoItemMapper newInstance() {
    return new NextToVideoItemMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created on first holder access, once per class loader.
     */
    private static final NextToVideoItemMapper_Factory INSTANCE = new NextToVideoItemMapper_Factory();
  }
}
