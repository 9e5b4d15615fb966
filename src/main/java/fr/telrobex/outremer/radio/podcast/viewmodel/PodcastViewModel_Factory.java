/*
 * Creates PodcastViewModel instances through Dagger's Factory interface by holding twelve
 * providers, one for each constructor argument. The public constructor and create() only store
 * those providers. get() then reads every provider once and passes the results, in constructor
 * order, to newInstance, the single place that calls the PodcastViewModel constructor. The same
 * ordered list of twelve dependencies therefore appears four times: fields, constructor, create
 * and newInstance. Adding or removing a view-model dependency means changing all four together.
 */
package fr.telrobex.outremer.radio.podcast.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase;
import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.GetAudioFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.SaveFavoritePodcastUseCase;
import fr.telrobex.domain.usecase.radio.GetPodcastDetailsUseCase;
import fr.telrobex.outremer.events.IPlayerStateChangedEvent;
import fr.telrobex.outremer.events.IPodcastPlayerStateEvent;
import fr.telrobex.outremer.mappers.PodcastEntityModelMapper;
import fr.telrobex.outremer.radio.podcast.viewelement.factory.PodcastEpisodeItemFactory;

import javax.inject.Provider;

public final class PodcastViewModel_Factory implements Factory<PodcastViewModel> {
  /**
   * Each field holds a Provider rather than a value, so a new lookup happens on every get().
   * Whether that lookup returns the same object each time is up to the provider's scope.
   */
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

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  /**
   * All twelve parameter types are distinct Provider types, and Provider generics do not convert
   * into one another. A swapped argument therefore fails to compile rather than silently wiring
   * the wrong dependency.
   */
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
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  @Override
  public PodcastViewModel get() {
    // Reads all twelve providers, left to right in argument order, before the view model is built.
    // If any provider throws, the exception propagates and no PodcastViewModel is returned. Each
    // successful call yields a new view model.
    return newInstance(getPodcastDetailsUseCaseProvider.get(), podcastMapperProvider.get(), getAudioFavoriteUseCaseProvider.get(), saveFavoritePodcastUseCaseProvider.get(), deletePodcastFavoriteUseCaseProvider.get(), playerStateChangedEventProvider.get(), podcastPlayerStateEventProvider.get(), trackingUseCaseProvider.get(), gsonProvider.get(), podcastEpisodeItemFactoryProvider.get(), audioPlayerUseCaseProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Same parameters and order as the constructor. It only stores the providers and resolves none
   * of them.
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
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new PodcastViewModel_Factory(getPodcastDetailsUseCaseProvider, podcastMapperProvider, getAudioFavoriteUseCaseProvider, saveFavoritePodcastUseCaseProvider, deletePodcastFavoriteUseCaseProvider, playerStateChangedEventProvider, podcastPlayerStateEventProvider, trackingUseCaseProvider, gsonProvider, podcastEpisodeItemFactoryProvider, audioPlayerUseCaseProvider, getCurrentUseCaseProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers involved. get() also
   * routes through here, so construction happens in one place.
   */
  public static PodcastViewModel newInstance(GetPodcastDetailsUseCase getPodcastDetailsUseCase,
      PodcastEntityModelMapper podcastMapper,
      GetAudioFavoriteUseCase getAudioFavoriteUseCase,
      SaveFavoritePodcastUseCase saveFavoritePodcastUseCase,
      DeletePodcastFavoriteUseCase deletePodcastFavoriteUseCase,
      IPlayerStateChangedEvent playerStateChangedEvent,
      IPodcastPlayerStateEvent podcastPlayerStateEvent, TrackingUseCase trackingUseCase, Gson gson,
      PodcastEpisodeItemFactory podcastEpisodeItemFactory,
      AudioPlayerUseCase audioPlayerUseCase, GetCurrentUseCase getCurrentUseCase) {
    // Passes the twelve arguments through unchanged and in the same order. Nothing is checked for
    // null here, so a null reaches the PodcastViewModel constructor as is.
    return new PodcastViewModel(getPodcastDetailsUseCase, podcastMapper, getAudioFavoriteUseCase, saveFavoritePodcastUseCase, deletePodcastFavoriteUseCase, playerStateChangedEvent, podcastPlayerStateEvent, trackingUseCase, gson, podcastEpisodeItemFactory, audioPlayerUseCase, getCurrentUseCase);
  }
}
