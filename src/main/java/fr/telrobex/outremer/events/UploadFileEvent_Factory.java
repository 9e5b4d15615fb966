/*
 * Supplies new UploadFileEvent objects to Dagger, one per get() call, from a single factory that
 * create() returns.
 */
package fr.telrobex.outremer.events;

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
   * Initialized on the first access to INSTANCE.
   */
  private static final class InstanceHolder {
    private static final UploadFileEvent_Factory INSTANCE = new UploadFileEvent_Factory();
  }
}
