/*
 * Creates MainViewModel instances for dependency injection, holding one javax.inject Provider for
 * each constructor argument. get resolves all nineteen providers in a fixed order and passes the
 * results to newInstance, which calls the MainViewModel constructor in the same positional order.
 * create is a static entry point that just wraps the providers, and newInstance can be called
 * directly when the dependencies are already at hand. No state is kept beyond the providers, so
 * each get call builds a separate view model.
 */
package fr.telrobex.presentation;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.DeferredExternalAccessLinkCampaignTrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetMainDataUseCase;
import fr.telrobex.domain.usecase.GetOthersUseCase;
import fr.telrobex.domain.usecase.SaveCurrentUseCase;
import fr.telrobex.domain.usecase.TrackAppLaunchNumberUseCase;
import fr.telrobex.domain.usecase.video.OneShotVideoUniverseUseCase;
import fr.telrobex.presentation.events.IBottomBarClickEvent;
import fr.telrobex.presentation.events.IOnToolbarClickedEvent;
import fr.telrobex.presentation.events.ITerritoryChangedEvent;
import fr.telrobex.presentation.events.IUploadFileEvent;
import fr.telrobex.presentation.events.IWebViewClickEvent;
import fr.telrobex.presentation.mappers.ExternalAccessLinkMapper;
import fr.telrobex.presentation.mappers.MainScreenMapper;
import fr.telrobex.presentation.mappers.VideoUniverseEntityModelMapper;
import fr.telrobex.presentation.usecase.cmp.GetConsentForVendorUseCase;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so it can be used wherever a Provider of
 * MainViewModel is required.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Fields are final and set once in the constructor. Each stores a Provider rather than a value,
   * so resolution waits until get.
   */
  private final Provider<TrackAppLaunchNumberUseCase> trackAppLaunchNumberUseCaseProvider;

  private final Provider<ITerritoryChangedEvent> territoryChangedEventProvider;

  private final Provider<IBottomBarClickEvent> bottomBarClickEventProvider;

  private final Provider<IOnToolbarClickedEvent> onToolbarClickedEventProvider;

  private final Provider<IUploadFileEvent> iUploadFileEventProvider;

  private final Provider<IWebViewClickEvent> webViewClickEventProvider;

  private final Provider<GetOthersUseCase> othersUseCaseProvider;

  private final Provider<SaveCurrentUseCase> saveCurrentUseCaseProvider;

  private final Provider<GetMainDataUseCase> getMainDataUseCaseProvider;

  private final Provider<MainScreenMapper> mapperProvider;

  /**
   * Supplies the Didomi SDK object, which is handed to the view model alongside the
   * GetConsentForVendorUseCase.
   */
  private final Provider<Didomi> didomiProvider;

  private final Provider<OneShotVideoUniverseUseCase> oneShotVideoUniverseUseCaseProvider;

  private final Provider<VideoUniverseEntityModelMapper> videoUniverseMapperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  private final Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider;

  /**
   * Typed only as String, so the value received depends entirely on which String binding the graph
   * wires to this slot; the type system cannot catch a wrong one.
   */
  private final Provider<String> baseYattaUrlProvider;

  private final Provider<ExternalAccessLinkMapper> externalAccessLinkMapperProvider;

  private final Provider<DeferredExternalAccessLinkCampaignTrackingUseCase> deferredExternalAccessLinkCampaignTrackingUseCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies; a
   * null provider fails only later, with a NullPointerException in get.
   */
  public MainViewModel_Factory(
      Provider<TrackAppLaunchNumberUseCase> trackAppLaunchNumberUseCaseProvider,
      Provider<ITerritoryChangedEvent> territoryChangedEventProvider,
      Provider<IBottomBarClickEvent> bottomBarClickEventProvider,
      Provider<IOnToolbarClickedEvent> onToolbarClickedEventProvider,
      Provider<IUploadFileEvent> iUploadFileEventProvider,
      Provider<IWebViewClickEvent> webViewClickEventProvider,
      Provider<GetOthersUseCase> othersUseCaseProvider,
      Provider<SaveCurrentUseCase> saveCurrentUseCaseProvider,
      Provider<GetMainDataUseCase> getMainDataUseCaseProvider, Provider<MainScreenMapper> mapperProvider,
      Provider<Didomi> didomiProvider,
      Provider<OneShotVideoUniverseUseCase> oneShotVideoUniverseUseCaseProvider,
      Provider<VideoUniverseEntityModelMapper> videoUniverseMapperProvider,
      Provider<Gson> gsonProvider, Provider<GetCurrentUseCase> getCurrentUseCaseProvider,
      Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider,
      Provider<String> baseYattaUrlProvider, Provider<ExternalAccessLinkMapper> externalAccessLinkMapperProvider,
      Provider<DeferredExternalAccessLinkCampaignTrackingUseCase> deferredExternalAccessLinkCampaignTrackingUseCaseProvider) {
    this.trackAppLaunchNumberUseCaseProvider = trackAppLaunchNumberUseCaseProvider;
    this.territoryChangedEventProvider = territoryChangedEventProvider;
    this.bottomBarClickEventProvider = bottomBarClickEventProvider;
    this.onToolbarClickedEventProvider = onToolbarClickedEventProvider;
    this.iUploadFileEventProvider = iUploadFileEventProvider;
    this.webViewClickEventProvider = webViewClickEventProvider;
    this.othersUseCaseProvider = othersUseCaseProvider;
    this.saveCurrentUseCaseProvider = saveCurrentUseCaseProvider;
    this.getMainDataUseCaseProvider = getMainDataUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.didomiProvider = didomiProvider;
    this.oneShotVideoUniverseUseCaseProvider = oneShotVideoUniverseUseCaseProvider;
    this.videoUniverseMapperProvider = videoUniverseMapperProvider;
    this.gsonProvider = gsonProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
    this.getConsentForVendorUseCaseProvider = getConsentForVendorUseCaseProvider;
    this.baseYattaUrlProvider = baseYattaUrlProvider;
    this.externalAccessLinkMapperProvider = externalAccessLinkMapperProvider;
    this.deferredExternalAccessLinkCampaignTrackingUseCaseProvider = deferredExternalAccessLinkCampaignTrackingUseCaseProvider;
  }

  /**
   * Calls every provider each time. Whether dependencies are shared between view models therefore
   * depends on how each one is scoped, not on this factory.
   */
  @Override
  public MainViewModel get() {
    // Arguments are positional and must match newInstance's parameter list exactly, since several
    // mappers and use cases sit side by side.
    return newInstance(trackAppLaunchNumberUseCaseProvider.get(), territoryChangedEventProvider.get(), bottomBarClickEventProvider.get(), onToolbarClickedEventProvider.get(), iUploadFileEventProvider.get(), webViewClickEventProvider.get(), othersUseCaseProvider.get(), saveCurrentUseCaseProvider.get(), getMainDataUseCaseProvider.get(), mapperProvider.get(), didomiProvider.get(), oneShotVideoUniverseUseCaseProvider.get(), videoUniverseMapperProvider.get(), gsonProvider.get(), getCurrentUseCaseProvider.get(), getConsentForVendorUseCaseProvider.get(), baseYattaUrlProvider.get(), externalAccessLinkMapperProvider.get(), deferredExternalAccessLinkCampaignTrackingUseCaseProvider.get());
  }

  /**
   * Static shortcut for building the factory; equivalent to calling the constructor with the same
   * nineteen providers in the same order.
   */
  public static MainViewModel_Factory create(
      Provider<TrackAppLaunchNumberUseCase> trackAppLaunchNumberUseCaseProvider,
      Provider<ITerritoryChangedEvent> territoryChangedEventProvider,
      Provider<IBottomBarClickEvent> bottomBarClickEventProvider,
      Provider<IOnToolbarClickedEvent> onToolbarClickedEventProvider,
      Provider<IUploadFileEvent> iUploadFileEventProvider,
      Provider<IWebViewClickEvent> webViewClickEventProvider,
      Provider<GetOthersUseCase> othersUseCaseProvider,
      Provider<SaveCurrentUseCase> saveCurrentUseCaseProvider,
      Provider<GetMainDataUseCase> getMainDataUseCaseProvider, Provider<MainScreenMapper> mapperProvider,
      Provider<Didomi> didomiProvider,
      Provider<OneShotVideoUniverseUseCase> oneShotVideoUniverseUseCaseProvider,
      Provider<VideoUniverseEntityModelMapper> videoUniverseMapperProvider,
      Provider<Gson> gsonProvider, Provider<GetCurrentUseCase> getCurrentUseCaseProvider,
      Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider,
      Provider<String> baseYattaUrlProvider,
      Provider<ExternalAccessLinkMapper> externalAccessLinkMapperProvider,
      Provider<DeferredExternalAccessLinkCampaignTrackingUseCase> deferredExternalAccessLinkCampaignTrackingUseCaseProvider) {
    return new MainViewModel_Factory(trackAppLaunchNumberUseCaseProvider, territoryChangedEventProvider, bottomBarClickEventProvider, onToolbarClickedEventProvider, iUploadFileEventProvider, webViewClickEventProvider, othersUseCaseProvider, saveCurrentUseCaseProvider, getMainDataUseCaseProvider, mapperProvider, didomiProvider, oneShotVideoUniverseUseCaseProvider, videoUniverseMapperProvider, gsonProvider, getCurrentUseCaseProvider, getConsentForVendorUseCaseProvider, baseYattaUrlProvider, externalAccessLinkMapperProvider, deferredExternalAccessLinkCampaignTrackingUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved, so the graph or a test can bypass
   * the providers. The parameter named uploadFileEvent receives the value from
   * iUploadFileEventProvider.
   */
  public static MainViewModel newInstance(TrackAppLaunchNumberUseCase trackAppLaunchNumberUseCase,
      ITerritoryChangedEvent territoryChangedEvent, IBottomBarClickEvent bottomBarClickEvent,
      IOnToolbarClickedEvent onToolbarClickedEvent, IUploadFileEvent uploadFileEvent,
      IWebViewClickEvent webViewClickEvent, GetOthersUseCase getOthersUseCase,
      SaveCurrentUseCase saveCurrentUseCase, GetMainDataUseCase getMainDataUseCase,
      MainScreenMapper mainScreenMapper, Didomi didomi,
      OneShotVideoUniverseUseCase oneShotVideoUniverseUseCase,
      VideoUniverseEntityModelMapper videoUniverseEntityModelMapper, Gson gson,
      GetCurrentUseCase getCurrentUseCase, GetConsentForVendorUseCase getConsentForVendorUseCase,
      String baseYattaUrl, ExternalAccessLinkMapper externalAccessLinkMapper, DeferredExternalAccessLinkCampaignTrackingUseCase deferredExternalAccessLinkCampaignTrackingUseCase) {
    // Passes the arguments straight through in declaration order. Any change to the MainViewModel
    // constructor needs the same change here, in get, and in both provider parameter lists.
    return new MainViewModel(trackAppLaunchNumberUseCase, territoryChangedEvent, bottomBarClickEvent, onToolbarClickedEvent, uploadFileEvent, webViewClickEvent, getOthersUseCase, saveCurrentUseCase, getMainDataUseCase, mainScreenMapper, didomi, oneShotVideoUniverseUseCase, videoUniverseEntityModelMapper, gson, getCurrentUseCase, getConsentForVendorUseCase, baseYattaUrl, externalAccessLinkMapper, deferredExternalAccessLinkCampaignTrackingUseCase);
  }
}
