/*
 * Creates LoadingView instances for Dagger, taking the Context from a provider on each get() call
 * and passing it straight to the LoadingView constructor, so every call gives a new view.
 */
package fr.telrobex.presentation.view;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingView_Factory implements Factory<LoadingView> {
  private final Provider<Context> contextProvider;

  public LoadingView_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadingView get() {
    return newInstance(contextProvider.get());
  }

  public static LoadingView_Factory create(Provider<Context> contextProvider) {
    return new LoadingView_Factory(contextProvider);
  }

  public static LoadingView newInstance(Context context) {
    return new LoadingView(context);
  }
}
