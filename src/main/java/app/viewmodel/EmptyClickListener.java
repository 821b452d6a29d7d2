package app.viewmodel;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
  /**
   * Stateless, so one shared instance serves every dialog that uses it.
   */
  public static final EmptyClickListener INSTANCE = new EmptyClickListener();

  @Override public final void onClick(DialogInterface dialog, int which) {
  }
}
