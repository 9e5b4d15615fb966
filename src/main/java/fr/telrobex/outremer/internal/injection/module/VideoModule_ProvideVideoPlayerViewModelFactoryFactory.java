/*
 * Supplies the ViewModelProvider.Factory for the video player screen by passing the
 * VideoPlayerViewModel provider itself, not a resolved view model, to
 * VideoModule.provideVideoPlayerViewModelFactory.
 */
package fr.telrobex.outremer.internal.injection.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.tv.videoplayer.viewmodel.VideoPlayerViewModel;

import javax.inject.Provider;

public final class VideoModule_ProvideVideoPlayerViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final VideoModule module;

  private final Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

  public VideoModule_ProvideVideoPlayerViewModelFactoryFactory(VideoModule module,
      Provider<VideoPlayerViewModel> videoPlayerViewModelProvider) {
    this.module = module;
    this.videoPlayerViewModelProvider = videoPlayerViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The provider goes to the module unresolved, so running get() builds no view model. Creating
    // one is left to the returned ViewModelProvider.Factory.
    return provideVideoPlayerViewModelFactory(module, videoPlayerViewModelProvider);
  }

  public static VideoModule_ProvideVideoPlayerViewModelFactoryFactory create(VideoModule module,
      Provider<VideoPlayerViewModel> videoPlayerViewModelProvider) {
    return new VideoModule_ProvideVideoPlayerViewModelFactoryFactory(module, videoPlayerViewModelProvider);
  }

  public static ViewModelProvider.Factory provideVideoPlayerViewModelFactory(VideoModule module,
      Provider<VideoPlayerViewModel> videoPlayerViewModelProvider) {
    // If the module returns null, a NullPointerException is thrown here instead of handing null to
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.provideVideoPlayerViewModelFactory(videoPlayerViewModelProvider));
  }
}
