/*
 * Builds UserDataMapper objects via the no-argument constructor behind one shared factory.
 */
package fr.telrobex.presentation.mappers;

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
    // Each call returns a separate mapper instance.
    return new UserDataMapper();
  }

  private static final class InstanceHolder {
    private static final UserDataMapper_Factory INSTANCE = new UserDataMapper_Factory();
  }
}
