/*
 * Fills the dependency fields of an AudioService that the service does not receive through its
 * constructor. injectMembers pulls one value from each of five providers and passes it to a static
 * setter, which writes straight into the matching field. The static setters can also be called on
 * their own with values already in hand. Because another class assigns the fields directly, none
 * of them may become private.
 */
package fr.telrobex.outremer.radio.playback;

import com.google.gson.Gson;

import dagger.MembersInjector;

import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase;
import fr.telrobex.outremer.events.IPlayerStateChangedEvent;
import fr.telrobex.outremer.events.IPodcastPlayerStateEvent;

import javax.inject.Provider;

public final class AudioService_MembersInjector implements MembersInjector<AudioService> {
  /**
   * Providers are stored but not resolved here, so nothing is fetched until injectMembers runs.
   */
  private final Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IPodcastPlayerStateEvent> podcastPlayerStateEventProvider;

  private final Provider<AudioPlayerUseCase> audioPlayerUseCaseProvider;

  public AudioService_MembersInjector(
      Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider,
      Provider<PlayerManager> playerManagerProvider, Provider<Gson> gsonProvider,
      Provider<IPodcastPlayerStateEvent> podcastPlayerStateEventProvider,
      Provider<AudioPlayerUseCase> audioPlayerUseCaseProvider) {
    this.playerStateChangedEventProvider = playerStateChangedEventProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.gsonProvider = gsonProvider;
    this.podcastPlayerStateEventProvider = podcastPlayerStateEventProvider;
    this.audioPlayerUseCaseProvider = audioPlayerUseCaseProvider;
  }

  /**
   * Does the same as the constructor, but returns the result as the MembersInjector interface so
   * callers depend only on that type.
   */
  public static MembersInjector<AudioService> create(
      Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider,
      Provider<PlayerManager> playerManagerProvider, Provider<Gson> gsonProvider,
      Provider<IPodcastPlayerStateEvent> podcastPlayerStateEventProvider,
      Provider<AudioPlayerUseCase> audioPlayerUseCaseProvider) {
    return new AudioService_MembersInjector(playerStateChangedEventProvider, playerManagerProvider, gsonProvider, podcastPlayerStateEventProvider, audioPlayerUseCaseProvider);
  }

  @Override
  public void injectMembers(AudioService instance) {
    // Fetching and assigning happen one field at a time in this fixed order. If, say, the Gson
    // provider throws, playerStateChangedEvent and playerManager are already set while the last
    // three fields stay untouched.
    injectPlayerStateChangedEvent(instance, playerStateChangedEventProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectPodcastPlayerStateEvent(instance, podcastPlayerStateEventProvider.get());
    injectAudioPlayerUseCase(instance, audioPlayerUseCaseProvider.get());
  }

  public static void injectPlayerStateChangedEvent(AudioService instance,
      IPlayerStateChangedEvent playerStateChangedEvent) {
    // The argument is written as is, null included; nothing here checks it.
    instance.playerStateChangedEvent = playerStateChangedEvent;
  }

  public static void injectPlayerManager(AudioService instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  /**
   * Every setter is public and static, so one field can be set without building an injector or any
   * Provider.
   */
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
