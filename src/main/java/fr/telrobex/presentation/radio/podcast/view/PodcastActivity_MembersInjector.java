package fr.telrobex.presentation.radio.podcast.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import fr.telrobex.presentation.common.ImageLoader;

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

  public static MembersInjector<PodcastActivity> create(Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PodcastActivity_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PodcastActivity instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(PodcastActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The qualifier selects the view model factory bound under "PodcastActivity". Dropping it would
   * resolve a different or missing binding.
   */
  @Named("PodcastActivity")
  public static void injectViewModelFactory(PodcastActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment means the activity field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
