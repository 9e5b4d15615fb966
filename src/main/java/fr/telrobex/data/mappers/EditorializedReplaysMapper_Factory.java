/*
 * Dependency-free Dagger factory for EditorializedReplaysMapper. create() returns the one factory
 * held by InstanceHolder, which the JVM creates on first access, while get() and newInstance each
 * construct a new mapper.
 */
package fr.telrobex.data.mappers;

import dagger.internal.Factory;

public final class EditorializedReplaysMapper_Factory implements Factory<EditorializedReplaysMapper> {
  @Override
  public EditorializedReplaysMapper get() {
    return newInstance();
  }

  public static EditorializedReplaysMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditorializedReplaysMapper newInstance() {
    return new EditorializedReplaysMapper();
  }

  private static final class InstanceHolder {
    private static final EditorializedReplaysMapper_Factory INSTANCE = new EditorializedReplaysMapper_Factory();
  }
}
