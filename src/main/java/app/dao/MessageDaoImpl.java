/*
 * Stores and loads ChatMessage rows of the Message table through Room. Insert, update and delete
 * adapters turn a message into bound SQL. Four enum fields go through convert* methods on the way
 * in and parse* methods on the way out, so each convert/parse pair must use the same strings.
 * Writes run in a transaction inside deferred Rx callables that refuse the main thread. Reads
 * either run at once (getLastMessage) or sit inside a Single that reruns the query on each
 * subscription.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import model.ChatMessage;

import chat.model.MessageSide;
import chat.model.MessageStatus;
import chat.model.MessageReaction;
import chat.model.MessageType;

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

public final class MessageDaoImpl implements MessageDao {
    /**
     * Shared by all three adapters and every query here; every transaction begins and ends on this
     * instance.
     */
    public final RoomDatabase db;
    /**
     * Writes all twelve columns with INSERT OR REPLACE; used by both insert and insertAll.
     */
    public final EntityInsertionAdapter<ChatMessage> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<ChatMessage> deletionAdapter;
    /**
     * Rewrites every column of the row whose id matches the entity's id; used by update.
     */
    public final EntityDeletionOrUpdateAdapter<ChatMessage> updateAdapter;

    public MessageDaoImpl(RoomDatabase database) {
        db = database;
        insertionAdapter = new EntityInsertionAdapter<ChatMessage>(database) {
            @Override
            public String createQuery() {
                // Twelve placeholders in column order; bind() binds them by index 1 to 12, with id
                // last so nullif(?, 0) lets SQLite assign an id when it is 0.
                return "INSERT OR REPLACE INTO `Message` (`friendId`,`messageType`,`messageStatus`,`reactionType`,`content`,`mediaPath`,`side`,`voiceClipTimer`,`time`,`duration`,`ratio`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatMessage entity) {
                // friendId is a primitive, so it is always bound with bindLong() and never stored
                // as NULL.
                statement.bindLong(1, entity.friendId);
                if (entity.messageType == null) {
                    statement.bindNull(2);
                } else {
                    // Enum fields are stored as their names via convertMessageType and friends;
                    // the same strings are matched by the parse* methods when rows are read back.
                    statement.bindString(2, convertMessageType(entity.messageType));
                }
                if (entity.messageStatus == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, convertMessageStatus(entity.messageStatus));
                }
                if (entity.reactionType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, convertReactionType(entity.reactionType));
                }
                if (entity.content == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.content);
                }
                if (entity.mediaPath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.mediaPath);
                }
                if (entity.side == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, convertSide(entity.side));
                }
                // voiceClipTimer, time and duration are primitives and always bound with bindLong(), so
                // they are never NULL in the row.
                statement.bindLong(8, entity.voiceClipTimer);
                statement.bindLong(9, entity.time);
                statement.bindLong(10, entity.duration);
                if (entity.ratio == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.ratio);
                }
                statement.bindLong(12, entity.id);
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<ChatMessage>(database) {
            @Override
            public String createQuery() {
                // Matches on id alone, so the rest of the ChatMessage is ignored and an unknown id
                // deletes nothing without an error.
                return "DELETE FROM `Message` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatMessage entity) {
                statement.bindLong(1, entity.id);
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<ChatMessage>(database) {
            @Override
            public String createQuery() {
                // Positions 1 to 12 set the columns in the same order as the insert; position 13
                // is the key in the WHERE clause. OR REPLACE lets a conflict with another row's
                // key replace that row instead of failing.
                return "UPDATE OR REPLACE `Message` SET `friendId` = ?,`messageType` = ?,`messageStatus` = ?,`reactionType` = ?,`content` = ?,`mediaPath` = ?,`side` = ?,`voiceClipTimer` = ?,`time` = ?,`duration` = ?,`ratio` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatMessage entity) {
                statement.bindLong(1, entity.friendId);
                if (entity.messageType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, convertMessageType(entity.messageType));
                }
                if (entity.messageStatus == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, convertMessageStatus(entity.messageStatus));
                }
                if (entity.reactionType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, convertReactionType(entity.reactionType));
                }
                if (entity.content == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.content);
                }
                if (entity.mediaPath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.mediaPath);
                }
                if (entity.side == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, convertSide(entity.side));
                }
                statement.bindLong(8, entity.voiceClipTimer);
                statement.bindLong(9, entity.time);
                statement.bindLong(10, entity.duration);
                if (entity.ratio == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.ratio);
                }
                // The id is bound twice: position 12 sets the id column and position 13 picks the
                // row, so a message with id 7 runs SET … id = 7 … WHERE id = 7 and keeps its key.
                statement.bindLong(12, entity.id);
                statement.bindLong(13, entity.id);
            }
        };
    }

    /**
     * Maps each MessageType to its name, the inverse of parseMessageType; the null branch returns
     * null, though the adapters only call this with a non-null value.
     */
    public final String convertMessageType(MessageType messageType) {
        if (messageType == null) {
            return null;
        }
        switch (messageType) {
            case Header:
                return "Header";
            case Text:
                return "Text";
            case Media:
                return "Media";
            case Sticker:
                return "Sticker";
            case Voice:
                return "Voice";
            default:
                // Reached only by a MessageType constant with no case above; it then fails the
                // write rather than storing a string the parser could not read back.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageType);
        }
    }

    /**
     * Only Delivered and Seen are mapped; any other MessageStatus constant throws here, and
     * parseMessageStatus accepts only these same two strings.
     */
    public final String convertMessageStatus(MessageStatus messageStatus) {
        if (messageStatus == null) {
            return null;
        }
        switch (messageStatus) {
            case Delivered:
                return "Delivered";
            case Seen:
                return "Seen";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageStatus);
        }
    }

    /**
     * The column is named reactionType while the type is MessageReaction. The strings here must
     * match parseReactionType exactly, including the case of "UnLike".
     */
    public final String convertReactionType(MessageReaction messageReaction) {
        if (messageReaction == null) {
            return null;
        }
        switch (messageReaction) {
            case Empty:
                return "Empty";
            case Love:
                return "Love";
            case Like:
                return "Like";
            case UnLike:
                return "UnLike";
            case Haha:
                return "Haha";
            case Curious:
                return "Curious";
            case Quest:
                return "Quest";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageReaction);
        }
    }

    /**
     * Writes Send or Receive, the two strings parseSide accepts; any other MessageSide constant
     * throws.
     */
    public final String convertSide(MessageSide messageSide) {
        if (messageSide == null) {
            return null;
        }
        switch (messageSide) {
            case Send:
                return "Send";
            case Receive:
                return "Receive";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageSide);

        }
    }

    @Override
    public Single<List<ChatMessage>> observeMessages(long friendId) {
        // Rows for one friend, oldest first by time; rows with equal time have no set order among
        // themselves.
        String _sql = "SELECT * FROM Message WHERE friendId= ? ORDER by time ASC";
        // Bound now with friendId, and released only in finalize() below, so every subscription
        // reruns the same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, friendId);
        // call() runs on each subscription; the Single emits the list or the error thrown while
        // reading.
        return RxRoom.createSingle(new Callable<List<ChatMessage>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<ChatMessage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
                    int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                    int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
                    int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
                    int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
                    int _cursorIndexOfVoiceClipTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceClipTimer");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Sized from the row count; a friend with no messages yields an empty list,
                    // not an error.
                    List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatMessage _item;
                        final long _tmpFriendId;
                        _tmpFriendId = _cursor.getLong(_cursorIndexOfFriendId);
                        final MessageType _tmpMessageType;

                        // No isNull() check precedes these enum reads; the parse* methods return
                        // null for a null string and throw for a string they do not know.
                        String _tmp = _cursor.getString(_cursorIndexOfMessageType);
                        _tmpMessageType = parseMessageType(_tmp);
                        final MessageStatus _tmpMessageStatus;

                        String _tmp_1 = _cursor.getString(_cursorIndexOfMessageStatus);
                        _tmpMessageStatus = parseMessageStatus(_tmp_1);
                        final MessageReaction _tmpReactionType;

                        String _tmp_2 = _cursor.getString(_cursorIndexOfReactionType);
                        _tmpReactionType = parseReactionType(_tmp_2);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpMediaPath;
                        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
                            _tmpMediaPath = null;
                        } else {
                            _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
                        }
                        final MessageSide _tmpSide;

                        String _tmp_3 = _cursor.getString(_cursorIndexOfSide);
                        _tmpSide = parseSide(_tmp_3);
                        final int _tmpVoiceClipTimer;
                        // Read as an int although it is bound with bindLong(); values outside int range
                        // would not come back unchanged.
                        _tmpVoiceClipTimer = _cursor.getInt(_cursorIndexOfVoiceClipTimer);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final String _tmpRatio;
                        if (_cursor.isNull(_cursorIndexOfRatio)) {
                            _tmpRatio = null;
                        } else {
                            _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
                        }
                        // The constructor takes every column but the key, so id is assigned right
                        // after, from the id column.
                        _item = new ChatMessage(_tmpFriendId, _tmpMessageType, _tmpMessageStatus, _tmpReactionType, _tmpContent, _tmpMediaPath, _tmpSide, _tmpVoiceClipTimer, _tmpTime, _tmpDuration, _tmpRatio);
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

        });
    }

    @Override
    public Single<Long> insert(ChatMessage block) {
        Callable<Long> callable = new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RoomDatabase database = db;

                database.assertNotMainThread();

                database.beginTransaction();

                try {
                    // Row id of the written row as SQLite reports it; the Single emits this value
                    // once the transaction ends.
                    long result = insertionAdapter.insertAndReturnId(block);
                    db.setTransactionSuccessful();

                    return result;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return Single.fromCallable(callable);

    }

    @Override
    public Single<List<Long>> insertAll(List<ChatMessage> items) {
        Callable<List<Long>> callable = new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // beginTransaction() and endTransaction() wrap the whole batch, and
                // setTransactionSuccessful() is reached only if every row was inserted, so one
                // failing row stops the rest and skips it.
                db.assertNotMainThread();
                db.beginTransaction();
                List<Long> resultLongList;
                try {
                    // One id per element of items, in the same order; an empty list inserts
                    // nothing and yields an empty id list.
                    resultLongList = insertionAdapter.insertAndReturnIdsList(items);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return resultLongList;
            }
        };
        return Single.fromCallable(callable);
    }

    @Override
    public Completable update(ChatMessage block) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                RoomDatabase database = db;

                database.assertNotMainThread();

                database.beginTransaction();

                try {
                    // handle() runs the UPDATE for this one message; if no row has its id, nothing
                    // changes and no error is raised.
                    updateAdapter.handle(block);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return null;
            }
        };
        return Completable.fromCallable(callable);
    }

    @Override
    public Completable delete(ChatMessage block) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                RoomDatabase database = db;

                database.assertNotMainThread();

                database.beginTransaction();

                try {
                    // handle() runs the DELETE keyed on the message id; the count of removed rows
                    // is not passed on.
                    deletionAdapter.handle(block);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return null;
            }
        };
        return Completable.fromCallable(callable);
    }

    // Latest message of the given friend, or null if there is none.
    @Override
    public ChatMessage getLastMessage(long friendId) {
        // DESC with limit 1 keeps only the row with the greatest time for this friend.
        String _sql = "SELECT * FROM Message WHERE friendId= ? ORDER by time DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, friendId);
        // Runs synchronously on the caller's thread, unlike the Single-returning reads, and
        // returns its value directly.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
            int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
            int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
            int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            int _cursorIndexOfVoiceClipTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceClipTimer");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            ChatMessage _result;
            // Returns null for a friend with no messages, where observeMessage would throw for a
            // missing id.
            if (_cursor.moveToFirst()) {
                final long _tmpFriendId;
                _tmpFriendId = _cursor.getLong(_cursorIndexOfFriendId);
                final MessageType _tmpMessageType;

                String _tmp = _cursor.getString(_cursorIndexOfMessageType);
                _tmpMessageType = parseMessageType(_tmp);
                final MessageStatus _tmpMessageStatus;

                String _tmp_1 = _cursor.getString(_cursorIndexOfMessageStatus);
                _tmpMessageStatus = parseMessageStatus(_tmp_1);
                final MessageReaction _tmpReactionType;

                String _tmp_2 = _cursor.getString(_cursorIndexOfReactionType);
                _tmpReactionType = parseReactionType(_tmp_2);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpMediaPath;
                if (_cursor.isNull(_cursorIndexOfMediaPath)) {
                    _tmpMediaPath = null;
                } else {
                    _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
                }
                final MessageSide _tmpSide;

                String _tmp_3 = _cursor.getString(_cursorIndexOfSide);
                _tmpSide = parseSide(_tmp_3);
                final int _tmpVoiceClipTimer;
                _tmpVoiceClipTimer = _cursor.getInt(_cursorIndexOfVoiceClipTimer);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final String _tmpRatio;
                if (_cursor.isNull(_cursorIndexOfRatio)) {
                    _tmpRatio = null;
                } else {
                    _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
                }
                _result = new ChatMessage(_tmpFriendId, _tmpMessageType, _tmpMessageStatus, _tmpReactionType, _tmpContent, _tmpMediaPath, _tmpSide, _tmpVoiceClipTimer, _tmpTime, _tmpDuration, _tmpRatio);
                _result.id = _cursor.getLong(_cursorIndexOfId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in the finally block because the query is done once this method returns;
            // the Single-based reads instead keep theirs until finalize().
            _statement.release();
        }
    }

    @Override
    public Single<ChatMessage> observeMessage(long id) {
        // Matches on id; the binding is fixed now, so each subscription reads the row's current
        // contents for that same id.
        String _sql = "SELECT * FROM Message WHERE id= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<ChatMessage>() {
            @Override
            public void finalize() {
                // Releases the pooled statement only when this callable is finalized, not after
                // each call.
                _statement.release();
            }

            @Override
            public ChatMessage call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
                    int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                    int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
                    int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
                    int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
                    int _cursorIndexOfVoiceClipTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceClipTimer");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    ChatMessage _result;
                    // Reads at most the first row of the result.
                    if (_cursor.moveToFirst()) {
                        final long _tmpFriendId;
                        _tmpFriendId = _cursor.getLong(_cursorIndexOfFriendId);
                        final MessageType _tmpMessageType;

                        String _tmp = _cursor.getString(_cursorIndexOfMessageType);
                        _tmpMessageType = parseMessageType(_tmp);
                        final MessageStatus _tmpMessageStatus;

                        String _tmp_1 = _cursor.getString(_cursorIndexOfMessageStatus);
                        _tmpMessageStatus = parseMessageStatus(_tmp_1);
                        final MessageReaction _tmpReactionType;

                        String _tmp_2 = _cursor.getString(_cursorIndexOfReactionType);
                        _tmpReactionType = parseReactionType(_tmp_2);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpMediaPath;
                        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
                            _tmpMediaPath = null;
                        } else {
                            _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
                        }
                        final MessageSide _tmpSide;

                        String _tmp_3 = _cursor.getString(_cursorIndexOfSide);
                        _tmpSide = parseSide(_tmp_3);
                        final int _tmpVoiceClipTimer;
                        _tmpVoiceClipTimer = _cursor.getInt(_cursorIndexOfVoiceClipTimer);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final String _tmpRatio;
                        if (_cursor.isNull(_cursorIndexOfRatio)) {
                            _tmpRatio = null;
                        } else {
                            _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
                        }
                        _result = new ChatMessage(_tmpFriendId, _tmpMessageType, _tmpMessageStatus, _tmpReactionType, _tmpContent, _tmpMediaPath, _tmpSide, _tmpVoiceClipTimer, _tmpTime, _tmpDuration, _tmpRatio);
                        _result.id = _cursor.getLong(_cursorIndexOfId);
                    } else {
                        _result = null;
                    }
                    // Turns a missing id into an EmptyResultSetException error, since a Single
                    // cannot emit null.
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

    /**
     * The inverse of convertSide; the match is exact and case-sensitive, so "send" or "SEND"
     * throws instead of mapping to Send.
     */
    public final MessageSide parseSide(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "Receive":
                return MessageSide.Receive;
            case "Send":
                return MessageSide.Send;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Accepts exactly the two strings convertMessageStatus writes; null maps to null, anything
     * else throws and fails the read.
     */
    public final MessageStatus parseMessageStatus(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "Seen":
                return MessageStatus.Seen;
            case "Delivered":
                return MessageStatus.Delivered;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Accepts exactly the five names convertMessageType writes; a row holding any other text makes
     * the whole query fail with IllegalArgumentException.
     */
    public final MessageType parseMessageType(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "Header":
                return MessageType.Header;
            case "Text":
                return MessageType.Text;
            case "Media":
                return MessageType.Media;
            case "Sticker":
                return MessageType.Sticker;
            case "Voice":
                return MessageType.Voice;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Must list the same seven strings as convertReactionType; a stored value missing here, such
     * as "Unlike" instead of "UnLike", throws on read.
     */
    public final MessageReaction parseReactionType(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "Empty":
                return MessageReaction.Empty;
            case "Love":
                return MessageReaction.Love;
            case "Like":
                return MessageReaction.Like;
            case "UnLike":
                return MessageReaction.UnLike;
            case "Haha":
                return MessageReaction.Haha;
            case "Curious":
                return MessageReaction.Curious;
            case "Quest":
                return MessageReaction.Quest;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
