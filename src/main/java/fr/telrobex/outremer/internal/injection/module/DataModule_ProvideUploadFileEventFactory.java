/*
 * Supplies an IUploadFileEvent from the no-argument DataModule.provideUploadFileEvent. The factory
 * keeps only the module, and get() forwards to the static provideUploadFileEvent.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.IUploadFileEvent;

public final class DataModule_ProvideUploadFileEventFactory implements Factory<IUploadFileEvent> {
  private final DataModule module;

  public DataModule_ProvideUploadFileEventFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IUploadFileEvent get() {
    return provideUploadFileEvent(module);
  }

  public static DataModule_ProvideUploadFileEventFactory create(DataModule module) {
    return new DataModule_ProvideUploadFileEventFactory(module);
  }

  public static IUploadFileEvent provideUploadFileEvent(DataModule instance) {
    // Every call reaches the module again, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadFileEvent());
  }
}
