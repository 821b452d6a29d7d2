package ads.bridge;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the Google Mobile Ads offline signal database as the decompiled copies name it (GMA isn't served). */
public final class SignalDatabase {
    public static void write(SQLiteDatabase database, ReportingClient client) {
    }
}
