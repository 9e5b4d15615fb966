/*
 * Fills the injectable fields of a ProgramActivity from four providers. injectMembers calls get()
 * on each provider at injection time and hands each value to a static setter. The Android injector
 * goes first, through DaggerAppCompatActivity_MembersInjector, then the image loader, the replays
 * adapter factory and the view-model factory. The static setters write fields directly on the
 * instance, so those ProgramActivity fields must stay visible to this class in the same package
 * and cannot be private.
 */
package fr.telrobex.presentation.tv;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import fr.telrobex.presentation.common.ImageLoader;
import fr.telrobex.presentation.tv.factory.ReplaysAdapterFactory;

import javax.inject.Named;
import javax.inject.Provider;

public final class ProgramActivity_MembersInjector implements MembersInjector<ProgramActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ReplaysAdapterFactory> replaysAdapterFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProgramActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ReplaysAdapterFactory> replaysAdapterFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.replaysAdapterFactoryProvider = replaysAdapterFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * create only wraps the providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<ProgramActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ReplaysAdapterFactory> replaysAdapterFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProgramActivity_MembersInjector(androidInjectorProvider, imageLoaderProvider,
        replaysAdapterFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProgramActivity instance) {
    // Each provider is queried once per injection, so whether two activities share an object
    // depends on how that provider is bound, not on this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectReplaysAdapterFactory(instance, replaysAdapterFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(ProgramActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectReplaysAdapterFactory(ProgramActivity instance,
      ReplaysAdapterFactory replaysAdapterFactory) {
    instance.replaysAdapterFactory = replaysAdapterFactory;
  }

  @Named("ProgramActivity")
  public static void injectViewModelFactory(ProgramActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
