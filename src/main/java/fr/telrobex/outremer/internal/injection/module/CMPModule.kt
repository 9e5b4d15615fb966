/*
 * Supplies the consent SDK from Didomi.getInstance and a GetConsentForVendorUseCase built on it.
 * Neither method is scoped, so each runs on every request.
 */
package fr.telrobex.outremer.internal.injection.module

import dagger.Module
import dagger.Provides

import fr.telrobex.presentation.common.SingleAsyncTransformer
import fr.telrobex.presentation.usecase.cmp.GetConsentForVendorUseCase

import io.didomi.sdk.Didomi

@Module
class CMPModule {

    @Provides
    fun provideDidomi(): Didomi = Didomi.getInstance()

    @Provides
    fun provideGetConsentForAdjustOptOutUseCase(didomi: Didomi): GetConsentForVendorUseCase =
        GetConsentForVendorUseCase(SingleAsyncTransformer(), didomi)
}
