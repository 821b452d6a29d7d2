/*
 * Lazily creates one shared InstantAppDetector under INSTANCE's lock. Only the first call's
 * context is used, replaced by its application context when that is non-null, and later calls
 * return the same detector.
 */
package app.instantapps;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class InstantAppDetectorHolder
   {
   public static InstantAppDetectorHolder INSTANCE = new InstantAppDetectorHolder();

   public InstantAppDetector detector = null;

   @RecentlyNonNull
   public static InstantAppDetector getInstance(@RecentlyNonNull Context context)
      {
      synchronized(INSTANCE)
         {
         if(INSTANCE.detector == null)
            {
            if(context.getApplicationContext() != null)
               {
               context = context.getApplicationContext();
               }
            INSTANCE.detector = new InstantAppDetector(context);
            }

         return INSTANCE.detector;
         }
      }
   }
