/*
 * Sets the image loader and the ViewModel factory on a PodcastActivity. injectMembers reads one
 * value from each of two providers and writes it through a static setter straight into the
 * activity's field, so both fields must stay non-private.
 */
package fr.telrobex.outremer.radio.podcast.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import fr.telrobex.outremer.common.ImageLoader;

import javax.inject.Named;
import javax.inject.Provider;

public final class PodcastActivity_MembersInjector implements MembersInjector<PodcastActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PodcastActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PodcastActivity> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PodcastActivity_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PodcastActivity instance) {
    // The image loader is assigned before the view-model factory, so a throw from the second
    // provider leaves only the first field set.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(PodcastActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The qualifier marks that this field takes the ViewModelProvider.Factory bound under the name
   * PodcastActivity, not an unqualified binding of the same type.
   */
  @Named("PodcastActivity")
  public static void injectViewModelFactory(PodcastActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
