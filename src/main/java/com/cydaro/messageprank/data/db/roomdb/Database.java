package com.cydaro.messageprank.data.db.roomdb;

import androidx.room.RoomDatabase;

import app.dao.BlockStore;
import app.dao.ItemStore;

/**
 * The app's Room database: the Message and Friend tables, built by Database_Impl.
 */
public abstract class Database extends RoomDatabase {
    public abstract BlockStore messageDao();

    public abstract ItemStore friendDao();

    @Override
    public void clearAllTables() {
        assertNotMainThread();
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
