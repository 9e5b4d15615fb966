/*
 * Supplies UploadFileEvent objects without dependencies: each get builds a new event, and create
 * always returns the same factory.
 */
package fr.telrobex.presentation.events;

import dagger.internal.Factory;

public final class UploadFileEvent_Factory implements Factory<UploadFileEvent> {
  @Override
  public UploadFileEvent get() {
    return newInstance();
  }

  public static UploadFileEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadFileEvent newInstance() {
    return new UploadFileEvent();
  }

  /**
   * The holder is initialized on the first create call, so INSTANCE exists once.
   */
  private static final class InstanceHolder {
    private static final UploadFileEvent_Factory INSTANCE = new UploadFileEvent_Factory();
  }
}
