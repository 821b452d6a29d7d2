/*
 * Wraps many different deferred calls in one Runnable so that each can be handed to anything that
 * runs Runnables. Each constructor fixes a numeric kind and stores the two objects that call
 * needs, and run switches on that kind to make the call. The three fields are final and are set
 * once in the constructor, so whoever builds the task decides which call it performs. Kinds 21 and
 * 22 chain a continuation onto a PendingTask, kind 18 copies a Future's outcome into a gp, and
 * kind 15 pumps a stream into a file descriptor. The other kinds forward one value to a listener,
 * view or promise.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.Surface;

import com.google.android.gms.ads.internal.util.n_2;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.af_2;
import com.google.android.gms.internal.ads.ca_2;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.if__2;
import com.google.android.gms.internal.ads.jf_2;
import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.ads.lf_2;
import com.google.android.gms.internal.ads.mf_2;
import com.google.android.gms.internal.ads.qe_2;
import com.google.android.gms.internal.ads.te_2;
import com.google.android.gms.internal.ads.ue_2;
import com.google.android.gms.internal.ads.wg;
import com.google.android.gms.internal.ads.wp;
import com.google.android.gms.internal.ads.zzbey;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.json.JSONObject;

import bridge.ActiveViewReporter;
import bridge.AdRenderer;
import bridge.ExoPlayerAdapter;
import bridge.FailureAccess;
import bridge.GmsgRelay;
import bridge.InfoProvider;
import bridge.InitMarker;
import bridge.LoadEvent;
import bridge.PlayerCallbacks;
import bridge.PlayerEvent;
import bridge.QueryForwarder;
import bridge.ResultForwarder;
import bridge.SurfaceOwner;
import ads.bridge.TaggedHolder;
import bridge.TaskExecutor;
import bridge.ThrowableCompat;
import ads.debug.DebugTask;
import ads.debug.TouchListener;
import decoder.DecoderCounters;
import events.EventSource;
import globals.AdsGlobals;
import logging.DebugLog;
import steps.ResultStep;
import tasks.ContinueWithTaskListener;
import tasks.OnSuccessTaskListener;
import tasks.PendingTask;
import tasks.TaskExecutorSet;
import ui.OverlayLoader;

public final class DispatchTask implements Runnable {

    /**
     * Picks the branch in run and toString; each constructor sets a distinct value from 0 to 22,
     * and run has a case for every one of them.
     */
    public final int kind;
    /**
     * The object being acted on; for kinds 7, 8, 21 and 22 this is the constructor's second
     * parameter, not its first, so the cast in run must match this swapped order.
     */
    public final Object target;
    /**
     * The value passed to target; for the swapped kinds it holds the listener or host instead.
     */
    public final Object argument;

    /**
     * Kind 5: run either prepares debug gestures for the listener or submits a DebugTask on the
     * given executor.
     */
    public DispatchTask(TouchListener listener, TaskExecutor executor) {
        this.kind = 5;
        this.target = listener;
        this.argument = executor;
    }

    public DispatchTask(QueryForwarder forwarder, String value) {
       this.kind = 17;
       this.target = forwarder;
       this.argument = value;
    }

    public DispatchTask(ResultForwarder forwarder, String value) {
        this.kind = 16;
        this.target = forwarder;
        this.argument = value;
    }

    /**
     * Only kind 18 gets a custom form; every other kind falls back to Object.toString.
     */
    public @Override String toString() {
        switch (kind) {
            case 18: {
                String name = DispatchTask.class.getSimpleName();
                gp future = (gp) argument;
                gm node = new gm();
                node.a = future;
                StringBuilder builder = new StringBuilder(32);
                builder.append(name).append('{');
                // The separator starts empty, so no comma comes before the first element and ", "
                // comes before each later one.
                String text = "";
                // Walks the chain through each node's b field until it is null, printing each
                // node's a value; the first node holds the gp from argument.
                while (node != null) {
                    Object object = node.a;
                    builder.append(text);
                    if (object != null && object.getClass().isArray()) {
                        // Arrays are wrapped in a one-element array so deepToString prints nested
                        // contents, then the outer brackets are cut off; for example, an int[] {1,
                        // 2} gives "[[1, 2]]", which is appended as "[1, 2]".
                        String value = Arrays.deepToString(new Object[]{object});
                        builder.append(value, 1, value.length() - 1);
                        text = ", ";
                    } else {
                        builder.append(object);
                        text = ", ";
                    }
                    node = node.b;
                }
                return builder.append('}').toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Runs the single call chosen by kind; there is no default branch because every kind set by a
     * constructor has a case.
     */
    public @Override void run() {
        switch (kind) {
            case 10: {
                ExoPlayerAdapter adapter = (ExoPlayerAdapter) target;
                String message = (String) argument;
                te_2 listener = adapter.eventListener;
                // A missing listener means the message is dropped silently; otherwise it is passed
                // to c as alternating key and value strings.
                if (listener != null) {
                    ((ue_2) listener).c("exception", "what", "ExoPlayerAdapter exception", "extra", message);
                }
                break;
            }
            case 7: {
                break;
            }
            case 22: {
                // The listener is both where the step comes from and where the outcome goes: its
                // completion is failed or cancelled here, or it is later told by the task the step
                // returns.
                OnSuccessTaskListener source = (OnSuccessTaskListener) argument;
                PendingTask task;
                try {
                    ResultStep step = (ResultStep) source.continuation;
                    // The result is read from the finished PendingTask held in target; a failed
                    // source task surfaces here as a RuntimeExecutionException.
                    Object result = ((PendingTask) target).getResult();
                    task = step.apply(result);
                } catch (RuntimeExecutionException e) {
                    // A wrapped Exception is unwrapped so the completion fails with the real
                    // cause; if the cause is not an Exception, such as an Error, the wrapper
                    // itself is used.
                    if (e.getCause() instanceof Exception) {
                        source.completion.setException((Exception) e.getCause());
                    }  else {
                        source.completion.setException(e);
                    }
                    break;
                } catch (CancellationException e) {
                    source.completion.setCanceled();
                    break;
                } catch (Exception e) {
                    source.completion.setException(e);
                    break;
                }
                // The listener waits on the task that the step returned. It listens for success,
                // failure and cancel on the direct executor, so it is told exactly once, on the
                // finishing thread. A step that returns null fails the completion.
                if (task == null) {
                    source.completion.setException(new NullPointerException("Continuation returned null"));
                    break;
                }
                Executor executor = TaskExecutorSet.direct;
                task.addSuccessListener(executor, source);
                task.addFailureListener(executor, source);
                task.addCancelListener(executor, source);
                break;
            }
            case 21: {
                // Unlike kind 22, the continuation receives the whole PendingTask rather than its
                // result, so it decides itself how to read success or failure.
                ContinueWithTaskListener source = (ContinueWithTaskListener) argument;
                PendingTask task;
                try {
                    // No separate CancellationException catch exists here, so a cancellation
                    // thrown by the continuation reaches the generic Exception branch and fails
                    // the completion rather than cancelling it.
                    task = (PendingTask) source.continuation.then((PendingTask) target);
                } catch (RuntimeExecutionException e) {
                    // Same unwrapping as kind 22: an Exception cause is passed on, anything else
                    // keeps the wrapper.
                    if (e.getCause() instanceof Exception) {
                        source.completion.setException((Exception) e.getCause());
                    } else {
                        source.completion.setException(e);
                    }
                    break;
                } catch (Exception e) {
                    source.completion.setException(e);
                    break;
                }
                if (task == null) {
                    NullPointerException nullPointerException = new NullPointerException("Continuation returned null");
                    source.completion.setException(nullPointerException);
                } else {
                    Executor executor = TaskExecutorSet.direct;
                    task.addSuccessListener(executor, source);
                    task.addFailureListener(executor, source);
                    task.addCancelListener(executor, source);
                }
                break;
            }
            case 20: {
                // Only reads the static field; there is no further work.
                int marker = InitMarker.value;
                break;
            }
            case 19: {
                // Only reads the static field; there is no further work.
                int marker = InitMarker.value;
                break;
            }
            case 18: {
                // Copies the outcome of the Future in target into the gp in argument; every path
                // ends in exactly one call to either o or g.
                gp future = (gp) argument;
                // A FailureAccess target may report its failure directly, which skips the hr.r
                // call and the ExecutionException unwrapping below.
                if (target instanceof FailureAccess) {
                    Throwable throwable = ((FailureAccess) target).tryGetFailure();
                    if (throwable != null) {
                        future.o(throwable);
                        return;
                    }
                }
                Object result;
                try {
                    result = hp.r((Future) target);
                } catch (ExecutionException e) {
                    future.o(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    future.o(e);
                    return;
                }
                future.g(result);
                break;
            }
            case 17: {
                // Kinds 16 and 17 do the same thing for two forwarder types: the stored string
                // goes straight to the forwarder's callback.
                QueryForwarder forwarder = (QueryForwarder) target;
                forwarder.callback.onResult((String) argument);
                break;
            }
            case 16: {
                ResultForwarder resultForwarder = (ResultForwarder) target;
                resultForwarder.callback.onResult((String) argument);
                break;
            }
            case 15: {
                InputStream input = (InputStream) target;
                ParcelFileDescriptor out = (ParcelFileDescriptor) argument;
                // Both streams are closed as with try-with-resources; copy failures are dropped.
                try {
                    try {
                        // Closing this stream also closes the descriptor, so the reader on the
                        // other end sees end of stream once copying ends.
                        OutputStream autoclose = new ParcelFileDescriptor.AutoCloseOutputStream(out);
                        try {
                            // With the false flag the copy leaves both streams open and uses a
                            // 1024-byte buffer; the code closes them itself on both the success
                            // and failure paths.
                            IOUtils.copyStream(input, autoclose, false, 1024);
                        } catch (Throwable error) {
                            try {
                                autoclose.close();
                            } catch (Throwable error2) {
                                ThrowableCompat.INSTANCE.addSuppressed(error, error2);
                            }
                            throw error;
                        }
                        // On success the output is closed first and the input second; on failure
                        // each close error is added as suppressed to the copy error.
                        autoclose.close();
                    } catch (Throwable error) {
                        if (input != null) {
                            try {
                                input.close();
                            } catch (Throwable error2) {
                                ThrowableCompat.INSTANCE.addSuppressed(error, error2);
                            }
                        }
                        throw error;
                    }
                    input.close();
                } catch (IOException ignored) {
                }
                break;
            }
            case 14: {
                AdRenderer renderer = (AdRenderer) target;
                if__2 webView = (if__2) argument;
                // u runs before f is read, so the value passed to h4 is read after u has run.
                webView.u();
                mf_2 promise = webView.f();
                zzbey desc = renderer.request.info;
                // h4 is skipped unless the request carries info and f returned something.
                if (desc != null && promise != null)
                    promise.h4(desc);
                break;
            }
            case 13: {
                qe_2 promise = (qe_2) argument;
                AdsGlobals globals = AdsGlobals.instance;
                // Reads the current state from the shared globals each time the task runs rather
                // than when it is built, so the value reflects later updates.
                n_2 compState = (n_2) globals.state.get();
                String info = compState.n().e;
                // An empty or null string counts as missing and gives d a new Exception with no
                // message; only a non-empty string reaches a.
                if (!TextUtils.isEmpty(info)) {
                    promise.a(info);
                } else {
                    promise.d(new Exception());
                }
                break;
            }
            case 12: {
                ActiveViewReporter reporter = (ActiveViewReporter) target;
                // Sends the JSON argument to the web view under the fixed event name
                // AFMA_updateActiveView.
                reporter.webView.dispatchEvent("AFMA_updateActiveView", (JSONObject) argument);
                break;
            }
            case 11: {
                GmsgRelay relay = (GmsgRelay) target;
                String url = (String) argument;
                kj holder = relay.webView;
                Uri uri = Uri.parse(url);
                // The client is found through the relay's web view holder; casting j to if__2 and
                // then to lf_2 fails with ClassCastException if j is some other type.
                jf_2 client = ((lf_2) (if__2) holder.j).u;
                // Without a client the message is only logged as a warning and is then lost.
                if (client == null) {
                    DebugLog.warn("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                } else {
                    client.a(uri);
                }
                break;
            }
            case 9: {
                ca_2 host = (ca_2) target;
                // The string is passed to loadData with the text/html type and UTF-8 encoding.
                host.i.loadData((String) argument, "text/html", "UTF-8");
                break;
            }
            case 8: {
                // The host is in argument and the surface in target, matching the swapped order
                // set by the kind 8 constructor.
                SurfaceOwner owner = (SurfaceOwner) ((wg) argument).k;
                Surface surface = (Surface) target;
                PlayerCallbacks callbacks = ((af_2) owner).u;
                if (callbacks != null) {
                    callbacks.onSurfaceSet();
                }
                break;
            }
            case 6: {
                // Only reads the static field; there is no further work.
                int marker = InitMarker.value;
                break;
            }
            case 5: {
                TouchListener listener = (TouchListener) target;
                ExecutorService executor = (TaskExecutor) argument;
                AdsGlobals globals = AdsGlobals.instance;
                // The first time the listener's context, name and details are seen, gestures are
                // only prepared; a DebugTask runs only once isReady returns true, so a later
                // dispatch is needed.
                if (!globals.debugGestures.isReady(listener.context, listener.name, listener.details)) {
                    globals.debugGestures.prepare(listener.context, listener.name, listener.details);
                } else {
                    // The task itself does not run the debug work; it submits a DebugTask with
                    // mode 2 to the executor it was given.
                    executor.execute(new DebugTask(listener, 2));
                }
                break;
            }
            case 4: {
                OverlayLoader loader = (OverlayLoader) target;
                Drawable backdropDrawable = (Drawable) argument;
                ((com.google.android.gms.ads.internal.overlay.b_2) loader.overlay).j.getWindow().setBackgroundDrawable(backdropDrawable);
                break;
            }
            case 3: {
                androidx.media2.exoplayer.external.video.c_2.a_2 videoListener = (androidx.media2.exoplayer.external.video.c_2.a_2) target;
                // Passes the surface to the listener's b field through z.
                videoListener.b.z((Surface) argument);
                break;
            }
            case 2: {
                EventSource.Listener listener = (EventSource.Listener) target;
                listener.onEvent((EventSource) argument);
                break;
            }
            case 1: {
                androidx.media2.exoplayer.external.audio.a_2.a_3 listener = (androidx.media2.exoplayer.external.audio.a_2.a_3) target;
                DecoderCounters counters = (DecoderCounters) argument;
                // Empty block only syncs with writers of the counters.
                synchronized (counters) {}
                listener.b.H(counters);
                break;
            }
            case 0: {
                CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) target;
                // Passes the whole listener list and the invocation to d_2.k; the
                // CopyOnWriteArrayList lets listeners be added or removed while that call
                // iterates.
                androidx.media2.exoplayer.external.d_2.k(listeners, (androidx.media2.exoplayer.external.a_2.b_2) argument);
                break;
            }
        }
    }

    public DispatchTask(AdRenderer client, if__2 js) {
        this.kind = 14;
        this.target = client;
        this.argument = js;
    }

    public DispatchTask(InputStream inputstream, ParcelFileDescriptor descriptor) {
        this.kind = 15;
        this.target = inputstream;
        this.argument = descriptor;
    }

    public DispatchTask(TaggedHolder tag, String message) {
        this.kind = 6;
        this.target = tag;
        this.argument = message;
    }

    public DispatchTask(wg host, Exception exception) {
        this.kind = 20;
        this.target = host;
        this.argument = exception;
    }

    public DispatchTask(wg host, PlayerEvent event) {
        this.kind = 19;
        this.target = host;
        this.argument = event;
    }

    /**
     * The Future is stored as target and the gp as argument, which is the order run and toString
     * for kind 18 expect.
     */
    public DispatchTask(Future future, gp promise) {
        this.kind = 18;
        this.target = future;
        this.argument = promise;
    }

    public DispatchTask(ca_2 host, String html) {
        this.kind = 9;
        this.target = host;
        this.argument = html;
    }

    public DispatchTask(wp wrapper, LoadEvent event) {
        this.kind = 7;
        this.target = event;
        this.argument = wrapper;
    }

    /**
     * Stored in the swapped order: the surface goes in target and the host in argument.
     */
    public DispatchTask(wg host, Surface surface) {
        this.kind = 8;
        this.target = surface;
        this.argument = host;
    }

    public DispatchTask(OverlayLoader loader, Drawable backdropDrawable) {
        this.kind = 4;
        this.target = loader;
        this.argument = backdropDrawable;
    }

    public DispatchTask(ExoPlayerAdapter adapter, String value) {
        this.kind = 10;
        this.target = adapter;
        this.argument = value;
    }

    public DispatchTask(EventSource.Listener listener, EventSource event) {
        this.kind = 2;
        this.target = listener;
        this.argument = event;
    }

    public DispatchTask(GmsgRelay relay, String url) {
        this.kind = 11;
        this.target = relay;
        this.argument = url;
    }

    public DispatchTask(ActiveViewReporter client, JSONObject event) {
        this.kind = 12;
        this.target = client;
        this.argument = event;
    }

    public DispatchTask(InfoProvider provider, qe_2 promise) {
        this.kind = 13;
        this.target = provider;
        this.argument = promise;
    }

    /**
     * The task goes in target and the listener in argument, so run reads the result from target
     * and the continuation from argument.
     */
    public DispatchTask(OnSuccessTaskListener listener, PendingTask task) {
        this.kind = 22;
        this.target = task;
        this.argument = listener;
    }

    public DispatchTask(CopyOnWriteArrayList listeners, androidx.media2.exoplayer.external.a_2.b_2 invocation) {
        this.kind = 0;
        this.target = listeners;
        this.argument = invocation;
    }

    public DispatchTask(androidx.media2.exoplayer.external.audio.a_2.a_3 handler, DecoderCounters counters) {
        this.kind = 1;
        this.target = handler;
        this.argument = counters;
    }

    /**
     * Same swapped order as kind 22: the PendingTask is target, the listener is argument.
     */
    public DispatchTask(ContinueWithTaskListener listener, PendingTask task) {
        this.kind = 21;
        this.target = task;
        this.argument = listener;
    }

    public DispatchTask(androidx.media2.exoplayer.external.video.c_2.a_2 videoListener, Surface surface) {
        this.kind = 3;
        this.target = videoListener;
        this.argument = surface;
    }
}
