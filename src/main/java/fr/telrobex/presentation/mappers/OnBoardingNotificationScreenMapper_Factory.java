/*
 * Provides OnBoardingNotificationScreenMapper objects, which take no dependencies. The factory
 * itself is a lazily built singleton, and every get() or newInstance() call yields a separate
 * mapper.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class OnBoardingNotificationScreenMapper_Factory implements Factory<OnBoardingNotificationScreenMapper> {
  @Override
  public OnBoardingNotificationScreenMapper get() {
    return newInstance();
  }

  public static OnBoardingNotificationScreenMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnBoardingNotificationScreenMapper newInstance() {
    return new OnBoardingNotificationScreenMapper();
  }

  private static final class InstanceHolder {
    /**
     * Class loading initializes this once, so concurrent create() calls see the same object.
     */
    private static final OnBoardingNotificationScreenMapper_Factory INSTANCE = new OnBoardingNotificationScreenMapper_Factory();
  }
}
