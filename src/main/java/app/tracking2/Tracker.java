/*
 * Central tracking controller, used through the INSTANCE singleton. setup must run first: it
 * records the application context, copies Settings2 into Prefs, decides whether tracking starts
 * disabled, and restores the saved clock state into TimeSource. It then starts UploadManager,
 * calls initialize, registers AppState for activity callbacks and schedules a repeating task.
 * initialize requests the user id, queues one-shot events through runTask, reports version changes
 * and starts AppsFlyer. runTask lets each event class through once by recording its name in
 * EventSource.listeners, then hands the payload to UploadManager's executor. onActivityEvent
 * enables tracking on the first qualifying activity start and sends other lifecycle events to
 * ReportTask.
 */
package app.tracking2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import app.ads.AdCallbackProxy;
import app.config.ConfigStore;
import storage.AppIdentity;
import app.storage.Prefs;
import storage.TimeSource;
import app.tasks.IndexedTask;
import app.upload.UploadManager;

import com.obvavo.contact.elbelio.MyApp;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.JsonObject;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Tracker {
    /**
     * Set in setup when the B5fDoY_PC flag is absent, and cleared by onActivityEvent on the first
     * type-1 event. While it is true, initialize only requests the user id and no events are
     * created.
     */
    public static volatile boolean isDisabled = false;
    public static boolean isInitialized = false;
    @SuppressLint({"StaticFieldLeak"})
    public static final Tracker INSTANCE = new Tracker();
    /**
     * Set by setup; initialize and runTask read it, so both depend on setup having run.
     */
    public Context appContext;
    /**
     * Checked in setup so that a repeated setup does not schedule a second copy while the first is
     * still running.
     */
    public ScheduledFuture refreshTask;

    /**
     * Returns null for an empty value, otherwise an object holding the value under orsa.
     */
    public static final JsonObject createPayload(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            JsonObject payload = new JsonObject();
            payload.addProperty("orsa", value);
            String extra = null;
            if (!TextUtils.isEmpty(null)) {
                payload.addProperty("q23s", extra);
            }

            return payload;
        }
    }

    public final void initialize(Context context) {
        if (isDisabled) {
            // While disabled, only the user id request runs, with no callback attached.
            ConfigStore.INSTANCE.requestUserId(context, null);
        } else {
            ConfigStore configStore = ConfigStore.INSTANCE;
            configStore.requestUserId(context, new SessionReadyListener(this));
            ConnectionUtil connectionUtil = null;
            if (!isDisabled) {
                // ConnectionUtil is queued only while ConnectionUtil.isDone() is false; otherwise
                // runTask receives null and does nothing.
                if (!ConnectionUtil.isDone())
                    connectionUtil = new ConnectionUtil();
            }

            runTask(connectionUtil);
            boolean isAppIdChanged = false;
            // On the first run the app id is only saved. A later differing id is saved and sets
            // isAppIdChanged.
            String appId = String.valueOf(AppIdentity.appId(this.appContext));
            String savedAppId = Prefs.getString("fHXnip9H", "");
            if (TextUtils.isEmpty(savedAppId)) {
                Prefs.putString("fHXnip9H", appId);
            } else if (!appId.equals(savedAppId)) {
                Prefs.putString("fHXnip9H", appId);
                isAppIdChanged = true;
            }

            InteractEvent interactTask;
            if (isAppIdChanged) {
                // After an app id change, an InteractEvent is sent only if the saved ynikcVtr time
                // is nonzero and falls on the same day as now. That time and vH_WW07q are removed
                // either way.
                long savedTime = Prefs.getLong("ynikcVtr", 0L);
                long now = System.currentTimeMillis();
                boolean isRefresh = savedTime != 0L && NetworkUtil.isSameDay(now, savedTime);
                Prefs.remove("ynikcVtr");
                if (isRefresh && !isDisabled) {
                    interactTask = new InteractEvent();
                } else {
                    interactTask = null;
                }

                runTask(interactTask);
                Prefs.remove("vH_WW07q");
            }

            LaunchEvent launchTask = null;
            if (!isDisabled) {
                // LaunchEvent is offered on every enabled initialize, with finished reset to
                // false. runTask still drops it if its class name was already recorded or isDue
                // returns false.
                launchTask = new LaunchEvent();
                launchTask.finished = false;
            }

            runTask(launchTask);
            // An app id change always reports the update; otherwise only a changed OS version does
            boolean sendUpdate = isAppIdChanged;
            if (!isAppIdChanged) {
                // The version string joins SDK_INT and RELEASE, so 34 and "14" give "3414". The
                // first run only stores it.
                String appVersion = Build.VERSION.SDK_INT + Build.VERSION.RELEASE;
                String savedVersion = Prefs.getString("r6LHDTF0", "");
                if (TextUtils.isEmpty(savedVersion)) {
                    Prefs.putString("r6LHDTF0", appVersion);
                } else if (!appVersion.equals(savedVersion)) {
                    Prefs.putString("r6LHDTF0", appVersion);
                    sendUpdate = true;
                }
            }
            if (sendUpdate) {
                JsonObject jobj = new JsonObject();
                jobj.addProperty("nanx", "updateVersion");
                UploadManager uploadManager = UploadManager.INSTANCE;
                uploadManager.getClass();
                // This event goes straight to UploadManager rather than through runTask, so it is
                // not limited by class name.
                uploadManager.submitEvent(null, jobj, 0L, false);
            }

            // A start is attempted only while EventTracker is neither ready nor started. Setting
            // started after a start makes later initialize calls skip this block.
            if (context != null && !isDisabled && !EventTracker.ready && !EventTracker.started) {
                Settings2 settings = Settings2.INSTANCE;
                String appsFlyerKey = settings.appKey;
                // The key comes from Settings2, or from the value setup stored in Prefs when it is
                // null there, and is cached back into Settings2.
                if (appsFlyerKey == null) {
                    appsFlyerKey = Prefs.getString("G__UvhZT", "");
                    settings.appKey = appsFlyerKey;
                }
                if (TextUtils.isEmpty(appsFlyerKey)) {
                    // An empty key is reported only once. started stays false, so each later
                    // initialize checks the key again.
                    if (!EventTracker.keyEmptyReported) {
                        EventTracker.keyEmptyReported = true;
                        EventTracker.reportStart("key-empty", null);
                    }
                } else {
                    Context trackingContext = AppIdentity.applicationContext(context);
                    AppsFlyerLib.getInstance().setDebugLog(false);
                    AppsFlyerLib.getInstance().init(appsFlyerKey, new AdCallbackProxy(trackingContext), trackingContext);
                    AttributionListener listener = new AttributionListener(trackingContext);
                    String customerId = configStore.getUserId();
                    // With a known customer id, AppsFlyer starts at once and tracking is marked
                    // ready here, without waiting for AttributionListener.onSuccess.
                    if (!TextUtils.isEmpty(customerId)) {
                        AppsFlyerLib.getInstance().waitForCustomerUserId(false);
                        AppsFlyerLib.getInstance().setCustomerUserId(customerId);
                        AppsFlyerLib.getInstance().start(trackingContext, appsFlyerKey, listener);
                        if (!EventTracker.ready)
                            EventTracker.ready = true;

                        EventTracker.trackEvents(trackingContext);
                        EventTracker.reportStart("start", null);
                    } else {
                        // Start is held back until the customer id arrives
                        AppsFlyerLib.getInstance().waitForCustomerUserId(true);
                        AppsFlyerLib.getInstance().start(trackingContext, appsFlyerKey, listener);
                        EventTracker.reportStart("start-wait", null);
                        configStore.requestUserId(trackingContext, new CustomerIdListener(context));
                    }
                    EventTracker.started = true;
                }
            }
        }
    }

    /**
     * Must run before initialize, runTask or onActivityEvent, because it sets appContext and
     * initializes Prefs; it ends by calling initialize itself.
     */
    public final void setup(MyApp context, Settings2 config) {
        this.appContext = AppIdentity.applicationContext(context);
        Prefs.init(this.appContext);
        if (!TextUtils.isEmpty(config.appName))
            Prefs.putString("hZQKh44e", config.appName);

        int logLevel = config.level;
        // A zero level stores nothing, and a failed write is ignored.
        if (logLevel != 0 && !TextUtils.isEmpty("NYQ2HSpC")) {
            try {
                Prefs.store().putInt(logLevel, "NYQ2HSpC");
            } catch (Throwable ignored) {
            }
        }

        if (!TextUtils.isEmpty(config.appId))
            Prefs.putString("AikDwgRJ", config.appId);

        if (!TextUtils.isEmpty(config.appKey))
            Prefs.putString("G__UvhZT", config.appKey);

        if (!TextUtils.isEmpty(config.region))
            Prefs.putString("ITJJpdI4", config.region);

        if (!TextUtils.isEmpty(config.buildId))
            Prefs.putString("B0FlaxMDQ", config.buildId);

        // config.enabled is true only on the first setup of an install, before key_init_1 has been
        // stored; every later setup sets it false.
        String key = "key_init_1";
        boolean initialized = Prefs.getFlag(key);
        if (!initialized)
            Prefs.setFlag(key);
        config.enabled = !initialized;

        // Without the stored B5fDoY_PC flag, tracking starts disabled until onActivityEvent sees a
        // type-1 event.
        isInitialized = Prefs.getFlag("B5fDoY_PC");
        if (isInitialized) {
            Settings2.INSTANCE.getClass();
        } else {
            isDisabled = true;
        }

        TimeSource src = TimeSource.INSTANCE;
        src.getClass();
        long savedServerTime = Prefs.getLong("BStRbTzk", 0L);
        long savedWallTime = Prefs.getLong("B0hlLB9tH", 0L);
        long savedElapsed = Prefs.getLong("B7i8HrLgC", 0L);
        long currentTime = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime();
        // TimeSource is restored only when all three saved values are positive; otherwise sync
        // runs at once.
        if (savedServerTime > 0L && savedWallTime > 0L && savedElapsed > 0L) {
            src.serverTime = savedServerTime;
            src.syncElapsed = savedElapsed;
            src.syncWallTime = savedWallTime;
            // The saved time is trusted only while the device clock has not been changed
            if (Math.abs(currentTime - elapsed - (savedWallTime - savedElapsed)) <= 1000L) {
                // Wall time minus elapsed realtime gives the boot moment. Saved 1,000,000 wall and
                // 400,000 elapsed give 600,000; now 1,500,000 and 900,000 also give 600,000, a
                // drift of 0. So trust stays 3, and sync runs only once the saved wall time is
                // over 6 hours (21,600,000 ms) old.
                src.trustLevel = 3;
                if (currentTime - savedWallTime > 21600000L)
                    src.sync(this.appContext);
            } else {
                // A drift above 1000 ms, as after a reboot or a clock change, sets trust to 2 and
                // resyncs.
                src.trustLevel = 2;
                src.sync(this.appContext);
            }
        } else {
            src.sync(this.appContext);
        }

        long now = System.currentTimeMillis();
        long lastWallTime = Prefs.getLong("JINWFcMV", 0L);
        long lastElapsed = Prefs.getLong("c96POjI9", 0L);
        // This restore needs the wall clock to be ahead of the saved time and the same boot-moment
        // check to pass. The offset expression reduces to storedOffset minus lastElapsed, so 5,000
        // and 2,000 give 3,000. dailyValue is kept only on the same day, and any trust level below
        // 3 becomes 1.
        if (lastWallTime > 0L && now > lastWallTime && lastElapsed > 0L) {
            long storedOffset = Prefs.getLong("XwRyou1u", 0L);
            long nowElapsed = SystemClock.elapsedRealtime();
            if (Math.abs(now - nowElapsed - (lastWallTime - lastElapsed)) <= 1000L) {
                src.clockOffset = storedOffset + (nowElapsed - lastElapsed) - nowElapsed;
                if (NetworkUtil.isSameDay(lastWallTime, now))
                    src.dailyValue = Prefs.getLong("A5JrhOlf", 0L);

                if (src.trustLevel < 3)
                    src.trustLevel = 1;
            }
        }

        UploadManager uploadManager = UploadManager.INSTANCE;
        // Setting paused before submitting means a repeated setup does not submit startUp again
        // while paused stays true.
        if (!uploadManager.paused) {
            uploadManager.paused = true;
            Context managerContext = AppIdentity.applicationContext(this.appContext);
            uploadManager.context = managerContext;
            Runnable task = () -> UploadManager.INSTANCE.startUp(managerContext);
            uploadManager.executor.submit(task);
        }

        initialize(this.appContext);
        AppState appState = AppState.instance;
        appState.getClass();

        try {
            // Unregistering first keeps AppState from being registered twice when setup runs more
            // than once.
            Application app = (Application) (!(this.appContext instanceof Application) ? this.appContext.getApplicationContext() : this.appContext);
            app.unregisterActivityLifecycleCallbacks(appState);
            app.registerActivityLifecycleCallbacks(appState);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if (refreshTask == null || refreshTask.isDone()) {
            uploadManager = UploadManager.INSTANCE;
            IndexedTask runnable = new IndexedTask(this, 8);
            uploadManager.getClass();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Runs IndexedTask every 120,000 ms (2 minutes), with the first run 2 minutes after
            // setup.
            refreshTask = uploadManager.executor.scheduleAtFixedRate(runnable, 120000L, 120000L, unit);
        }

    }

    /**
     * Null events are ignored. An event whose class name is already in EventSource.listeners, or
     * whose isDue returns false, is skipped. Otherwise the name is recorded, the payload is built
     * once into params, and upload work is queued on UploadManager's executor.
     */
    public final void runTask(EventSource event) {
        if (event != null) {
            CopyOnWriteArraySet refreshList = EventSource.listeners;
            if (!refreshList.contains(event.getClass().getName())) {
                boolean due = false;
                try {
                    due = event.isDue();
                    if (!due)
                        return;

                    String name = event.getClass().getName();
                    if (!TextUtils.isEmpty(name))
                        refreshList.add(name);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    String name = event.getClass().getName();
                    if (!TextUtils.isEmpty(name))
                        refreshList.remove(name);

                    return;
                }

                Context context = appContext;
                // A null payload queues nothing but leaves the class name recorded, so that event
                // class is not offered again.
                if (event.params == null) {
                    event.params = event.buildPayload(context);
                }

                com.google.gson.JsonElement payload = event.params;
                if (payload != null) {
                    UploadManager uploadManager = UploadManager.INSTANCE;
                    uploadManager.getClass();
                    Runnable runnable = () -> uploadManager.onUploadResult(payload, event);
                    uploadManager.executor.submit(runnable);
                    // While an upload is running, a non-final event also gets its own UploadTask
                    // unless getNightPhase returns 1. Any pending task with the same event id is
                    // cancelled first, so at most one task is kept per id.
                    if (uploadManager.uploading.get() && !event.isFinal() && NetworkUtil.getNightPhase() != 1) {
                        String eventId = event.getId();
                        Future running = (Future) uploadManager.pendingByEventId.remove(eventId);
                        if (running != null)
                            running.cancel(true);

                        UploadManager.UploadTask runnable2 = uploadManager.new UploadTask(event);
                        runnable2.retryFuture = TaskExecutor.submit(runnable2);
                        uploadManager.pendingByEventId.put(eventId, runnable2.retryFuture);
                    }

                    if (event instanceof ConnectionUtil) {
                        Settings2.INSTANCE.getClass();
                    }
                }

            }
        }
    }

    /**
     * A type-1 event matters only for a non-blocked activity on an install without the B5fDoY_PC
     * flag: the first one stores the flag, enables tracking and calls initialize. Other types are
     * dropped while disabled; otherwise ReportTask handles them on TaskExecutor.
     */
    public final void onActivityEvent(Activity activity, int type) {
        Context appContext = AppIdentity.applicationContext(activity);
        String name = null;
        try {
            // If the lookup fails, name stays null and is checked against the sets as null.
            name = activity.getClass().getName();
        } catch (Throwable ignored) {
        }

        if (type == 1) {
            if (!Settings2.INSTANCE.blockedActivities.contains(name)) {
                String key = "B5fDoY_PC";
                if (!isInitialized && !Prefs.getFlag(key)) {
                    isInitialized = true;
                    Prefs.setFlag(key);
                    isDisabled = false;
                    INSTANCE.initialize(activity);
                }
            }
        } else {
            if (isDisabled)
                return;

            TaskExecutor.submit(new ReportTask(this, name, type, appContext));
        }

    }
}
