/*
 * Collects tracked events into a local record store and uploads them, either as level-grouped
 * batches or as single events with their own retries. All network work and timed runs go through
 * one single-thread scheduled executor, so queued tasks run one after another. `schedule` keeps at
 * most one pending timed run and describes it with `pendingFuture`, `scheduledMode`,
 * `scheduledDelay` and `scheduledNetwork`. `tryUpload` claims the `uploading` flag, builds a batch
 * with `loadBatch` and sends it; the listener from `batchListener` deletes the sent rows, releases
 * the flag and schedules the next run. `startUp` must run first: it supplies the database helper
 * that the record store methods use.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import androidx.datastore.preferences.protobuf.j1_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.ConfigStore;
import app.network.NetworkChecker;
import app.tracking2.ConfigRecord;
import app.tracking2.ConnectionUtil;
import app.tracking2.EventBatch;
import app.tracking2.EventSource;
import app.tracking2.NetworkUtil;
import app.tracking2.RequestBuilder;
import app.tracking2.Settings2;
import app.tracking2.StateListener;
import app.tracking2.TrackerSetup;
import storage.AppIdentity;
import storage.TimeSource;

public final class UploadManager {

    public static final UploadManager INSTANCE = new UploadManager();

    /**
     * Batch last built by `loadBatch`, reused until it is sent and cleared; it is volatile because
     * the executor and listener callbacks read and write it.
     */
    public volatile EventBatch cachedBatch;
    public final ScheduledExecutorService executor;
    /**
     * The one pending timed run; the three fields below describe it, and a `scheduledDelay` of 0
     * means nothing is scheduled.
     */
    public Future pendingFuture;
    public int scheduledMode;
    public int scheduledDelay;
    public int scheduledNetwork;
    public final CallbackHolder callbackHolder;

    /**
     * Maps an event id or record value to the Future of that event's next `UploadTask` retry, so a
     * batch send or a later success can cancel or drop it.
     */
    public final ConcurrentHashMap pendingByEventId;
    /**
     * Time stamp that `onUploadResult` uses to keep event-less immediate uploads at least 5
     * seconds apart.
     */
    public long lastFailureTime;
    /**
     * Set while a batch request is in flight, so only one batch upload runs at a time; every
     * failure path and the listener's `onStateChanged` set it back to false.
     */
    public final AtomicBoolean uploading;
    public final TrackerSetup store;

    public Context context;
    /**
     * Consecutive failed batch uploads, which step the retry delay in `batchListener`; success and
     * `onUploadResult` reset it.
     */
    public int attemptCount;
    public boolean paused = false;
    public boolean noCredentials;

    public UploadManager() {
        this.store = new TrackerSetup();
        this.uploading = new AtomicBoolean(false);
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.callbackHolder = new CallbackHolder();
        this.attemptCount = 0;
        this.cachedBatch = null;
        this.lastFailureTime = 0L;
        this.noCredentials = false;
        this.pendingByEventId = new ConcurrentHashMap();
        this.scheduledNetwork = 0;
    }

    public final void schedule(int delay, int mode, int networkOverride) {
        // Negative delays are clamped to 0, which means run as soon as the executor is free.
        int interval = Math.max(0, delay);
        Settings2 s = Settings2.INSTANCE;
        int networkType = networkOverride;
        // -1 means: look up the current network type and respect its minimum interval
        if (networkType == -1) {
            networkType = NetworkUtil.getNightPhase();
            if (networkType != 0) {
                int scheduledNet = this.scheduledNetwork;
                // If a run is already scheduled for this same network type, the call does nothing;
                // otherwise that type's random minimum delay raises the interval.
                if (scheduledNet != networkType || this.scheduledDelay == 0) {
                    int minForNet = NetworkUtil.randomDelayMillis(networkType);
                    interval = Math.max(minForNet, interval);
                }
                else {
                    return;
                }
            }
        }
        Future pending = this.pendingFuture;
        boolean replaceExisting = true;
        // A finished or absent run is always replaced. A live one is kept when mode is
        // non-negative, or when the new interval is not shorter and no network type applies. For
        // example, with 60000 pending, `schedule(0, -1, -1)` on network type 0 replaces it, while
        // `schedule(90000, -1, -1)` keeps it.
        if (pending == null || pending.isDone()) {
        } else if (mode > -1 || (interval >= this.scheduledDelay && networkType == 0)) {
            replaceExisting = false;
        }
        if (replaceExisting) {
            ResetSchedulerTask task = new ResetSchedulerTask(this, mode);
            long delayMillis = interval;
            // The old run is cancelled first, so at most one timed run stays pending.
            cancelScheduled();
            ScheduledExecutorService exec = this.executor;
            Future f;
            // A zero delay goes straight to `submit` instead of a zero-millisecond `schedule`.
            if (delayMillis == 0L) {
                f = exec.submit(task);
            } else {
                TimeUnit unit = TimeUnit.MILLISECONDS;
                f = exec.schedule(task, delayMillis, unit);
            }
            this.pendingFuture = f;
            this.scheduledMode = mode;
            this.scheduledDelay = interval;
            this.scheduledNetwork = networkType;
        }
    }

    public final void submitEvent(String tag, JsonObject payload,
                                  long eventTime, boolean usePrimaryPath) {
        Settings2 s = Settings2.INSTANCE;

        // An `eventTime` of 0 means the caller gave no time, so the current time is used.
        long ts = (eventTime == 0L) ? TimeSource.now() : eventTime;
        PayloadSubmitTask task = new PayloadSubmitTask(this, usePrimaryPath, tag, payload, ts);
        this.executor.submit(task);
    }

    /**
     * Cancels the per-event retries for the rows about to go out in a batch, matched by each
     * record's value in `pendingByEventId`; records with an empty value are skipped.
     */
    public final void cancelPending(EventBatch batch) {
        if (EventBatch.isEmpty(batch)) {
            return;
        }
        ArrayList list = batch.records;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            ConfigRecord record = (ConfigRecord) iterator.next();

            String key = record.value;
            if (!TextUtils.isEmpty(key)) {
                Future future = (Future) this.pendingByEventId.remove(key);
                if (future != null) {
                    // `cancel(true)` may interrupt a retry that is already running.
                    future.cancel(true);
                }
            }
        }
    }

    /**
     * Hands the batch to the executor for `uploadBatch`; the caller must already hold the
     * `uploading` flag. When the batch is empty or the executor refuses the task, the flag is
     * released here instead.
     */
    public final void sendBatch(EventBatch batch, boolean usePrimaryPath) {
        if (!EventBatch.isEmpty(batch)) {
            try {
                this.executor.submit(() -> uploadBatch(batch));
                return;
            } catch (Throwable ignored) {
            }
        }
        this.uploading.set(false);
    }

    /**
     * Starts a batch upload and returns true when a request was sent or sending failed with an
     * exception. It returns false without side effects when it is disabled, offline, already
     * uploading or has no token. A non-negative `which` is the minimum number of records the batch
     * needs; for example, `which` 10 with 7 loaded records sends nothing.
     */
    public final boolean tryUpload(int which) {
        if (this.uploading.get()) {
            return false;
        }
        boolean connected = ConnectionUtil.isEnabled();
        if (!connected) {
            Settings2 s0 = Settings2.INSTANCE;
            return false;
        }
        boolean networkOk = NetworkChecker.isNetworkAvailable(this.context);
        if (!networkOk) {
            return false;
        }
        // The earlier `get` only skips work cheaply; `compareAndSet` is what makes exactly one
        // caller win the flag.
        if (!this.uploading.compareAndSet(false, true)) {
            return false;
        }
        Random random = NetworkUtil.random;
        String creds = ConfigStore.INSTANCE.getToken();
        boolean empty = TextUtils.isEmpty(creds);
        this.noCredentials = empty;
        // A missing token also sets `noCredentials` and releases the flag, so a later call can try
        // again.
        if (empty) {
            this.uploading.set(false);
            return false;
        }
        try {
            EventBatch batch = loadBatch();
            boolean batchEmpty = EventBatch.isEmpty(batch);
            if (batchEmpty || (which > -1 && batch.records.size() < which)) {
                this.uploading.set(false);
                return false;
            }
            cancelPending(batch);
            Settings2 s0 = Settings2.INSTANCE;
            // The shared Gson in `j1_2.a` is built lazily on first use, with complex map key
            // serialization enabled.
            if (j1_2.a == null) {
                GsonBuilder builder = new GsonBuilder();
                builder.enableComplexMapKeySerialization();
                j1_2.a = builder.create();
            }
            Gson gson = j1_2.a;
            JsonArray array = new JsonArray();
            List list = batch.records;
            Iterator it = list.iterator();

            while (it.hasNext()) {
                ConfigRecord rec = (ConfigRecord) it.next();

                String json = rec.label;
                Class<JsonElement> clazz = JsonElement.class;
                // A row that does not parse is left out; it is deleted with the batch once sent.
                try {
                    array.add(gson.fromJson(json, clazz));
                } catch (JsonParseException ignored) {
                }
            }
            JsonArray jsonArray = array;
            // The batch level goes into the request as its id.
            int internalId = batch.level;
            RequestBuilder request = new RequestBuilder(jsonArray, internalId);

            NetworkChecker.sendRequest(this.context, request, batchListener(batch));
            return true;
        } catch (Throwable throwable) {
            this.uploading.set(false);
            return true;
        }
    }

    /**
     * Clears the scheduling state. `cancel(false)` lets a run that has already started finish, and
     * every scheduled field goes back to 0, so the next `schedule` call replaces without checks.
     */
    public final void cancelScheduled() {
        Future future = this.pendingFuture;
        if (future != null) {
            if (!future.isDone()) {
                future.cancel(false);
            }
            this.pendingFuture = null;
        }
        this.scheduledMode = 0;
        this.scheduledDelay = 0;
        this.scheduledNetwork = 0;
    }

    /**
     * Stores a result in the record store, each element on its own if it is an array; `ok` is true
     * only if every insert succeeds. It then tells the event and decides whether to upload now or
     * schedule a later run.
     */
    public final void onUploadResult(JsonElement result, EventSource event) {
        TrackerSetup store = this.store;
        boolean ok;
        try {
            int internalId = 0;
            if (event != null) {
                // Without an event, rows are stored with id 0 and a null event id.
                internalId = event.getPriority();
            }
            String eventId = null;
            if (event != null) {
                eventId = event.getId();
            }
            if (result instanceof JsonArray) {
                JsonArray array = (JsonArray) result;
                Iterator it = array.iterator();
                boolean all = true;

                while (it.hasNext()) {
                    JsonElement elem = (JsonElement) it.next();

                    EventRecordStore rs = store.trackerBuilder;
                    if (!rs.insertRecord(elem, internalId, eventId)) {
                        all = false;
                    }
                }
                ok = all;
            }
            else {
                EventRecordStore rs = store.trackerBuilder;
                ok = rs.insertRecord(result, internalId, eventId);
            }
        } catch (Throwable throwable) {
            ok = false;
        }
        // The event's class name is removed from `EventSource.listeners` before `onSent`, and
        // errors from either step are swallowed so scheduling still happens.
        if (event != null) {
            try {
                Class clazz = event.getClass();
                String name = clazz.getName();
                boolean nameEmpty = TextUtils.isEmpty(name);
                if (!nameEmpty) {
                    java.util.concurrent.CopyOnWriteArraySet listeners = EventSource.listeners;
                    listeners.remove(name);
                }
                event.onSent(ok);
            } catch (Throwable ignored) {
            }
        }
        this.cachedBatch = null;
        this.attemptCount = 0;
        int network = NetworkUtil.getNightPhase();
        // The immediate path applies only when the network type is 0 and the event is absent or
        // not final. An event-driven call stamps the time and always uploads at once; an
        // event-less call may be held back.
        if (network == 0 && (event == null || !event.isFinal())) {
            boolean handled = false;
            Settings2 s2 = Settings2.INSTANCE;
            if (event != null) {
                long now = System.currentTimeMillis();
                this.lastFailureTime = now;
            } else {
                // Without an event, upload right away only once enough records piled up
                // and the last attempt is at least 5 seconds old
                int storeCount = store.trackerBuilder.countRecords();
                int threshold = Math.max(2, 5);
                if (storeCount < threshold) {
                    handled = true;
                } else {
                    long nowMs = System.currentTimeMillis();
                    long diff = Math.abs(nowMs - this.lastFailureTime);
                    if (diff < 5000L) {
                        handled = true;
                    } else {
                        this.lastFailureTime = nowMs;
                    }
                }
            }
            if (!handled) {
                int mode = this.scheduledMode;
                // A pending run of mode -108 is dropped because the immediate upload replaces it;
                // `tryUpload(-102)` has no minimum batch size.
                if (mode == -108) {
                    cancelScheduled();
                }
                tryUpload(-102);
                return;
            }
        }
        // Fallback: when no -108 run is pending, one is scheduled with the network's random delay,
        // or 30 to 119 seconds when the type is 0. An existing shorter delay is kept; for example,
        // 20000 pending against a new 45000 schedules nothing.
        int mode = this.scheduledMode;
        if (mode != -108) {
            int delay;
            if (network != 0) {
                delay = NetworkUtil.randomDelayMillis(network);
            }
            else {
                Random random = NetworkUtil.random;
                int base = random.nextInt(90) + 30;
                delay = base * 1000;
            }
            int sd = this.scheduledDelay;
            if (sd > 0) {
                if (sd > delay) {
                    Settings2 s3 = Settings2.INSTANCE;
                    schedule(delay, -108, network);
                }
            }
            else {
                Settings2 s3 = Settings2.INSTANCE;
                schedule(delay, -108, network);
            }
        }
        Settings2 s4 = Settings2.INSTANCE;
    }

    /**
     * Returns the cached batch while it still has records; otherwise it rebuilds one from the
     * store. It returns null when the store is empty or reading it throws.
     */
    public final EventBatch loadBatch() {
        int cachedSize;
        EventBatch cached = this.cachedBatch;
        if (cached == null) {
            cachedSize = 0;
        } else {
            cachedSize = cached.records.size();
        }
        if (cachedSize > 0) {
            return this.cachedBatch;
        }
        EventBatch batch = null;
        TrackerSetup store = this.store;
        try {
            EventRecordStore rs = store.trackerBuilder;
            List records = rs.loadRecords();
            boolean empty = records.isEmpty();
            if (!empty) {
                // A batch only holds records sharing the level of the first one
                ConfigRecord first = (ConfigRecord) records.get(0);
                int level = first.level;
                EventBatch eventBatch = new EventBatch(level);
                Iterator iterator = records.iterator();

                while (iterator.hasNext()) {
                    ConfigRecord config = (ConfigRecord) iterator.next();

                    if (config != null) {
                        level = config.level;
                        int k = eventBatch.level;
                        // Records of other levels stay in the store for later batches; for
                        // example, levels [2, 2, 3, 2] give a level-2 batch of three records.
                        if (level == k) {
                            eventBatch.records.add(config);
                        }
                    }
                }
                batch = eventBatch;
            }
        } catch (Throwable throwable) {
            batch = null;
        }
        // Only a non-empty batch is cached, so an empty result is looked up again next time.
        if (!EventBatch.isEmpty(batch)) {
            this.cachedBatch = batch;
        }
        return batch;
    }

    /**
     * First run after setup (once): opens the event table, watches for the network coming back and
     * schedules the first upload.
     */
    public final void startUp(Context context) {
        // The helper is created only when missing, so repeated calls keep the same database
        // handle.
        EventRecordStore rs = this.store.trackerBuilder;
        rs.context = context;
        if (rs.helper == null) {
            rs.helper = new EventDatabaseHelper(context, "tracker_events.db", null, 1);
        }
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkAvailabilityCallback callback = new NetworkAvailabilityCallback(System.currentTimeMillis(), context);
            cm.registerDefaultNetworkCallback(callback);
            this.callbackHolder.callback = callback;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Delay 0 with network lookup: on network type 0 this runs at once, otherwise it waits
        // that type's minimum delay.
        schedule(0, -1, -1);
    }

    /** Sends the records of batch in one request (the upload flag is already taken). */
    public final void uploadBatch(EventBatch batch) {
        try {
            JsonArray array = new JsonArray();
            for (Object o : batch.records) {
                array.add(new Gson().fromJson(((ConfigRecord) o).label, JsonElement.class));
            }
            NetworkChecker.sendRequest(this.context, new RequestBuilder(array, batch.level), batchListener(batch));
        } catch (Throwable e) {
            // Any failure while building or sending releases the flag that `sendBatch`'s caller
            // took.
            this.uploading.set(false);
        }
    }

    /**
     * The answer to a batch upload: on success the sent rows are deleted and, while rows remain,
     * the next upload is scheduled; on failure a retry is scheduled later each time (30 s steps up
     * to 3 min). Either way the upload flag is released.
     */
    public final StateListener batchListener(EventBatch batch) {
        return new StateListener() {
            @Override
            public void onReady() {
                // Deleting the sent rows and dropping the cache keeps the next `loadBatch` from
                // resending them.
                store.trackerBuilder.deleteByIds(batch.records);
                cachedBatch = null;
            }

            @Override
            public void onStateChanged(boolean success) {
                uploading.set(false);
                if (success) {
                    attemptCount = 0;
                    // After success, rows still in the store lead to an immediate run, which
                    // drains the store batch by batch.
                    if (store.trackerBuilder.countRecords() > 0) {
                        schedule(0, -1, -1);
                    }
                } else {
                    attemptCount++;
                    // For example, the third failure in a row waits 90000 ms, and from the sixth
                    // on each wait is 180000 ms.
                    schedule(Math.min(attemptCount, 6) * 30000, -1, -1);
                }
            }
        };
    }

    public abstract static class UploadListener {}

    /**
     * Sends one event on its own and reschedules itself on the executor after failures. The
     * request is built once and cached, so every retry resends the same payload; its pending retry
     * is kept in `pendingByEventId` under the event id.
     */
    public final class UploadTask implements Runnable {
        public RequestBuilder request;
        public Future retryFuture;
        public final EventSource event;
        public final String eventId;
        public int retries;

        public UploadTask(EventSource event) {
            this.event = event;
            this.eventId = event.getId();
            this.retries = 0;
        }

        @Override
        public final void run() {
            Context context = UploadManager.this.context;
            boolean hasNetwork = NetworkChecker.isNetworkAvailable(context);
            // No network or no token ends the run without scheduling a retry.
            if (!hasNetwork) {
                return;
            }
            Random random = NetworkUtil.random;
            String primaryUrl = ConfigStore.INSTANCE.getToken();
            boolean empty = TextUtils.isEmpty(primaryUrl);
            UploadManager.this.noCredentials = empty;
            if (empty) {
                return;
            }
            RequestBuilder request = this.request;
            if (request == null) {
                Context ctx = UploadManager.this.context;
                EventSource event = this.event;
                if (event.params == null) {
                    event.params = event.buildPayload(ctx);
                }
                JsonElement payload = event.params;
                JsonArray array;
                // A payload that is not an array is wrapped in a one-element array, because the
                // request always carries an array.
                if (!(payload instanceof JsonArray)) {
                    array = new JsonArray(0);
                    try {
                        array.add(payload);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                else {
                    array = (JsonArray) payload;
                }
                Settings2 s = Settings2.INSTANCE;
                JsonArray jsonArray = array;
                Context ctxForId = UploadManager.this.context;
                // Unlike batches, single events use the app identity id instead of a record level.
                int internalId = AppIdentity.getId(ctxForId);
                RequestBuilder reqBuilder = new RequestBuilder(jsonArray, internalId);
                this.request = reqBuilder;
            }
            Future future = this.retryFuture;
            // A retry cancelled by `cancelPending` (its rows went out in a batch) stops here
            // without sending.
            if (future != null) {
                boolean cancelled = future.isCancelled();
                if (cancelled) {
                    return;
                }
            }
            final UploadTask self = this;
            StateListener listener = new StateListener() {
                @Override
                public final void onReady() {
                    UploadManager owner = self.outer();
                    ConcurrentHashMap map = owner.pendingByEventId;
                    String id = self.eventId;
                    // On delivery the retry entry is dropped, and stored rows with this event id
                    // are deleted; delete errors are ignored.
                    map.remove(id);
                    EventRecordStore rs = self.outer().store.trackerBuilder;
                    try {
                        EventDatabaseHelper helper = rs.helper;
                        helper.deleteRecords("event_eid=?", new String[]{id});
                    } catch (Throwable ignored) {
                    }
                }

                @Override
                public final void onStateChanged(boolean success) {
                    if (!success) {
                        int attempt = self.retries;
                        self.retries = attempt + 1;
                        // `retries` is incremented first, so `attempt` is the old count: failures
                        // 1 to 6 wait 1, 2, 4, 8, 16 and 32 seconds.
                        if (attempt < 0) {
                            attempt = 0;
                        }
                        // Retry delay: 2^n seconds for the first attempts, then one
                        // randomized window of 60..180 seconds, then give up
                        int delayMsResolved;
                        if (attempt < 6) {
                            double powResult = Math.pow(2, attempt);
                            delayMsResolved = (int) powResult * 1000;
                        } else {
                            // At attempt 6 the wait is 60 s plus a random offset from
                            // `nextInt(120)`, so 60 to 179 s; from attempt 7 on it is -1, which
                            // means give up.
                            int diff = attempt - 6;
                            if (diff >= 1) {
                                delayMsResolved = -1;
                            }
                            else {
                                double powA = Math.pow(3, diff);
                                double min = 60.0 * powA;
                                int minSec = (int) min;
                                int diff2 = attempt - 5;
                                double powC = Math.pow(3, diff2);
                                double maxTmp = 60.0 * powC;
                                int maxSec = (int) maxTmp;
                                int diffSec = maxSec - minSec;
                                int offsetSec = NetworkUtil.random.nextInt(diffSec);
                                int finalSec = minSec + offsetSec;
                                delayMsResolved = finalSec * 1000;
                            }
                        }
                        // Only a positive delay reschedules; giving up falls through to remove the
                        // event's entry from the map.
                        if (delayMsResolved > 0) {
                            if (self.retryFuture != null) {
                                boolean isCancelled = self.retryFuture.isCancelled();
                                if (isCancelled) {
                                    UploadTask.this.outer().pendingByEventId.remove(self.eventId);
                                    return;
                                }
                            }
                            UploadManager owner = self.outer();
                            // The task reschedules itself, so the next run sees the same cached
                            // request and `retries` count.
                            ScheduledFuture func = owner.executor.schedule(self, (long) delayMsResolved, TimeUnit.MILLISECONDS);
                            String eventId = self.eventId;
                            owner.pendingByEventId.put(eventId, func);
                            self.retryFuture = func;
                            return;
                        }
                    }
                    self.outer().pendingByEventId.remove(self.eventId);
                }
            };

            NetworkChecker.sendRequest(context, this.request, listener);
        }

        final UploadManager outer() {
            return UploadManager.this;
        }
    }

}
