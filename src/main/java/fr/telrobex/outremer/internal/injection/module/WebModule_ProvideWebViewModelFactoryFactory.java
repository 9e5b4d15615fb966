/*
 * Supplies the ViewModelProvider.Factory for the web screen. It passes the WebViewModel provider,
 * unresolved, to WebModule.provideWebViewModelFactory, so no WebViewModel is built while this
 * factory runs.
 */
package fr.telrobex.outremer.internal.injection.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.web.WebViewModel;

import javax.inject.Provider;

public final class WebModule_ProvideWebViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final WebModule module;

  private final Provider<WebViewModel> webViewModelProvider;

  public WebModule_ProvideWebViewModelFactoryFactory(WebModule module,
      Provider<WebViewModel> webViewModelProvider) {
    this.module = module;
    this.webViewModelProvider = webViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The provider is handed over rather than a value, so the returned factory can obtain a
    // WebViewModel when it actually needs one.
    return provideWebViewModelFactory(module, webViewModelProvider);
  }

  public static WebModule_ProvideWebViewModelFactoryFactory create(WebModule module,
      Provider<WebViewModel> webViewModelProvider) {
    return new WebModule_ProvideWebViewModelFactoryFactory(module, webViewModelProvider);
  }

  public static ViewModelProvider.Factory provideWebViewModelFactory(WebModule module,
      Provider<WebViewModel> webViewModelProvider) {
    // A null factory from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideWebViewModelFactory(webViewModelProvider));
  }
}
