/*
 * Supplies INotifyLoadingComplete by calling the argument-free
 * DataModule.provideNotifyLoadingComplete and refusing a null result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.INotifyLoadingComplete;

public final class DataModule_ProvideNotifyLoadingCompleteFactory
    implements Factory<INotifyLoadingComplete> {
  private final DataModule module;

  public DataModule_ProvideNotifyLoadingCompleteFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public INotifyLoadingComplete get() {
    // Every request reruns the module method, so sharing one instance across consumers rests on
    // the module method itself or on a scoped wrapper around this factory.
    return provideNotifyLoadingComplete(module);
  }

  public static DataModule_ProvideNotifyLoadingCompleteFactory create(DataModule module) {
    return new DataModule_ProvideNotifyLoadingCompleteFactory(module);
  }

  public static INotifyLoadingComplete provideNotifyLoadingComplete(DataModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideNotifyLoadingComplete());
  }
}
