/*
 * Room database that exposes the DAOs for messages and friends; clearAllTables empties both
 * tables.
 */
package com.cydaro.messageprank.data.db.roomdb;

import androidx.room.RoomDatabase;

import app.dao.MessageDao;
import app.dao.FriendDao;

/**
 * The app's Room database: the Message and Friend tables, built by Database_Impl.
 */
public abstract class Database extends RoomDatabase {
    public abstract MessageDao messageDao();

    public abstract FriendDao friendDao();

    @Override
    public void clearAllTables() {
        // Must run off the main thread; otherwise this check throws.
        assertNotMainThread();
        // Both deletes share one transaction, so a failure leaves neither table half-cleared.
        // endTransaction in finally commits only when the transaction was marked successful.
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Message`");
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Friend`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
