/*
 * Provides UserDataMapper to Dagger through its no-argument constructor, returning a fresh mapper
 * on each get() from one shared, lazily created factory.
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class UserDataMapper_Factory implements Factory<UserDataMapper> {
  @Override
  public UserDataMapper get() {
    return newInstance();
  }

  public static UserDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDataMapper newInstance() {
    return new UserDataMapper();
  }

  private static final class InstanceHolder {
    private static final UserDataMapper_Factory INSTANCE = new UserDataMapper_Factory();
  }
}
