/*
 * Serves many unrelated callback roles in one class: each constructor stores a target object and a
 * kind number, and methods shared by several roles switch on kind to choose how to cast the target
 * and what to call. Methods without a switch assume one target type: getReference needs the
 * HashMap from the marker constructor, addIf, addAll and build need the FlagSetBuilder of kind 21,
 * postResponse and postError need the HandlerExecutor of kind 22, and parseCaptions starts from
 * the list of kind 23. Calling a method that does not match the constructor's role fails with
 * ClassCastException, so each instance is meant for the role its constructor set up.
 */
package ads.bridge;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;

import app.dispatch3.DeliveryTask;
import logging.DebugLog;
import parsing.ByteReader;
import support.ConstructorMarker;

import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.internal.ads.zzal;
import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzjq;

import java.nio.charset.StandardCharsets;
import java.security.interfaces.ECPrivateKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/** An object that allows running actions over objects of many different types. */
public final class MultiTypeHandler
    implements com.google.android.gms.internal.ads.gp, MessageUpdater, com.google.android.gms.internal.ads.gl, com.google.android.gms.internal.ads.hk, ResultHandler, DatabaseTask, BuilderProvider, com.google.android.gms.internal.ads.ng, ViewProcessor, TimingListener {
  /**
   * Set once by each constructor and read only by the switching methods b, g, zza_7 and o; kinds a
   * switch does not name fall to its default branch.
   */
  public final int kind;
  public final Object target;

  /**
   * Kind 23 holds the shared SharedLists.DEFAULT list, which parseCaptions returns when a packet
   * has no tag 134 descriptor.
   */
  public MultiTypeHandler(int ignored) {
    this.kind = 23;
    ReadOnlyList<Object> list = com.google.android.gms.internal.ads.nn.j;
    com.google.android.gms.internal.ads.nn<Object> empty = SharedLists.DEFAULT;
    this.target = empty;
  }

  public MultiTypeHandler(com.google.android.gms.internal.ads.zc_2 target) {
    this.kind = 0;
    this.target = target;
  }

  public MultiTypeHandler(com.google.android.gms.internal.ads.uj target) {
    this.kind = 5;
    this.target = target;
  }

  public MultiTypeHandler(Pair target) {
    this.kind = 4;
    this.target = target;
  }

  public MultiTypeHandler(com.google.android.gms.internal.ads.j2_2 target) {
    this.kind = 6;
    this.target = target;
  }

  public MultiTypeHandler(com.google.android.gms.internal.ads.bk target) {
    this.kind = 7;
    this.target = target;
  }

  public MultiTypeHandler(SessionController target) {
    this.kind = 8;
    this.target = target;
  }

  public MultiTypeHandler(EventLogger target) {
    this.kind = 9;
    this.target = target;
  }

  public MultiTypeHandler(AdEventPayload target) {
    this.kind = 10;
    this.target = target;
  }

  public MultiTypeHandler(com.google.android.gms.internal.ads.pk target) {
    this.kind = 11;
    this.target = target;
  }

  public MultiTypeHandler(com.google.android.gms.internal.ads.qk target) {
    this.kind = 12;
    this.target = target;
  }

  public MultiTypeHandler(RequestController target) {
    this.kind = 13;
    this.target = target;
  }

  public MultiTypeHandler(com.google.android.gms.internal.ads.dl target) {
    this.kind = 14;
    this.target = target;
  }

  public MultiTypeHandler(com.google.android.gms.internal.ads.il target) {
    this.kind = 15;
    this.target = target;
  }

  public MultiTypeHandler(ViewProcessor target) {
    this.kind = 16;
    this.target = target;
  }

  public MultiTypeHandler(ReportController target) {
    this.kind = 17;
    this.target = target;
  }

  public MultiTypeHandler(com.google.android.gms.internal.ads.qc_2 target) {
    this.kind = 18;
    this.target = target;
  }

  public MultiTypeHandler(ECPrivateKey target) {
    this.kind = 19;
    this.target = target;
  }

  public MultiTypeHandler(ReportingClient target) {
    this.kind = 2;
    this.target = target;
  }

  public MultiTypeHandler(DelayedBannerLoader target) {
    this.kind = 3;
    this.target = target;
  }

  public MultiTypeHandler(com.google.android.gms.internal.ads.f4_2 target) {
    this.kind = 1;
    this.target = target;
  }

  /**
   * Wrapping the handler lets postResponse and postError reach it and post delivery tasks to the
   * handler's thread.
   */
  public MultiTypeHandler(Handler handler) {
    this.kind = 22;
    this.target = new HandlerExecutor(handler);
  }

  /**
   * Kind 21 gets a FlagSetBuilder for addIf, addAll and build; every other value gets an empty
   * HashMap for getReference.
   */
  public MultiTypeHandler(int i, ConstructorMarker marker) {
    this.kind = i;
    if (i != 21) {
      this.target = new HashMap<>();
      return;
    }
    this.target = new FlagSetBuilder(1);
  }

  /**
   * Target must be the EventLogger of kind 9; elapsed time is now minus startTime, so a start of
   * 1000 read at 1250 logs 250, with the message passed last.
   */
  @Override
  public void reportError(int code, long startTime, String message) {
    ((EventLogger) this.target).logEvent(code, System.currentTimeMillis() - startTime, null, null, null, message);
  }

  /**
   * Uses the same elapsed computation as reportError, without a message.
   */
  @Override
  public void reportTiming(int code, long startTime) {
    ((EventLogger) this.target).logTiming(code, System.currentTimeMillis() - startTime);
  }

  @Override
  public void b(Object listener) throws RemoteException {
    // Kind 4 passes the pair's two strings to f0, kind 6 its j2_2 to S0 and kind 10 its payload to
    // X0; any other kind treats the target as an il and passes its i, cast to jl, and its j text
    // to onResult.
    switch (this.kind) {
      case 4:
        {
          Pair pair = (Pair) this.target;
          ((com.google.android.gms.internal.ads.t5_2) listener).f0((String) pair.first, (String) pair.second);
          return;
        }
      case 6:
        {
          com.google.android.gms.internal.ads.j2_2 value = (com.google.android.gms.internal.ads.j2_2) this.target;
          ((com.google.android.gms.internal.ads.m2_2) listener).S0(value);
          return;
        }
      case 10:
        {
          AdEventPayload payload = (AdEventPayload) this.target;
          ((com.google.android.gms.internal.ads.cd_2) listener).X0(payload);
          return;
        }
      default:
        {
          com.google.android.gms.internal.ads.il result = (com.google.android.gms.internal.ads.il) this.target;
          ResultListener resultListener = (ResultListener) listener;
          Object value = result.i;
          String text = result.j;
          resultListener.onResult((com.google.android.gms.internal.ads.jl) value, text);
          return;
        }
    }
  }

  /**
   * Each key gets one AtomicReference, created on the first request and returned on every later
   * one, so callers asking for the same key share one holder.
   */
  public AtomicReference getReference(String key) {
    synchronized (this) {
      if (!((Map) this.target).containsKey(key)) {
        AtomicReference reference = new AtomicReference<>();
        ((Map) this.target).put(key, reference);
      }
      // The read is locked too, so it never meets another key's insert resizing the map.
      return (AtomicReference) ((Map) this.target).get(key);
    }
  }

  /**
   * The flag is added only when condition is true; returning this lets calls chain.
   */
  public final MultiTypeHandler addIf(int flag, boolean condition) {
    FlagSetBuilder builder = (FlagSetBuilder) this.target;
    if (condition) {
      builder.add(flag);
    }
    return this;
  }

  public final MultiTypeHandler addAll(Commands commands) {
    FlagSetBuilder builder = (FlagSetBuilder) this.target;
    FlagSet flags = commands.flags;

    // Copies keys in index order; the size is re-read each pass, and c0_2.b receives the index and
    // size before each keyAt.
    for (int i = 0; i < flags.values.size(); i++) {
      com.google.android.gms.internal.ads.c0_2.b(i, flags.values.size());
      builder.add(flags.values.keyAt(i));
    }

    return this;
  }

  public final Commands build() {
    return new Commands(((FlagSetBuilder) this.target).build());
  }

  @Override
  public void g(Object response) {
    // Kind 0 hands the descriptor to the zc_2 client and logs a RemoteException rather than
    // throwing it; kind 3 runs the pending action; kinds 5, 7 and the default store the response
    // while holding the target's own lock, the same lock zza_7 takes to clear it.
    switch (this.kind) {
      case 0:
        {
          ParcelFileDescriptor descriptor = (ParcelFileDescriptor) response;
          try {
            ((com.google.android.gms.internal.ads.zc_2) this.target).x1(descriptor);
          } catch (RemoteException e) {
            DebugLog.error("Service can't call client", e);
          }
          return;
        }
      case 3:
        ((PendingAction) response).run();
        return;
      case 5:
        // The loaded value is stored in c before start() is called, both under the uj lock.
        synchronized ((com.google.android.gms.internal.ads.uj) this.target) {
          ((com.google.android.gms.internal.ads.uj) this.target).c = ((LoadedResource) response).value;
          ((LoadedResource) response).start();
          return;
        }
      case 7:
        {
          com.google.android.gms.internal.ads.bg_2 ad = (com.google.android.gms.internal.ads.bg_2) response;
          synchronized ((com.google.android.gms.internal.ads.bk) this.target) {
            // b() is called on any ad still held before q is replaced, so q keeps only the newest
            // ad.
            com.google.android.gms.internal.ads.bg_2 previous = ((com.google.android.gms.internal.ads.bk) this.target).q;
            if (previous != null) {
              previous.b();
            }
            com.google.android.gms.internal.ads.bk controller = (com.google.android.gms.internal.ads.bk) this.target;
            controller.q = ad;
            com.google.android.gms.internal.ads.if__2 adView = ad.i;
            // When present, the view gets the controller through B0; then an AdEventForwarder
            // built from ad, controller and controller.n is passed to controller.n.b, and ad.a()
            // runs last, after all wiring.
            if (adView != null) {
              adView.B0(controller);
            }
            controller.n.b(new AdEventForwarder(ad, controller, controller.n));
            ad.a();
            return;
          }
        }
      default:
        {
          // The default branch treats the target as qk: the nh is stored in o, and o.a() is then
          // called under the qk lock.
          com.google.android.gms.internal.ads.nh nh = (com.google.android.gms.internal.ads.nh) response;
          synchronized ((com.google.android.gms.internal.ads.qk) this.target) {
            ((com.google.android.gms.internal.ads.qk) this.target).o = nh;
            ((com.google.android.gms.internal.ads.qk) this.target).o.a();
            return;
          }
        }
    }
  }

  @Override
  public void zza_7() {
    // Kinds 7 and 12 clear the reference that g() set, under the same lock, so a clear cannot
    // interleave with a store; kind 5 only takes and releases its lock; any other kind sets the dl
    // loader's e to 1 and calls a() under its lock.
    switch (this.kind) {
      case 5:
        synchronized ((com.google.android.gms.internal.ads.uj) this.target) {
          return;
        }
      case 7:
        synchronized ((com.google.android.gms.internal.ads.bk) this.target) {
          ((com.google.android.gms.internal.ads.bk) this.target).q = null;
          return;
        }
      case 12:
        synchronized ((com.google.android.gms.internal.ads.qk) this.target) {
          ((com.google.android.gms.internal.ads.qk) this.target).o = null;
          return;
        }
      default:
        {
          com.google.android.gms.internal.ads.dl loader = (com.google.android.gms.internal.ads.dl) this.target;
          synchronized (loader) {
            loader.e = 1;
            loader.a();
            return;
          }
        }
    }
  }

  @Override
  public void o(Throwable th) {
    switch (this.kind) {
      case 0:
        try {
          com.google.android.gms.internal.ads.zc_2 client = (com.google.android.gms.internal.ads.zc_2) this.target;
          zzazm error = com.google.android.gms.internal.ads.p0_2.a(th);
          String message = th.getMessage();
          // Uses the throwable's own message unless it is null or empty, in which case the mapped
          // error's j text is sent with its i code.
          String text = (message == null || message.isEmpty()) ? error.j : th.getMessage();
          client.T0(new zzbb(text, error.i));
        } catch (RemoteException e2) {
          DebugLog.error("Service can't call client", e2);
        }
        return;
      default:
        {
          // Builds the error from the throwable and the current request state's details,
          // dispatches a FailureEvent to the listener, then passes error.i, the throwable and the
          // tag "DelayedBannerAd.onFailure" to fu.c.
          zzazm error = com.google.android.gms.internal.ads.p0_2.c(th, ((DelayedBannerLoader) this.target).requestState.get().details);
          ((EventDispatcher) ((DelayedBannerLoader) this.target).listener).dispatch(new FailureEvent(error, 0));
          com.google.android.gms.internal.ads.fu.c(error.i, th, "DelayedBannerAd.onFailure");
          return;
        }
    }
  }

  @Override
  public final JSONObject describe(View view) {
    throw null;
  }

  @Override
  public final void processChildren(View view, JSONObject jSONObject, ViewVisitor visitor, boolean z) {
    // Gathers the root views of ad sessions that are attached, shown and not under a fully
    // transparent ancestor. Each root is kept once, ordered by elevation and walked with the kind
    // 16 target; with no registry, nothing is walked.
    ArrayList list = new ArrayList<>();
    SessionRegistry registry = SessionRegistry.instance;
    if (registry != null) {
      Collection<AdSession> sessions = registry.sessions();
      int size = sessions.size();
      // Identity, not equals, decides whether a root was already seen; the capacity 2n+3 leaves
      // room for one root per session.
      IdentityHashMap identityHashMap = new IdentityHashMap<>(size + size + 3);

      nextSession:
      for (AdSession session : sessions) {
        View adView = session.getView();
        if (adView != null && adView.isAttachedToWindow() && adView.isShown()) {
          // Skips views that are hidden by a fully transparent ancestor.
          View current = adView;
          // The walk starts at the ad view itself, so a view with alpha 0 is skipped too, and ends
          // at the first parent that is not a View.
          while (current != null) {
            if (current.getAlpha() == 0.0F) {
              continue nextSession;
            }
            ViewParent parent = current.getParent();
            if (parent instanceof View) {
              current = (View) parent;
              continue;
            }
            current = null;
          }
          View rootView = adView.getRootView();
          if (rootView != null && !identityHashMap.containsKey(rootView)) {
            identityHashMap.put(rootView, rootView);
            float rootZ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? rootView.getZ() : 0.0F;
            // Keeps the root views sorted by their elevation.
            int index;
            int previous;
            // Moves left past roots with a greater Z and inserts after the last one whose Z is not
            // greater, so equal Z keeps arrival order: a root with Z 2 goes into [0, 2, 5] at
            // index 2. Before Lollipop every Z counts as 0, so roots keep arrival order.
            for (index = list.size(); index > 0; index = previous) {
              previous = index - 1;
              View other = (View) list.get(previous);
              if (!((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? other.getZ() : 0.0F) > rootZ)) {
                break;
              }
            }
            list.add(index, rootView);
          }
        }
      }
    }

    int size = list.size();
    // The list is in ascending Z, so lower roots are visited first.
    for (int i = 0; i < size; i++) {
      View rootView = (View) list.get(i);
      ViewProcessor processor = (ViewProcessor) this.target;
      ((TreeWalker) visitor).process(rootView, processor, jSONObject);
    }
  }

  @Override
  public final void update(MessageHolder holder) {
    // Target must be the f4_2 of kind 1.
    com.google.android.gms.internal.ads.f4_2 value = (com.google.android.gms.internal.ads.f4_2) this.target;

    MessageBuilder builder = holder.message.getConfig().toBuilder();

    // copyOnWrite runs before k3_2.y writes into builder.instance, and clearing the flag keeps it
    // from running again for this builder.
    if (builder.needsCopy) {
      builder.copyOnWrite();
      builder.needsCopy = false;
    }

    com.google.android.gms.internal.ads.k3_2.y(builder.instance, value);
    holder.set(builder);
  }

  @Override
  public AdComponentBuilder createBuilder(BuilderParams params) {
    // Target must be the pk of kind 11.
    return ((com.google.android.gms.internal.ads.pk) this.target).c(params);
  }

  public final void postResponse(com.google.android.gms.internal.ads.n_2<?> request, com.google.android.gms.internal.ads.wi response, Runnable runnable) {
    // q is set under the request's m lock; the request is then marked "post-response", and a
    // DeliveryTask with the response and runnable is posted to the kind 22 handler.
    synchronized (request.m) {
      request.q = true;
    }
    request.b("post-response");
    Executor executor = (Executor) this.target;
    DeliveryTask task = new DeliveryTask(request, response, runnable);
    ((HandlerExecutor) executor).handler.post(task);
  }

  public final void postError(com.google.android.gms.internal.ads.n_2<?> request, zzal zzal) {
    // Follows the postResponse path without setting q; the error is wrapped in a wi, and the task
    // gets no runnable.
    request.b("post-error");

    com.google.android.gms.internal.ads.wi wi = new com.google.android.gms.internal.ads.wi(zzal);
    Executor executor = (Executor) this.target;
    DeliveryTask task = new DeliveryTask(request, wi, null);
    ((HandlerExecutor) executor).handler.post(task);
  }

  @Override
  public final Object apply(Object database) {
    // Target must be the ReportingClient of kind 2; after the database write, null is returned.
    ReportingClient client = (ReportingClient) this.target;
    SignalDatabase.write((SQLiteDatabase) database, client);
    return null;
  }

  /** Reads caption service descriptors (tag 134) into caption formats. */
  public final List<zzjq> parseCaptions(com.google.android.gms.internal.ads.f0_2 packet) {
    ByteReader reader = new ByteReader((byte[]) packet.k, 1);
    // The kind 23 target list is returned unchanged when no tag 134 descriptor appears, including
    // for an empty packet.
    List list = (List) this.target;

    while (reader.bytesLeft() > 0) {
      int tag = reader.readUnsignedByte();
      int length = reader.readUnsignedByte();
      // end is fixed before the body is read, so setPosition(end) moves past the whole descriptor,
      // skipping other tags and any unread bytes.
      int end = reader.position() + length;

      if (tag == 134) {
        ArrayList arrayList = new ArrayList<>();
        // Each tag 134 descriptor starts a fresh list, so when several appear only the last one's
        // formats are returned.
        list = arrayList;
        // Only the low five bits count: a byte 0xE2 gives 2 entries.
        int count = reader.readUnsignedByte() & 0x1f;
        for (int i = 0; i < count; i++) {
          String language = reader.readString(3, StandardCharsets.UTF_8);
          int type = reader.readUnsignedByte();
          int digital = type & 0x80;
          int channel;
          String mimeType;
          // Bit 0x80 set selects CEA-708 with the channel in the low six bits, so type 0xC5 gives
          // channel 5; otherwise CEA-608 with channel 1.
          if (digital != 0) {
            channel = type & 0x3f;
            mimeType = "application/cea-708";
          } else {
            mimeType = "application/cea-608";
            channel = 1;
          }
          byte flags = (byte) reader.readUnsignedByte();
          // Each entry takes six bytes: three for language, then the type, the flags and one
          // skipped byte.
          reader.skipBytes(1);

          // A CEA-708 format carries one init byte, 1 when flag bit 0x40 is set and 0 otherwise; a
          // CEA-608 format carries none.
          List initData = digital != 0
              ? Collections.singletonList((flags & 0x40) != 0 ? new byte[]{1} : new byte[]{0})
              : null;

          FormatBuilder format = new FormatBuilder();
          format.mimeType = mimeType;
          format.language = language;
          format.channel = channel;
          format.initData = initData;
          arrayList.add(new zzjq(format));
        }
      }
      reader.setPosition(end);
    }
    return list;
  }
}
