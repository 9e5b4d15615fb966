/*
 * Binds the user-data and onboarding repository interfaces and builds use cases for principal,
 * others, current, onboarding, prompt and privacy-mode handling. No @Provides method here has a
 * scope annotation, so Dagger runs the method on every injection, and each use case gets a newly
 * built transformer. Composite screen-data use cases take GetPrincipalUseCase, GetOthersUseCase,
 * GetCurrentUseCase or GetLegacySubsUseCase, and Dagger builds those through the providers in this
 * same module. Some providers ask for UserDataRepositoryImpl directly and others ask for the
 * UserDataRepository interface; only requests for the interface pass through
 * provideUserDataRepository.
 */
package fr.telrobex.outremer.internal.injection.module

import android.content.SharedPreferences

import com.urbanairship.UAirship

import dagger.Module
import dagger.Provides

import fr.telrobex.data.repositories.OnBoardingDataRepositoryImpl
import fr.telrobex.data.repositories.UserDataRepositoryImpl
import fr.telrobex.domain.repository.OnBoardingDataRepository
import fr.telrobex.domain.repository.TrackingRepository
import fr.telrobex.domain.repository.UserDataRepository
import fr.telrobex.domain.usecase.GetATInternetPrivacyModeUseCase
import fr.telrobex.domain.usecase.GetContactUrlUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetLegacySubsUseCase
import fr.telrobex.domain.usecase.GetMainDataUseCase
import fr.telrobex.domain.usecase.GetNotificationsScreenDataUseCase
import fr.telrobex.domain.usecase.GetOnBoardingNotificationsScreenDataUseCase
import fr.telrobex.domain.usecase.GetOthersScreenDataUseCase
import fr.telrobex.domain.usecase.GetOthersUseCase
import fr.telrobex.domain.usecase.GetPrincipalOthersAndNotificationsUseCase
import fr.telrobex.domain.usecase.GetPrincipalScreenDataUseCase
import fr.telrobex.domain.usecase.GetPrincipalUseCase
import fr.telrobex.domain.usecase.GetSummaryScreenDataUseCase
import fr.telrobex.domain.usecase.ResetCurrentUseCase
import fr.telrobex.domain.usecase.ResetOnBoardingStateUseCase
import fr.telrobex.domain.usecase.SaveAddedPrincipalUseCase
import fr.telrobex.domain.usecase.SaveCurrentUseCase
import fr.telrobex.domain.usecase.SaveOthersUseCase
import fr.telrobex.domain.usecase.SavePrincipalUseCase
import fr.telrobex.domain.usecase.SaveUserAndClearOnBoardingDataUserCase
import fr.telrobex.domain.usecase.SetOnBoardingPushPreferencesUseCase
import fr.telrobex.domain.usecase.ShouldDisplayEPGPromptUseCase
import fr.telrobex.domain.usecase.ShouldDisplayPromptUseCase
import fr.telrobex.domain.usecase.TrackAppLaunchNumberUseCase
import fr.telrobex.domain.usecase.UpdateOnBoardingOthersUseCase
import fr.telrobex.domain.usecase.UpdatePrincipalAndOthersUseCase
import fr.telrobex.presentation.common.CompletableAsyncTransformer
import fr.telrobex.presentation.common.ObservableAsyncTransformer
import fr.telrobex.presentation.common.SingleAsyncTransformer
import fr.telrobex.presentation.usecase.cmp.GetConsentForVendorUseCase
import fr.telrobex.presentation.usecase.cmp.SetATInternetPrivacyModeUseCase

import io.piano.analytics.PianoAnalytics

@Module
class UserDataModule {

    /**
     * Lets consumers depend on the interface while Dagger obtains the impl from its own binding.
     * This method adds no scope, so any sharing of the instance depends on how the impl itself is
     * bound.
     */
    @Provides
    fun provideUserDataRepository(userDataRepository: UserDataRepositoryImpl): UserDataRepository {
        return userDataRepository
    }

    @Provides
    fun provideOnBoardingDataRepository(onBoardingDataRepository: OnBoardingDataRepositoryImpl): OnBoardingDataRepository {
        return onBoardingDataRepository
    }

    /**
     * The GetCurrentUseCase argument is built by provideGetCurrentUseCase below, so this provider
     * depends on that one.
     */
    @Provides
    fun provideGetContactUrlUseCase(getCurrentUseCase: GetCurrentUseCase):
            GetContactUrlUseCase {
        return GetContactUrlUseCase(SingleAsyncTransformer(), getCurrentUseCase)
    }

    /**
     * Takes the concrete UserDataRepositoryImpl, so this path skips provideUserDataRepository. A
     * change to the interface binding would not reach this use case or the other providers that
     * request the impl type.
     */
    @Provides
    fun provideGetPrincipalOthersAndNotificationsUseCase(userDataRepository: UserDataRepositoryImpl):
            GetPrincipalOthersAndNotificationsUseCase {
        return GetPrincipalOthersAndNotificationsUseCase(
            SingleAsyncTransformer(),
            userDataRepository
        )
    }

    /**
     * Uses the Observable transformer. This instance type is also injected into the notifications,
     * others, main and principal screen-data use cases below.
     */
    @Provides
    fun provideGetPrincipalUseCase(userDataRepository: UserDataRepository): GetPrincipalUseCase {
        return GetPrincipalUseCase(ObservableAsyncTransformer(), userDataRepository)
    }

    @Provides
    fun provideGetCurrentUseCase(userDataRepository: UserDataRepository): GetCurrentUseCase {
        return GetCurrentUseCase(ObservableAsyncTransformer(), userDataRepository)
    }

    @Provides
    fun provideSavePrincipalUseCase(userDataRepository: UserDataRepository): SavePrincipalUseCase {
        return SavePrincipalUseCase(CompletableAsyncTransformer(), userDataRepository)
    }

    @Provides
    fun provideSaveAddedPrincipalUseCase(onBoardingDataRepository: OnBoardingDataRepository): SaveAddedPrincipalUseCase {
        return SaveAddedPrincipalUseCase(CompletableAsyncTransformer(), onBoardingDataRepository)
    }

    /**
     * Dagger keys a binding on its return type, not on the method name, so this method is what
     * supplies SaveCurrentUseCase.
     */
    @Provides
    fun provideCurrentOthersUseCase(userDataRepository: UserDataRepositoryImpl): SaveCurrentUseCase {
        return SaveCurrentUseCase(
            CompletableAsyncTransformer(),
            userDataRepository
        )
    }

    /**
     * Hands both repositories and the Airship instance to one use case. For the component to
     * compile, Dagger must find a UAirship binding somewhere in the graph.
     */
    @Provides
    fun provideSaveUserAndClearOnBoardingDataUserCase(onBoardingDataRepository: OnBoardingDataRepository, userDataRepository: UserDataRepositoryImpl, airship: UAirship): SaveUserAndClearOnBoardingDataUserCase {
        return SaveUserAndClearOnBoardingDataUserCase(CompletableAsyncTransformer(), onBoardingDataRepository, userDataRepository, airship)
    }

    /**
     * Built from two use cases that this module provides with the Observable transformer, while
     * this use case itself gets a Single transformer.
     */
    @Provides
    fun provideGetNotificationsScreenDataUseCase(principalUseCase: GetPrincipalUseCase, othersUseCase: GetOthersUseCase): GetNotificationsScreenDataUseCase {
        return GetNotificationsScreenDataUseCase(
            SingleAsyncTransformer(),
            principalUseCase,
            othersUseCase
        )
    }

    @Provides
    fun provideGetOnBoardingNotificationsScreenDataUseCase(onBoardingDataRepository: OnBoardingDataRepository): GetOnBoardingNotificationsScreenDataUseCase {
        return GetOnBoardingNotificationsScreenDataUseCase(
            SingleAsyncTransformer(),
            onBoardingDataRepository
        )
    }

    @Provides
    fun provideSetOnBoardingPushPreferencesUseCase(onBoardingDataRepository: OnBoardingDataRepository): SetOnBoardingPushPreferencesUseCase {
        return SetOnBoardingPushPreferencesUseCase(
            CompletableAsyncTransformer(),
            onBoardingDataRepository
        )
    }

    /**
     * Takes the repository interface plus UAirship, unlike the save-and-clear provider above,
     * which takes the impl.
     */
    @Provides
    fun provideUpdatePrincipalAndOthersUseCase(userDataRepository: UserDataRepository, airship: UAirship): UpdatePrincipalAndOthersUseCase {
        return UpdatePrincipalAndOthersUseCase(
            CompletableAsyncTransformer(),
            userDataRepository,
            airship)
    }

    @Provides
    fun provideUpdateOnBoardingOthersUseCase(onBoardingDataRepository: OnBoardingDataRepository): UpdateOnBoardingOthersUseCase {
        return UpdateOnBoardingOthersUseCase(CompletableAsyncTransformer(), onBoardingDataRepository)
    }

    /**
     * Mixes two injected use cases with direct access to the onboarding repository.
     */
    @Provides
    fun provideGetOthersScreenDataUseCase(principalUseCase: GetPrincipalUseCase, othersUseCase: GetOthersUseCase, onBoardingDataRepository: OnBoardingDataRepository): GetOthersScreenDataUseCase {
        return GetOthersScreenDataUseCase(
            SingleAsyncTransformer(),
            principalUseCase,
            othersUseCase,
            onBoardingDataRepository
        )
    }

    /**
     * Draws on three Observable-transformer use cases, each resolved through the providers in this
     * module.
     */
    @Provides
    fun provideGetMainDataUseCase(principalUseCase: GetPrincipalUseCase, othersUseCase: GetOthersUseCase, getCurrentUseCase: GetCurrentUseCase): GetMainDataUseCase {
        return GetMainDataUseCase(
            SingleAsyncTransformer(),
            principalUseCase,
            othersUseCase,
            getCurrentUseCase
        )
    }

    @Provides
    fun provideGetSummaryScreenDataUseCase(onBoardingDataRepository: OnBoardingDataRepository): GetSummaryScreenDataUseCase {
        return GetSummaryScreenDataUseCase(SingleAsyncTransformer(), onBoardingDataRepository)
    }

    @Provides
    fun provideGetOthersUseCase(userDataRepository: UserDataRepositoryImpl): GetOthersUseCase {
        return GetOthersUseCase(
            ObservableAsyncTransformer(),
            userDataRepository
        )
    }

    @Provides
    fun provideSaveOthersUseCase(userDataRepository: UserDataRepositoryImpl): SaveOthersUseCase {
        return SaveOthersUseCase(
            CompletableAsyncTransformer(),
            userDataRepository
        )
    }

    @Provides
    fun provideResetCurrentUseCase(userDataRepository: UserDataRepositoryImpl): ResetCurrentUseCase {
        return ResetCurrentUseCase(
            CompletableAsyncTransformer(),
            userDataRepository
        )
    }

    @Provides
    fun provideGetLegacySubsUseCase(onBoardingDataRepository: OnBoardingDataRepository): GetLegacySubsUseCase {
        return GetLegacySubsUseCase(ObservableAsyncTransformer(), onBoardingDataRepository)
    }

    /**
     * The constructor order is principal, legacy subs, others, which differs from this method's
     * parameter order. Arguments are positional, so keep the constructor's order when editing.
     */
    @Provides
    fun provideGetPrincipalScreenUseCase(principalUseCase: GetPrincipalUseCase, othersUseCase: GetOthersUseCase, legacySubsUseCase: GetLegacySubsUseCase): GetPrincipalScreenDataUseCase {
        return GetPrincipalScreenDataUseCase(
            SingleAsyncTransformer(),
            principalUseCase,
            legacySubsUseCase,
            othersUseCase
        )
    }

    @Provides
    fun provideResetOnBoardingStateUseCase(userDataRepository: UserDataRepositoryImpl, onBoardingDataRepository: OnBoardingDataRepository): ResetOnBoardingStateUseCase {
        return ResetOnBoardingStateUseCase(CompletableAsyncTransformer(), onBoardingDataRepository)
    }

    @Provides
    fun provideTrackAppLaunchNumberUseCase(trackingRepository: TrackingRepository): TrackAppLaunchNumberUseCase {
        return TrackAppLaunchNumberUseCase(CompletableAsyncTransformer(), trackingRepository)
    }

    /**
     * This provider and the three below read SharedPreferences directly rather than going through
     * a repository. All four share whichever SharedPreferences instance the graph binds.
     */
    @Provides
    fun provideGetATInternetPrivacyModeUseCase(sharedpref: SharedPreferences): GetATInternetPrivacyModeUseCase {
        return GetATInternetPrivacyModeUseCase(SingleAsyncTransformer(), sharedpref)
    }

    @Provides
    fun provideShouldDisplayVideoPromptUseCase(sharedpref: SharedPreferences): ShouldDisplayPromptUseCase {
        return ShouldDisplayPromptUseCase(SingleAsyncTransformer(), sharedpref)
    }

    /**
     * Dagger ignores the method name. The two-argument call below resolves to the use case
     * constructor, because this method takes only one argument.
     */
    @Provides
    fun ShouldDisplayEPGPromptUseCase(sharedpref: SharedPreferences): ShouldDisplayEPGPromptUseCase {
        return ShouldDisplayEPGPromptUseCase(SingleAsyncTransformer(), sharedpref)
    }

    /**
     * Constructor order is transformer, Piano Analytics, consent use case, then preferences, which
     * is not the order of this method's parameters.
     */
    @Provides
    fun provideSetATInternetPrivacyModeUseCase(sharedpref: SharedPreferences, pianoAnalytics: PianoAnalytics, getConsentForVendorUseCase: GetConsentForVendorUseCase): SetATInternetPrivacyModeUseCase {
        return SetATInternetPrivacyModeUseCase(CompletableAsyncTransformer(), pianoAnalytics, getConsentForVendorUseCase, sharedpref)
    }
}
