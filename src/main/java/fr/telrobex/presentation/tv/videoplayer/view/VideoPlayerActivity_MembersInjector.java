/*
 * Fills the injectable fields of a VideoPlayerActivity. The constructor and create only store one
 * Provider per dependency; injectMembers asks each for a value and assigns it through static
 * helpers in a fixed order: the android injector through the DaggerAppCompatActivity injector,
 * then flavor, replays adapter factory, image loader and view-model factory. The helpers write the
 * activity's fields directly, which Java allows here only because those fields are not private.
 */
package fr.telrobex.presentation.tv.videoplayer.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import fr.telrobex.presentation.common.ImageLoader;
import fr.telrobex.presentation.tv.factory.ReplaysAdapterFactory;

import javax.inject.Named;
import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector
    implements MembersInjector<VideoPlayerActivity> {
  /**
   * Feeds the android injector field declared on the DaggerAppCompatActivity side, not on
   * VideoPlayerActivity itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the String qualified as "flavor", as declared on injectFlavor.
   */
  private final Provider<String> flavorProvider;

  private final Provider<ReplaysAdapterFactory> replaysAdapterFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VideoPlayerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<String> flavorProvider,
      Provider<ReplaysAdapterFactory> replaysAdapterFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.flavorProvider = flavorProvider;
    this.replaysAdapterFactoryProvider = replaysAdapterFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<String> flavorProvider,
      Provider<ReplaysAdapterFactory> replaysAdapterFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VideoPlayerActivity_MembersInjector(androidInjectorProvider, flavorProvider, replaysAdapterFactoryProvider, imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // The superclass field is set through its own injector before the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFlavor(instance, flavorProvider.get());
    injectReplaysAdapterFactory(instance, replaysAdapterFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // Each get call happens at injection time, so values reflect the providers' state when
    // injectMembers runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The qualifier picks the String binding named "flavor" rather than any other String in the
   * graph.
   */
  @Named("flavor")
  public static void injectFlavor(VideoPlayerActivity instance, String flavor) {
    instance.flavor = flavor;
  }

  public static void injectReplaysAdapterFactory(VideoPlayerActivity instance,
      ReplaysAdapterFactory replaysAdapterFactory) {
    instance.replaysAdapterFactory = replaysAdapterFactory;
  }

  /**
   * Usable on its own to swap the image loader on an existing instance, for example in tests.
   */
  public static void injectImageLoader(VideoPlayerActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Matches the ViewModelProvider.Factory bound under the name "VideoPlayerActivity", not an
   * unqualified one.
   */
  @Named("VideoPlayerActivity")
  public static void injectViewModelFactory(VideoPlayerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
