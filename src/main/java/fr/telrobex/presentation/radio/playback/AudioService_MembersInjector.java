package fr.telrobex.presentation.radio.playback;

import com.google.gson.Gson;

import dagger.MembersInjector;

import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase;
import fr.telrobex.presentation.events.IPlayerStateChangedEvent;
import fr.telrobex.presentation.events.IPodcastPlayerStateEvent;
import fr.telrobex.presentation.utils.InjectedBoolean;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * The static inject methods let a single field be set without holding any provider instance.
 */
public final class AudioService_MembersInjector implements MembersInjector<AudioService> {
  private final Provider<InjectedBoolean> isDebugProvider;

  private final Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IPodcastPlayerStateEvent> podcastPlayerStateEventProvider;

  private final Provider<AudioPlayerUseCase> audioPlayerUseCaseProvider;

  public AudioService_MembersInjector(Provider<InjectedBoolean> isDebugProvider,
      Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider,
      Provider<PlayerManager> playerManagerProvider, Provider<Gson> gsonProvider,
      Provider<IPodcastPlayerStateEvent> podcastPlayerStateEventProvider,
      Provider<AudioPlayerUseCase> audioPlayerUseCaseProvider) {
    this.isDebugProvider = isDebugProvider;
    this.playerStateChangedEventProvider = playerStateChangedEventProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.gsonProvider = gsonProvider;
    this.podcastPlayerStateEventProvider = podcastPlayerStateEventProvider;
    this.audioPlayerUseCaseProvider = audioPlayerUseCaseProvider;
  }

  /**
   * Returns the injector typed as its interface; the provider order must match the constructor.
   */
  public static MembersInjector<AudioService> create(
      Provider<InjectedBoolean> isDebugProvider,
      Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider,
      Provider<PlayerManager> playerManagerProvider, Provider<Gson> gsonProvider,
      Provider<IPodcastPlayerStateEvent> podcastPlayerStateEventProvider,
      Provider<AudioPlayerUseCase> audioPlayerUseCaseProvider) {
    return new AudioService_MembersInjector(isDebugProvider, playerStateChangedEventProvider, playerManagerProvider, gsonProvider, podcastPlayerStateEventProvider, audioPlayerUseCaseProvider);
  }

  @Override
  public void injectMembers(AudioService instance) {
    // No value is checked for null; a provider returning null leaves that field null.
    injectIsDebug(instance, isDebugProvider.get());
    injectPlayerStateChangedEvent(instance, playerStateChangedEventProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectPodcastPlayerStateEvent(instance, podcastPlayerStateEventProvider.get());
    injectAudioPlayerUseCase(instance, audioPlayerUseCaseProvider.get());
  }

  /**
   * The qualifier ties this value to the binding named "isDebug". An unqualified InjectedBoolean
   * binding would not satisfy it.
   */
  @Named("isDebug")
  public static void injectIsDebug(AudioService instance, InjectedBoolean isDebug) {
    // Writing the field directly from this class means the service fields cannot be private; they
    // must stay visible within this package.
    instance.isDebug = isDebug;
  }

  public static void injectPlayerStateChangedEvent(AudioService instance,
      IPlayerStateChangedEvent playerStateChangedEvent) {
    instance.playerStateChangedEvent = playerStateChangedEvent;
  }

  public static void injectPlayerManager(AudioService instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  public static void injectGson(AudioService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPodcastPlayerStateEvent(AudioService instance,
      IPodcastPlayerStateEvent podcastPlayerStateEvent) {
    instance.podcastPlayerStateEvent = podcastPlayerStateEvent;
  }

  public static void injectAudioPlayerUseCase(AudioService instance,
      AudioPlayerUseCase audioPlayerUseCase) {
    instance.audioPlayerUseCase = audioPlayerUseCase;
  }
}
