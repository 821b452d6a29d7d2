/*
 * Packs many unrelated callbacks into one class: each constructor records an integer kind and
 * places the objects that kind needs into two untyped slots. Every interface method casts those
 * slots to the types of the kind it serves, so a holder must only receive the calls meant for its
 * own kind. Only dispatch, onFailure(Throwable) and report branch on kind; every other method
 * takes the slot layout for granted. For any kind but 19, the int constructor builds a future and
 * a counter and registers a completion listener on the shared callback executor. addListener,
 * setException and getCount then depend on that future and counter.
 */
package ads.bridge;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.gms.internal.ads.zzal;
import com.google.android.gms.internal.ads.zzbpt;

import adversary.AdversaryData;
import bitstream.BitReader;
import config.AdConfiguration;
import debug.DebugLog;
import app.dispatch.DispatchTask;
import parsing.ByteReader;
import playback.ReportTask;
import playback.VideoSizeTask;
import tasks.HolderTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

// The meaning of first and second depends on kind, which selects the behaviour each method performs.
@Deprecated
public class TaggedHolder<T> implements WrapperFactory, FailureListener, com.google.android.gms.ads.mediation.MediationAdLoadCallback,
                                        SectionConsumer, com.google.android.gms.internal.ads.gp,
                                        com.google.android.gms.internal.ads.gl,
                                        com.google.android.gms.internal.ads.ng, ResultCallback {
    /**
     * Fixed at construction and never changed afterwards.
     */
    public final int kind;
    public Object first;
    public Object second;

    public TaggedHolder(int kind) {
        this.kind = kind;
        // Kind 19 leaves both slots null; any other value passed here gets a future in first and a
        // counter starting at zero in second.
        if (kind == 19) return;
        {
            this.first = new com.google.android.gms.internal.ads.qe_2();
            this.second = new AtomicInteger(0);
            com.google.android.gms.internal.ads.qe_2 future = (com.google.android.gms.internal.ads.qe_2) this.first;
            // The completion listener is wrapped with the future in a DispatchTask and runs on the
            // shared callback executor, not on the caller's thread.
            future.b(new DispatchTask(future, new CompletionListener(this)), BackgroundExecutors.callbackExecutor);
        }
    }

    public TaggedHolder(Handler handler, RendererEventListener eventListener) {
        this.kind = 3;
        // Calling getClass() throws NullPointerException when handler is null, so a kind 3 holder
        // cannot be built without a handler.
        handler.getClass();
        this.first = handler;
        this.second = eventListener;
    }

    public TaggedHolder(Context context, String modelCacheDirName) {
        this.kind = 2;
        CacheManager cacheManager = new CacheManager();
        // The cache manager starts with no current value; createWrapper later asks it for the
        // wrapper paired with the context.
        cacheManager.current = null;
        // The application context is kept rather than the caller's context.
        this.first = context.getApplicationContext();
        this.second = cacheManager;
    }

    /**
     * Kind 1 is built from either value alone; the other slot stays null.
     */
    public TaggedHolder(com.google.android.gms.internal.ads.sp firstValue) {
        this.kind = 1;
        this.first = firstValue;
        this.second = null;
    }

    public TaggedHolder(com.google.android.gms.internal.ads.up secondValue) {
        this.kind = 1;
        this.first = null;
        this.second = secondValue;
    }

    public TaggedHolder(SchemaUpdater schemaUpdater, String tableName) {
        this.kind = 14;
        this.first = schemaUpdater;
        this.second = tableName;
    }

    public TaggedHolder(com.google.android.gms.internal.ads.dh htmlBridge, Map map) {
        this.kind = 11;
        this.first = htmlBridge;
        this.second = map;
    }

    public TaggedHolder(Map eventMap) {
        this.kind = 12;
        // Kind 12 fixes the event name in first, and dispatch passes it together with the map to
        // the listener.
        this.first = "sendMessageToNativeJs";
        this.second = eventMap;
    }

    public TaggedHolder(com.google.android.gms.internal.ads.dl requestQueue, PendingRequest pendingRequest) {
        this.kind = 16;
        // Kind 16 stores the queue in second and the request in first, the reverse of the argument
        // order, matching what dispatch and onFailure(Throwable) cast.
        this.second = requestQueue;
        this.first = pendingRequest;
    }

    public TaggedHolder(com.google.android.gms.internal.ads.qe_2 future, EngineLoadListener engineListener) {
        this.kind = 6;
        this.first = future;
        this.second = engineListener;
    }

    public TaggedHolder(Context context, CompatibilityTracker compatibilityTracker) {
        this.kind = 15;
        this.first = context;
        this.second = compatibilityTracker;
    }

    public TaggedHolder(TaskRunner taskRunner) {
        this.kind = 13;
        this.second = taskRunner;
        // Kind 13 starts with an empty concurrent map in first, which addParam and addQueryInfo
        // fill.
        this.first = new ConcurrentHashMap();
    }

    public TaggedHolder(AdversaryData adversaryData, ErrorReporter errorReporter) {
        this.kind = 8;
        this.first = adversaryData;
        this.second = errorReporter;
    }

    public TaggedHolder(com.google.android.gms.internal.ads.d9_2 controller, Runnable runnable) {
        this.kind = 9;
        this.first = controller;
        this.second = runnable;
    }

    public TaggedHolder(JSONObject offerings, ErrorObserver errorObserver) {
        this.kind = 10;
        this.first = offerings;
        this.second = errorObserver;
    }

    public TaggedHolder(String name, zzal payload) {
        this.kind = 5;
        this.first = name;
        this.second = payload;
    }

    public TaggedHolder(com.google.android.gms.internal.ads.hb_2 adapter, com.google.android.gms.internal.ads.ya_2 callback) {
        this.kind = 7;
        this.second = adapter;
        this.first = callback;
    }

    public TaggedHolder(com.google.android.gms.internal.ads.j00 extractor) {
        this.kind = 21;
        this.second = extractor;
        // A four-byte scratch reader that parseSections refills with each program entry.
        this.first = new BitReader(new byte[4], 4, 3);
    }

    public TaggedHolder(com.google.android.gms.internal.ads.il errorSource, Throwable throwable) {
        this.kind = 17;
        this.first = errorSource;
        this.second = throwable;
    }

    public TaggedHolder(long[] firstValues, long[] secondValues) {
        this.kind = 20;
        this.first = firstValues;
        this.second = secondValues;
    }

    public TaggedHolder addParam(String key, String value) {
        ((Map) this.first).put(key, value);
        // Returning this lets calls be chained; a repeated key overwrites the earlier value.
        return this;
    }

    public TaggedHolder addQueryInfo(com.google.android.gms.internal.ads.vk queryInfo) {
        ((Map) this.first).put("gqi", queryInfo.b);
        return this;
    }

    @Override public void deliver(Object listener) {
        // Kind 17 forwards fields i and j of the stored source, together with the stored
        // throwable, to the listener's onLoadError.
        com.google.android.gms.internal.ads.il source = (com.google.android.gms.internal.ads.il) this.first;
        Throwable t = (Throwable) this.second;
        ErrorListener errorListener = (ErrorListener) listener;
        Object info = source.i;
        String message = source.j;
        errorListener.onLoadError((com.google.android.gms.internal.ads.jl) info, message, t);
    }

    @Override public void sendHtmlLoaded(boolean isUrlValid) {
        com.google.android.gms.internal.ads.dh htmlBridge = (com.google.android.gms.internal.ads.dh) this.first;
        Map map = (Map) this.second;
        Objects.requireNonNull(htmlBridge);
        // Builds a new message of type htmlLoaded carrying the id from the stored map; a missing
        // id is sent as null.
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", "htmlLoaded");
        hashMap.put("id", (String) map.get("id"));
        htmlBridge.b.d("sendMessageToNativeJs", hashMap);
    }

    public void reportUnknown() {
        ((ErrorReporter)this.second).report(-1, ((AdversaryData)this.first).getValue());
    }

    /**
     * Hands this holder to the task runner's executor inside a HolderTask and returns without
     * waiting for it to run.
     */
    public void runOnExecutor() {
        ((TaskRunner)this.second).executor.execute(new HolderTask(this));
    }

    @Deprecated
    public void addListener(SuccessListener<T> listener, FailureListener failureListener) {
        // Both listeners are wrapped in one callback, registered through the future's field i on
        // the callback executor.
        com.google.android.gms.internal.ads.qe_2 future = (com.google.android.gms.internal.ads.qe_2) this.first;
        com.google.android.gms.internal.ads.wg callback = new com.google.android.gms.internal.ads.wg(listener, failureListener);
        future.i.b(new DispatchTask(future, callback), BackgroundExecutors.callbackExecutor);
    }

    @Deprecated
    public void setException() {
        ((com.google.android.gms.internal.ads.qe_2) this.first).d(new Exception());
    }

    @Deprecated
    public int getCount() {
        // Valid only for holders built by the int constructor, where second is the AtomicInteger.
        return ((AtomicInteger) this.second).get();
    }

    public void postSurfaceUpdate(Surface surface) {
        // With no handler the update is dropped; otherwise the timestamp is taken at post time and
        // travels with the surface to the handler's thread.
        if ((Handler) this.first != null) {
            long arg = SystemClock.elapsedRealtime();
            ((Handler) this.first).post(new SurfaceRunnable(this, surface, arg));
        }
    }

    public void postVideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Handler handler = (Handler) this.first;
        // Same rule as postSurfaceUpdate: nothing is posted when the handler is null.
        if (handler != null) {
            handler.post(new VideoSizeTask(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
        }
    }

    @Override public void dispatch(Object listener) {
        // Kind 12 forwards the event; every other kind is handled as the kind 16 request queue
        // case.
        switch (this.kind) {
            case 12:
                ((com.google.android.gms.internal.ads.if__2)listener).I((String) this.first, (Map) this.second);
                return;
            default:
                // The queue's lock makes clearing d, requeueing and the state check one step;
                // addFirst puts the request ahead of those already waiting.
                synchronized (((com.google.android.gms.internal.ads.dl) this.second)) {
                    ((com.google.android.gms.internal.ads.dl) this.second).d = null;
                    ((com.google.android.gms.internal.ads.dl) this.second).c.addFirst(
                            (PendingRequest) this.first);
                    // Only when the queue's field e equals 1 is a() called, still under the lock.
                    if (((com.google.android.gms.internal.ads.dl) this.second).e == 1) {
                        ((com.google.android.gms.internal.ads.dl) this.second).a();
                    }
                }
                return;
        }
    }

    @Override public void onFailure(Throwable throwable) {
        // Kind 12 ignores failures; the queue case only clears d under the lock and does not
        // requeue the request.
        switch (this.kind) {
            case 12:
                return;
            default:
                synchronized (((com.google.android.gms.internal.ads.dl) this.second)) {
                    ((com.google.android.gms.internal.ads.dl) this.second).d = null;
                }
                return;
        }
    }

    /**
     * Logs the adapter class with the message, then makes two callback calls with code 0; a
     * RemoteException from either is logged instead of thrown.
     */
    @Override public void onFailure(String message) {
        try {
            String canonicalName = ((com.google.android.gms.internal.ads.hb_2) this.second).i
                                           .getClass()
                                           .getCanonicalName();
            // The capacity is the two lengths plus 31, the length of the fixed text;
            // String.valueOf makes a null value count as four characters.
            DebugLog.logError(new StringBuilder(
                               String.valueOf(canonicalName)
                                       .length()
                               + 31
                               + String.valueOf(message)
                                       .length())
                                       .append(canonicalName)
                                       .append("failed to loaded mediation ad: ")
                                       .append(message)
                                       .toString());
            ((com.google.android.gms.internal.ads.ya_2) this.first).U3(0, message);
            ((com.google.android.gms.internal.ads.ya_2) this.first).e0(0);
        } catch (RemoteException e) {
            DebugLog.logException("", e);
        }
    }

    /**
     * Kind 2 pairs the stored application context with a wrapper obtained from the cache manager.
     */
    @Override public com.google.android.gms.internal.ads.v_2 createWrapper() {
        return new com.google.android.gms.internal.ads.w_2(
                (Context)this.first,
                ((CacheManager)(WrapperFactory)this.second).createWrapper());
    }

    /**
     * Logs the error, then makes three callback calls in a fixed order: i3 with error.a(), U3 with
     * code and message, and e0 with the code.
     */
    @Override public void onFailure(com.google.android.gms.ads.AdError error) {
        try {
            String canonicalName = ((com.google.android.gms.internal.ads.hb_2) this.second).i
                                           .getClass()
                                           .getCanonicalName();
            int code = error.a;
            String message = error.b;
            String domain = error.c;
            // 85 is the 74 characters of fixed text plus 11, the longest int written in decimal,
            // which is -2147483648.
            DebugLog.logError(new StringBuilder(String.valueOf(canonicalName).length() + 85
                                                 + String.valueOf(message)
                                                         .length()
                                                 + String.valueOf(domain)
                                                         .length())
                                       .append(canonicalName)
                                       .append("failed to load mediation ad: ErrorCode = ")
                                       .append(code)
                                       .append(". ErrorMessage = ")
                                       .append(message)
                                       .append(". ErrorDomain = ")
                                       .append(domain)
                                       .toString());
            ((com.google.android.gms.internal.ads.ya_2) this.first).i3(
                    error.a());
            ((com.google.android.gms.internal.ads.ya_2) this.first).U3(
                    error.a,
                    error.b);
            ((com.google.android.gms.internal.ads.ya_2) this.first).e0(
                    error.a);
        } catch (RemoteException e) {
            DebugLog.logException("", e);
        }
    }

    /**
     * Kind 6 fails the stored future with zzbpt before the listener is told.
     */
    @Override public void onEngineUnavailable() {
        ((com.google.android.gms.internal.ads.qe_2) this.first).d(
                new zzbpt("Unable to obtain a JavascriptEngine."));
        ((EngineLoadListener)this.second).onEngineUnavailable();
    }

    /**
     * Kind 21 parses a table section whose first byte is 0 and whose next byte has its top bit
     * set; once all entries are read, the extractor's entry for id 0 is removed.
     */
    @Override public void parseSections(ByteReader section) {
        if (section.readUnsignedByte() != 0) {
            return;
        }
        if ((section.readUnsignedByte() & 128) == 0) {
            return;
        }
        // This passes over the rest of the two-byte length field and five further header bytes.
        section.skipBytes(6);
        // Each four remaining bytes form one entry, and a leftover of 1 to 3 bytes is ignored: 13
        // bytes yield 3 entries.
        int numPrograms = section.bytesLeft() / 4;
        for (int i = 0; i < numPrograms; i++) {
            section.readInto((BitReader) this.first, 4);
            // Entry layout: a 16-bit program number, 3 skipped bits, then a 13-bit id.
            int programNumber = ((BitReader) this.first).readBits(16);
            ((BitReader) this.first).skipBits(3);
            // For program number 0 the id is not used, and its 13 bits are skipped.
            if (programNumber == 0) {
                ((BitReader) this.first).skipBits(13);
                continue;
            }
            int pid = ((BitReader) this.first).readBits(13);
            // Only the first entry seen for an id registers a new section reader and increments
            // the extractor's k; repeated ids keep the existing reader.
            if (((com.google.android.gms.internal.ads.j00) this.second).e.get(
                        pid)
                    == null) {
                ((com.google.android.gms.internal.ads.j00) this.second).e.put(
                        pid,
                        new SectionReader(
                                new ProgramMapReader(
                                        (com.google.android.gms.internal.ads.j00)
                                                this.second,
                                        pid)));
                ((com.google.android.gms.internal.ads.j00) this.second).k++;
            }
        }
        ((com.google.android.gms.internal.ads.j00) this.second).e.remove(0);
    }

    /**
     * Kind 3 posts the code and value to the handler's thread and drops them when there is no
     * handler; other kinds call the error reporter directly on the caller's thread.
     */
    public void report(int code, long value) {
        switch (this.kind) {
            case 3:
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new ReportTask(this, code, value));
                }
                return;
            default:
                ((ErrorReporter)this.second).report(code, value);
        }
    }

    /**
     * Stores the configuration on the adapter and calls h on the callback; even when that throws
     * RemoteException, a result holder wrapping the callback is still returned.
     */
    @Override public Object onSuccess(Object config) {
        AdConfiguration configuration = (AdConfiguration) config;
        try {
            ((com.google.android.gms.internal.ads.hb_2) this.second).p =
                    configuration;
            ((com.google.android.gms.internal.ads.ya_2) this.first).h();
        } catch (RemoteException e) {
            DebugLog.logException("", e);
        }
        return new ResultHolder(
                ((com.google.android.gms.internal.ads.ya_2) this.first));
    }

    /**
     * Kind 14 runs the schema update for the stored table on the given database, and the result is
     * always null.
     */
    @Override public Object applyToDatabase(Object database) {
        String tableName = (String) this.second;
        SchemaUpdater.update((SQLiteDatabase) database, tableName);
        return null;
    }

    /**
     * Performs no setup and ignores all three arguments.
     */
    @Override public void init(TimeAdjuster adjuster, OutputSink output, TrackIdSource idSource) {}
}
