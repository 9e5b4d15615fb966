/*
 * Fills an OnBoardingSummaryActivity with what it needs after it has been created: its Android
 * injector, a Didomi instance from the io.didomi.sdk library, and a view model factory.
 * injectMembers resolves the three providers in that order and assigns each result, beginning with
 * the DaggerAppCompatActivity helper for the inherited field. This class only stores the Didomi
 * instance and calls nothing on it.
 */
package fr.telrobex.presentation.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class OnBoardingSummaryActivity_MembersInjector implements MembersInjector<OnBoardingSummaryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Didomi> didomiProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnBoardingSummaryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Didomi> didomiProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.didomiProvider = didomiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnBoardingSummaryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Didomi> didomiProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnBoardingSummaryActivity_MembersInjector(androidInjectorProvider, didomiProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnBoardingSummaryActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Asks each provider once per injection, so a provider bound to a single instance gives every
    // activity the same Didomi object.
    injectDidomi(instance, didomiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDidomi(OnBoardingSummaryActivity instance, Didomi didomi) {
    // Assigns the package-visible field directly and does not check for null.
    instance.didomi = didomi;
  }

  public static void injectViewModelFactory(OnBoardingSummaryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
