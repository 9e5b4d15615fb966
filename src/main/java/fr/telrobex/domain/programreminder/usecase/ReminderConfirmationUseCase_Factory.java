/*
 * Makes ReminderConfirmationUseCase objects for Dagger; the use case takes no dependencies, so
 * this factory holds no providers.
 */
package fr.telrobex.domain.programreminder.usecase;

import dagger.internal.Factory;

public final class ReminderConfirmationUseCase_Factory implements Factory<ReminderConfirmationUseCase> {
  @Override
  public ReminderConfirmationUseCase get() {
    return newInstance();
  }

  public static ReminderConfirmationUseCase_Factory create() {
    // Every call returns the same factory from InstanceHolder, which the class loader initialises
    // on first use. get still builds a new use case each time.
    return InstanceHolder.INSTANCE;
  }

  public static ReminderConfirmationUseCase newInstance() {
    return new ReminderConfirmationUseCase();
  }

  private static final class InstanceHolder {
    private static final ReminderConfirmationUseCase_Factory INSTANCE = new ReminderConfirmationUseCase_Factory();
  }
}
