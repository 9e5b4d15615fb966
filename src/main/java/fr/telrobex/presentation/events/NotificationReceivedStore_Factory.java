/*
 * Supplies NotificationReceivedStore objects without dependencies; get constructs a fresh store on
 * every call, whereas create always returns the same factory instance.
 */
package fr.telrobex.presentation.events;

import dagger.internal.Factory;

public final class NotificationReceivedStore_Factory implements Factory<NotificationReceivedStore> {
  @Override
  public NotificationReceivedStore get() {
    return newInstance();
  }

  public static NotificationReceivedStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationReceivedStore newInstance() {
    return new NotificationReceivedStore();
  }

  /**
   * Class initialization runs once, on first use by create, so INSTANCE is created a single time.
   */
  private static final class InstanceHolder {
    private static final NotificationReceivedStore_Factory INSTANCE = new NotificationReceivedStore_Factory();
  }
}
