/*
 * Builds WebViewModel instances for the dependency graph. create stores six providers, and get
 * resolves each one and hands the values to newInstance. newInstance calls the WebViewModel
 * constructor with them in a fixed order. The factory keeps no state beyond the providers and
 * caches nothing, so each get returns a new view model.
 */
package fr.telrobex.presentation.web;

import dagger.internal.Factory;

import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.presentation.events.IBottomBarClickEvent;
import fr.telrobex.presentation.events.INotifyLoadingComplete;
import fr.telrobex.presentation.events.IOnToolbarClickedEvent;
import fr.telrobex.presentation.events.ITerritoryChangedEvent;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph calls get each time it needs a WebViewModel from this
 * binding.
 */
public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<INotifyLoadingComplete> iNotifyLoadingCompleteProvider;

  private final Provider<ITerritoryChangedEvent> iTerritoryChangedEventProvider;

  private final Provider<IBottomBarClickEvent> bottomBarClickEventProvider;

  private final Provider<IOnToolbarClickedEvent> onToolbarClickedEventProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  /**
   * The base URL is requested as a plain String; its value is whatever the graph binds for that
   * dependency.
   */
  private final Provider<String> baseUrlProvider;

  public WebViewModel_Factory(Provider<INotifyLoadingComplete> iNotifyLoadingCompleteProvider,
      Provider<ITerritoryChangedEvent> iTerritoryChangedEventProvider,
      Provider<IBottomBarClickEvent> bottomBarClickEventProvider,
      Provider<IOnToolbarClickedEvent> onToolbarClickedEventProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider, Provider<String> baseUrlProvider) {
    this.iNotifyLoadingCompleteProvider = iNotifyLoadingCompleteProvider;
    this.iTerritoryChangedEventProvider = iTerritoryChangedEventProvider;
    this.bottomBarClickEventProvider = bottomBarClickEventProvider;
    this.onToolbarClickedEventProvider = onToolbarClickedEventProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public WebViewModel get() {
    // Every get() calls all six providers again. Whether the arguments are new or shared objects
    // depends on how each provider is bound, not on this factory.
    return newInstance(
        iNotifyLoadingCompleteProvider.get(),
        iTerritoryChangedEventProvider.get(),
        bottomBarClickEventProvider.get(),
        onToolbarClickedEventProvider.get(),
        getCurrentUseCaseProvider.get(),
        baseUrlProvider.get());
  }

  /**
   * Returns a fresh factory on every call, with the same effect as the public constructor. Nothing
   * is checked here, so a null provider only fails later, when get calls it.
   */
  public static WebViewModel_Factory create(
      Provider<INotifyLoadingComplete> iNotifyLoadingCompleteProvider,
      Provider<ITerritoryChangedEvent> iTerritoryChangedEventProvider,
      Provider<IBottomBarClickEvent> bottomBarClickEventProvider,
      Provider<IOnToolbarClickedEvent> onToolbarClickedEventProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider, Provider<String> baseUrlProvider) {
    return new WebViewModel_Factory(iNotifyLoadingCompleteProvider, iTerritoryChangedEventProvider, bottomBarClickEventProvider, onToolbarClickedEventProvider, getCurrentUseCaseProvider, baseUrlProvider);
  }

  /** Proxies {@link WebViewModel#WebViewModel} constructor. */
  public static WebViewModel newInstance(INotifyLoadingComplete iNotifyLoadingComplete,
      ITerritoryChangedEvent iTerritoryChangedEvent, IBottomBarClickEvent bottomBarClickEvent,
      IOnToolbarClickedEvent onToolbarClickedEvent, GetCurrentUseCase getCurrentUseCase,
      String baseUrl) {
    // Passes the arguments straight through in the constructor's parameter order. Because the
    // method is static, it can be called with ready values and no factory or providers.
    return new WebViewModel(iNotifyLoadingComplete, iTerritoryChangedEvent, bottomBarClickEvent, onToolbarClickedEvent, getCurrentUseCase, baseUrl);
  }
}
