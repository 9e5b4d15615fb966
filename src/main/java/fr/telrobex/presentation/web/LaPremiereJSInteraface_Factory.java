/*
 * Builds LaPremiereJSInteraface objects for Dagger from seven providers: the web view model, the
 * menu content and radio view models, the WebView, Gson, a web-view tracking use case and a
 * click-event handler. The constructor and create() only store the providers. Each get() reads all
 * seven in turn and passes the results to newInstance, which constructs a new interface object.
 */
package fr.telrobex.presentation.web;

import android.webkit.WebView;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.WebViewTrackingUseCase;
import fr.telrobex.presentation.activities.MenuContentViewModel;
import fr.telrobex.presentation.events.IWebViewClickEvent;
import fr.telrobex.presentation.radio.RadioViewModel;

import javax.inject.Provider;

public final class LaPremiereJSInteraface_Factory implements Factory<LaPremiereJSInteraface> {
  private final Provider<WebViewModel> webViewModelProvider;

  private final Provider<MenuContentViewModel> menuContentViewModelProvider;

  private final Provider<RadioViewModel> radioViewModelProvider;

  private final Provider<WebView> webViewProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Despite its general name, this provider yields the WebView-specific tracking use case, which
   * is the type the interface constructor takes.
   */
  private final Provider<WebViewTrackingUseCase> trackingUseCaseProvider;

  private final Provider<IWebViewClickEvent> webViewClickEventProvider;

  public LaPremiereJSInteraface_Factory(Provider<WebViewModel> webViewModelProvider,
      Provider<MenuContentViewModel> menuContentViewModelProvider,
      Provider<RadioViewModel> radioViewModelProvider, Provider<WebView> webViewProvider,
      Provider<Gson> gsonProvider, Provider<WebViewTrackingUseCase> trackingUseCaseProvider,
      Provider<IWebViewClickEvent> webViewClickEventProvider) {
    this.webViewModelProvider = webViewModelProvider;
    this.menuContentViewModelProvider = menuContentViewModelProvider;
    this.radioViewModelProvider = radioViewModelProvider;
    this.webViewProvider = webViewProvider;
    this.gsonProvider = gsonProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.webViewClickEventProvider = webViewClickEventProvider;
  }

  @Override
  public LaPremiereJSInteraface get() {
    // Providers are read in argument order, so the three view models are obtained before the
    // WebView; an exception from any provider stops construction and skips the remaining ones.
    return newInstance(webViewModelProvider.get(), menuContentViewModelProvider.get(), radioViewModelProvider.get(), webViewProvider.get(), gsonProvider.get(), trackingUseCaseProvider.get(), webViewClickEventProvider.get());
  }

  /**
   * Returns a new factory on each call, each tied to the providers passed in.
   */
  public static LaPremiereJSInteraface_Factory create(Provider<WebViewModel> webViewModelProvider,
      Provider<MenuContentViewModel> menuContentViewModelProvider,
      Provider<RadioViewModel> radioViewModelProvider, Provider<WebView> webViewProvider,
      Provider<Gson> gsonProvider, Provider<WebViewTrackingUseCase> trackingUseCaseProvider,
      Provider<IWebViewClickEvent> webViewClickEventProvider) {
    return new LaPremiereJSInteraface_Factory(webViewModelProvider, menuContentViewModelProvider, radioViewModelProvider, webViewProvider, gsonProvider, trackingUseCaseProvider, webViewClickEventProvider);
  }

  public static LaPremiereJSInteraface newInstance(WebViewModel webViewModel,
      MenuContentViewModel menuContentViewModel, RadioViewModel radioViewModel, WebView webView,
      Gson gson, WebViewTrackingUseCase trackingUseCase, IWebViewClickEvent webViewClickEvent) {
    // The argument order must follow the LaPremiereJSInteraface constructor; values from the
    // providers, nulls included, are passed through as they are.
    return new LaPremiereJSInteraface(webViewModel, menuContentViewModel, radioViewModel, webView, gson, trackingUseCase, webViewClickEvent);
  }
}
