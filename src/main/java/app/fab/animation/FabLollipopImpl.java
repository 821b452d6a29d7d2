/*
 * Drives the elevation and translation Z of the button view s, overriding d_2. On API levels other
 * than 21, j installs a StateListAnimator on s that animates both properties per drawable state.
 * On API 21, i sets them by hand from the inherited fields d, e and f. d fills the given rect
 * according to the same two flags that o checks.
 */
package app.fab.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import material.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class FabLollipopImpl extends d_2
   {
   public FabLollipopImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate)
      {
      super(view, shadowViewDelegate);
      }

   @Override
   public float c() {
      return s.getElevation();
   }

   @Override
   public void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
      int sdk = Build.VERSION.SDK_INT;
      // API 21 gets no state list animator, so on that level i applies the values instead.
      if (sdk == 21) {
         s.refreshDrawableState();
      } else {
         // A StateListAnimator plays the first entry whose state spec matches, so the order of
         // addState calls sets the priority. y takes the pressed offset; z, A and B take the
         // hovered or focused one.
         StateListAnimator stateListAnimator = new StateListAnimator();
         stateListAnimator.addState(y, createElevationAnimator(elevation, pressedTranslationZ));
         stateListAnimator.addState(z, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
         stateListAnimator.addState(A, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
         stateListAnimator.addState(B, createElevationAnimator(elevation, hoveredFocusedTranslationZ));

         // For state C the steps play in sequence: elevation jumps at once, then translation Z
         // eases to 0 over 100 ms. On API 22 to 24 a 100 ms step to the translation Z that s had
         // when j ran comes first.
         AnimatorSet set = new AnimatorSet();
         List<Animator> animators = new ArrayList<>();

         ObjectAnimator xAnimator = ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0L);
         animators.add(xAnimator);

         if (sdk >= 22 && sdk <= 24) {
            ImageButton button = s;
            ObjectAnimator translationZAnimator = ObjectAnimator.ofFloat(button, View.TRANSLATION_Z, button.getTranslationZ())
                  .setDuration(100L);
            animators.add(translationZAnimator);
         }

         ObjectAnimator zAnimator = ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, 0.0f).setDuration(100L);
         animators.add(zAnimator);

         set.playSequentially(animators.toArray(new Animator[0]));
         set.setInterpolator(x);
         stateListAnimator.addState(C, set);

         stateListAnimator.addState(D, createElevationAnimator(0.0F, 0.0F));
         s.setStateListAnimator(stateListAnimator);
         }

      if (o()) {
         s();
         throw null;
      }
   }

   @Override
   public void g() {
      // No op
   }

   @Override
   public void r() {
      // No op
   }

   @Override
   public boolean o() {
      // True when the r flag reached through t is set or q() returns false; d branches on the same
      // two conditions.
      return ((FloatingActionButton.b_2) t).this$0.r || !q();
   }

   @Override
   public void i(int[] stateSet) {
      // Without j's animator, API 21 needs these values set directly. Disabled gives 0 for both.
      // Otherwise elevation is d, and translation Z is f when pressed, e when focused or hovered,
      // else 0.
      if (Build.VERSION.SDK_INT == 21) {
         if (s.isEnabled()) {
            s.setElevation(d);
            if (s.isPressed()) {
               s.setTranslationZ(f);
            } else if (!s.isFocused() && !s.isHovered()) {
               s.setTranslationZ(0.0F);
            } else {
               s.setTranslationZ(e);
            }
         } else {
            s.setElevation(0.0F);
            s.setTranslationZ(0.0F);
         }
      }
   }

   @Override
   public void n(ColorStateList tintList) {
      // No op
   }

   @Override
   public void d(Rect rect) {
      if(((FloatingActionButton.b_2) t).this$0.r)
         {
         super.d(rect);
         }
      else if(!this.q())
         {
         // Each side gets minus half the size, and integer division truncates toward zero: a size
         // of 57 gives (0 - 57) / 2 = -28.
         int minPadding = (0 - s.getSizeDimension()) / 2;
         rect.set(minPadding, minPadding, minPadding, minPadding);
         }
      else
         {
         rect.set(0, 0, 0, 0);
         }
      }

   @Override
   public void h() {
      s();
      throw null;
   }

   /**
    * Elevation is set instantly (0 ms) while translation Z animates alongside it over 100 ms, both
    * using the shared interpolator x.
    */
   public final Animator createElevationAnimator(float elevation, float translationZ) {
      AnimatorSet set = new AnimatorSet();
      set.play(ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0L))
         .with(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, translationZ).setDuration(100L));
      set.setInterpolator(x);
      return set;
      }
   }
