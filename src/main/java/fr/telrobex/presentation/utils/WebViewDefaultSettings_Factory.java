/*
 * Dagger factory that builds WebViewDefaultSettings from eight injected providers. The constructor
 * or create() only stores the providers. Each get() resolves every provider and passes the values
 * to newInstance(), which calls the WebViewDefaultSettings constructor. Callers that already hold
 * resolved values can call newInstance() directly and skip the providers.
 */
package fr.telrobex.presentation.utils;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.WebViewTrackingUseCase;
import fr.telrobex.presentation.events.INotifyLoadingComplete;
import fr.telrobex.presentation.events.IUploadFileEvent;
import fr.telrobex.presentation.events.IWebViewClickEvent;
import fr.telrobex.presentation.web.JSInterfaceFactory;
import fr.telrobex.presentation.web.OMWebViewClient;

import javax.inject.Provider;

/**
 * Factory for WebViewDefaultSettings. Every dependency is fetched from its provider only when
 * get() is called, never when the factory is created.
 */
public final class WebViewDefaultSettings_Factory implements Factory<WebViewDefaultSettings> {
  /**
   * Its value becomes the first constructor argument, so this field's position in get() must stay
   * aligned with newInstance's parameter order.
   */
  private final Provider<OMWebViewClient> omWebViewClientProvider;

  private final Provider<INotifyLoadingComplete> iNotifyLoadingCompleteProvider;

  private final Provider<IUploadFileEvent> iUploadFileEventProvider;

  private final Provider<JSInterfaceFactory> jsInterfaceFactoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Holds the WebView-specific tracking use case, not the general TrackingUseCase. The field name
   * alone does not show that.
   */
  private final Provider<WebViewTrackingUseCase> trackingUseCaseProvider;

  private final Provider<IWebViewClickEvent> webViewClickEventProvider;

  /**
   * The provider yields a boxed Boolean, which is auto-unboxed when get() passes it to
   * newInstance's primitive boolean parameter. A null from this provider would therefore throw
   * NullPointerException inside get().
   */
  private final Provider<Boolean> isDebugProvider;

  /**
   * No provider is called here, so constructing the factory never triggers creation of any
   * dependency.
   */
  public WebViewDefaultSettings_Factory(Provider<OMWebViewClient> omWebViewClientProvider,
      Provider<INotifyLoadingComplete> iNotifyLoadingCompleteProvider,
      Provider<IUploadFileEvent> iUploadFileEventProvider,
      Provider<JSInterfaceFactory> jsInterfaceFactoryProvider, Provider<Gson> gsonProvider,
      Provider<WebViewTrackingUseCase> trackingUseCaseProvider,
      Provider<IWebViewClickEvent> webViewClickEventProvider, Provider<Boolean> isDebugProvider) {
    // The fields are only read in get(), so the order of these assignments has no effect.
    this.omWebViewClientProvider = omWebViewClientProvider;
    this.iNotifyLoadingCompleteProvider = iNotifyLoadingCompleteProvider;
    this.iUploadFileEventProvider = iUploadFileEventProvider;
    this.jsInterfaceFactoryProvider = jsInterfaceFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.webViewClickEventProvider = webViewClickEventProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public WebViewDefaultSettings get() {
    // Builds a fresh WebViewDefaultSettings on each call. The eight providers are queried left to
    // right, in constructor order.
    return newInstance(omWebViewClientProvider.get(), iNotifyLoadingCompleteProvider.get(), iUploadFileEventProvider.get(), jsInterfaceFactoryProvider.get(), gsonProvider.get(), trackingUseCaseProvider.get(), webViewClickEventProvider.get(), isDebugProvider.get());
  }

  /**
   * Each call returns a new factory wrapping the given providers. There is no shared singleton,
   * unlike a factory with no dependencies. The parameters follow the constructor's order exactly.
   */
  public static WebViewDefaultSettings_Factory create(
      Provider<OMWebViewClient> omWebViewClientProvider,
      Provider<INotifyLoadingComplete> iNotifyLoadingCompleteProvider,
      Provider<IUploadFileEvent> iUploadFileEventProvider,
      Provider<JSInterfaceFactory> jsInterfaceFactoryProvider, Provider<Gson> gsonProvider,
      Provider<WebViewTrackingUseCase> trackingUseCaseProvider,
      Provider<IWebViewClickEvent> webViewClickEventProvider, Provider<Boolean> isDebugProvider) {
    // Pure delegation to the constructor, with the arguments unchanged.
    return new WebViewDefaultSettings_Factory(omWebViewClientProvider, iNotifyLoadingCompleteProvider, iUploadFileEventProvider, jsInterfaceFactoryProvider, gsonProvider, trackingUseCaseProvider, webViewClickEventProvider, isDebugProvider);
  }

  /**
   * Constructs directly from instances that are already resolved. Argument order must match the
   * WebViewDefaultSettings constructor.
   */
  public static WebViewDefaultSettings newInstance(OMWebViewClient omWebViewClient,
      INotifyLoadingComplete iNotifyLoadingComplete, IUploadFileEvent iUploadFileEvent,
      JSInterfaceFactory jsInterfaceFactory, Gson gson, WebViewTrackingUseCase trackingUseCase,
      IWebViewClickEvent webViewClickEvent, boolean isDebug) {
    // Every argument is passed straight through. Keeping the order and types in step with the
    // WebViewDefaultSettings constructor is what lets get() and direct callers produce the same
    // object.
    return new WebViewDefaultSettings(omWebViewClient, iNotifyLoadingComplete, iUploadFileEvent, jsInterfaceFactory, gson, trackingUseCase, webViewClickEvent, isDebug);
  }
}
