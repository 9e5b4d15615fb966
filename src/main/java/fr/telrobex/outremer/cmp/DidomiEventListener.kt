package fr.telrobex.outremer.cmp

import android.content.SharedPreferences
import com.adjust.sdk.Adjust
import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.presentation.cmp.DidomiStatusConverter
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.NoticeClickMoreInfoEvent
import io.didomi.sdk.events.NoticeClickViewVendorsEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.piano.analytics.PianoAnalytics
import io.piano.analytics.PianoAnalytics.PrivacyVisitorMode.EXEMPT
import io.piano.analytics.PianoAnalytics.PrivacyVisitorMode.OPTIN
import io.piano.analytics.PianoAnalytics.PrivacyVisitorMode.OPTOUT
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Listens to Didomi consent UI events and turns them into Piano tracking hits. On consent changes
 * it also applies the Adjust and Piano privacy settings. Purpose and vendor choices made in the
 * preferences drawer are buffered here until the matching save event sends them.
 */
class DidomiEventListener @Inject constructor(

    private val trackingUseCase: TrackingUseCase,
    private val sharedPreferences: SharedPreferences,
    private val piano: PianoAnalytics

) : EventListener() {

    /**
     * Only the agree-to-all and disagree-to-all vendor callbacks change this flag. Single vendor
     * clicks leave it untouched, so the vendor save hit reports the last bulk choice, or false if
     * no bulk choice was made.
     */
    private var isVendorEnabled = false
    private val compositeDisposable = CompositeDisposable()

    /**
     * These flags are kept as "true"/"false" strings because they are passed straight into the
     * String fields of the save hit. They live as long as this listener and start at "false".
     */
    private var cmpAnalytics: String = "false"
    private var cmpTargetedAdvertising: String = "false"
    private var cmpCustomContent: String = "false"

    /**
     * Called when consent is changed. (callback)
     */
    override fun consentChanged(event: ConsentChangedEvent) {
        Timber.tag("Didomi").v("consentChanged")
        // The vendor set is read from Didomi's current user status rather than from the event, so
        // it reflects the consent that has just been stored.
        val vendors: Set<String> = Didomi.getInstance().userStatus.vendors.consent.enabled
        val cmpAdjust = DidomiStatusConverter.toCmpState(vendors.contains(DidomiVendor.ADJUST.id))
        // Any status other than DISABLED turns Adjust on.
        when (cmpAdjust) {
            DidomiStatusConverter.CmpStatus.DISABLED -> Adjust.setEnabled(false)
            else -> Adjust.setEnabled(true)
        }
        //PIANO
        val cmpAT = DidomiStatusConverter.toCmpState(vendors.contains(DidomiVendor.AT_INTERNET.id))
        // A stored "optout_at" flag overrides whatever the user chose in the notice. The stored
        // string is parsed with toBoolean, so only "true" (case-insensitive) forces OPTOUT; a
        // missing key falls back to "false".
        if (sharedPreferences.getString("optout_at", "false").toBoolean()) {
            piano.privacySetMode(OPTOUT.stringValue())
        } else {
            // Only an ENABLED vendor status gives OPTIN. Any other status yields EXEMPT rather
            // than OPTOUT, so refusing this vendor does not by itself opt the visitor out.
            when (cmpAT) {
                DidomiStatusConverter.CmpStatus.ENABLED -> {
                    piano.privacySetMode(OPTIN.stringValue())
                }
                else -> {
                    piano.privacySetMode(EXEMPT.stringValue())
                }
            }
        }
        // This is written on every consent change, after the Piano mode has been set on each
        // branch, so the flag is cleared whichever mode was chosen.
        sharedPreferences.edit().putBoolean("is_piano_level_unset", false).apply()
    }

    /**
     * Called when notice is hidden from view. (callback)
     */
    override fun hideNotice(event: HideNoticeEvent) {
        Timber.tag("Didomi").v("hideNotice")
    }

    /**
     * Called when the `Didomi` SDK is ready to be used. (callback)
     */
    override fun ready(event: ReadyEvent) {
        Timber.tag("Didomi").v("ready")
    }


    /**
     * Called when notice is shown to user. (callback)
     */
    override fun showNotice(event: ShowNoticeEvent) {
        Timber.tag("Didomi").v("showNotice")
        // Each tracking subscription is added to compositeDisposable. A failure is only logged, so
        // a lost hit never reaches the Didomi callback.
        trackingUseCase.execute(Hit(event = PianoHitEnum.CMP_SHOW_NOTICE, ""))
            .subscribe({ Timber.e("TRACKING CMP SHOW NOTICE ${PianoHitEnum.CMP_SHOW_NOTICE} SUCCESS") },
                { error -> Timber.e("TRACKING CMP ERROR = ${error.cause}") })
            .disposedBy(compositeDisposable)
    }

    /**
     * Called when user triggered an “Agree” on notice. (callback)
     */
    override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
        Timber.tag("Didomi").v("noticeClickAgree")
        trackingUseCase.execute(Hit(event = PianoHitEnum.CMP_CLICK_AGREE, ""))
            .subscribe(
                { Timber.e("TRACKING CMP AGREE ${PianoHitEnum.CMP_CLICK_AGREE} SUCCESS") },
                { error -> Timber.e("TRACKING CMP AGREE ERROR = ${error.cause}") })
            .disposedBy(compositeDisposable)
    }

    /**
     * Called when user triggered a “Disagree” on notice. (callback)
     */
    override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {
        Timber.tag("Didomi").v("noticeClickDisagree")
        trackingUseCase.execute(Hit(event = PianoHitEnum.CMP_CLICK_DISAGREE, ""))
            .subscribe(
                { Timber.e("TRACKING CMP DISAGREE ${PianoHitEnum.CMP_CLICK_DISAGREE} SUCCESS") },
                { error -> Timber.e("TRACKING CMP DISAGREE ERROR = ${error.cause}") }
            )
            .disposedBy(compositeDisposable)
    }

    /**
     * Called when user triggered a “View Vendors” on notice. (callback)
     */
    override fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {
        Timber.tag("Didomi").v("noticeClickViewVendors")
        trackingUseCase.execute(Hit(event = PianoHitEnum.CMP_CLICK_VIEW_VENDORS, ""))
            .subscribe(
                { Timber.e("TRACKING CMP SHOW VENDORS ${PianoHitEnum.CMP_CLICK_VIEW_VENDORS} SUCCESS") },
                { error -> Timber.e("TRACKING CMP SHOW VENDORS ERROR = ${error.cause}") })
            .disposedBy(compositeDisposable)
    }

    /**
     * Called when user triggered a “More Info” on notice. (callback)
     */
    override fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {
        Timber.tag("Didomi").v("noticeClickMoreInfo")
        trackingUseCase.execute(Hit(event = PianoHitEnum.CMP_CLICK_PREFERENCES, ""))
            .subscribe(
                { Timber.e("TRACKING CMP SHOW PREF ${PianoHitEnum.CMP_CLICK_PREFERENCES} SUCCESS") },
                { error -> Timber.e("TRACKING CMP SHOW PREF ERROR = ${error.cause}") })
            .disposedBy(compositeDisposable)
    }

    /**
     * Called when user triggered an “Agree to all” on the preferences drawer. (callback)
     */
    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
        Timber.tag("Didomi").v("preferencesClickAgreeToAll")
        trackingUseCase.execute(Hit(event = PianoHitEnum.CMP_CLICK_PREFERENCES_AGREE_ALL, ""))
            .subscribe({ Timber.e("TRACKING CMP AGREE TO ALL ${PianoHitEnum.CMP_CLICK_PREFERENCES_AGREE_ALL} SUCCESS") },
                { error -> Timber.e("TRACKING CMP AGREE TO ALL ERROR = ${error.cause}") })
            .disposedBy(compositeDisposable)
    }

    /**
     * Called when user triggered a “Disagree to all” on the preferences drawer. (callback)
     */
    override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
        Timber.tag("Didomi").v("preferencesClickDisagreeToAll")
        trackingUseCase.execute(Hit(event = PianoHitEnum.CMP_CLICK_PREFERENCES_DISAGREE_ALL, ""))
            .subscribe({ Timber.e("TRACKING CMP DISAGREE TO ALL ${PianoHitEnum.CMP_CLICK_PREFERENCES_DISAGREE_ALL} SUCCESS") },
                { error -> Timber.e("TRACKING CMP DISAGREE TO ALL ERROR = ${error.cause}") })
            .disposedBy(compositeDisposable)

    }

    /**
     * Called when user triggered a PURPOSE “Agree” on preferences drawer. (callback)
     */
    override fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {
        Timber.tag("Didomi").v("preferencesClickPurposeAgree")
        Timber.d("CMP Porpuse agree = ${event.purposeId}")
        // The checks use substring matching, and `when` stops at the first branch that matches. An
        // id containing several of the markers updates only the first flag, and an id containing
        // none is ignored.
        when {
            event.purposeId.contains(CMP_ANALYTICS_PREFIX) -> {
                cmpAnalytics = "true"
            }
            event.purposeId.contains(CMP_CUSTOM_CONTENT_PREFIX) -> {
                cmpCustomContent = "true"
            }
            event.purposeId.contains(CMP_TARGETED_ADS_PREFIX) -> {
                cmpTargetedAdvertising = "true"
            }
        }

    }

    /**
     * Called when user triggered a PURPOSE “Disagree” on preferences drawer. (callback)
     */
    override fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {
        Timber.tag("Didomi").v("preferencesClickPurposeDisagree")
        Timber.d("CMP Porpuse disagree = ${event.purposeId}")
        when {
            event.purposeId.contains(CMP_ANALYTICS_PREFIX) -> {
                cmpAnalytics = "false"
            }
            event.purposeId.contains(CMP_CUSTOM_CONTENT_PREFIX) -> {
                cmpCustomContent = "false"
            }
            event.purposeId.contains(CMP_TARGETED_ADS_PREFIX) -> {
                cmpTargetedAdvertising = "false"
            }
        }
    }

    /***
     * Called when user triggered a “View Vendors” on the preferences drawer. (callback)
     */
    override fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {
        Timber.tag("Didomi").v("preferencesClickViewVendors")
    }

    /**
     * Called when user triggered a “Save” on the preferences drawer. (callback)
     */
    override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
        Timber.tag("Didomi").v("preferencesClickSaveChoices")
        // The hit carries the flag values as they stand now. The flags are never reset after a
        // save, so a later save reports the same values unless purpose clicks change them in
        // between.
        val hit =
            Hit(
                event = PianoHitEnum.CMP_CLICK_PREFERENCES_SAVE,
                "",
                cmpAnalytics = cmpAnalytics,
                cmpTargetedAdvertising = cmpTargetedAdvertising,
                cmpCustomContent = cmpCustomContent
            )
        trackingUseCase.execute(hit)
            .subscribe(
                { Timber.e("TRACKING CMP PREF SAVE $hit, $ SUCCESS") },
                { error -> Timber.e("TRACKING CMP PREF SAVE ERROR = ${error.cause}") })
            .disposedBy(compositeDisposable)
    }

    /**
     * Called when user triggered a VENDOR “Agree” on preferences drawer. (callback)
     */
    override fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {
        Timber.tag("Didomi").v("preferencesClickVendorAgree")
    }

    /**
     * Called when user triggered a VENDOR “Disagree” on preferences drawer. (callback)
     */
    override fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {
        Timber.tag("Didomi").v("preferencesClickVendorDisagree")
    }

    /**
     * Called when user triggered a VENDOR “Save” on the preferences drawer. (callback)
     */
    override fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {
        Timber.tag("Didomi").v("preferencesClickVendorSaveChoices")
        // isVendorEnabled is taken as it is at save time; see the rule on the field.
        val hit = Hit(event = PianoHitEnum.CMP_CLICK_VENDORS_SAVE, "", isVendorEnabled = isVendorEnabled)

        trackingUseCase.execute(hit)
            .subscribe(
                { Timber.e("TRACKING CMP VENDORS SAVE $isVendorEnabled SUCCESS") },
                { error -> Timber.e("TRACKING CMP VENDORS SAVE ERROR = ${error.cause}") })
            .disposedBy(compositeDisposable)

    }

    /**
     * Called when user triggered a `View Purposes` on the preferences drawer. (callback)
     */
    override fun preferencesClickViewPurposes(event: PreferencesClickViewPurposesEvent) {
        Timber.tag("Didomi").v("preferencesClickViewPurposes")
    }

    /**
     * Called when an error occurs. This can be an error during initialization, or during show
     * operations. (callback)
     */
    override fun error(event: ErrorEvent) {
        Timber.tag("Didomi").v("error")
    }

    /**
     * Called when user triggered a "Agree to all" PURPOSE on preferences drawer. (callback)
     */
    override fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {
        // This sets all three flags at once, whatever purpose ids exist. A following save reports
        // every flag as "true".
        Timber.tag("Didomi").v("preferencesClickAgreeToAllPurposes")
        cmpAnalytics = "true"
        cmpTargetedAdvertising = "true"
        cmpCustomContent = "true"
    }

    /**
     * Called when user triggered a "Disagree to all" PURPOSE “Disagree” on preferences drawer.
     * (callback)
     */
    override fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {
        // This clears all three flags. A following save reports every flag as "false" unless
        // single purpose agrees come after it.
        Timber.tag("Didomi").v("preferencesClickDisagreeToAllPurposes")
        cmpAnalytics = "false"
        cmpTargetedAdvertising = "false"
        cmpCustomContent = "false"
    }

    /**
     * Called when user triggered an "Agree to all" VENDOR on preferences drawer. (callback)
     */
    override fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {
        Timber.tag("Didomi").v("preferencesClickAgreeToAllVendors")
        isVendorEnabled = true
    }

    /**
     * Called when user triggered an “Disagree to all” VENDOR on preferences drawer. (callback)
     */
    override fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {
        Timber.tag("Didomi").v("preferencesClickDisagreeToAllVendors")
        isVendorEnabled = false
    }

    /**
     * These values are matched with contains() anywhere in the purpose id, not only at its start.
     */
    companion object {
        private const val CMP_ANALYTICS_PREFIX = "mesureda"
        private const val CMP_CUSTOM_CONTENT_PREFIX = "personnali"
        private const val CMP_TARGETED_ADS_PREFIX = "measure_ad_performance"
    }
}
