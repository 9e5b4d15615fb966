/*
 * Builds the consent-per-vendor use case on each get. The Didomi provider is resolved first, then
 * passed with the module to provideGetConsentForAdjustOptOutUseCase, and a null result raises an
 * exception.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.usecase.cmp.GetConsentForVendorUseCase;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class CMPModule_ProvideGetConsentForAdjustOptOutUseCaseFactory implements Factory<GetConsentForVendorUseCase> {
  private final CMPModule module;

  private final Provider<Didomi> didomiProvider;

  public CMPModule_ProvideGetConsentForAdjustOptOutUseCaseFactory(CMPModule module, Provider<Didomi> didomiProvider) {
    this.module = module;
    this.didomiProvider = didomiProvider;
  }

  @Override
  public GetConsentForVendorUseCase get() {
    // The Didomi dependency is fetched on every call rather than once at construction, so a use
    // case built later gets whatever instance the provider returns at that time.
    return provideGetConsentForAdjustOptOutUseCase(module, didomiProvider.get());
  }

  public static CMPModule_ProvideGetConsentForAdjustOptOutUseCaseFactory create(CMPModule module, Provider<Didomi> didomiProvider) {
    return new CMPModule_ProvideGetConsentForAdjustOptOutUseCaseFactory(module, didomiProvider);
  }

  public static GetConsentForVendorUseCase provideGetConsentForAdjustOptOutUseCase(CMPModule instance, Didomi didomi) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetConsentForAdjustOptOutUseCase(didomi));
  }
}
