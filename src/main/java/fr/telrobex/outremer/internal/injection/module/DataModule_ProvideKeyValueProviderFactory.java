/*
 * Binds KeyValueProvider to the result of DataModule.provideKeyValueProvider, fed with a
 * SharedPrefsKeyValueProvider drawn from the injected provider. A request runs from get() to the
 * provider, then to the module method, then to a non-null check. The module reference is held for
 * the factory's whole life.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.commons.KeyValueProvider;
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider;

import javax.inject.Provider;

public final class DataModule_ProvideKeyValueProviderFactory
    implements Factory<KeyValueProvider> {
  private final DataModule module;

  private final Provider<SharedPrefsKeyValueProvider> sharedPrefsKeyValueProvider;

  public DataModule_ProvideKeyValueProviderFactory(
      DataModule module,
      Provider<SharedPrefsKeyValueProvider> sharedPrefsKeyValueProvider) {
    this.module = module;
    this.sharedPrefsKeyValueProvider = sharedPrefsKeyValueProvider;
  }

  @Override
  public KeyValueProvider get() {
    // No instance is cached here; every call asks the provider again and reruns the module method.
    return provideKeyValueProvider(module, sharedPrefsKeyValueProvider.get());
  }

  public static DataModule_ProvideKeyValueProviderFactory create(
      DataModule module,
      Provider<SharedPrefsKeyValueProvider> sharedPrefsKeyValueProvider) {
    return new DataModule_ProvideKeyValueProviderFactory(module, sharedPrefsKeyValueProvider);
  }

  public static KeyValueProvider provideKeyValueProvider(
      DataModule module, SharedPrefsKeyValueProvider sharedPrefsKeyValueProvider) {
    // A null returned by the module method surfaces as a NullPointerException at this point.
    return Preconditions
        .checkNotNullFromProvides(module.provideKeyValueProvider(sharedPrefsKeyValueProvider));
  }
}
