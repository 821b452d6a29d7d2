package com.cydaro.messageprank.data.db.roomdb;

import android.content.Context;

import dao.FriendDao;
import dao.FriendDao_Impl;
import dao.MessageDao;
import dao.MessageDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.dispatch2.e_2;
import app.dispatch2.k_2;
import app.dispatch2.v_2;

/**
 * Room database with two tables, Message and Friend. Both DAOs are built lazily and cached in
 * volatile fields so every thread sees one shared instance.
 */
public final class Database_Impl extends Database {
  public volatile MessageDao _messageDao;

  public volatile FriendDao _friendDao;

  @Override
  public k_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new k_2(this, _shadowTablesMap, _viewTables, "Message","Friend");
  }

  @Override
  public w2.c_2 d(e_2 configuration) {
    // Schema version 15. The open helper compares it and the identity hash against what is stored
    // on disk to decide between creating, migrating or validating.
    final v_2 _openHelper = new v_2(configuration, new v_2.a_2(15) {
      @Override
      public void a(w2.b_2 _db) {
        _db.l("CREATE TABLE IF NOT EXISTS `Message` (`friendId` INTEGER NOT NULL, `messageType` TEXT NOT NULL, `messageStatus` TEXT NOT NULL, `reactionType` TEXT NOT NULL, `content` TEXT, `mediaPath` TEXT, `side` TEXT NOT NULL, `voiceClipTimer` INTEGER NOT NULL, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `ratio` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.l("CREATE TABLE IF NOT EXISTS `Friend` (`name` TEXT NOT NULL, `avatar` TEXT, `startTime` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal the first hash passed to the open helper below. If
        // the schema changes without a new hash, opening treats the file as the same schema.
        _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2ddd3824ea12b8fd93d8768b77add96')");
      }

      @Override
      public void b(w2.b_2 _db) {
        // Drops every table before the helper recreates them, so all messages and friends are
        // lost.
        _db.l("DROP TABLE IF EXISTS `Message`");
        _db.l("DROP TABLE IF EXISTS `Friend`");
        if (Database_Impl.this.g != null) {
          for (int _i = 0, _size = Database_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(Database_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(w2.b_2 _db) {
        if (Database_Impl.this.g != null) {
          for (int _i = 0, _size = Database_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(Database_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(w2.b_2 _db) {
        // The connection must be stored before the registered callbacks run, so they can reach the
        // open database through this instance.
        Database_Impl.this.a = _db;
        Database_Impl.this.i(_db);
        if (Database_Impl.this.g != null) {
          for (int _i = 0, _size = Database_Impl.this.g.size(); _i < _size; _i++) {
            Database_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(w2.b_2 db) {
        u2.c_2.a(db);
      }

      @Override
      public void e(w2.b_2 _db) {
      }

      @Override
      public v_2.b_2 g(w2.b_2 _db) {
        // The expected schema must match the CREATE statements exactly: names, declared types, NOT
        // NULL flags and primary key position. Any difference makes validation fail.
        final HashMap<String, u2.e_2.a_2> _columnsMessage = new HashMap<String, u2.e_2.a_2>(12);
        _columnsMessage.put("friendId", new u2.e_2.a_2("friendId", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("messageType", new u2.e_2.a_2("messageType", "TEXT", true, 0, null, 1));
        _columnsMessage.put("messageStatus", new u2.e_2.a_2("messageStatus", "TEXT", true, 0, null, 1));
        _columnsMessage.put("reactionType", new u2.e_2.a_2("reactionType", "TEXT", true, 0, null, 1));
        _columnsMessage.put("content", new u2.e_2.a_2("content", "TEXT", false, 0, null, 1));
        _columnsMessage.put("mediaPath", new u2.e_2.a_2("mediaPath", "TEXT", false, 0, null, 1));
        _columnsMessage.put("side", new u2.e_2.a_2("side", "TEXT", true, 0, null, 1));
        _columnsMessage.put("voiceClipTimer", new u2.e_2.a_2("voiceClipTimer", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("time", new u2.e_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("duration", new u2.e_2.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("ratio", new u2.e_2.a_2("ratio", "TEXT", false, 0, null, 1));
        // Primary key position 1 marks id as the only key column. Every other column uses 0.
        _columnsMessage.put("id", new u2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<u2.e_2.b_2> _foreignKeysMessage = new HashSet<u2.e_2.b_2>(0);
        final HashSet<u2.e_2.d_2> _indicesMessage = new HashSet<u2.e_2.d_2>(0);
        final u2.e_2 _infoMessage = new u2.e_2("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final u2.e_2 _existingMessage = u2.e_2.a(_db, "Message");
        // A mismatch returns a failed result with both schemas in the message instead of opening
        // the database.
        if (! _infoMessage.equals(_existingMessage)) {
          return new v_2.b_2(false, "Message(com.cydaro.messageprank.data.model.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, u2.e_2.a_2> _columnsFriend = new HashMap<String, u2.e_2.a_2>(4);
        _columnsFriend.put("name", new u2.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsFriend.put("avatar", new u2.e_2.a_2("avatar", "TEXT", false, 0, null, 1));
        _columnsFriend.put("startTime", new u2.e_2.a_2("startTime", "INTEGER", true, 0, null, 1));
        // Friend's key column is named _id, unlike Message's id. Renaming either one breaks
        // validation against existing files.
        _columnsFriend.put("_id", new u2.e_2.a_2("_id", "INTEGER", true, 1, null, 1));
        final HashSet<u2.e_2.b_2> _foreignKeysFriend = new HashSet<u2.e_2.b_2>(0);
        final HashSet<u2.e_2.d_2> _indicesFriend = new HashSet<u2.e_2.d_2>(0);
        final u2.e_2 _infoFriend = new u2.e_2("Friend", _columnsFriend, _foreignKeysFriend, _indicesFriend);
        final u2.e_2 _existingFriend = u2.e_2.a(_db, "Friend");
        if (! _infoFriend.equals(_existingFriend)) {
          return new v_2.b_2(false, "Friend(com.cydaro.messageprank.data.model.Friend).\n"
                  + " Expected:\n" + _infoFriend + "\n"
                  + " Found:\n" + _existingFriend);
        }
        return new v_2.b_2(true, null);
      }
    }, "d2ddd3824ea12b8fd93d8768b77add96", "715c7c398b30ab2e81b3c5a7e52004ba");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The context is checked only after the callback is built, but before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // fails fast if the configured factory is of another type
    final x2.c_2 _factory = (x2.c_2) configuration.a;
    return new x2.b_2(_context, _name, _openHelper, false);
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    _typeConvertersMap.put(FriendDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public MessageDao messageDao() {
    // Double-checked locking. The volatile read skips the lock once the DAO exists, and the check
    // inside the lock keeps two threads from each creating one.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public FriendDao friendDao() {
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDao_Impl(this);
        }
        return _friendDao;
      }
    }
  }
}
