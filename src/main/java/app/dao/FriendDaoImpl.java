/*
 * Stores and loads Friend rows through Room. The constructor builds an insert adapter and a delete
 * adapter on the shared RoomDatabase. insert and delete run those adapters inside a transaction.
 * loadAll and observeById build a SELECT and turn each cursor row into a Friend. insert and delete
 * hand back deferred Rx types whose work runs only on subscription and refuses the main thread.
 * loadAll runs at once on the caller's thread. observeById yields a Single that fails when no row
 * has the id.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import model.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Store for `Friend` rows, mapping each row to a `Friend` with the columns name, avatar,
 * startTime and _id.
 */
public final class FriendDaoImpl implements FriendDao {
    /**
     * The database that the adapters, queries and transactions of this DAO all run against; every
     * begin/end transaction pair in this class uses it.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<Friend> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Friend> deletionAdapter;

    public FriendDaoImpl(RoomDatabase database) {
        db = database;
        // The four `?` placeholders are filled by position in bind(), so the column list in the SQL
        // and the index order there must change together.
        insertionAdapter = new EntityInsertionAdapter<Friend>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row whose key already exists overwrite the stored one.
                // nullif(?, 0) turns an id of 0 into NULL, so a Friend with id 0 is not stored
                // under key 0, while one with id 5 writes or replaces row 5.
                return "INSERT OR REPLACE INTO `Friend` (`name`,`avatar`,`startTime`,`_id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Friend entity) {
                // A null name or avatar is bound with bindNull() instead of bindString(), so the row stores SQL
                // NULL rather than a string.
                if (entity.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.name);
                }
                if (entity.avatar == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.avatar);
                }
                // startTime and id are primitives bound with bindLong(), so these two positions
                // are never NULL; id sits at position 4 to line up with nullif(?, 0).
                statement.bindLong(3, entity.startTime);
                statement.bindLong(4, entity.id);
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<Friend>(database) {
            @Override
            public String createQuery() {
                // Only the id is matched, so the other fields of the Friend passed in play no
                // part; an id with no row deletes nothing and raises no error.
                return "DELETE FROM `Friend` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Friend entity) {
                statement.bindLong(1, entity.id);
            }
        };
    }

    // Deletes the friend row with the entity's id.
    @Override
    public Completable delete(Friend friend) {
        // Completable.fromCallable defers this body, so nothing touches the database until the
        // Completable is subscribed, and each subscription runs it once.
        Callable callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                RoomDatabase database = db;

                // Throws when called on the main thread unless the database was built to allow
                // main-thread queries, so subscribers must run this on a background scheduler.
                database.assertNotMainThread();

                database.beginTransaction();

                // setTransactionSuccessful() runs only if handle() finished without throwing, while
                // endTransaction() runs in the finally block either way, so a failed delete never
                // reaches setTransactionSuccessful().
                try {
                    deletionAdapter.handle(friend);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                // A Callable<Void> has to return something, and null is the only Void value;
                // Completable ignores it and only signals completion or the error.
                return null;
            }
        };
        return Completable.fromCallable(callable);
    }

    @Override
    public List<Friend> loadAll() {
        // The condition 1 = 1 holds for every row, so the query returns the whole table, with no
        // ORDER BY and thus no promised order.
        String _sql = "SELECT * FROM Friend where 1 = 1";
        // Takes a query object from Room's pool with no arguments to bind; the finally block
        // releases it, so it must not be used after this method returns.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Indexes are looked up by column name once, before the loop; getColumnIndexOrThrow
            // throws if a column is absent from the result.
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            // Sized from the row count; an empty table gives an empty list, never null.
            List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Friend _item;
                final String name;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    name = null;
                } else {
                    name = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                final long startTime;
                startTime = _cursor.getLong(_cursorIndexOfStartTime);
                // The constructor takes only name, avatar and startTime, so the key is copied onto
                // the object after it is built.
                _item = new Friend(name, _tmpAvatar, startTime);
                _item.id = _cursor.getLong(_cursorIndexOf_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<Friend> observeById(final long id) {
        String _sql = "SELECT * FROM Friend Where _id =?";
        // One argument slot; the id is bound now, when the Single is created, not when it is
        // subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // RxRoom.createSingle runs call() on each subscription and emits its return value or its
        // exception.
        return RxRoom.createSingle(new Callable<Friend>() {
            @Override
            public void finalize() {
                // The statement is released here rather than in call()'s finally, so it stays
                // bound across subscriptions; call() closes only its cursor.
                _statement.release();
            }

            @Override
            public Friend call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    Friend _result;
                    // Only the first row is read; with no row, _result is left null and handled
                    // below.
                    if (_cursor.moveToFirst()) {
                        final String name;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            name = null;
                        } else {
                            name = _cursor.getString(_cursorIndexOfName);
                        }
                        final String avatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            avatar = null;
                        } else {
                            avatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final long startTime;
                        startTime = _cursor.getLong(_cursorIndexOfStartTime);
                        _result = new Friend(name, avatar, startTime);
                        _result.id = _cursor.getLong(_cursorIndexOf_id);
                    } else {
                        _result = null;
                    }
                    // A Single in RxJava 2 cannot emit null, so a missing id becomes an
                    // EmptyResultSetException error carrying the SQL text instead.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

        });
    }

    @Override
    public Single<Long> insert(Friend friend) {
        Callable<Long> callable = new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RoomDatabase database = db;

                database.assertNotMainThread();

                database.beginTransaction();

                // setTransactionSuccessful() is skipped if insertAndReturnId() throws, and
                // endTransaction() always runs, so the failure passes to the caller of call().
                try {
                    // insertAndReturnId runs the INSERT OR REPLACE and returns the row id SQLite
                    // reports for the written row, which the Single then emits.
                    long insertionResult = insertionAdapter.insertAndReturnId(friend);
                    db.setTransactionSuccessful();

                    return insertionResult;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return Single.fromCallable(callable);
    }
}
