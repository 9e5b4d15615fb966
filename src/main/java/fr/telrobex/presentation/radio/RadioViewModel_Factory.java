/*
 * Builds RadioViewModel instances from six providers: a bottom-bar click event source, a
 * player-state change event source, tracking, the radio universe use case, its entity-to-model
 * mapper, and the current-state use case. The constructor and create only store the providers.
 * Every get call resolves each of them once and passes the values to newInstance, which calls the
 * view model constructor, so each call yields a new view model object.
 */
package fr.telrobex.presentation.radio;

import dagger.internal.Factory;

import fr.telrobex.domain.radio.usecase.RadioUniverseUseCase;
import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.presentation.events.IBottomBarClickEvent;
import fr.telrobex.presentation.events.IPlayerStateChangedEvent;
import fr.telrobex.presentation.mappers.RadioUniverseEntityModelMapper;

import javax.inject.Provider;

public final class RadioViewModel_Factory implements Factory<RadioViewModel> {
  /**
   * Two of the dependencies are interface types, which leaves it to the graph to choose which
   * implementations are used.
   */
  private final Provider<IBottomBarClickEvent> bottomBarClickEventProvider;

  private final Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<RadioUniverseUseCase> radioUniverseUseCaseProvider;

  private final Provider<RadioUniverseEntityModelMapper> radioUniverseMapperProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  /**
   * Only stores the providers, so a missing binding surfaces when get is called, not when the
   * factory is built.
   */
  public RadioViewModel_Factory(Provider<IBottomBarClickEvent> bottomBarClickEventProvider,
      Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<RadioUniverseUseCase> radioUniverseUseCaseProvider,
      Provider<RadioUniverseEntityModelMapper> radioUniverseMapperProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.bottomBarClickEventProvider = bottomBarClickEventProvider;
    this.playerStateChangedEventProvider = playerStateChangedEventProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.radioUniverseUseCaseProvider = radioUniverseUseCaseProvider;
    this.radioUniverseMapperProvider = radioUniverseMapperProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  /**
   * Providers are resolved in argument order, starting with the bottom-bar event and ending with
   * the current-state use case. A throwing provider stops the build before the constructor runs.
   */
  @Override
  public RadioViewModel get() {
    return newInstance(bottomBarClickEventProvider.get(), playerStateChangedEventProvider.get(), trackingUseCaseProvider.get(), radioUniverseUseCaseProvider.get(), radioUniverseMapperProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory on each call.
   */
  public static RadioViewModel_Factory create(
      Provider<IBottomBarClickEvent> bottomBarClickEventProvider,
      Provider<IPlayerStateChangedEvent> playerStateChangedEventProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<RadioUniverseUseCase> radioUniverseUseCaseProvider,
      Provider<RadioUniverseEntityModelMapper> radioUniverseMapperProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new RadioViewModel_Factory(bottomBarClickEventProvider, playerStateChangedEventProvider, trackingUseCaseProvider, radioUniverseUseCaseProvider, radioUniverseMapperProvider, getCurrentUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved values. The parameter order must stay aligned
   * with the RadioViewModel constructor and with the order of calls in get.
   */
  public static RadioViewModel newInstance(IBottomBarClickEvent bottomBarClickEvent,
      IPlayerStateChangedEvent playerStateChangedEvent, TrackingUseCase trackingUseCase,
      RadioUniverseUseCase radioUniverseUseCase, RadioUniverseEntityModelMapper radioUniverseMapper,
      GetCurrentUseCase getCurrentUseCase) {
    return new RadioViewModel(bottomBarClickEvent, playerStateChangedEvent, trackingUseCase, radioUniverseUseCase, radioUniverseMapper, getCurrentUseCase);
  }
}
