/*
 * Static cache that InstantAppDetector reads and writes under this class's lock.
 */
package app.instantapps;

import android.content.Context;

public class InstantAppCache
   {
      public static Boolean isInstantApp = null;
      public static Context appContext = null;
   }
