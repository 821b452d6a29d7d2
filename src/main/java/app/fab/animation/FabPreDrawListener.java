package app.fab.animation;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

/** Updates the FAB implementation when the button's rotation has changed before a draw. */
public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener
   {
   public final d_2 fab;

   public FabPreDrawListener(d_2 fab)
      {
      this.fab = fab;
      }

   @Override
   public boolean onPreDraw() {
      float rotation = fab.s.getRotation();
      // Only a changed rotation triggers an update, and returning true never cancels the draw.
      if (fab.m != rotation) {
         fab.m = rotation;
         fab.r();
      }

      return true;
      }
   }
