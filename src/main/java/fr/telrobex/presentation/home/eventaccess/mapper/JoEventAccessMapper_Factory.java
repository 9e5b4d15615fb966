/*
 * Hands out JoEventAccessMapper instances through a single shared factory, and each get() or
 * newInstance() call constructs a new mapper without caching it.
 */
package fr.telrobex.presentation.home.eventaccess.mapper;

import dagger.internal.Factory;

public final class JoEventAccessMapper_Factory implements Factory<JoEventAccessMapper> {
  @Override
  public JoEventAccessMapper get() {
    return newInstance();
  }

  public static JoEventAccessMapper_Factory create() {
    // Returns the same factory object, held in InstanceHolder, on every call.
    return InstanceHolder.INSTANCE;
  }

  public static JoEventAccessMapper newInstance() {
    return new JoEventAccessMapper();
  }

  private static final class InstanceHolder {
    private static final JoEventAccessMapper_Factory INSTANCE = new JoEventAccessMapper_Factory();
  }
}
