/*
 * Sets up the application process: Dagger injection, Firebase, the player and its modules, Stetho,
 * Adjust, Didomi consent and Airship push listeners. Adjust starts disabled and is switched on
 * only when Didomi is ready and the consent use case reports a status other than DISABLED for the
 * ADJUST vendor. Notifications emitted by the injected store are routed either to the live video
 * player or to the menu content screen. Both Rx subscriptions are collected in one shared
 * CompositeDisposable.
 */
package fr.telrobex.outremer

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.urbanairship.UAirship

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.outremer.cmp.DidomiEventListener
import fr.telrobex.outremer.fcm.AirshipListener
import fr.telrobex.outremer.internal.injection.component.DaggerAppComponent
import fr.telrobex.player.FtvPlayer
import fr.telrobex.player.FtvUiModule
import fr.telrobex.player.cast.FtvCastModule
import fr.telrobex.player.freewheel.FreeWheelModule
import fr.telrobex.player.injection.FtvModuleProvider
import fr.telrobex.presentation.activities.MenuContentActivity
import fr.telrobex.presentation.adjust.AdjustLifecycleCallbacks
import fr.telrobex.presentation.cmp.DidomiStatusConverter
import fr.telrobex.presentation.events.INotificationReceivedStore
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity
import fr.telrobex.presentation.usecase.cmp.GetConsentForVendorUseCase
import fr.telrobex.presentation.utils.DeviceUtils

import io.didomi.sdk.Didomi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class LaPremiereApplication : DaggerApplication() {

    @Inject
    lateinit var getConsentForVendorUseCase: GetConsentForVendorUseCase

    @Inject
    lateinit var didomiEventListener: DidomiEventListener

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var onNotificationReceivedStore: INotificationReceivedStore

    @Inject
    lateinit var didomi: Didomi

    @Inject
    lateinit var airshipListener: AirshipListener

    /**
     * Collects the notification subscription and the Adjust consent subscription through
     * disposedBy.
     */
    private val disposable = CompositeDisposable()

    /**
     * Builds the provider passed to FtvPlayer.init. Each call to the UI or ads getter returns a
     * new module. The cast getter runs castManager.init with the given context on every call, then
     * returns the FtvCastModule object itself.
     */
    private fun ftvModuleProvider(context: Context): FtvModuleProvider {
        return object : FtvModuleProvider {
            override fun getUiModule(): FtvUiModule {
                return FtvUiModule()
            }

            override fun getAdsModule(): FreeWheelModule {
                return FreeWheelModule()
            }

            override fun getCastModule(): FtvCastModule {
                FtvCastModule.castManager.init(context)
                return FtvCastModule
            }
        }
    }

    /**
     * super.onCreate() must run first, because DaggerApplication injects the lateinit fields there
     * and every later step reads them. Firebase is initialised before initAdjust, which requests
     * the FCM token.
     */
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        DeviceUtils.initConstants(this)
        FtvPlayer.init(this, ftvModuleProvider(this))

        Stetho.initializeWithDefaults(this)

        initAdjust()
        initDidomi()
        // The one injected airshipListener is registered in four roles: push, push token,
        // notification and channel events.
        UAirship.shared().pushManager.addPushListener(airshipListener)
        UAirship.shared().pushManager.addPushTokenListener(airshipListener)
        UAirship.shared().pushManager.notificationListener = airshipListener
        UAirship.shared().channel.addChannelListener(airshipListener)

        // Each notification is handled on the main thread. A typology equal to "direct-tv" opens
        // VideoPlayerActivity with the regions as the "tag" extra. Any other typology, including
        // null, sets the preference flags and opens MenuContentActivity with the notification's
        // url.
        onNotificationReceivedStore.notification
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.typology == TYPOLOGY_DIRECT_TV) {
                        val intent = Intent(this, VideoPlayerActivity::class.java)
                        // NEW_TASK is required because startActivity is called from the
                        // Application context, not from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("tag", it.regions)
                        startActivity(intent)
                    } else {
                        if (it.isId) {
                            // Nothing here ever writes "is_id" back to false. "from_deeplink" is
                            // set on every notification that is not live TV.
                            sharedPreferences.edit().putBoolean("is_id", true).apply()
                        }
                        sharedPreferences.edit().putBoolean("from_deeplink", true).apply()
                        val intent = Intent(applicationContext, MenuContentActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("URL", it.url)
                        startActivity(intent)
                    }
                }, { })
            .disposedBy(disposable)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.factory().create(this)


    private fun initAdjust() {
        val adjConfig = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)

        // Adjust stays disabled until the user's consent is known
        Adjust.setEnabled(false)
        Adjust.onCreate(adjConfig)
        // The token arrives asynchronously, possibly after onCreate returns. A null token is
        // skipped, so Adjust never receives one in that case.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            if (it != null) {
                Adjust.setPushToken(it,this)
            }
        }

        adjConfig.setLogLevel(LogLevel.VERBOSE)
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    private fun initDidomi() {
        try {
            didomi.onError {
                Timber.e("Didomi Error while initializing the Didomi SDK")
            }
            didomi.addEventListener(didomiEventListener)
            didomi.setLogLevel(Log.INFO)
            // If any call in this block throws before onReady is registered, the catch below only
            // logs it. Adjust then stays disabled, as initAdjust left it.
            didomi.initialize(
                this,
                "YOUR_DIDOMI_API_KEY",
                null,
                null,
                null,
                false
            )
            // The consent result replaces the disabled default: DISABLED keeps Adjust off, and any
            // other status enables it. If the use case errors, the empty handler leaves Adjust in
            // its previous state.
            didomi.onReady {
                Timber.d("DIDOMI INIT ===> READY")

                getConsentForVendorUseCase.execute(DidomiVendor.ADJUST)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { consentStatus ->
                            if (consentStatus == DidomiStatusConverter.CmpStatus.DISABLED) {
                                Adjust.setEnabled(false)
                            } else {
                                Adjust.setEnabled(true)
                            }
                        }, { })
                    .disposedBy(disposable)
            }

        } catch (didomiInitializeException: Exception) {
            Timber.e("Error while initializing the Didomi SDK")
        }
    }


    companion object {
        /**
         * Compared with each notification's typology to choose between the video player and the
         * menu content screen.
         */
        const val TYPOLOGY_DIRECT_TV = "direct-tv"
    }
}
