/*
 * Supplies EventAccessMapper objects through one shared, stateless factory, and get() builds a new
 * mapper on every call.
 */
package fr.telrobex.presentation.home.eventaccess.mapper;

import dagger.internal.Factory;

public final class EventAccessMapper_Factory implements Factory<EventAccessMapper> {
  @Override
  public EventAccessMapper get() {
    return newInstance();
  }

  public static EventAccessMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventAccessMapper newInstance() {
    return new EventAccessMapper();
  }

  /**
   * The JVM loads this holder on the first create() call, so the shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final EventAccessMapper_Factory INSTANCE = new EventAccessMapper_Factory();
  }
}
