/*
 * Factory for the IBottomBarClickEvent binding: each get calls
 * DataModule.provideBottomBarClickEvent afresh and throws on null. Whether screens that inject it
 * share one event object depends on the binding's scope in the module, not on this class.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.IBottomBarClickEvent;

public final class DataModule_ProvideBottomBarClickEventFactory implements Factory<IBottomBarClickEvent> {
  private final DataModule module;

  public DataModule_ProvideBottomBarClickEventFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IBottomBarClickEvent get() {
    return provideBottomBarClickEvent(module);
  }

  public static DataModule_ProvideBottomBarClickEventFactory create(DataModule module) {
    return new DataModule_ProvideBottomBarClickEventFactory(module);
  }

  public static IBottomBarClickEvent provideBottomBarClickEvent(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomBarClickEvent());
  }
}
