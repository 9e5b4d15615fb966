/*
 * Fills the injectable fields of a WeatherActivity: the Android injector inherited from
 * DaggerAppCompatActivity, the ViewModelProvider.Factory, and the String bound under the name
 * baseWeatherImageUrl. The three providers are stored once and each is read once per injectMembers
 * call. The static inject methods let other code set a single field on its own. Fields are
 * assigned directly on the instance, so they must be visible from this package.
 */
package fr.telrobex.presentation.home.weather;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class WeatherActivity_MembersInjector implements MembersInjector<WeatherActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the qualified image-URL string and is read only during injection.
   */
  private final Provider<String> baseWeatherImageUrlProvider;

  public WeatherActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<String> baseWeatherImageUrlProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.baseWeatherImageUrlProvider = baseWeatherImageUrlProvider;
  }

  public static MembersInjector<WeatherActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<String> baseWeatherImageUrlProvider) {
    return new WeatherActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, baseWeatherImageUrlProvider);
  }

  @Override
  public void injectMembers(WeatherActivity instance) {
    // The superclass field is set first, then the fields declared by WeatherActivity itself.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // If any provider throws, the fields after it stay unset.
    injectBaseWeatherImageUrl(instance, baseWeatherImageUrlProvider.get());
  }

  public static void injectViewModelFactory(WeatherActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The qualifier ties this setter to the String binding named baseWeatherImageUrl, and an
   * unqualified String binding would not match it.
   */
  @Named("baseWeatherImageUrl")
  public static void injectBaseWeatherImageUrl(WeatherActivity instance,
      String baseWeatherImageUrl) {
    instance.baseWeatherImageUrl = baseWeatherImageUrl;
  }
}
