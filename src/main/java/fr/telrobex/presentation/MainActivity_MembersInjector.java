/*
 * Fills the injectable fields of a MainActivity from three providers: the Android injector
 * expected by its Dagger support base class, a ViewModelProvider.Factory and a SharedPreferences
 * instance. A caller gets an injector through create and calls injectMembers on an existing
 * activity; the static helpers can also set a single field directly.
 */
package fr.telrobex.presentation;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, sharedPreferencesProvider);
  }

  /**
   * Each provider is asked for a value on every call, and the base-class field is set before the
   * two MainActivity fields. Those fields cannot be private, because this class assigns them
   * directly.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MainActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null factory is stored as it is.
   */
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferences(MainActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
