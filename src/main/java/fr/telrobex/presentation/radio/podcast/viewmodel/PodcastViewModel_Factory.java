package fr.telrobex.presentation.radio.podcast.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase;
import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.GetAudioFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.SaveFavoritePodcastUseCase;
import fr.telrobex.domain.usecase.radio.GetPodcastDetailsUseCase;
import fr.telrobex.presentation.events.IPlayerStateChangedEvent;
import fr.telrobex.presentation.events.IPodcastPlayerStateEvent;
import fr.telrobex.presentation.mappers.PodcastEntityModelMapper;
import fr.telrobex.presentation.radio.podcast.viewelement.factory.PodcastEpisodeItemFactory;

import javax.inject.Provider;

/**
 * Holds one provider per view model dependency; none is resolved until get() is called.
 */
public final class PodcastViewModel_Factory implements Factory<PodcastViewModel> {
  private final Provider<GetPodcastDetailsUseCase> getPodcastDetailsUseCaseProvider;

  private final Provider<PodcastEntityModelMapper> podcastMapperProvider;

  private final Provider<GetAudioFavoriteUseCase> getAudioFavoriteUseCaseProvider;

  private final Provider<SaveFavoritePodcastUseCase> saveFavoritePodcastUseCaseProvider;

  private final Provider<DeletePodcastFavoriteUseCase> deletePodcastFavoriteUseCaseProvider;

  private final Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider;

  private final Provider<IPodcastPlayerStateEvent> podcastPlayerStateEventProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PodcastEpisodeItemFactory> podcastEpisodeItemFactoryProvider;

  private final Provider<AudioPlayerUseCase> audioPlayerUseCaseProvider;

  /**
   * These two String providers are told apart only by their place in the constructor. Which value
   * each receives depends on how the caller ordered them, not on their type.
   */
  private final Provider<String> baseAudioMeansUrlProvider;

  private final Provider<String> audioMeansBearerTokenProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  public PodcastViewModel_Factory(
      Provider<GetPodcastDetailsUseCase> getPodcastDetailsUseCaseProvider,
      Provider<PodcastEntityModelMapper> podcastMapperProvider,
      Provider<GetAudioFavoriteUseCase> getAudioFavoriteUseCaseProvider,
      Provider<SaveFavoritePodcastUseCase> saveFavoritePodcastUseCaseProvider,
      Provider<DeletePodcastFavoriteUseCase> deletePodcastFavoriteUseCaseProvider,
      Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider,
      Provider<IPodcastPlayerStateEvent> podcastPlayerStateEventProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<PodcastEpisodeItemFactory> podcastEpisodeItemFactoryProvider,
      Provider<AudioPlayerUseCase> audioPlayerUseCaseProvider,
      Provider<String> baseAudioMeansUrlProvider,
      Provider<String> audioMeansBearerTokenProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.getPodcastDetailsUseCaseProvider = getPodcastDetailsUseCaseProvider;
    this.podcastMapperProvider = podcastMapperProvider;
    this.getAudioFavoriteUseCaseProvider = getAudioFavoriteUseCaseProvider;
    this.saveFavoritePodcastUseCaseProvider = saveFavoritePodcastUseCaseProvider;
    this.deletePodcastFavoriteUseCaseProvider = deletePodcastFavoriteUseCaseProvider;
    this.playerStateChangedEventProvider = playerStateChangedEventProvider;
    this.podcastPlayerStateEventProvider = podcastPlayerStateEventProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.podcastEpisodeItemFactoryProvider = podcastEpisodeItemFactoryProvider;
    this.audioPlayerUseCaseProvider = audioPlayerUseCaseProvider;
    this.baseAudioMeansUrlProvider = baseAudioMeansUrlProvider;
    this.audioMeansBearerTokenProvider = audioMeansBearerTokenProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  /**
   * Every call builds a new view model and resolves all fourteen providers again; whether
   * dependencies are shared between view models depends on each provider's scope.
   */
  @Override
  public PodcastViewModel get() {
    // Arguments are passed by position. The base URL and the bearer token are both Strings, so
    // swapping them still compiles and hands the token to the URL parameter.
    return newInstance(getPodcastDetailsUseCaseProvider.get(), podcastMapperProvider.get(), getAudioFavoriteUseCaseProvider.get(), saveFavoritePodcastUseCaseProvider.get(), deletePodcastFavoriteUseCaseProvider.get(), playerStateChangedEventProvider.get(), podcastPlayerStateEventProvider.get(), trackingUseCaseProvider.get(), gsonProvider.get(), podcastEpisodeItemFactoryProvider.get(), audioPlayerUseCaseProvider.get(), baseAudioMeansUrlProvider.get(), audioMeansBearerTokenProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Keeps the same fourteen-argument order as the constructor. A new dependency must be added at
   * the same position in the constructor, create, get and newInstance.
   */
  public static PodcastViewModel_Factory create(
      Provider<GetPodcastDetailsUseCase> getPodcastDetailsUseCaseProvider,
      Provider<PodcastEntityModelMapper> podcastMapperProvider,
      Provider<GetAudioFavoriteUseCase> getAudioFavoriteUseCaseProvider,
      Provider<SaveFavoritePodcastUseCase> saveFavoritePodcastUseCaseProvider,
      Provider<DeletePodcastFavoriteUseCase> deletePodcastFavoriteUseCaseProvider,
      Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider,
      Provider<IPodcastPlayerStateEvent> podcastPlayerStateEventProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<PodcastEpisodeItemFactory> podcastEpisodeItemFactoryProvider,
      Provider<AudioPlayerUseCase> audioPlayerUseCaseProvider,
      Provider<String> baseAudioMeansUrlProvider,
      Provider<String> audioMeansBearerTokenProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new PodcastViewModel_Factory(getPodcastDetailsUseCaseProvider, podcastMapperProvider, getAudioFavoriteUseCaseProvider, saveFavoritePodcastUseCaseProvider, deletePodcastFavoriteUseCaseProvider, playerStateChangedEventProvider, podcastPlayerStateEventProvider, trackingUseCaseProvider, gsonProvider, podcastEpisodeItemFactoryProvider, audioPlayerUseCaseProvider, baseAudioMeansUrlProvider, audioMeansBearerTokenProvider, getCurrentUseCaseProvider);
  }

  /**
   * Lets a caller build the view model directly from ready values, bypassing the providers.
   */
  public static PodcastViewModel newInstance(GetPodcastDetailsUseCase getPodcastDetailsUseCase,
      PodcastEntityModelMapper podcastMapper, GetAudioFavoriteUseCase getAudioFavoriteUseCase,
      SaveFavoritePodcastUseCase saveFavoritePodcastUseCase,
      DeletePodcastFavoriteUseCase deletePodcastFavoriteUseCase,
      IPlayerStateChangedEvent playerStateChangedEvent,
      IPodcastPlayerStateEvent podcastPlayerStateEvent, TrackingUseCase trackingUseCase, Gson gson,
      PodcastEpisodeItemFactory podcastEpisodeItemFactory, AudioPlayerUseCase audioPlayerUseCase,
      String baseAudioMeansUrl, String audioMeansBearerToken, GetCurrentUseCase getCurrentUseCase) {
    // Argument order here must match the PodcastViewModel constructor exactly. The compiler only
    // checks types, and the two String parameters can be exchanged without error.
    return new PodcastViewModel(getPodcastDetailsUseCase, podcastMapper, getAudioFavoriteUseCase, saveFavoritePodcastUseCase, deletePodcastFavoriteUseCase, playerStateChangedEvent, podcastPlayerStateEvent, trackingUseCase, gson, podcastEpisodeItemFactory, audioPlayerUseCase, baseAudioMeansUrl, audioMeansBearerToken, getCurrentUseCase);
  }
}
