package ads.bridge;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the Google Mobile Ads offline database schema step as the decompiled copies name it (GMA isn't served). */
public class SchemaUpdater {
    public static void update(SQLiteDatabase database, String tableName) {
    }
}
