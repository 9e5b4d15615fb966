package fr.telrobex.presentation.radio.playback;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase;
import fr.telrobex.presentation.events.IPlayerStateChangedEvent;
import fr.telrobex.presentation.events.IPodcastPlayerStateEvent;
import fr.telrobex.presentation.utils.InjectedBoolean;

import javax.inject.Provider;

/**
 * Each get() resolves all six providers again for the new service, so sharing depends on each
 * provider's scope.
 */
public final class AudioService_Factory implements Factory<AudioService> {
  private final Provider<InjectedBoolean> isDebugProvider;

  private final Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IPodcastPlayerStateEvent> podcastPlayerStateEventProvider;

  private final Provider<AudioPlayerUseCase> audioPlayerUseCaseProvider;

  public AudioService_Factory(Provider<InjectedBoolean> isDebugProvider,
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

  @Override
  public AudioService get() {
    // The service is built with its no-argument constructor and only then receives its fields, so
    // the constructor must not read any of them.
    AudioService instance = newInstance();
    // These six assignments mirror AudioService_MembersInjector.injectMembers. A field added to
    // the service has to be set in both places, or instances built through this path stay
    // incomplete.
    AudioService_MembersInjector.injectIsDebug(instance, isDebugProvider.get());
    AudioService_MembersInjector.injectPlayerStateChangedEvent(instance, playerStateChangedEventProvider.get());
    AudioService_MembersInjector.injectPlayerManager(instance, playerManagerProvider.get());
    AudioService_MembersInjector.injectGson(instance, gsonProvider.get());
    AudioService_MembersInjector.injectPodcastPlayerStateEvent(instance, podcastPlayerStateEventProvider.get());
    AudioService_MembersInjector.injectAudioPlayerUseCase(instance, audioPlayerUseCaseProvider.get());
    return instance;
  }

  public static AudioService_Factory create(Provider<InjectedBoolean> isDebugProvider,
      Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider,
      Provider<PlayerManager> playerManagerProvider, Provider<Gson> gsonProvider,
      Provider<IPodcastPlayerStateEvent> podcastPlayerStateEventProvider,
      Provider<AudioPlayerUseCase> audioPlayerUseCaseProvider) {
    return new AudioService_Factory(isDebugProvider, playerStateChangedEventProvider, playerManagerProvider, gsonProvider, podcastPlayerStateEventProvider, audioPlayerUseCaseProvider);
  }

  /**
   * Returns a bare instance with every injected field still unset; callers must inject it before
   * use.
   */
  public static AudioService newInstance() {
    return new AudioService();
  }
}
