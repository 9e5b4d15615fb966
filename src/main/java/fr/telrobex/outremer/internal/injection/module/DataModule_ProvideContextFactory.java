/*
 * Exposes the application object as an Android Context. get() takes the LaPremiereApplication from
 * its provider and passes it through DataModule.provideContext, with no caching between calls.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.outremer.LaPremiereApplication;

import javax.inject.Provider;

/**
 * Provide context.
 */

public final class DataModule_ProvideContextFactory implements Factory<Context> {
  private final DataModule module;

  private final Provider<LaPremiereApplication> applicationProvider;

  public DataModule_ProvideContextFactory(DataModule module,
      Provider<LaPremiereApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static DataModule_ProvideContextFactory create(DataModule module,
      Provider<LaPremiereApplication> applicationProvider) {
    return new DataModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(DataModule instance, LaPremiereApplication application) {
    // Fails with NullPointerException if the module returns null, so a missing Context shows up
    // when it is injected rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
