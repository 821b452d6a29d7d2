package ads.debug;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.b_2;
import globals.AdsGlobals;
import logging.DebugLog;

/**
 * Runnable whose run() picks one of four actions on the owner by mode; any mode other than 0, 1 or
 * 2 takes the default branch.
 */
public final class DebugTask implements Runnable {
  /**
   * Determines which method will execute
   */
  public final int mode;

  public final TouchListener owner;

  /**
   * Every branch stores the same owner, so mode only affects run(), not construction.
   */
  public DebugTask(final TouchListener owner, final int mode){
    this.mode = mode;
    switch (mode) {
      case 0:
        this.owner = owner;
        break;
      case 1:
        this.owner = owner;
        break;
      case 2:
        this.owner = owner;
        break;
      default:
        this.owner = owner;
        break;
    }
  }



  @Override
  public final void run() {
    switch (mode) {
      case 0:
        // owner is TouchListener
        final TouchListener touchListener = owner;
        touchListener.d(touchListener.context);
        return;
      case 1:
        // owner is TouchListener
        final TouchListener owner1 = owner;
        linkDevice(owner1);
        return;
      case 2:
        // owner is TouchListener
        final TouchListener owner2 = owner;
        callDebugLinker(owner2);
        return;
      default:
        // owner is TouchListener
        final TouchListener owner3 = owner;
        callDebugLinkerByDefault(owner3);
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
    // Captured before b() so the label step below runs only on a transition from unlinked to
    // linked.
    final boolean wasLinked = debugLinker.h();
    final boolean linked = debugLinker.b(context, signal, url);
    // The result is written under the linker's lock on its field a, so other threads reading d see
    // a consistent value.
    synchronized (debugLinker.a) {
      debugLinker.d = linked;
    }
    if (debugLinker.h()) {
      // An empty or null label skips e() even on a fresh link.
      if (!wasLinked && !TextUtils.isEmpty(label)) {
        debugLinker.e(context, url, label, signal);
      }
      DebugLog.info("Device is linked for debug signals.");
      debugLinker.i(context, "The device is successfully linked for troubleshooting.", false, true);
    }
    else {
      debugLinker.c(context, signal, url);
    }
  }
}
