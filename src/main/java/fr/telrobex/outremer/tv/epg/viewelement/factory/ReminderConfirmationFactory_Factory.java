/*
 * Supplies ReminderConfirmationFactory objects for Dagger. create() always returns the same
 * field-less factory, while get() constructs a new ReminderConfirmationFactory each time.
 */
package fr.telrobex.outremer.tv.epg.viewelement.factory;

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
   * The nested class is loaded only when create() first touches INSTANCE, so the shared factory is
   * built on demand and exactly once.
   */
  private static final class InstanceHolder {
    private static final ReminderConfirmationFactory_Factory INSTANCE = new ReminderConfirmationFactory_Factory();
  }
}
