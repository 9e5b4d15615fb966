/*
 * Creates NotificationScreenMapper instances with the no-argument constructor, through a single
 * stateless factory that create() shares among callers.
 */
package fr.telrobex.presentation.mappers;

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
    // Returns a fresh mapper per call, and nothing is reused between calls.
    return new NotificationScreenMapper();
  }

  private static final class InstanceHolder {
    private static final NotificationScreenMapper_Factory INSTANCE = new NotificationScreenMapper_Factory();
  }
}
