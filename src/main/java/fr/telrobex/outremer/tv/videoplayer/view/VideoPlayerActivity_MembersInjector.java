/*
 * Fills the injectable fields of a VideoPlayerActivity after the activity has been created. Four
 * providers are stored. injectMembers resolves each provider and writes the result, starting with
 * the Android injector through DaggerAppCompatActivity_MembersInjector, then the replays adapter
 * factory, the image loader and the view model factory. The static inject methods assign one field
 * each directly, so those activity fields must not be private.
 */
package fr.telrobex.outremer.tv.videoplayer.view;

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
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ReplaysAdapterFactory> replaysAdapterFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Only stores the providers; nothing is resolved until injectMembers runs.
  public VideoPlayerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ReplaysAdapterFactory> replaysAdapterFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.replaysAdapterFactoryProvider = replaysAdapterFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ReplaysAdapterFactory> replaysAdapterFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VideoPlayerActivity_MembersInjector(androidInjectorProvider, replaysAdapterFactoryProvider, imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // The superclass field is set first, then the activity's own fields. Each provider is resolved
    // once per injection, so calling injectMembers again may put different objects in place.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectReplaysAdapterFactory(instance, replaysAdapterFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectReplaysAdapterFactory(VideoPlayerActivity instance,
      ReplaysAdapterFactory replaysAdapterFactory) {
    instance.replaysAdapterFactory = replaysAdapterFactory;
  }

  public static void injectImageLoader(VideoPlayerActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  // The qualifier matches the one on the activity's field. It selects the
  // ViewModelProvider.Factory binding with that name rather than any other factory in the graph.
  @Named("VideoPlayerActivity")
  public static void injectViewModelFactory(VideoPlayerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
