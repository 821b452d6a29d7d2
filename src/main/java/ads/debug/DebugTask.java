/*
 * Runs one of several debug-linking actions, picked by an integer mode fixed at construction, when
 * executed as a Runnable; each action takes its context and inputs from the owning listener, and
 * every mode but 0 works on the shared debug linker in AdsGlobals.
 */
package ads.debug;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.b_2;
import globals.AdsGlobals;
import logging.DebugLog;

public final class DebugTask implements Runnable {
  /**
   * Determines which method will execute
   */
  public final int mode;

  public final TouchListener owner;

  /**
   * The mode only affects run(), not construction.
   */
  public DebugTask(final TouchListener owner, final int mode){
    this.mode = mode;
    this.owner = owner;
  }



  @Override
  public final void run() {
    // Mode 2 and any value other than 0 or 1 take identical paths, calling a with the owner's
    // context.
    switch (mode) {
      case 0:
        owner.d(owner.context);
        return;
      case 1:
        linkDevice(owner);
        return;
      case 2:
        callDebugLinker(owner);
        return;
      default:
        callDebugLinkerByDefault(owner);
    }
  }

  private static void callDebugLinkerByDefault(final TouchListener listener){
    AdsGlobals.instance.debugLinker.a(listener.context);
  }

  private static void callDebugLinker(final TouchListener listener){
    AdsGlobals.instance.debugLinker.a(listener.context);
  }

  private static void linkDevice(final TouchListener listener){
    final b_2 debugLinker = AdsGlobals.instance.debugLinker;
    final Context context = listener.context;
    final String signal = listener.signal;
    final String url = listener.key;
    final String label = listener.label;
    // Read before b runs, so e below fires only when h goes from false to true and a label is
    // present.
    final boolean wasLinked = debugLinker.h();
    final boolean linked = debugLinker.b(context, signal, url);
    // Stores b's result into d under a's monitor before h is read again.
    synchronized (debugLinker.a) {
      debugLinker.d = linked;
    }
    if (debugLinker.h()) {
      if (!wasLinked && !TextUtils.isEmpty(label)) {
        debugLinker.e(context, url, label, signal);
      }
      DebugLog.info("Device is linked for debug signals.");
      debugLinker.i(context, "The device is successfully linked for troubleshooting.", false, true);
    }
    else {
      // Reached when h is still false after the update; c gets the same signal and key that b
      // received.
      debugLinker.c(context, signal, url);
    }
  }
}
