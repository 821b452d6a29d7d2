/*
 * Defines the Room database that holds two tables, Message and Friend, and hands out one DAO
 * instance for each. createOpenHelper wraps a RoomOpenHelper delegate that does four jobs: it
 * creates the tables on a fresh file, drops them on request, checks the on-disk schema against the
 * expected columns after migrations, and records the open database. createInvalidationTracker
 * names the two tables so that writes to them notify observers. messageDao and friendDao build
 * their implementations lazily under this object's lock and cache them in volatile fields, so
 * later calls skip the lock.
 */
package com.cydaro.messageprank.data.db.roomdb;

import android.content.Context;

import app.dao.FriendDao;
import app.dao.FriendDaoImpl;
import app.dao.MessageDao;
import app.dao.MessageDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class Database_Impl extends Database {
  /**
   * Volatile so that the unlocked read in messageDao sees a fully constructed instance once
   * another thread has published it.
   */
  public volatile MessageDao _messageDao;

  public volatile FriendDao _friendDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no full-text shadow tables and no views, so only the two
    // named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Message","Friend");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 15 is the schema version. The two strings after the delegate are the identity
    // hash and the legacy hash, which Room compares against room_master_table to detect a schema
    // change that arrives without a migration.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes creation repeatable. The column list must stay identical to the one
        // in onValidateSchema, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`friendId` INTEGER NOT NULL, `messageType` TEXT NOT NULL, `messageStatus` TEXT NOT NULL, `reactionType` TEXT NOT NULL, `content` TEXT, `mediaPath` TEXT, `side` TEXT NOT NULL, `voiceClipTimer` INTEGER NOT NULL, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `ratio` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Friend` (`name` TEXT NOT NULL, `avatar` TEXT, `startTime` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash. It must equal the first hash passed to the
        // RoomOpenHelper constructor, or the next open treats the file as having a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2ddd3824ea12b8fd93d8768b77add96')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this on a destructive migration, followed by createAllTables, so all stored
        // messages and friends are lost.
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `Friend`");
        // This loop only asserts that each registered callback is non-null; it calls no method on
        // them.
        if (Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(Database_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(Database_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised and before callbacks run, so
        // code reached from onOpen can already use it.
        Database_Impl.this.mDatabase = _db;
        Database_Impl.this.internalInitInvalidationTracker(_db);
        if (Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Database_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null, primary-key position, default value and
        // creation source. For example, content is false (nullable) to match its plain TEXT
        // declaration, and id has position 1 as the single key column.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(12);
        _columnsMessage.put("friendId", new TableInfo.Column("friendId", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, 1));
        _columnsMessage.put("messageStatus", new TableInfo.Column("messageStatus", "TEXT", true, 0, null, 1));
        _columnsMessage.put("reactionType", new TableInfo.Column("reactionType", "TEXT", true, 0, null, 1));
        _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsMessage.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, 1));
        _columnsMessage.put("side", new TableInfo.Column("side", "TEXT", true, 0, null, 1));
        _columnsMessage.put("voiceClipTimer", new TableInfo.Column("voiceClipTimer", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, 1));
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        // TableInfo.read inspects the live table. If its columns, foreign keys or indices differ,
        // the result carries both descriptions and Room fails the open with them.
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(com.cydaro.messageprank.data.model.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsFriend = new HashMap<String, TableInfo.Column>(4);
        _columnsFriend.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFriend.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsFriend.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsFriend.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriend = new TableInfo("Friend", _columnsFriend, _foreignKeysFriend, _indicesFriend);
        final TableInfo _existingFriend = TableInfo.read(_db, "Friend");
        if (! _infoFriend.equals(_existingFriend)) {
          return new RoomOpenHelper.ValidationResult(false, "Friend(com.cydaro.messageprank.data.model.Friend).\n"
                  + " Expected:\n" + _infoFriend + "\n"
                  + " Found:\n" + _existingFriend);
        }
        // Both tables matched, so the schema is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d2ddd3824ea12b8fd93d8768b77add96", "715c7c398b30ab2e81b3c5a7e52004ba");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Without a context the framework helper cannot locate the database file.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // fails fast if the configured factory is of another type
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
    // The configured name is the database file. A null name gives an in-memory database.
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build());
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list because neither needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    _typeConvertersMap.put(FriendDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public MessageDao messageDao() {
    // Double-checked locking: the fast path reads the field without a lock, and the check repeated
    // inside the lock guarantees that only one MessageDaoImpl is created per database.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public FriendDao friendDao() {
    // Same pattern as messageDao, giving a single FriendDaoImpl.
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDaoImpl(this);
        }
        return _friendDao;
      }
    }
  }
}
