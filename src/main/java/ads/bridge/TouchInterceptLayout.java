/*
 * Wraps one view in a FrameLayout that fills its parent and passes every intercepted touch to a
 * listener without taking it from the children. On removeAllViews it destroys the removed if__2
 * children.
 */
package ads.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import ads.debug.TouchListener;

import java.util.ArrayList;
import java.util.List;

public final class TouchInterceptLayout extends FrameLayout {
  public final TouchListener listener;

  public TouchInterceptLayout(Context context, View view, TouchListener listener) {
    super(context);
    setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(view);
    this.listener = listener;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    // Reports the touch but never takes it from the children.
    listener.onTouch(ev);
    return false;
  }

  @Override
  public final void removeAllViews() {
    // Children are collected first because getChildAt cannot reach them once they are detached;
    // destroy runs only after they are removed.
    List<com.google.android.gms.internal.ads.if__2> views = new ArrayList<>();

    for (int i = 0; i < getChildCount(); i++) {
      View view = getChildAt(i);
      if (view != null && view instanceof com.google.android.gms.internal.ads.if__2) {
        views.add((com.google.android.gms.internal.ads.if__2) view);
      }
    }
    super.removeAllViews();

    int size = views.size();
    for (int i = 0; i < size; i++) {
      views.get(i).destroy();
    }
  }
}
