/*
 * Sizes and places a single ad child, the first child, centered within this view group. onMeasure
 * measures that child, or uses the ad size in pixels when the child is missing or GONE. It then
 * raises the result to the suggested minimum and fits it to the parent's spec. onLayout runs after
 * measuring and reads only the child's measured width and height.
 */
package app.adview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import logging.DebugLog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class AdContainerView extends ViewGroup{

  protected AdContainerView() {
    super(null);
  }

  // The accessors and mutators below are stubs that always throw a NullPointerException.

  @RecentlyNonNull
  public AdListener getAdListener() {
    throw null;
  }

  @RecentlyNullable
  public AdSize getAdSize() {
    throw null;
  }

  @RecentlyNonNull
  public String getAdUnitId() {
    throw null;
  }

  public void setAdListener(@RecentlyNonNull AdListener adListener) {
    throw null;
  }

  public void setAdSize(@RecentlyNonNull AdSize adSize) {
    throw null;
  }

  public void setAdUnitId(@RecentlyNonNull String adUnitId) {
    throw null;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    final View child = getChildAt(0);
    if (child == null || child.getVisibility() == GONE) {
      return;
    }
    final int width = child.getMeasuredWidth();
    final int height = child.getMeasuredHeight();
    // The single child is centered within this view.
    int childLeft = (r - l - width) / 2;
    int childTop = (b - t - height) / 2;
    // The offsets are relative to this view, so a 320-wide view holding a 300-wide child gives
    // left 10 and right 310. Odd slack is rounded down by the integer division. A child wider than
    // the view gets a negative left and overflows both sides equally.
    child.layout(childLeft, childTop, childLeft + width, childTop + height);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    final View child = getChildAt(0);
    if (child == null || child.getVisibility() == GONE) {
      // Without a visible child, fall back to the size of the ad.
      AdSize adSize = null;
      try {
        adSize = getAdSize();
      } catch (NullPointerException e) {
        // getAdSize() may throw a NullPointerException.
        DebugLog.log("Unable to retrieve ad size.", e);
      }

      // If the size lookup fails or returns null, width and height stay 0 and only the minimums
      // below apply.
      if (adSize != null) {
        final Context context = getContext();
        width = adSize.getWidthInPixels(context);
        height = adSize.getHeightInPixels(context);
      }
    } else {
      // measureChild takes this view's padding and the child's layout params into account before
      // the child's size is read back.
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    }

    width = Math.max(width, getSuggestedMinimumWidth());
    height = Math.max(height, getSuggestedMinimumHeight());

    // resolveSize lets an EXACTLY spec override the computed size and caps it at an AT_MOST limit.
    setMeasuredDimension(resolveSize(width, widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

}
