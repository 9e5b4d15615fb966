/*
 * Gives Dagger OnBoardingNotificationScreenMapper instances; the mapper has no constructor
 * arguments, so the factory needs no providers, and one shared factory serves every create() call.
 */
package fr.telrobex.outremer.mappers;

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
    // Every call allocates a new mapper.
    return new OnBoardingNotificationScreenMapper();
  }

  private static final class InstanceHolder {
    private static final OnBoardingNotificationScreenMapper_Factory INSTANCE = new OnBoardingNotificationScreenMapper_Factory();
  }
}
