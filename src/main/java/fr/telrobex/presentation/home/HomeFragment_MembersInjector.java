/*
 * Fills a HomeFragment's injected fields from three providers, resolving each one when
 * injectMembers runs: the Android injector through the shared DaggerFragment helper, then the view
 * model factory, then a String base URL. The static setters assign the fields directly, so
 * HomeFragment must keep those fields non-private in this package.
 */
package fr.telrobex.presentation.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The baseUrl qualifier on injectBaseUrl, not the type, decides which String arrives here.
   */
  private final Provider<String> baseUrlProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<String> baseUrlProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<String> baseUrlProvider) {
    return new HomeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, baseUrlProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBaseUrl(instance, baseUrlProvider.get());
  }

  public static void injectViewModelFactory(HomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Without the qualifier any String binding would match. The name keeps this field tied to the
   * base URL binding.
   */
  @Named("baseUrl")
  public static void injectBaseUrl(HomeFragment instance, String baseUrl) {
    instance.baseUrl = baseUrl;
  }
}
