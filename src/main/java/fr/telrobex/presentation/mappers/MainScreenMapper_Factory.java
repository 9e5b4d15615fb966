/*
 * Supplies new MainScreenMapper objects through one shared factory that holds no state.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class MainScreenMapper_Factory implements Factory<MainScreenMapper> {
  @Override
  public MainScreenMapper get() {
    return newInstance();
  }

  public static MainScreenMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainScreenMapper newInstance() {
    return new MainScreenMapper();
  }

  private static final class InstanceHolder {
    /**
     * Lazily created once by class initialization.
     */
    private static final MainScreenMapper_Factory INSTANCE = new MainScreenMapper_Factory();
  }
}
