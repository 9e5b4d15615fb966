/*
 * Lets Dagger obtain MainScreenMapper; get() and the static newInstance() both call the
 * no-argument constructor, giving one new mapper per call.
 */
package fr.telrobex.outremer.mappers;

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
    private static final MainScreenMapper_Factory INSTANCE = new MainScreenMapper_Factory();
  }
}
