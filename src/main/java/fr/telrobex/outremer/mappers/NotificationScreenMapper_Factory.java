/*
 * Supplies NotificationScreenMapper through Dagger's Factory interface; each request constructs a
 * new mapper, and no state is kept between calls.
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class NotificationScreenMapper_Factory implements Factory<NotificationScreenMapper> {
  @Override
  public NotificationScreenMapper get() {
    return newInstance();
  }

  public static NotificationScreenMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationScreenMapper newInstance() {
    return new NotificationScreenMapper();
  }

  private static final class InstanceHolder {
    /**
     * The lazy holder keeps one factory per class loader, created thread-safely.
     */
    private static final NotificationScreenMapper_Factory INSTANCE = new NotificationScreenMapper_Factory();
  }
}
