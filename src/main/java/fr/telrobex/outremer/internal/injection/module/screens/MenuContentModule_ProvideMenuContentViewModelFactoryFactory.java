/*
 * Builds the ViewModelProvider.Factory for the menu content screen. The five dependencies, the
 * three event interfaces and the two use cases, are held as Providers. Each get() resolves them
 * and hands the values to MenuContentModule.provideMenuContentViewModelFactory through the static
 * provide method, which null-checks the result. The static create builds the holder with all six
 * inputs in the same order as the constructor.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.presentation.events.INotifyHeaderRemoved;
import fr.telrobex.presentation.events.INotifyLoadingComplete;
import fr.telrobex.presentation.events.IWebViewClickEvent;
import fr.telrobex.presentation.usecase.GetArticleContentFromJsonUseCase;

import javax.inject.Provider;

public final class MenuContentModule_ProvideMenuContentViewModelFactoryFactory
    implements Factory<ViewModelProvider.Factory> {
  private final MenuContentModule module;

  /**
   * Each Provider is resolved only when get() runs, not when this holder is built, so building the
   * holder never creates the dependencies.
   */
  private final Provider<INotifyLoadingComplete> iNotifyLoadingCompleteProvider;

  private final Provider<INotifyHeaderRemoved> iNotifyHeaderRemovedProvider;

  private final Provider<IWebViewClickEvent> webViewClickEventProvider;

  private final Provider<GetArticleContentFromJsonUseCase> getArticleContentFromJsonUseCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  public MenuContentModule_ProvideMenuContentViewModelFactoryFactory(
      MenuContentModule module,
      Provider<INotifyLoadingComplete> iNotifyLoadingCompleteProvider,
      Provider<INotifyHeaderRemoved> iNotifyHeaderRemovedProvider,
      Provider<IWebViewClickEvent> webViewClickEventProvider,
      Provider<GetArticleContentFromJsonUseCase> getArticleContentFromJsonUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.module = module;
    this.iNotifyLoadingCompleteProvider = iNotifyLoadingCompleteProvider;
    this.iNotifyHeaderRemovedProvider = iNotifyHeaderRemovedProvider;
    this.webViewClickEventProvider = webViewClickEventProvider;
    this.getArticleContentFromJsonUseCaseProvider = getArticleContentFromJsonUseCaseProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Unlike the factories that pass a Provider on, each call to get() resolves all five
    // dependencies right away, left to right in argument order, and passes the resulting values.
    // If any Provider throws, no ViewModelProvider.Factory is produced.
    return provideMenuContentViewModelFactory(
        module,
        iNotifyLoadingCompleteProvider.get(),
        iNotifyHeaderRemovedProvider.get(),
        webViewClickEventProvider.get(),
        getArticleContentFromJsonUseCaseProvider.get(),
        getCurrentUseCaseProvider.get());
  }

  /**
   * Takes the same six arguments as the constructor, in the same order. Swapping two Providers of
   * different types is caught at compile time, because every parameter type is distinct.
   */
  public static MenuContentModule_ProvideMenuContentViewModelFactoryFactory create(
      MenuContentModule module,
      Provider<INotifyLoadingComplete> iNotifyLoadingCompleteProvider,
      Provider<INotifyHeaderRemoved> iNotifyHeaderRemovedProvider,
      Provider<IWebViewClickEvent> webViewClickEventProvider,
      Provider<GetArticleContentFromJsonUseCase> getArticleContentFromJsonUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new MenuContentModule_ProvideMenuContentViewModelFactoryFactory(
        module,
        iNotifyLoadingCompleteProvider,
        iNotifyHeaderRemovedProvider,
        webViewClickEventProvider,
        getArticleContentFromJsonUseCaseProvider,
        getCurrentUseCaseProvider);
  }

  /**
   * This static form takes resolved values, so callers that already hold the dependencies can
   * build the factory without Providers.
   */
  public static ViewModelProvider.Factory provideMenuContentViewModelFactory(
      MenuContentModule module,
      INotifyLoadingComplete iNotifyLoadingComplete,
      INotifyHeaderRemoved iNotifyHeaderRemoved,
      IWebViewClickEvent webViewClickEvent,
      GetArticleContentFromJsonUseCase getArticleContentFromJsonUseCase,
      GetCurrentUseCase getCurrentUseCase) {
    // If the module returns null for the factory, NullPointerException is thrown here, before any
    // screen uses it.
    return Preconditions.checkNotNullFromProvides(module.provideMenuContentViewModelFactory(iNotifyLoadingComplete, iNotifyHeaderRemoved, webViewClickEvent, getArticleContentFromJsonUseCase, getCurrentUseCase));
  }
}
