/*
 * Fills the injected fields of a ProgramActivity from four providers. injectMembers sets the
 * Android injector held by the DaggerAppCompatActivity base first, then the image loader, the
 * replays adapter factory and the view model factory, calling get() on each provider once per
 * injection. The static inject methods write one field each, so they can be called without an
 * instance of this class; create only forwards to the constructor.
 */
package fr.telrobex.outremer.tv;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import fr.telrobex.outremer.common.ImageLoader;
import fr.telrobex.outremer.tv.factory.ReplaysAdapterFactory;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  public static MembersInjector<ProgramActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ReplaysAdapterFactory> replaysAdapterFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProgramActivity_MembersInjector(
        androidInjectorProvider,
        imageLoaderProvider,
        replaysAdapterFactoryProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProgramActivity instance) {
    // The superclass member is set before this class's own fields, so a subclass field never sees
    // an uninjected base.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    // Each provider is asked anew on every injection; whether the same ImageLoader comes back
    // depends on how that binding is scoped, not on this class.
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

  // The qualifier marks this field as wanting the ViewModelProvider.Factory bound under the name
  // "ProgramActivity", so the provider passed to the constructor must supply that named binding
  // rather than an unqualified factory.
  @Named("ProgramActivity")
  public static void injectViewModelFactory(ProgramActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
