/*
 * Defines NONE as 0 and queries its class loader when initialized.
 */
package app.binder.support;

public final class BinderConstants
   {
   public static final int NONE = 0;

   static
      {
      BinderConstants.class.getClassLoader();
      }
   }
