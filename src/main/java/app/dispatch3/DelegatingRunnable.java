/*
 * Packs one of many deferred actions into a single Runnable: each constructor stores its argument
 * as payload and fixes a kind code, and run() switches on that code, casts the payload back and
 * does the matching work. Both fields are final, so a given instance takes the same branch every
 * time it runs. Some branches only forward one call to the payload, while others carry their own
 * logic, such as finishing a media period's track setup from sample-queue formats, moving an
 * app-state monitor to background, reporting a one-time init event, or running a shared Runnable
 * at most once. Several branches catch RemoteException from listener calls and log it rather than
 * letting it leave run().
 */
package app.dispatch3;

import ads.debug.WorkerTask;

import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.metadata.Metadata;
import androidx.media2.exoplayer.external.metadata.icy.IcyHeaders;
import androidx.media2.exoplayer.external.source.TrackGroup;
import androidx.media2.exoplayer.external.source.TrackGroupArray;
import androidx.media2.exoplayer.external.source.n_2;
import androidx.media2.exoplayer.external.source.o_2;

import com.google.android.gms.ads.internal.overlay.b_2;
import com.google.android.gms.internal.ads.c7_2;
import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.jf_2;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.internal.ads.qc_2;
import com.google.android.gms.internal.ads.r9_2;
import com.google.android.gms.internal.ads.rd_2;
import com.google.android.gms.internal.ads.ue_2;
import com.google.android.gms.internal.ads.w9_2;
import com.google.android.gms.internal.ads.wf_2;
import com.google.android.gms.internal.ads.wp;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.ads.yf_2;
import com.google.android.gms.internal.ads.z1_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import ads.bridge.AdLoadCallbackHolder;
import ads.bridge.AdLoadTask;
import ads.bridge.AdsInitializer;
import ads.bridge.ControllerOwner;
import ads.bridge.DeferredAction;
import ads.bridge.Flag;
import ads.bridge.FlagRegistry;
import ads.bridge.Flags;
import ads.bridge.ForegroundListener;
import ads.bridge.InitReporter;
import ads.bridge.InitTrigger;
import ads.bridge.ListenerCalls;
import ads.bridge.PendingRunner;
import ads.bridge.Releasable;
import ads.bridge.ScheduledUpdate;
import ads.bridge.TaggedHolder;

import ads.core.AdsGlobals;
import ads.log.DebugLog;
import ads.marker.ConstructorMarker;
import com.google.android.gms.dynamic.ObjectWrapper;
import ads.wrap.WrapperHandle;

import media.extract.SeekInfo;
import media.util.ConditionLatch;
import media.util.MimeTypeChecks;

/**
 * Runs one of several deferred actions; the constructor used picks the action.
 */
public final class DelegatingRunnable implements Runnable {

  /**
   * Selects the branch in run(); codes 0 to 28 each have their own case, and 29, set only by the
   * AdsInitializer constructor, reaches the default branch.
   */
  public final int kind;
  /**
   * Object given to the constructor; run() casts it back to the type its branch expects, so kind
   * and payload are always set together by one constructor.
   */
  public final Object payload;

  public DelegatingRunnable(wf_2 list) {
    this.kind = 22;
    this.payload = list;
  }

  public DelegatingRunnable(AtomicReference ref) {
    this.kind = 26;
    this.payload = ref;
  }

  public DelegatingRunnable(r9_2 wrap) {
    this.kind = 16;
    this.payload = wrap;
  }

  public DelegatingRunnable(WorkerTask workerRunnable) {
    this.kind = 4;
    this.payload = workerRunnable;
  }

  public DelegatingRunnable(androidx.media2.exoplayer.external.source.hls.h_2.a_2 hlsCallback) {
    this.kind = 2;
    this.payload = hlsCallback;
  }

  public DelegatingRunnable(androidx.media2.exoplayer.external.source.hls.h_2 hlsWrapper) {
    this.kind = 1;
    this.payload = hlsWrapper;
  }

  public DelegatingRunnable(n_2 mediaPeriod) {
    this.kind = 0;
    this.payload = mediaPeriod;
  }

  public DelegatingRunnable(q2_2 target) {
    this.kind = 12;
    this.payload = target;
  }

  public DelegatingRunnable(DeferredAction scheduledExecutorService) {
    this.kind = 17;
    this.payload = scheduledExecutorService;
  }

  public DelegatingRunnable(String paramLink) {
    this.kind = 20;
    this.payload = paramLink;
  }

  public DelegatingRunnable(z1_2 appStateMonitor) {
    this.kind = 11;
    this.payload = appStateMonitor;
  }

  public DelegatingRunnable(AdsInitializer initializer) {
    this.kind = 29;
    this.payload = initializer;
  }

  public DelegatingRunnable(PendingRunner mainThreadExecutor) {
    this.kind = 27;
    this.payload = mainThreadExecutor;
  }

  public DelegatingRunnable(ch surfaceDestroyedRunnable) {
    this.kind = 28;
    this.payload = surfaceDestroyedRunnable;
  }

  public DelegatingRunnable(ue_2 videoView) {
    this.kind = 19;
    this.payload = videoView;
  }

  public DelegatingRunnable(ScheduledUpdate update) {
    this.kind = 18;
    this.payload = update;
  }

  public DelegatingRunnable(ControllerOwner command) {
    this.kind = 23;
    this.payload = command;
  }

  /**
   * Takes the same payload type as the constructor above; the extra marker argument only serves to
   * pick kind 24, which also sets the controller's q flag under its lock, instead of kind 23.
   */
  public DelegatingRunnable(ControllerOwner command, ConstructorMarker unused) {
    this.kind = 24;
    this.payload = command;

  }

  public DelegatingRunnable(WrapperHandle wrapper) {
    this.kind = 21;
    this.payload = wrapper;
  }

  public DelegatingRunnable(AdLoadCallbackHolder loadAdTask) {
    this.kind = 13;
    this.payload = loadAdTask;
  }

  public DelegatingRunnable(wp task) {
    this.kind = 9;
    this.payload = task;
  }

  public DelegatingRunnable(c7_2 stopLoadingTask) {
    this.kind = 14;
    this.payload = stopLoadingTask;
  }

  public DelegatingRunnable(rd_2 runnable) {
    this.kind = 15;
    this.payload = runnable;
  }

  public DelegatingRunnable(k1_2 videoListenerTask) {
    this.kind = 10;
    this.payload = videoListenerTask;
  }

  public DelegatingRunnable(b_2 request) {
    this.kind = 3;
    this.payload = request;
  }

  public DelegatingRunnable(com.google.android.gms.ads.internal.util.n_2 utilTask) {
    this.kind = 5;
    this.payload = utilTask;
  }

  public DelegatingRunnable(AdLoadTask adLoadTask) {
    this.kind = 25;
    this.payload = adLoadTask;
  }

  public DelegatingRunnable(com.google.android.gms.internal.ads.k_2 component) {
    this.kind = 6;
    this.payload = component;
  }

  public DelegatingRunnable(Releasable releasable) {
    this.kind = 7;
    this.payload = releasable;
  }

  public DelegatingRunnable(TaggedHolder secretRunnable) {
    this.kind = 8;
    this.payload = secretRunnable;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        n_2 period = (n_2) payload;
        SeekInfo seekInfo = period.y;
        // Proceeds only while E is false, and E is set true below, so the setup happens once and
        // later runs fall through to the return; it also needs the seek info present, D set and T
        // false.
        if (!period.T && !period.E && period.D && seekInfo != null) {
          // Wait until every sample queue knows its format.
          for (androidx.media2.exoplayer.external.source.q_2 queue : period.A) {
            if (queue.k() == null) {
              // Returns before any period state changes, so a later run repeats the whole check
              // once every queue reports a format.
              return;
            }
          }
          ConditionLatch condition = period.t;
          synchronized (condition) {
            condition.open = false;
          }
          int length = period.A.length;
          TrackGroup[] groups = new TrackGroup[length];
          boolean[] audioOrVideo = new boolean[length];
          period.M = seekInfo.getDurationUs();
          for (int index = 0; index < length; index++) {
            Format format = period.A[index].k();
            String mimeType = format.q;
            boolean audio = MimeTypeChecks.isAudio(mimeType);
            boolean audioVideo = audio || MimeTypeChecks.isVideo(mimeType);
            audioOrVideo[index] = audioVideo;
            // G is OR-ed with each track's result, so it ends true when any track is audio or
            // video or it was already true; audio plus text gives true, text alone leaves it
            // unchanged.
            period.G = audioVideo | period.G;
            IcyHeaders icyHeaders = period.z;
            if (icyHeaders != null) {
              // ICY metadata is merged into the format's existing metadata, or becomes its only
              // metadata when it has none, for audio tracks and for tracks whose C entry has b
              // set.
              if (audio || period.C[index].b) {
                Metadata metadata = format.o;
                Metadata merged = metadata == null ? new Metadata(icyHeaders) : metadata.a(icyHeaders);
                format = format.a(format.t, merged);
              }
              // Take the bitrate from the ICY headers when the audio format has none.
              if (audio && format.m == -1) {
                int bitrate = icyHeaders.i;
                if (bitrate != -1) {
                  // Copies every field unchanged except the fifth constructor argument, which
                  // takes the header bitrate; for example an audio format with m of -1 and a
                  // header value of 128000 gets 128000 there.
                  format = new Format(format.i, format.j, format.k, format.l, bitrate, format.n,
                          format.o, format.p, format.q, format.r, format.s, format.t, format.u,
                          format.v, format.w, format.x, format.y, format.z, format.B, format.A,
                          format.C, format.D, format.E, format.F, format.G, format.H, format.I,
                          format.J, format.K);
                }
              }
            }
            groups[index] = new TrackGroup(format);
          }
          // H is 7 only when N is -1 and the duration equals -9223372036854775807 (Long.MIN_VALUE
          // + 1); every other combination gives 1.
          period.H = period.N == -1L && seekInfo.getDurationUs() == -9223372036854775807L ? 7 : 1;
          period.F = new n_2.d_2(seekInfo, new TrackGroupArray(groups), audioOrVideo);
          // Set before the listener and callback run, so a run that starts during those calls
          // skips the setup.
          period.E = true;
          n_2.c_2 listener = period.n;
          long durationUs = period.M;
          boolean seekable = seekInfo.isSeekable();
          ((o_2) listener).r(durationUs, seekable);
          androidx.media2.exoplayer.external.source.k_2.a_2 callback = period.x;
          // Throws NullPointerException when no callback is set, after E is already true and the
          // listener has been called.
          Objects.requireNonNull(callback);
          callback.i(period);
          return;
        }
        return;
      }
      case 1:
        ((androidx.media2.exoplayer.external.source.hls.h_2) payload).B();
        return;
      case 2:
        ((androidx.media2.exoplayer.external.source.hls.f_2) payload).p();
        return;
      case 3:
        ((b_2) payload).g4();
        return;
      case 4: {
        WorkerTask task = (WorkerTask) payload;
        Thread.currentThread();
        Objects.requireNonNull(task).perform();
        return;
      }
      case 5:
        ((com.google.android.gms.ads.internal.util.n_2) payload).f();
        return;
      case 6:
        ((com.google.android.gms.internal.ads.k_2) payload).u();
        return;
      case 7: {
        com.google.android.gms.internal.ads.k_2 component = (com.google.android.gms.internal.ads.k_2) payload;
        for (com.google.android.gms.internal.ads.l_2 part : component.x) {
          part.m(true);
          if (part.A != null) {
            part.A = null;
            part.f = null;
          }
        }
        qc_2 controller = component.q;
        if (controller.k != null) {
          controller.k = null;
        }
        controller.l = null;
        return;
      }
      case 8: {
        int ignored = InitTrigger.value;
        return;
      }
      case 9:
        break;
      case 10: {
        k1_2 task = (k1_2) payload;
        if (!task.N) {
          task.w.a(task);
        }
        break;
      }
      case 11:
        z1_2 appStateMonitor = (z1_2) payload;
        // The flag test and update happen under k's monitor, so two runs on different threads
        // cannot both see l true and notify the listeners twice.
        synchronized (appStateMonitor.k) {
          if (appStateMonitor.l && appStateMonitor.m) {
            appStateMonitor.l = false;
            DebugLog.info("App went background");
            for (ForegroundListener listener : appStateMonitor.n) {
              // Each listener gets its own try, so one that throws is logged and the remaining
              // listeners are still called.
              try {
                listener.onForegroundChanged(false);
              } catch (Exception exception) {
                DebugLog.error("", exception);
              }
            }
          } else {
            DebugLog.info("App is still foreground");
          }
        }
        return;
      case 12:
        q2_2.d((q2_2) payload);
        return;
      case 13:
        // The listener field is read again inside the try; the code passed is 1, and a
        // RemoteException is only logged.
        if (((AdLoadCallbackHolder) payload).listener != null) {
          try {
            ((AdLoadCallbackHolder) payload).listener.onAdFailedToLoad(1);
          } catch (RemoteException e) {
            DebugLog.warn("Could not notify onAdFailedToLoad event.", e);
          }
        }
        return;
      case 14: {
        w9_2 listener = ((c7_2) payload).i;
        if (listener != null) {
          try {
            // An immutable empty list is passed; a RemoteException from the call is logged and not
            // rethrown.
            listener.Z1(Collections.emptyList());
          } catch (RemoteException e) {
            DebugLog.warn("Could not notify onComplete event.", e);
          }
        }
        return;
      }
      case 15:
        if (((rd_2) payload) != null) {
          try {
            ((rd_2) payload).z(1);
          } catch (RemoteException e) {
            DebugLog.remoteError("#007 Could not call remote method.", e);
          }
        }
        return;
      case 16: {
        r9_2 holder = (r9_2) payload;
        if (holder.a != null) {
          holder.a.c();
          // Flushes binder commands queued by the current thread to the kernel driver, so the call
          // just above goes out without waiting for the thread's next binder transaction.
          Binder.flushPendingCommands();
        }
        return;
      }
      case 17:
        ((DeferredAction) payload).perform();
        return;
      case 18:
        ((ScheduledUpdate) payload).apply();
        return;
      case 19: {
        ue_2 videoView = (ue_2) payload;
        String[] noArgs = new String[0];
        int ignored = ue_2.A;
        videoView.c("surfaceDestroyed", noArgs);
        return;
      }
      case 20: {
        String eventValue = (String) payload;
        int ignored = jf_2.K;
        h7_2 reporter = AdsGlobals.instance.reportingHolder.get();
        // Values already in g are not reported again; the params map keeps insertion order, so
        // sdkVersion always comes before ue in what reporter.a receives.
        if (!reporter.g.contains(eventValue)) {
          LinkedHashMap<String, String> params = new LinkedHashMap<>();
          params.put("sdkVersion", reporter.f);
          params.put("ue", eventValue);
          reporter.b(reporter.a(reporter.b, params), null);
        }
        return;
      }
      case 21:
        AdsGlobals.instance.wrapperHandler.handle((WrapperHandle) payload);
        return;
      case 22:
        ((wf_2) payload).a();
        return;
      case 23:
        ((ControllerOwner) payload).holder.controller.a();
        return;
      case 24: {
        yf_2 controller = ((ControllerOwner) payload).holder.controller;
        // b() and the q update happen within one hold of the controller's monitor, so another
        // thread locking the same controller never sees b() done with q still unset.
        synchronized (controller) {
          controller.b();
          controller.q = true;
        }
        return;
      }
      case 25: {
        AdLoadTask task = (AdLoadTask) payload;
        y8_2 listener = task.config.listener;
        if (listener != null) {
          try {
            // Any RemoteException from requestSource.get() or l3 is logged; other exceptions
            // propagate out of run().
            o5_2 request = task.requestSource.get();
            Context context = task.context;
            listener.l3(request, ObjectWrapper.wrap(context));
          } catch (RemoteException exception2) {
            DebugLog.error("RemoteException when notifyAdLoad is called", exception2);
          }
        }
        return;
      }
      case 26: {
        // getAndSet(null) takes the Runnable and clears the slot in one atomic step, so when
        // several instances share the reference or run on different threads, the stored Runnable
        // runs at most once.
        Runnable pending = (Runnable) ((AtomicReference) payload).getAndSet(null);
        if (pending != null) {
          pending.run();
        }
        return;
      }
      case 27:
        ((PendingRunner) payload).runPending();
        return;
      case 28:
        ch c2 = (ch) payload;
        // The spacer view is created lazily, once, with a width of MATCH_PARENT and a height
        // of 0.
        if (c2.o == null) {
          c2.o = new View(c2.l.getContext());
          c2.o.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        }
        // addView is called only when l is not already the spacer's parent, so repeated runs do
        // not attach it twice.
        if (c2.l != c2.o.getParent()) {
          c2.l.addView(c2.o);
        }
        return;
      default: {
        AdsInitializer initializer = (AdsInitializer) payload;
        InitReporter reporter = initializer.reporter;
        // Reporter state is checked and changed under its monitor, so the reported test and the
        // reported update cannot interleave across threads.
        synchronized (reporter) {
          Flag<Boolean> enabledFlag = Flags.reportInitFinished;
          FlagRegistry registry = FlagRegistry.instance;
          if (registry.store.get(enabledFlag).booleanValue()) {
            Flag<Boolean> suppressFlag = Flags.skipInitFinishedReport;
            // Report "init_finished" once, flushing all queued events with it.
            if (!registry.store.get(suppressFlag).booleanValue() && !reporter.reported) {
              // The init_finished event is appended last, so in the single pass below the sink
              // receives the earlier queued events first and this one at the end.
              Map<String, String> params = reporter.baseParams();
              params.put("action", "init_finished");
              reporter.pendingEvents.add(params);
              for (Map<String, String> event : reporter.pendingEvents) {
                reporter.sink.send(event);
              }
              reporter.reported = true;
            }
          }
        }
        // Listener dispatch and the initialized flag sit outside the lock and after the flag
        // checks, so they happen on every run of this branch whether or not the event was
        // reported.
        initializer.listenerSet.dispatch(ListenerCalls::invoke);
        initializer.initialized = true;
        return;
      }
    }
  }

}
