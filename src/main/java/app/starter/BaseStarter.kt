package app.starter

import storage.SpUtils

import android.content.Intent
import app.ads.InitTask
import app.alnolix.AlnoLixCache
import app.analytics.AppConfigManager
import app.analytics.RemarkRepository
import app.analytics.ServiceCategoryRepository
import app.analytics.SpamDataSync
import app.callhelper.Scenario
import app.callhelper.TtsManager
import app.analytics.DeferredInitTask
import app.analytics.LocalDataCleaner
import app.logging.KvStore
import app.replenish.ReplenishManager
import app.util.TaskRunner
import com.obvavo.contact.elbelio.work.AppScreenReceiver
import app.consent.recordMethodTime
import app.events.EventBusIndex
import app.helpers.AppFeatureUtils
import app.helpers.DeepLinkHandler
import app.lifecycle.WorkManagerInit
import app.tracking2.EventTracker
import app.tracking2.Settings2
import app.tracking2.Tracker
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.phone.model.TTSConfig
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.greenrobot.eventbus.EventBus

/**
 * Base start-up sequence of the app.
 *
 * 1. [initLibraries]: synchronous library initialization.
 * 2. [onIdleStart]: non-critical work launched on [MyApp]'s app scope with the IO dispatcher.
 *
 * Each step is wrapped in [recordMethodTime].
 */
abstract class BaseStarter(val baseContext: CoroutineContext) : Starter {

    /**
     * Marks whether the `TIME_TICK` receiver has been registered, so repeated
     * [onIdleStart] calls register it only once.
     */
    var filterRegistered = false

    /**
     * Non-critical work, launched on [MyApp]'s app scope with the IO dispatcher plus [baseContext].
     *
     * Operations (in execution order):
     * 1. register the `TIME_TICK` receiver once;
     * 2. [DeepLinkHandler.initAppLinksAndWarmFacebookSDK];
     * 3. Facebook SDK setup;
     * 4. [EventTracker] config assignment;
     * 5. [LocalDataCleaner.pruneOldRecords];
     * 6. [TTSConfig] gate + [TtsManager.init];
     * 7. independent refreshes in child coroutines: app config, categories, spam data,
     *    remarks (12h cooldown) and phone number mark data.
     */
    final override fun onIdleStart() {
        // — Timed initializers —
        recordMethodTime("FirebaseConfig.inject", FirebaseConfig::inject)
        recordMethodTime("AppScreenReceiver", AppScreenReceiver::init)
        recordMethodTime("WorkManager", WorkManagerInit::init)

        // Background work on the app scope with the IO dispatcher and baseContext.
        MyApp.instance.appScope.launch(Dispatchers.IO + baseContext) {
            // 1. register ScreenReceiver for TIME_TICK (no-op if already registered)
            if (!filterRegistered) {
                // TIME_TICK is delivered once per minute to receivers registered at runtime.
                val filter = android.content.IntentFilter().apply {
                    addAction(Intent.ACTION_TIME_TICK)
                }
                ReceiverRegistrar.register(MyApp.instance, ScreenReceiver(), filter)
                // The flag is set only after registration succeeds, so a throw from register
                // leaves it false and a later call retries.
                filterRegistered = true
            }

            // 2. App Links
            DeepLinkHandler.initAppLinksAndWarmFacebookSDK(MyApp.instance)

            // 3. Facebook SDK
            FacebookSdk.setAutoInitEnabled(true)
            // Added before sdkInitialize so app-event logging is active from the start.
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            FacebookSdk.sdkInitialize(MyApp.instance) { }

            // 4. EventTracker config
            EventTracker.getConfig = EventTracker.Config {
                // Returns true only when TTS is not enabled for the intercept scenario.
                !TtsManager.isEnabledForScenario(Scenario.INTERCEPT)
            }

            // 5. Trim old event table records
            LocalDataCleaner.pruneOldRecords()

            // 6. TTS init, only when answer / dialpad TTS or caller ID is enabled
            val ttsConfig = AppFeatureUtils.getTtsConfig()
            // TTS is initialized only if answer TTS, dialpad TTS or caller ID is on; otherwise it
            // stays uninitialized.
            if (ttsConfig.answer || ttsConfig.dialpad || AppFeatureUtils.isCallerIdEnabled()) {
                // Reading the property forces its initialization before init runs.
                TtsManager.audioManager
                TtsManager.init { }
            }

            // — Independent refreshes, each in its own child coroutine —

            // 7. App config
            launch {
                // Each refresh runs in its own child coroutine, so one slow fetch does not delay
                // the others.
                AppConfigManager.fetchConfig()
            }

            // 8. Category config
            launch {
                ServiceCategoryRepository.fetchCategories()
            }

            // 9. Spam database sync
            launch {
                // Passes false for the sync flag; the other refreshes do not depend on this one.
                SpamDataSync.syncSpamData(false)
            }

            // 10. Remark initialization + refresh (local 12h cooldown)
            launch {
                // The flag is set right after submitting, so a later launch in the same process
                // skips resubmitting the deferred task.
                if (!RemarkRepository.initialized) {
                    TaskRunner.submit(DeferredInitTask())
                    RemarkRepository.initialized = true
                }
                // A stored value of 0 means no sync has run yet, so the refresh always happens
                // then.
                val lastMarkSync = KvStore.getLong("nuKJbnHWkE", 0L)
                // 12 * 60 * 60 * 1000 = 43,200,000 ms; a refresh runs only when more than that has
                // passed since the stored time.
                val needsMarkRefresh = lastMarkSync == 0L || System.currentTimeMillis() - lastMarkSync > 12 * 60 * 60 * 1000L
                if (needsMarkRefresh) {
                    RemarkRepository.syncMarks()
                }
            }

            // 11. Background refresh of phone number mark data
            launch {
                AppConfigManager.fetchTelNoMarkData(null)
            }
        }
    }

    /** Platform-specific: core entry point into platform SDK initialization. */
    abstract fun initPlatform()

    final override fun initLibraries() {
        recordMethodTime("SpUtils.init", SpUtils::init)
        recordMethodTime("EventBus.init", EventBusInit::init)
        // EventBus default instance with the generated subscriber index
        EventBusInit.installDefaultOnce(EventBus.builder().addIndex(EventBusIndex))
        recordMethodTime("AdUmp.testInit", BaseAdsStrategy.Companion::applyImmediateTestConfig)
        // The ad SDK's setup: its init cancels all work, so it comes before the idle stage enqueues the app's own
        recordMethodTime("AdSdk.init") { InitTask(1)() }

        // Platform-specific SDK initialization
        initPlatform()

        AlnoLixCache.injectStrategy("App Start")
        recordMethodTime("MobInject.init", MobInject::init)

        recordMethodTime("Tracker.setup") { Tracker.INSTANCE.setup(MyApp.instance, Settings2.INSTANCE) }

        recordMethodTime("AdActivityObxZygote", AdActivityObxZygote::install)

        recordMethodTime("ActivityObxZygote", ActivityObxZygote::install)

        recordMethodTime("setUpUserConfig", ::setUpUserConfig)

        recordMethodTime("ReplenishManager", ReplenishManager::init)
    }

    private fun setUpUserConfig() {
        // Launched without waiting, so initLibraries returns before the user config sync finishes.
        MyApp.instance.appScope.launch {
            syncUserConfig()
        }
    }
}
