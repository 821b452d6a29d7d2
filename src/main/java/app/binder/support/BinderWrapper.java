/*
 * Wraps a given IBinder as an IInterface, and asBinder returns that same binder object.
 */
package app.binder.support;

import android.os.IBinder;
import android.os.IInterface;

public class BinderWrapper implements IInterface
   {
   public final IBinder remote;

   public BinderWrapper(IBinder remote)
      {
      this.remote = remote;
      }

   @Override
   public final IBinder asBinder()
      {
      return this.remote;
      }
   }
