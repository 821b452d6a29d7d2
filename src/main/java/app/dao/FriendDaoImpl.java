package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import c6.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch2.g_2;
import app.dispatch2.h_2;
import app.dispatch2.u_2;
import app.dispatch2.w_2;

import w2.f_2;

/**
 * Store for `Friend` rows, mapping each row to an `AppConfig` with the columns name, avatar,
 * startTime and _id.
 */
public final class FriendDaoImpl implements ItemStore {
    public final u_2 db;
    public final h_2<AppConfig> insertionAdapter;
    public final g_2<AppConfig> deletionAdapter;

    public FriendDaoImpl(u_2 database) {
        db = database;
        // The four `?` placeholders are filled by position in e(), so the column list in the SQL
        // and the index order there must change together.
        insertionAdapter = new h_2<AppConfig>(database) {
            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid for a
                // new entity. A non-zero id replaces the existing row with that id because of
                // INSERT OR REPLACE.
                return "INSERT OR REPLACE INTO `Friend` (`name`,`avatar`,`startTime`,`_id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(f_2 statement, AppConfig entity) {
                // A null name or avatar is bound with w() instead of m(), so the row stores SQL
                // NULL rather than a string.
                if (entity.name == null) {
                    statement.w(1);
                } else {
                    statement.m(1, entity.name);
                }
                if (entity.avatar == null) {
                    statement.w(2);
                } else {
                    statement.m(2, entity.avatar);
                }
                statement.M(3, entity.startTime);
                // Bound last to match the fourth placeholder; 0 here means "new row" because of
                // the nullif in the SQL.
                statement.M(4, entity.id);
            }
        };
        // Matches rows by _id only, so the entity's other fields play no part in which row is
        // removed.
        deletionAdapter = new g_2<AppConfig>(database) {
            @Override
            public String c() {
                return "DELETE FROM `Friend` WHERE `_id` = ?";
            }

            @Override
            public void e(f_2 statement, AppConfig entity) {
                statement.M(1, entity.id);
            }
        };
        new AtomicBoolean(false);
    }

    // Deletes the friend row with the entity's id.
    @Override
    public wd.a_2 save(AppConfig appConfig) {
        // The work is wrapped in a Callable and only runs when the returned object runs it, not
        // when this method is called.
        Callable callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                u_2 database = db;

                database.a();

                database.g();

                // l() runs only if f() finished without throwing, while h() runs in the finally
                // block either way, so a failed delete never reaches l().
                try {
                    deletionAdapter.f(appConfig);
                    db.l();
                } finally {
                    db.h();
                }

                return null;
            }
        };
        return new de.a_2(callable);
    }

    @Override
    public List<AppConfig> loadAll() {
        // "1 = 1" is always true, so every Friend row is returned in no set order.
        String _sql = "SELECT * FROM Friend where 1 = 1";
        w_2 _statement = w_2.h(_sql, 0);
        db.b();
        // The cursor is closed and the statement released in the finally block even if reading a
        // row throws.
        Cursor _cursor = u2.c_2.c(db, _statement, false, null);
        try {
            int _cursorIndexOfName = u2.b_2.a(_cursor, "name");
            int _cursorIndexOfAvatar = u2.b_2.a(_cursor, "avatar");
            int _cursorIndexOfStartTime = u2.b_2.a(_cursor, "startTime");
            int _cursorIndexOf_id = u2.b_2.a(_cursor, "_id");
            // Sized from the row count, so an empty table gives an empty list and never null.
            List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                AppConfig _item;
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
                // The constructor takes no id, so the id is set on the object afterwards from the
                // _id column.
                _item = new AppConfig(name, _tmpAvatar, startTime);
                _item.id = _cursor.getLong(_cursorIndexOf_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.i();
        }
    }

    @Override
    public wd.d_2<AppConfig> observeById(final long id) {
        // The statement is built and bound once and reused each time the query runs again. Because
        // of that it is released in finalize() rather than after one read.
        String _sql = "SELECT * FROM Friend Where _id =?";
        final w_2 _statement = w_2.h(_sql, 1);
        int _argIndex = 1;
        _statement.M(_argIndex, id);
        return androidx.room.c_2.a(new Callable<AppConfig>() {
            @Override
            public void finalize() {
                _statement.i();
            }

            @Override
            public AppConfig call() throws Exception {
                final Cursor _cursor = u2.c_2.c(db, _statement, false, null);
                try {
                    int _cursorIndexOfName = u2.b_2.a(_cursor, "name");
                    int _cursorIndexOfAvatar = u2.b_2.a(_cursor, "avatar");
                    int _cursorIndexOfStartTime = u2.b_2.a(_cursor, "startTime");
                    int _cursorIndexOf_id = u2.b_2.a(_cursor, "_id");
                    AppConfig _result;
                    // Only the first row is read; _id selects at most one row.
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
                        _result = new AppConfig(name, avatar, startTime);
                        _result.id = _cursor.getLong(_cursorIndexOf_id);
                    } else {
                        _result = null;
                    }
                    // An id with no row makes call() throw EmptyResultSetException rather than
                    // return null, so subscribers see an error instead of a value.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.i);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

        });
    }

    @Override
    public wd.d_2<Long> insert(AppConfig appConfig) {
        // Returns the row id produced by the insert. For an entity with id 0 that is the newly
        // assigned id.
        Callable<Long> callable = new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                u_2 database = db;

                database.a();

                database.g();

                // l() is skipped if g() throws, and h() always runs, so the failure passes to the
                // caller of call().
                try {
                    long insertionResult = insertionAdapter.g(appConfig);
                    db.l();

                    return insertionResult;
                } finally {
                    db.h();
                }
            }
        };
        return new ee.b_2<>(callable);
    }
}
