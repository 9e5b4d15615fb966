/*
 * Injects an OnBoardingSummaryActivity after creation by reading three providers and writing their
 * results into the activity. The Android injector goes through the DaggerAppCompatActivity members
 * injector, then the Didomi instance is set, then the view model factory. The providers are read
 * on each injection call. The static injectDidomi and injectViewModelFactory let a single field be
 * set with a value that is already resolved.
 */
package fr.telrobex.outremer.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingSummaryActivity_MembersInjector implements MembersInjector<OnBoardingSummaryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Supplies the Didomi object that ends up in the activity's didomi field; whether that object is
  // shared depends on how the provider is scoped.
  private final Provider<Didomi> didomiProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnBoardingSummaryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Didomi> didomiProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.didomiProvider = didomiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnBoardingSummaryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Didomi> didomiProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnBoardingSummaryActivity_MembersInjector(androidInjectorProvider, didomiProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnBoardingSummaryActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDidomi(instance, didomiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDidomi(OnBoardingSummaryActivity instance, Didomi didomi) {
    // Plain assignment with no null check, so a null passed here is stored as is.
    instance.didomi = didomi;
  }

  public static void injectViewModelFactory(OnBoardingSummaryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
