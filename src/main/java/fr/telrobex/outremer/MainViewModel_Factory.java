/*
 * Creates MainViewModel instances for Dagger dependency injection. The factory keeps one
 * javax.inject Provider per constructor dependency, and each get() asks every provider for a value
 * and passes the values in a fixed order to newInstance, which calls the MainViewModel
 * constructor. create is the static way to build the factory, and newInstance can also be called
 * directly with dependencies already in hand. The factory keeps no view model itself, so each
 * get() builds a new MainViewModel; whether the dependencies passed in are shared depends on how
 * each Provider is scoped.
 */
package fr.telrobex.outremer;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetMainDataUseCase;
import fr.telrobex.domain.usecase.GetOthersUseCase;
import fr.telrobex.domain.usecase.SaveCurrentUseCase;
import fr.telrobex.domain.usecase.TrackAppLaunchNumberUseCase;
import fr.telrobex.domain.usecase.video.OneShotVideoUniverseUseCase;
import fr.telrobex.outremer.events.IBottomBarClickEvent;
import fr.telrobex.outremer.events.IOnToolbarClickedEvent;
import fr.telrobex.outremer.events.ITerritoryChangedEvent;
import fr.telrobex.outremer.events.IUploadFileEvent;
import fr.telrobex.outremer.events.IWebViewClickEvent;
import fr.telrobex.outremer.mappers.MainScreenMapper;
import fr.telrobex.outremer.mappers.VideoUniverseEntityModelMapper;
import fr.telrobex.outremer.usecase.cmp.GetConsentForVendorUseCase;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

/**
 * Dagger's Factory is a Provider type, so the component can use this class wherever a Provider of
 * MainViewModel is expected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Each field holds a Provider rather than a value, so no dependency is obtained until get()
  // runs. The seventeen fields map one to one onto the MainViewModel constructor parameters, in
  // the same order.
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

  // Supplies the Didomi SDK object, which reaches the view model alongside the vendor-consent use
  // case and the tracking use case further down.
  private final Provider<Didomi> didomiProvider;

  private final Provider<OneShotVideoUniverseUseCase> oneShotVideoUniverseUseCaseProvider;

  private final Provider<VideoUniverseEntityModelMapper> videoUniverseMapperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  private final Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  // Only stores the providers; none of them is called here, so building the factory does not
  // create any dependency or view model.
  public MainViewModel_Factory(Provider<TrackAppLaunchNumberUseCase> trackAppLaunchNumberUseCaseProvider, Provider<ITerritoryChangedEvent> territoryChangedEventProvider, Provider<IBottomBarClickEvent> bottomBarClickEventProvider, Provider<IOnToolbarClickedEvent> onToolbarClickedEventProvider, Provider<IUploadFileEvent> iUploadFileEventProvider, Provider<IWebViewClickEvent> webViewClickEventProvider, Provider<GetOthersUseCase> othersUseCaseProvider, Provider<SaveCurrentUseCase> saveCurrentUseCaseProvider, Provider<GetMainDataUseCase> getMainDataUseCaseProvider, Provider<MainScreenMapper> mapperProvider, Provider<Didomi> didomiProvider, Provider<OneShotVideoUniverseUseCase> oneShotVideoUniverseUseCaseProvider, Provider<VideoUniverseEntityModelMapper> videoUniverseMapperProvider, Provider<Gson> gsonProvider, Provider<GetCurrentUseCase> getCurrentUseCaseProvider, Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider, Provider<TrackingUseCase> trackingUseCaseProvider) {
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
    this.trackingUseCaseProvider = trackingUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Calls get() on all seventeen providers, in parameter order, on every invocation, so each
    // call may receive fresh dependency instances, depending on each provider's scope. If any
    // provider throws, construction stops before newInstance runs. Because every parameter has a
    // different type, the compiler rejects a misordered argument here.
    return newInstance(trackAppLaunchNumberUseCaseProvider.get(), territoryChangedEventProvider.get(), bottomBarClickEventProvider.get(), onToolbarClickedEventProvider.get(), iUploadFileEventProvider.get(), webViewClickEventProvider.get(), othersUseCaseProvider.get(), saveCurrentUseCaseProvider.get(), getMainDataUseCaseProvider.get(), mapperProvider.get(), didomiProvider.get(), oneShotVideoUniverseUseCaseProvider.get(), videoUniverseMapperProvider.get(), gsonProvider.get(), getCurrentUseCaseProvider.get(), getConsentForVendorUseCaseProvider.get(), trackingUseCaseProvider.get());
  }

  public static MainViewModel_Factory create(Provider<TrackAppLaunchNumberUseCase> trackAppLaunchNumberUseCaseProvider, Provider<ITerritoryChangedEvent> territoryChangedEventProvider, Provider<IBottomBarClickEvent> bottomBarClickEventProvider, Provider<IOnToolbarClickedEvent> onToolbarClickedEventProvider, Provider<IUploadFileEvent> iUploadFileEventProvider, Provider<IWebViewClickEvent> webViewClickEventProvider, Provider<GetOthersUseCase> othersUseCaseProvider, Provider<SaveCurrentUseCase> saveCurrentUseCaseProvider, Provider<GetMainDataUseCase> getMainDataUseCaseProvider, Provider<MainScreenMapper> mapperProvider, Provider<Didomi> didomiProvider, Provider<OneShotVideoUniverseUseCase> oneShotVideoUniverseUseCaseProvider, Provider<VideoUniverseEntityModelMapper> videoUniverseMapperProvider, Provider<Gson> gsonProvider, Provider<GetCurrentUseCase> getCurrentUseCaseProvider, Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider, Provider<TrackingUseCase> trackingUseCaseProvider) {
    // Static entry point that mirrors the constructor; like it, it resolves no provider, so
    // creating the factory does not build a view model.
    return new MainViewModel_Factory(trackAppLaunchNumberUseCaseProvider, territoryChangedEventProvider, bottomBarClickEventProvider, onToolbarClickedEventProvider, iUploadFileEventProvider, webViewClickEventProvider, othersUseCaseProvider, saveCurrentUseCaseProvider, getMainDataUseCaseProvider, mapperProvider, didomiProvider, oneShotVideoUniverseUseCaseProvider, videoUniverseMapperProvider, gsonProvider, getCurrentUseCaseProvider, getConsentForVendorUseCaseProvider, trackingUseCaseProvider);
  }

  public static MainViewModel newInstance(TrackAppLaunchNumberUseCase trackAppLaunchNumberUseCase,
      ITerritoryChangedEvent territoryChangedEvent, IBottomBarClickEvent bottomBarClickEvent,
      IOnToolbarClickedEvent onToolbarClickedEvent, IUploadFileEvent iUploadFileEvent,
      IWebViewClickEvent webViewClickEvent, GetOthersUseCase othersUseCase,
      SaveCurrentUseCase saveCurrentUseCase, GetMainDataUseCase getMainDataUseCase,
      MainScreenMapper mapper, Didomi didomi,
      OneShotVideoUniverseUseCase oneShotVideoUniverseUseCase,
      VideoUniverseEntityModelMapper videoUniverseMapper, Gson gson,
      GetCurrentUseCase getCurrentUseCase, GetConsentForVendorUseCase getConsentForVendorUseCase,
      TrackingUseCase trackingUseCase) {
    // Builds the view model from dependencies already resolved, bypassing the providers. get()
    // goes through this method too, so the constructor call lives in one place, and each call
    // returns a new MainViewModel.
    return new MainViewModel(trackAppLaunchNumberUseCase, territoryChangedEvent, bottomBarClickEvent, onToolbarClickedEvent, iUploadFileEvent, webViewClickEvent, othersUseCase, saveCurrentUseCase, getMainDataUseCase, mapper, didomi, oneShotVideoUniverseUseCase, videoUniverseMapper, gson, getCurrentUseCase, getConsentForVendorUseCase, trackingUseCase);
  }
}
