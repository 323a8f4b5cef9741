/*
 * Stores driver operation events in the driverOperationEvents table and offers them as suspend
 * calls through CoroutinesRoom. The constructor builds three reusable pieces over one
 * RoomDatabase: an insert-or-replace adapter, a delete adapter that matches both key columns, and
 * a shared statement that empties the table. Each write runs between beginTransaction and
 * endTransaction, and an exception before setTransactionSuccessful rolls it back. The single read
 * maps every row into a new DriverOperationEventsEntity, in rowid order.
 */
package com.bratetix.local_db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratetix.local_db.entities.DriverOperationEventsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `driverOperationEvents` table, keyed by the pair (operation_id,
 * operation_status).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverOperationsEventDao_Impl implements DriverOperationsEventDao {
  // Every adapter, statement and transaction in this class goes through this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DriverOperationEventsEntity> __insertionAdapterOfDriverOperationEventsEntity;

  private final EntityDeletionOrUpdateAdapter<DriverOperationEventsEntity> __deletionAdapterOfDriverOperationEventsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPendingEvents;

  public DriverOperationsEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverOperationEventsEntity = new EntityInsertionAdapter<DriverOperationEventsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second save of the same (operation_id, operation_status) pair leave a
        // single row holding the later type and JSON, instead of failing on the key.
        return "INSERT OR REPLACE INTO `driverOperationEvents` (`operation_id`,`operation_status`,`operation_type`,`json_string_of_operation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverOperationEventsEntity value) {
        // Placeholders 1 to 4 follow the column list in createQuery, and each null getter binds
        // NULL instead of a string.
        if (value.getOperationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOperationId());
        }
        if (value.getOperationStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOperationStatus());
        }
        if (value.getOperationType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOperationType());
        }
        if (value.getJsonStringOfOperation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJsonStringOfOperation());
        }
      }
    };
    this.__deletionAdapterOfDriverOperationEventsEntity = new EntityDeletionOrUpdateAdapter<DriverOperationEventsEntity>(__db) {
      @Override
      public String createQuery() {
        // Both key columns are matched, so only the row of this operation in this status goes.
        return "DELETE FROM `driverOperationEvents` WHERE `operation_id` = ? AND `operation_status` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverOperationEventsEntity value) {
        // Only the two key columns are bound, in WHERE order. A null key binds NULL, and because =
        // NULL never matches in SQL, nothing is deleted then.
        if (value.getOperationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOperationId());
        }
        if (value.getOperationStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOperationStatus());
        }
      }
    };
    // One compiled statement is reused across calls. acquire hands it out, and the finally block
    // in deleteAllPendingEvents releases it on every path.
    this.__preparedStmtOfDeleteAllPendingEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM driverOperationEvents";
        return _query;
      }
    };
  }

  @Override
  public Object insertNewOperationEvent(final DriverOperationEventsEntity driverOperationEventsEntity,
      final Continuation<? super Long> continuation) {
    // The second argument marks the callable as a write, so Room runs it on its transaction
    // dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the rowid the written row received.
          long _result = __insertionAdapterOfDriverOperationEventsEntity.insertAndReturnId(driverOperationEventsEntity);
          // An exception thrown by the insert skips this call, so endTransaction rolls back and
          // the table is left unchanged.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteThisPendingDriverOperationEvent(
      final DriverOperationEventsEntity driverOperationEventsEntity,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted: 1 when the pair exists and 0 otherwise, so
          // the result tells the caller whether anything matched.
          _total +=__deletionAdapterOfDriverOperationEventsEntity.handle(driverOperationEventsEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllPendingEvents(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before the transaction opens and released only after endTransaction, so no
        // other caller is handed this statement while it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPendingEvents.acquire();
        __db.beginTransaction();
        try {
          // Number of rows removed, 0 on an empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllPendingEvents.release(_stmt);
        }
      }
    }, continuation);
  }

  // The table has no time column: rowid grows with each insert (a REPLACE gets a new one), so
  // ascending rowid is the order the events were recorded in.
  @Override
  public Object getAllThePendingOperationEvents(
      final Continuation<? super List<DriverOperationEventsEntity>> continuation) {
    final String _sql = "SELECT * FROM driverOperationEvents ORDER BY rowid ASC";
    // The 0 means the SQL has no placeholders. The pooled query object goes back through release
    // in the finally block of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the caller's coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read, which runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DriverOperationEventsEntity>>() {
      @Override
      public List<DriverOperationEventsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row. A
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfOperationId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_id");
          final int _cursorIndexOfOperationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_status");
          final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_type");
          final int _cursorIndexOfJsonStringOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "json_string_of_operation");
          // Presized from the row count, so an empty table gives an empty list, never null.
          final List<DriverOperationEventsEntity> _result = new ArrayList<DriverOperationEventsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DriverOperationEventsEntity _item;
            final String _tmpOperationId;
            if (_cursor.isNull(_cursorIndexOfOperationId)) {
              _tmpOperationId = null;
            } else {
              _tmpOperationId = _cursor.getString(_cursorIndexOfOperationId);
            }
            final String _tmpOperationStatus;
            if (_cursor.isNull(_cursorIndexOfOperationStatus)) {
              _tmpOperationStatus = null;
            } else {
              _tmpOperationStatus = _cursor.getString(_cursorIndexOfOperationStatus);
            }
            final String _tmpOperationType;
            if (_cursor.isNull(_cursorIndexOfOperationType)) {
              _tmpOperationType = null;
            } else {
              _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
            }
            final String _tmpJsonStringOfOperation;
            if (_cursor.isNull(_cursorIndexOfJsonStringOfOperation)) {
              _tmpJsonStringOfOperation = null;
            } else {
              _tmpJsonStringOfOperation = _cursor.getString(_cursorIndexOfJsonStringOfOperation);
            }
            // Each of the four columns may be NULL and is passed to the constructor exactly as
            // read.
            _item = new DriverOperationEventsEntity(_tmpOperationId,_tmpOperationStatus,_tmpOperationType,_tmpJsonStringOfOperation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes before the query object returns to the pool, whether the mapping
          // succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed because all four columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
