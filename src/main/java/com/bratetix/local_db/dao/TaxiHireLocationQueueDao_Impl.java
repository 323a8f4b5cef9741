/*
 * Stores and reads queued trip location snapshots in the `taxi_location_queue` table through Room.
 * The constructor builds three reusable statement helpers on the shared RoomDatabase: an
 * insert-or-replace adapter, a delete-by-key adapter and a delete-all statement. The suspending
 * write methods run them inside a begin / mark-successful / end transaction. The suspending reads
 * run a raw SELECT and map each cursor row back to an entity, rebuilding the embedded
 * LocationEntity from seven `location`-prefixed columns. `getTotalLocationCountInQueue` is the
 * only blocking call and queries on the caller's thread.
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

import com.bratetix.local_db.entities.LocationEntity;
import com.bratetix.local_db.entities.TaxiHireLocationQueueEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaxiHireLocationQueueDao_Impl implements TaxiHireLocationQueueDao {
  // Database that every adapter, statement and query in this class runs against; all writes begin
  // and end their transactions on it.
  private final RoomDatabase __db;

  // Built once and reused for every insert; it writes all fifteen columns, including the seven
  // flattened location columns.
  private final EntityInsertionAdapter<TaxiHireLocationQueueEntity> __insertionAdapterOfTaxiHireLocationQueueEntity;

  // Removes rows by primary key only, so any entity carrying the right id deletes its row,
  // whatever its other fields hold.
  private final EntityDeletionOrUpdateAdapter<TaxiHireLocationQueueEntity> __deletionAdapterOfTaxiHireLocationQueueEntity;

  // One compiled statement shared by `deleteAllLocationQueue`; each use must acquire it and
  // release it again, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  public TaxiHireLocationQueueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaxiHireLocationQueueEntity = new EntityInsertionAdapter<TaxiHireLocationQueueEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` binds NULL when the entity id is 0, so a fresh entity with the default id
        // gets a key from the database instead of key 0. A nonzero id that already exists replaces
        // that row because of OR REPLACE.
        return "INSERT OR REPLACE INTO `taxi_location_queue` (`primary_key`,`trip_id`,`created_at`,`total_distance_up_to`,`total_trip_fee_up_to`,`total_trip_time_up_to`,`total_waiting_time_up_to`,`total_waiting_fee_up_to`,`locationprimary_key`,`locationlatitude`,`locationlongitude`,`locationlocation_address`,`locationbearing`,`locationisCompleted`,`locationisRouteChange`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxiHireLocationQueueEntity value) {
        // The id is always bound; the `nullif` in the SQL turns 0 into NULL, so callers inserting
        // new rows should leave the id at 0.
        stmt.bindLong(1, value.getId());
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedAt());
        }
        stmt.bindDouble(4, value.getTotalDistanceUpTo());
        stmt.bindDouble(5, value.getTotalTripFeeUpTo());
        stmt.bindDouble(6, value.getTotalTripTimeUpTo());
        stmt.bindDouble(7, value.getTotalWaitingTimeUpTo());
        stmt.bindDouble(8, value.getTotalWaitingFeeUpTo());
        // A null location writes NULL into all seven location columns (9–15). The read side maps
        // an all-NULL set back to a null location.
        final LocationEntity _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindLong(9, _tmpLocation.getPrimaryKey());
          stmt.bindDouble(10, _tmpLocation.getLatitude());
          stmt.bindDouble(11, _tmpLocation.getLongitude());
          if (_tmpLocation.getLocationName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpLocation.getLocationName());
          }
          stmt.bindDouble(13, _tmpLocation.getBearing());
          // SQLite has no boolean type, so flags are stored as 1 or 0 and read back as "nonzero
          // means true".
          final int _tmp = _tmpLocation.isCompleted() ? 1 : 0;
          stmt.bindLong(14, _tmp);
          final int _tmp_1 = _tmpLocation.isRouteChange() ? 1 : 0;
          stmt.bindLong(15, _tmp_1);
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__deletionAdapterOfTaxiHireLocationQueueEntity = new EntityDeletionOrUpdateAdapter<TaxiHireLocationQueueEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `taxi_location_queue` WHERE `primary_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxiHireLocationQueueEntity value) {
        // Only the id is bound, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `taxi_location_queue`";
        return _query;
      }
    };
  }

  @Override
  public Object insertNewLocation(final TaxiHireLocationQueueEntity taxiHireLocationQueue,
      final Continuation<? super Long> $completion) {
    // The `true` argument makes Room run the callable on its transaction executor instead of the
    // caller's thread. The explicit begin/end inside it wraps the insert in a single transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row. With OR REPLACE this is the new rowid even when
          // an existing row with the same key was overwritten.
          long _result = __insertionAdapterOfTaxiHireLocationQueueEntity.insertAndReturnId(taxiHireLocationQueue);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction in finally rolls back if the insert threw before
          // setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteListOfLocationsInQueue(
      final List<TaxiHireLocationQueueEntity> deleteListOfTaxiHireLocationQueue,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the delete once per entity and sums the affected rows. For
          // example, three entities of which one is no longer stored give 2, and an empty list
          // gives 0. All deletes commit or roll back together.
          _total +=__deletionAdapterOfTaxiHireLocationQueueEntity.handleMultiple(deleteListOfTaxiHireLocationQueue);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteThisLocation(final TaxiHireLocationQueueEntity taxiHireLocationQueue,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Result is 1 if a row with this id existed and 0 otherwise.
          _total +=__deletionAdapterOfTaxiHireLocationQueueEntity.handle(taxiHireLocationQueue);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllLocationQueue(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction starts. It is released in the
        // finally block after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
        __db.beginTransaction();
        try {
          // Number of rows removed; 0 when the queue was already empty.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getOldestLocationInQueue(
      final Continuation<? super TaxiHireLocationQueueEntity> $completion) {
    // "Oldest" here means lowest primary_key, not earliest `created_at`. LIMIT 1 makes the result
    // at most one row.
    final String _sql = "SELECT *  FROM `taxi_location_queue` ORDER BY primary_key ASC LIMIT 1";
    // Zero bind arguments; the pooled query object is released in the finally block once the
    // cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaxiHireLocationQueueEntity>() {
      @Override
      public TaxiHireLocationQueueEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query. A missing column makes
          // getColumnIndexOrThrow throw instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_key");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfTotalDistanceUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "total_distance_up_to");
          final int _cursorIndexOfTotalTripFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "total_trip_fee_up_to");
          final int _cursorIndexOfTotalTripTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "total_trip_time_up_to");
          final int _cursorIndexOfTotalWaitingTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "total_waiting_time_up_to");
          final int _cursorIndexOfTotalWaitingFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "total_waiting_fee_up_to");
          final int _cursorIndexOfLocationPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "locationprimary_key");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationlatitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationlongitude");
          final int _cursorIndexOfLocationLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationlocation_address");
          final int _cursorIndexOfLocationBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "locationbearing");
          final int _cursorIndexOfLocationIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "locationisCompleted");
          final int _cursorIndexOfLocationIsRouteChange = CursorUtil.getColumnIndexOrThrow(_cursor, "locationisRouteChange");
          final TaxiHireLocationQueueEntity _result;
          // An empty table yields null rather than an exception, so callers must handle a null
          // result.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // Key read as int, matching the entity constructor, although it was inserted via
            // bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final double _tmpTotalDistanceUpTo;
            _tmpTotalDistanceUpTo = _cursor.getDouble(_cursorIndexOfTotalDistanceUpTo);
            final double _tmpTotalTripFeeUpTo;
            _tmpTotalTripFeeUpTo = _cursor.getDouble(_cursorIndexOfTotalTripFeeUpTo);
            final double _tmpTotalTripTimeUpTo;
            _tmpTotalTripTimeUpTo = _cursor.getDouble(_cursorIndexOfTotalTripTimeUpTo);
            final double _tmpTotalWaitingTimeUpTo;
            _tmpTotalWaitingTimeUpTo = _cursor.getDouble(_cursorIndexOfTotalWaitingTimeUpTo);
            final double _tmpTotalWaitingFeeUpTo;
            _tmpTotalWaitingFeeUpTo = _cursor.getDouble(_cursorIndexOfTotalWaitingFeeUpTo);
            final LocationEntity _tmpLocation;
            // Location becomes null only when all seven location columns are NULL. If even one is
            // set, NULL in the others reads as 0, 0.0 or false. For example, a row with only
            // `locationlatitude` = 12.5 gives a LocationEntity with key 0, latitude 12.5 and both
            // flags false.
            if (! (_cursor.isNull(_cursorIndexOfLocationPrimaryKey) && _cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude) && _cursor.isNull(_cursorIndexOfLocationLocationName) && _cursor.isNull(_cursorIndexOfLocationBearing) && _cursor.isNull(_cursorIndexOfLocationIsCompleted) && _cursor.isNull(_cursorIndexOfLocationIsRouteChange))) {
              final int _tmpPrimaryKey;
              _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfLocationPrimaryKey);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              final String _tmpLocationName;
              // Only the address column keeps NULL as null; the numeric columns cannot.
              if (_cursor.isNull(_cursorIndexOfLocationLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationLocationName);
              }
              final double _tmpBearing;
              _tmpBearing = _cursor.getDouble(_cursorIndexOfLocationBearing);
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfLocationIsCompleted);
              // Any nonzero stored value, not just 1, becomes true.
              _tmpIsCompleted = _tmp != 0;
              final boolean _tmpIsRouteChange;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfLocationIsRouteChange);
              _tmpIsRouteChange = _tmp_1 != 0;
              _tmpLocation = new LocationEntity(_tmpPrimaryKey,_tmpLatitude,_tmpLongitude,_tmpLocationName,_tmpBearing,_tmpIsCompleted,_tmpIsRouteChange);
            } else {
              _tmpLocation = null;
            }
            // Constructor argument order differs from column order: the location comes fourth,
            // before the five running totals.
            _result = new TaxiHireLocationQueueEntity(_tmpId,_tmpTripId,_tmpCreatedAt,_tmpLocation,_tmpTotalDistanceUpTo,_tmpTotalTripFeeUpTo,_tmpTotalTripTimeUpTo,_tmpTotalWaitingTimeUpTo,_tmpTotalWaitingFeeUpTo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllHireLocationQueueRelatedToThisTripId(final String tripId,
      final Continuation<? super List<TaxiHireLocationQueueEntity>> $completion) {
    // `trip_id=?` with a NULL bound never matches in SQL, so a null tripId returns an empty list
    // rather than the rows whose trip_id is NULL.
    final String _sql = "SELECT *  FROM `taxi_location_queue` WHERE trip_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (tripId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tripId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same non-transactional, cancellable read as `getOldestLocationInQueue`, but it collects
    // every matching row instead of the first one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TaxiHireLocationQueueEntity>>() {
      @Override
      public List<TaxiHireLocationQueueEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_key");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfTotalDistanceUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "total_distance_up_to");
          final int _cursorIndexOfTotalTripFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "total_trip_fee_up_to");
          final int _cursorIndexOfTotalTripTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "total_trip_time_up_to");
          final int _cursorIndexOfTotalWaitingTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "total_waiting_time_up_to");
          final int _cursorIndexOfTotalWaitingFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "total_waiting_fee_up_to");
          final int _cursorIndexOfLocationPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "locationprimary_key");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationlatitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationlongitude");
          final int _cursorIndexOfLocationLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationlocation_address");
          final int _cursorIndexOfLocationBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "locationbearing");
          final int _cursorIndexOfLocationIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "locationisCompleted");
          final int _cursorIndexOfLocationIsRouteChange = CursorUtil.getColumnIndexOrThrow(_cursor, "locationisRouteChange");
          // Pre-sized from the cursor's row count. The method returns an empty list, never null,
          // when nothing matches.
          final List<TaxiHireLocationQueueEntity> _result = new ArrayList<TaxiHireLocationQueueEntity>(_cursor.getCount());
          // There is no ORDER BY, so row order follows whatever order SQLite returns and is not
          // guaranteed to be insertion order.
          while(_cursor.moveToNext()) {
            final TaxiHireLocationQueueEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final double _tmpTotalDistanceUpTo;
            _tmpTotalDistanceUpTo = _cursor.getDouble(_cursorIndexOfTotalDistanceUpTo);
            final double _tmpTotalTripFeeUpTo;
            _tmpTotalTripFeeUpTo = _cursor.getDouble(_cursorIndexOfTotalTripFeeUpTo);
            final double _tmpTotalTripTimeUpTo;
            _tmpTotalTripTimeUpTo = _cursor.getDouble(_cursorIndexOfTotalTripTimeUpTo);
            final double _tmpTotalWaitingTimeUpTo;
            _tmpTotalWaitingTimeUpTo = _cursor.getDouble(_cursorIndexOfTotalWaitingTimeUpTo);
            final double _tmpTotalWaitingFeeUpTo;
            _tmpTotalWaitingFeeUpTo = _cursor.getDouble(_cursorIndexOfTotalWaitingFeeUpTo);
            final LocationEntity _tmpLocation;
            // Same all-NULL rule as the single-row read: a row with any location column set
            // produces a LocationEntity with zero or false defaults for the NULL ones.
            if (! (_cursor.isNull(_cursorIndexOfLocationPrimaryKey) && _cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude) && _cursor.isNull(_cursorIndexOfLocationLocationName) && _cursor.isNull(_cursorIndexOfLocationBearing) && _cursor.isNull(_cursorIndexOfLocationIsCompleted) && _cursor.isNull(_cursorIndexOfLocationIsRouteChange))) {
              final int _tmpPrimaryKey;
              _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfLocationPrimaryKey);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              final String _tmpLocationName;
              if (_cursor.isNull(_cursorIndexOfLocationLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationLocationName);
              }
              final double _tmpBearing;
              _tmpBearing = _cursor.getDouble(_cursorIndexOfLocationBearing);
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfLocationIsCompleted);
              _tmpIsCompleted = _tmp != 0;
              final boolean _tmpIsRouteChange;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfLocationIsRouteChange);
              _tmpIsRouteChange = _tmp_1 != 0;
              _tmpLocation = new LocationEntity(_tmpPrimaryKey,_tmpLatitude,_tmpLongitude,_tmpLocationName,_tmpBearing,_tmpIsCompleted,_tmpIsRouteChange);
            } else {
              _tmpLocation = null;
            }
            _item = new TaxiHireLocationQueueEntity(_tmpId,_tmpTripId,_tmpCreatedAt,_tmpLocation,_tmpTotalDistanceUpTo,_tmpTotalTripFeeUpTo,_tmpTotalTripTimeUpTo,_tmpTotalWaitingTimeUpTo,_tmpTotalWaitingFeeUpTo);
            // Each row is mapped into a new entity, so list items do not share state with one
            // another.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws
          // partway through the list.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public int getTotalLocationCountInQueue() {
    // COUNT over the key column counts every row whose key is not NULL.
    final String _sql = "SELECT COUNT(primary_key) FROM taxi_location_queue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking read. This check rejects it when the thread is inside a suspending Room
    // transaction, where a direct query could block on the transaction the coroutine holds.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always produces exactly one row, so the 0 fallback only matters if the cursor
      // unexpectedly comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a primitive, a String or an embedded object, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
