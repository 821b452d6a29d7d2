package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for a Google Mobile Ads internal (minified gl; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface gl {
    default void b_5(SQLiteDatabase database) {
    }
}
