/*
 * Builds FavorisViewModel objects for Dagger from six dependencies: a web-view click event, a
 * favorites getter, program and podcast favorite deletion, tracking, and GetCurrentUseCase. The
 * factory stores one Provider per dependency and resolves them only inside get(), so each get()
 * call pulls values from all six providers and constructs a new view model. Because the providers
 * are its state, create() makes a new factory on each call rather than sharing one.
 */
package fr.telrobex.outremer.favoris;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.GetFavoritesUseCase;
import fr.telrobex.outremer.events.IWebViewClickEvent;

import javax.inject.Provider;

public final class FavorisViewModel_Factory implements Factory<FavorisViewModel> {
  /**
   * Providers are kept rather than their values so resolution waits until get(); whether repeated
   * get() calls share dependency objects depends on each provider's own binding.
   */
  private final Provider<IWebViewClickEvent> webViewClickEventProvider;

  private final Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  private final Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider;

  private final Provider<DeletePodcastFavoriteUseCase> deletePodcastFavoriteUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  public FavorisViewModel_Factory(Provider<IWebViewClickEvent> webViewClickEventProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider,
      Provider<DeletePodcastFavoriteUseCase> deletePodcastFavoriteUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.webViewClickEventProvider = webViewClickEventProvider;
    this.getFavoritesUseCaseProvider = getFavoritesUseCaseProvider;
    this.deleteProgramFavoriteUseCaseProvider = deleteProgramFavoriteUseCaseProvider;
    this.deletePodcastFavoriteUseCaseProvider = deletePodcastFavoriteUseCaseProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  @Override
  public FavorisViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in
    // constructor-parameter order; a provider that throws stops the build before the view model
    // exists.
    return newInstance(webViewClickEventProvider.get(), getFavoritesUseCaseProvider.get(), deleteProgramFavoriteUseCaseProvider.get(), deletePodcastFavoriteUseCaseProvider.get(), trackingUseCaseProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call; the providers are not checked here, so a null one fails
   * only when get() calls it.
   */
  public static FavorisViewModel_Factory create(
      Provider<IWebViewClickEvent> webViewClickEventProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider,
      Provider<DeletePodcastFavoriteUseCase> deletePodcastFavoriteUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new FavorisViewModel_Factory(webViewClickEventProvider, getFavoritesUseCaseProvider, deleteProgramFavoriteUseCaseProvider, deletePodcastFavoriteUseCaseProvider, trackingUseCaseProvider, getCurrentUseCaseProvider);
  }

  /**
   * Argument order must match the FavorisViewModel constructor, which receives these references as
   * passed; callers can use this to build the view model with hand-picked dependencies.
   */
  public static FavorisViewModel newInstance(IWebViewClickEvent webViewClickEvent,
      GetFavoritesUseCase getFavoritesUseCase,
      DeleteProgramFavoriteUseCase deleteProgramFavoriteUseCase,
      DeletePodcastFavoriteUseCase deletePodcastFavoriteUseCase, TrackingUseCase trackingUseCase,
      GetCurrentUseCase getCurrentUseCase) {
    return new FavorisViewModel(webViewClickEvent, getFavoritesUseCase, deleteProgramFavoriteUseCase, deletePodcastFavoriteUseCase, trackingUseCase, getCurrentUseCase);
  }
}
