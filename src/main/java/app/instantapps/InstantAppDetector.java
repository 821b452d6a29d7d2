/*
 * Reports whether the app behind the current binder call is an instant app, and wraps two
 * PackageManager lookups on the held context. When the caller has this process's own uid, the
 * answer is computed once per application context and kept in InstantAppCache's static fields
 * under that class's lock. For other callers it is looked up by uid on each call, with no caching.
 */
package app.instantapps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppDetector
   {
   @RecentlyNonNull
   public final Context context;

   public InstantAppDetector(@RecentlyNonNull Context context)
      {
      this.context = context;
      }

   @RecentlyNonNull
   public ApplicationInfo getApplicationInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException
      {
      return this.context.getPackageManager().getApplicationInfo(packageName, flags);
      }

   @RecentlyNonNull
   public PackageInfo getPackageInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException
      {
      return this.context.getPackageManager().getPackageInfo(packageName, flags);
      }

   public boolean isCallerInstantApp()
      {
      // Binder.getCallingUid also returns this process's uid outside a binder transaction, so
      // local calls take the cached path too.
      if(Binder.getCallingUid() == Process.myUid())
         {
         synchronized(InstantAppCache.class)
            {
            Context applicationContext = this.context.getApplicationContext();
            // The cache is used only when a value exists and was computed for this same
            // application context, compared by reference; any other context forces a recompute.
            if(InstantAppCache.appContext != null && InstantAppCache.isInstantApp != null && InstantAppCache.appContext == applicationContext)
               {
               return InstantAppCache.isInstantApp.booleanValue();
               }
            // The value is cleared first, so if the lookup below throws, the next call finds no
            // value and retries instead of reusing the old answer.
            InstantAppCache.isInstantApp = null;
            if(PlatformVersion.isAtLeastO())
               {
               InstantAppCache.isInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
               }
            else
               {
                  // Older platforms: the instant apps runtime class is only present inside an instant app
                  try
                     {
                     this.context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                     InstantAppCache.isInstantApp = Boolean.valueOf(true);
                     }
                  catch(ClassNotFoundException e)
                     {
                     InstantAppCache.isInstantApp = Boolean.valueOf(false);
                     }
               }

            // The context is recorded only after a value has been computed, which keys the cached
            // answer to this context.
            InstantAppCache.appContext = applicationContext;
            return InstantAppCache.isInstantApp.booleanValue();
            }
         }
      // When PlatformVersion.isAtLeastO() is false, or the calling uid has no package name, the caller is reported as
      // not an instant app.
      if(PlatformVersion.isAtLeastO())
         {
         String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
         if(nameForUid != null)
            {
            return this.context.getPackageManager().isInstantApp(nameForUid);
            }
         }
      return false;
      }
   }
