/*
 * Supplies ReminderConfirmationFactory objects, which need no dependencies: get() builds a new one
 * on each call through newInstance, while create() returns one shared factory.
 */
package fr.telrobex.presentation.tv.epg.viewelement.factory;

import dagger.internal.Factory;

public final class ReminderConfirmationFactory_Factory implements Factory<ReminderConfirmationFactory> {
  @Override
  public ReminderConfirmationFactory get() {
    return newInstance();
  }

  public static ReminderConfirmationFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReminderConfirmationFactory newInstance() {
    return new ReminderConfirmationFactory();
  }

  /**
   * Created when the holder class is first used, which happens on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ReminderConfirmationFactory_Factory INSTANCE = new ReminderConfirmationFactory_Factory();
  }
}
