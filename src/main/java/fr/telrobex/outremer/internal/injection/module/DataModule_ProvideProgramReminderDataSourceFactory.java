/*
 * Supplies ProgramReminderDataSource by passing the SharedPreferences from its provider to
 * DataModule.provideProgramReminderDataSource. The factory keeps only the module and that
 * provider, and it reads the preferences object at request time.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.programreminder.datasource.ProgramReminderDataSource;

import javax.inject.Provider;

public final class DataModule_ProvideProgramReminderDataSourceFactory
    implements Factory<ProgramReminderDataSource> {
  private final DataModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModule_ProvideProgramReminderDataSourceFactory(
      DataModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProgramReminderDataSource get() {
    // SharedPreferences are fetched on every call before the module method runs, so no data source
    // is built until something requests one.
    return provideProgramReminderDataSource(module, sharedPreferencesProvider.get());
  }

  public static DataModule_ProvideProgramReminderDataSourceFactory create(
      DataModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModule_ProvideProgramReminderDataSourceFactory(
        module, sharedPreferencesProvider);
  }

  public static ProgramReminderDataSource provideProgramReminderDataSource(
      DataModule module, SharedPreferences sharedPreferences) {
    // If the module method returns null, the check throws NullPointerException instead of
    // injecting it.
    return Preconditions.checkNotNullFromProvides(
        module.provideProgramReminderDataSource(sharedPreferences));
  }
}
