/*
 * Stores and reads taxi trips in the `taxi` table through Room, one trip per row. Each trip's fare
 * schema and running hire totals are flattened into column groups prefixed `fare_schema` and
 * `hire_values_up_to_now`, and its waypoint list is kept as a single string through
 * WayPointListTypeConverter. The constructor prepares one insertion adapter, one update adapter
 * and four shared statements on the same RoomDatabase. Each of the six suspend write methods runs
 * one of them inside its own transaction through CoroutinesRoom.execute and returns a row id or a
 * count of rows touched. The four readers repeat the same cursor-to-TaxiEntity mapping, take only
 * the first row, and rebuild a flattened group only when at least one of its columns holds a
 * value; getOnGoingThisTripAsFlowable re-runs that mapping whenever the table changes.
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

import com.bratetix.local_db.entities.FareSchemaEntity;
import com.bratetix.local_db.entities.LocationEntity;
import com.bratetix.local_db.entities.TaxiEntity;
import com.bratetix.local_db.entities.TaxiHireValuesEntity;
import com.bratetix.local_db.type_converters.WayPointListTypeConverter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaxiDao_Impl implements TaxiDao {
  // The database that every adapter and shared statement is built on. It also opens and closes
  // each write's transaction and supplies the cached waypoint converter.
  private final RoomDatabase __db;

  // Writes a whole TaxiEntity with INSERT OR REPLACE. Its bind method fills 38 placeholders whose
  // 1-based indexes follow the column list in its query text exactly.
  private final EntityInsertionAdapter<TaxiEntity> __insertionAdapterOfTaxiEntity;

  // Rewrites every column of the row whose trip_id equals the entity's own trip id. The number of
  // rows it changes becomes the result of updateLocalTaxiEntity.
  private final EntityDeletionOrUpdateAdapter<TaxiEntity> __updateAdapterOfTaxiEntity;

  // Unconditional delete of all rows. Like the three statements below, a caller must acquire it,
  // bind any arguments, execute it and then release it, so the compiled statement can be handed
  // out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTaxiHires;

  // Deletes by trip_id and takes a single placeholder that deleteThisTaxiHireFromLocalDb binds
  // before executing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteThisTaxiHireFromLocalDb;

  // Sets trip_status on the row matched by trip_id. It has two placeholders, with the status first
  // and the id second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaxiStatusById;

  // Overwrites only the route-related columns of one trip. It has six placeholders, and the trip
  // id is the last one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaxiRouteChangeDetailsById;

  // Starts null and is filled on first use by the synchronized accessor at the end of the class.
  // Every bind and mapping step that touches way_points_list goes through that accessor, not
  // through this field directly.
  private WayPointListTypeConverter __wayPointListTypeConverter;

  // Only wires the adapters and statements to the database. Each one supplies its SQL through
  // createQuery, and Room compiles that SQL when the statement is first acquired, not here.
  public TaxiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter overrides just two methods: the SQL text and the mapping from entity
    // fields to placeholder indexes. Room handles statement reuse and execution.
    this.__insertionAdapterOfTaxiEntity = new EntityInsertionAdapter<TaxiEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a stored row clashing with the new one on a unique or primary-key
        // constraint is deleted before the insert, so saving a trip that is already stored
        // overwrites it instead of failing. The order of the 38 column names fixes every index
        // used in bind below, so the two must change together.
        return "INSERT OR REPLACE INTO `taxi` (`trip_id`,`trip_no`,`app_charge`,`estimatedFee`,`estimatedDistance`,`customer_id`,`customer_name`,`customer_contact`,`customer_rating_value`,`customer_rated_count`,`passenger_id`,`passenger_name`,`passenger_contact`,`trip_status`,`payment_method_name`,`estimate_total`,`estimate_fee`,`trip_type`,`way_points_list`,`fare_schemaprimary_key`,`fare_schemafree_wait_time`,`fare_schemawaiting_per_min`,`fare_schemamin_distance`,`fare_schemamin_rate`,`fare_schemaadditional_time`,`fare_schemamin_time`,`fare_schemarate_per_km`,`fare_schemarate_per_additional_time`,`fare_schematype`,`fare_schemais_on_meter`,`fare_schemavehicle_code`,`hire_values_up_to_nowprimary_key`,`hire_values_up_to_nowtotal_distance_up_to`,`hire_values_up_to_nowtotal_trip_fee_up_to`,`hire_values_up_to_nowtotal_trip_time_up_to`,`hire_values_up_to_nowtotal_waiting_time_up_to`,`hire_values_up_to_nowtotal_waiting_fee_up_to`,`hire_values_up_to_nowtotal_trip_fee_with_waiting_fee`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxiEntity value) {
        // If a row is stored with a NULL trip_id, the by-id update, status, route and delete
        // statements can never reach it, because trip_id = NULL never matches in SQL.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        if (value.getTripNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripNumber());
        }
        // The app charge, estimated fee and estimated distance are primitive doubles, so a value
        // of zero is stored as 0.0, never as NULL.
        stmt.bindDouble(3, value.getAppCharge());
        stmt.bindDouble(4, value.getEstimatedFee());
        stmt.bindDouble(5, value.getEstimatedDistance());
        if (value.getCustomerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerName());
        }
        if (value.getCustomerContact() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerContact());
        }
        stmt.bindDouble(9, value.getCustomerRatingValue());
        // The rated count is bound as a long here and read back with getInt by every reader, so
        // values must stay within int range to round-trip unchanged.
        stmt.bindLong(10, value.getCustomerRatedCount());
        if (value.getPassengerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassengerId());
        }
        if (value.getPassengerName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPassengerName());
        }
        if (value.getPassengerContact() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPassengerContact());
        }
        if (value.getTripStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTripStatus());
        }
        if (value.getPaymentMethodName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPaymentMethodName());
        }
        stmt.bindDouble(16, value.getEstimateTotal());
        stmt.bindDouble(17, value.getEstimateFee());
        if (value.getTripType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTripType());
        }
        // The shared converter turns the waypoint list into one string. If the converter returns
        // null, the column is stored as NULL instead.
        final String _tmp = __wayPointListTypeConverter().fromWayPointList(value.getWayPoints());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        // The fare schema is flattened into columns 20–31. When a schema is present, columns 21,
        // 23–28 and 30 come from primitives and are never NULL, which is how the readers later
        // tell a stored schema from an absent one.
        final FareSchemaEntity _tmpFareSchema = value.getFareSchema();
        if (_tmpFareSchema != null) {
          if (_tmpFareSchema.getId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpFareSchema.getId());
          }
          stmt.bindLong(21, _tmpFareSchema.getFreeWaitTime());
          // waitingPerMin is the only nullable number in the schema. It is unboxed only after the
          // null check, so a missing value becomes NULL instead of throwing a NullPointerException
          // during unboxing.
          if (_tmpFareSchema.getWaitingPerMin() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindDouble(22, _tmpFareSchema.getWaitingPerMin());
          }
          stmt.bindDouble(23, _tmpFareSchema.getMinDistance());
          stmt.bindDouble(24, _tmpFareSchema.getMinRate());
          stmt.bindDouble(25, _tmpFareSchema.getAdditionalTime());
          stmt.bindDouble(26, _tmpFareSchema.getMinTime());
          stmt.bindDouble(27, _tmpFareSchema.getRatePerKM());
          stmt.bindDouble(28, _tmpFareSchema.getRatePerAdditionalTime());
          if (_tmpFareSchema.getType() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpFareSchema.getType());
          }
          // isOnMeter is stored as an integer column, and the readers take it back with getInt
          // into the FareSchemaEntity constructor.
          stmt.bindLong(30, _tmpFareSchema.isOnMeter());
          if (_tmpFareSchema.getVehicleCode() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpFareSchema.getVehicleCode());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // The running totals fill columns 32–38. Every getter here returns a primitive, so a
        // present totals object always leaves all seven columns non-NULL, and the readers will
        // rebuild it.
        final TaxiHireValuesEntity _tmpHireValuesUpToNow = value.getHireValuesUpToNow();
        if (_tmpHireValuesUpToNow != null) {
          stmt.bindLong(32, _tmpHireValuesUpToNow.getPrimaryKey());
          stmt.bindDouble(33, _tmpHireValuesUpToNow.getTotalDistanceUpTo());
          stmt.bindDouble(34, _tmpHireValuesUpToNow.getTotalTripFeeUpTo());
          stmt.bindDouble(35, _tmpHireValuesUpToNow.getTotalTripTimeUpTo());
          stmt.bindDouble(36, _tmpHireValuesUpToNow.getTotalWaitingTimeUpTo());
          stmt.bindDouble(37, _tmpHireValuesUpToNow.getTotalWaitingFeeUpTo());
          stmt.bindDouble(38, _tmpHireValuesUpToNow.getTotalTripFeeWithWaitingFeeUpTo());
        } else {
          // An absent totals object becomes seven NULLs. The readers turn that all-NULL group back
          // into a null TaxiHireValuesEntity.
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
      }
    };
    // Used by updateLocalTaxiEntity. Its handle method binds one entity, executes the UPDATE and
    // returns the number of rows it changed.
    this.__updateAdapterOfTaxiEntity = new EntityDeletionOrUpdateAdapter<TaxiEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail this statement and undo its own changes. The
        // exception then skips setTransactionSuccessful in the caller, so the whole transaction is
        // rolled back. Placeholders 1–38 repeat the insert's column order, and placeholder 39
        // selects the row.
        return "UPDATE OR ABORT `taxi` SET `trip_id` = ?,`trip_no` = ?,`app_charge` = ?,`estimatedFee` = ?,`estimatedDistance` = ?,`customer_id` = ?,`customer_name` = ?,`customer_contact` = ?,`customer_rating_value` = ?,`customer_rated_count` = ?,`passenger_id` = ?,`passenger_name` = ?,`passenger_contact` = ?,`trip_status` = ?,`payment_method_name` = ?,`estimate_total` = ?,`estimate_fee` = ?,`trip_type` = ?,`way_points_list` = ?,`fare_schemaprimary_key` = ?,`fare_schemafree_wait_time` = ?,`fare_schemawaiting_per_min` = ?,`fare_schemamin_distance` = ?,`fare_schemamin_rate` = ?,`fare_schemaadditional_time` = ?,`fare_schemamin_time` = ?,`fare_schemarate_per_km` = ?,`fare_schemarate_per_additional_time` = ?,`fare_schematype` = ?,`fare_schemais_on_meter` = ?,`fare_schemavehicle_code` = ?,`hire_values_up_to_nowprimary_key` = ?,`hire_values_up_to_nowtotal_distance_up_to` = ?,`hire_values_up_to_nowtotal_trip_fee_up_to` = ?,`hire_values_up_to_nowtotal_trip_time_up_to` = ?,`hire_values_up_to_nowtotal_waiting_time_up_to` = ?,`hire_values_up_to_nowtotal_waiting_fee_up_to` = ?,`hire_values_up_to_nowtotal_trip_fee_with_waiting_fee` = ? WHERE `trip_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxiEntity value) {
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        if (value.getTripNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripNumber());
        }
        stmt.bindDouble(3, value.getAppCharge());
        stmt.bindDouble(4, value.getEstimatedFee());
        stmt.bindDouble(5, value.getEstimatedDistance());
        if (value.getCustomerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerName());
        }
        if (value.getCustomerContact() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerContact());
        }
        stmt.bindDouble(9, value.getCustomerRatingValue());
        stmt.bindLong(10, value.getCustomerRatedCount());
        if (value.getPassengerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassengerId());
        }
        if (value.getPassengerName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPassengerName());
        }
        if (value.getPassengerContact() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPassengerContact());
        }
        if (value.getTripStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTripStatus());
        }
        if (value.getPaymentMethodName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPaymentMethodName());
        }
        stmt.bindDouble(16, value.getEstimateTotal());
        stmt.bindDouble(17, value.getEstimateFee());
        if (value.getTripType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTripType());
        }
        final String _tmp = __wayPointListTypeConverter().fromWayPointList(value.getWayPoints());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        // Flattens the fare schema exactly as the insert does, so an update never changes how the
        // readers decide whether a schema is present.
        final FareSchemaEntity _tmpFareSchema = value.getFareSchema();
        if (_tmpFareSchema != null) {
          if (_tmpFareSchema.getId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpFareSchema.getId());
          }
          stmt.bindLong(21, _tmpFareSchema.getFreeWaitTime());
          if (_tmpFareSchema.getWaitingPerMin() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindDouble(22, _tmpFareSchema.getWaitingPerMin());
          }
          stmt.bindDouble(23, _tmpFareSchema.getMinDistance());
          stmt.bindDouble(24, _tmpFareSchema.getMinRate());
          stmt.bindDouble(25, _tmpFareSchema.getAdditionalTime());
          stmt.bindDouble(26, _tmpFareSchema.getMinTime());
          stmt.bindDouble(27, _tmpFareSchema.getRatePerKM());
          stmt.bindDouble(28, _tmpFareSchema.getRatePerAdditionalTime());
          if (_tmpFareSchema.getType() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpFareSchema.getType());
          }
          stmt.bindLong(30, _tmpFareSchema.isOnMeter());
          if (_tmpFareSchema.getVehicleCode() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpFareSchema.getVehicleCode());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // The same seven totals columns as the insert. Replacing the entity's totals object with
        // null clears them all to NULL, and the readers then return null totals.
        final TaxiHireValuesEntity _tmpHireValuesUpToNow = value.getHireValuesUpToNow();
        if (_tmpHireValuesUpToNow != null) {
          stmt.bindLong(32, _tmpHireValuesUpToNow.getPrimaryKey());
          stmt.bindDouble(33, _tmpHireValuesUpToNow.getTotalDistanceUpTo());
          stmt.bindDouble(34, _tmpHireValuesUpToNow.getTotalTripFeeUpTo());
          stmt.bindDouble(35, _tmpHireValuesUpToNow.getTotalTripTimeUpTo());
          stmt.bindDouble(36, _tmpHireValuesUpToNow.getTotalWaitingTimeUpTo());
          stmt.bindDouble(37, _tmpHireValuesUpToNow.getTotalWaitingFeeUpTo());
          stmt.bindDouble(38, _tmpHireValuesUpToNow.getTotalTripFeeWithWaitingFeeUpTo());
        } else {
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
        // Placeholder 39 is the WHERE value. trip_id is therefore set to the same value it is
        // matched on: an entity whose id is not stored changes 0 rows, and a null id binds NULL,
        // which matches nothing.
        if (value.getTripId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTripId());
        }
      }
    };
    // The delete statements below hold no parameters of their own. Each call binds values onto
    // whichever compiled statement acquire hands back.
    this.__preparedStmtOfDeleteAllTaxiHires = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, the count returned by deleteAllTaxiHires equals the number of rows
        // in the table just before the call.
        final String _query = "DELETE FROM `taxi`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteThisTaxiHireFromLocalDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, for trip_id. If NULL is bound to it, nothing is deleted, because
        // comparing with NULL is never true in SQL.
        final String _query = "DELETE FROM `taxi` where trip_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaxiStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and placeholder 2 is the trip id, the reverse of the
        // parameter order of updateTaxiStatusById.
        final String _query = "UPDATE `taxi` SET trip_status =? WHERE trip_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaxiRouteChangeDetailsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only these five columns change. The fare schema, totals, status and customer data stay
        // as they were. estimate_fee and estimatedFee are distinct columns, so swapping
        // placeholders 1 and 4 would silently store each value in the other column.
        final String _query = "UPDATE `taxi` SET estimate_fee =?,estimate_total =?,way_points_list=?,estimatedFee=?,estimatedDistance=? WHERE trip_id=?";
        return _query;
      }
    };
  }

  // Suspends the caller and runs the insert on Room's transaction executor, because the second
  // argument is true. The result is the row id that SQLite assigns to the inserted row.
  @Override
  public Object insertNewTaxi(final TaxiEntity taxiEntity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // beginTransaction and endTransaction must pair on every path. The finally block
        // guarantees this even if binding or the insert throws.
        __db.beginTransaction();
        try {
          // insertAndReturnId acquires the adapter's statement, binds the entity, executes the
          // insert and releases the statement before returning the id.
          final Long _result = __insertionAdapterOfTaxiEntity.insertAndReturnId(taxiEntity);
          // If this line is never reached because the insert threw, endTransaction rolls back, and
          // the exception reaches the suspended caller.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Committing happens here, and only when setTransactionSuccessful ran first.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspends until the update has run on the transaction executor. The Integer result is the
  // number of rows whose trip_id matched the entity's id, and 0 when none did.
  @Override
  public Object updateLocalTaxiEntity(final TaxiEntity taxiEntity, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 39 placeholders from the entity and executes the UPDATE; its return
          // value is the changed-row count.
          final int _total = __updateAdapterOfTaxiEntity.handle(taxiEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every stored trip and returns how many rows were deleted. A later
  // getOnCurrentActiveTrip then returns null until a new trip is inserted.
  @Override
  public Object deleteAllTaxiHires(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it stays assigned to this call for the whole delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTaxiHires.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows affected, which is boxed as the Integer
          // result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the statement to the shared slot even after a failure.
          // Without it, later calls could not reuse this compiled statement.
          __preparedStmtOfDeleteAllTaxiHires.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the row or rows whose trip_id equals tripId and returns how many were removed. The
  // result is 0 for an unknown or null id.
  @Override
  public Object deleteThisTaxiHireFromLocalDb(final String tripId,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThisTaxiHireFromLocalDb.acquire();
        // Placeholder indexes are 1-based, and this statement has a single placeholder.
        int _argIndex = 1;
        if (tripId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tripId);
        }
        // The argument is bound before the transaction opens. Only the execute step itself runs
        // between begin and end.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteThisTaxiHireFromLocalDb.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets trip_status for the matching trip and returns the number of rows updated. A null status
  // stores NULL in the column, and a null tripId updates nothing.
  @Override
  public Object updateTaxiStatusById(final String tripId, final String status,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired outside the transaction so that binding happens first, and released in the
        // finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaxiStatusById.acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        // Index 2 is the WHERE placeholder, so tripId is bound second even though it is the
        // method's first parameter.
        _argIndex = 2;
        if (tripId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tripId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTaxiStatusById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Parameters arrive in the order tripId, estimateFee, estimateTotal, estimatedFee,
  // estimateDistance, wayPointList, but are bound in the order of the query's placeholders. For
  // example, ("T1", 10.0, 12.5, 9.0, 3.2, list) sets estimate_fee 10.0, estimate_total 12.5,
  // estimatedFee 9.0 and estimatedDistance 3.2 on trip T1. It returns the count of rows changed.
  @Override
  public Object updateTaxiRouteChangeDetailsById(final String tripId,
      final double estimateFee, final double estimateTotal, final double estimatedFee,
      final double estimateDistance, final List<LocationEntity> wayPointList,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaxiRouteChangeDetailsById.acquire();
        int _argIndex = 1;
        // Placeholder 1 is estimate_fee, and it takes estimateFee.
        _stmt.bindDouble(_argIndex, estimateFee);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, estimateTotal);
        _argIndex = 3;
        // Uses the same converter as the adapters, so the route string written here has the format
        // that a full insert writes and that every reader's toWayPointList expects.
        final String _tmp = __wayPointListTypeConverter().fromWayPointList(wayPointList);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // Placeholder 4 is the separate estimatedFee column, not estimate_fee.
        _argIndex = 4;
        _stmt.bindDouble(_argIndex, estimatedFee);
        _argIndex = 5;
        _stmt.bindDouble(_argIndex, estimateDistance);
        // The last placeholder is the WHERE trip_id value. A null id binds NULL and leaves every
        // row unchanged.
        _argIndex = 6;
        if (tripId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tripId);
        }
        // Only the execute step runs inside the transaction. The result counts rows updated, and
        // it is 0 if the trip is not stored.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTaxiRouteChangeDetailsById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns the first row whose trip_type equals the argument, or null when no row matches. A null
  // argument binds NULL, and trip_type==NULL never holds, so it also yields null. The query has no
  // ORDER BY, so when several rows share the type, which one is first is left to SQLite.
  @Override
  public Object getOnGoingRoadTrip(final String includeTripType,
      final Continuation<? super TaxiEntity> continuation) {
    final String _sql = "SELECT * FROM `taxi` WHERE trip_type==?";
    // Takes a pooled query object with one argument slot. It is bound before suspending, and the
    // finally block in call hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (includeTripType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, includeTripType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not start a transaction. The callable runs on Room's query
    // executor while the caller is suspended.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaxiEntity>() {
      @Override
      public TaxiEntity call() throws Exception {
        // The two false/null arguments mean the cursor is read in place, without first being
        // copied into memory, and without a cancellation signal of its own.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once by name before any row is read.
          // getColumnIndexOrThrow throws if a name is missing, so renaming a column without
          // updating these strings fails when the query runs instead of reading the wrong column.
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfTripNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_no");
          final int _cursorIndexOfAppCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "app_charge");
          // The variable names differ from the columns: EstimatedFare holds estimatedFee here,
          // while AppEstimatedFare two groups below holds estimate_fee.
          final int _cursorIndexOfEstimatedFare = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedFee");
          final int _cursorIndexOfEstimatedDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistance");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_contact");
          final int _cursorIndexOfCustomerRatingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_rating_value");
          final int _cursorIndexOfCustomerRatedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_rated_count");
          final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
          final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_name");
          final int _cursorIndexOfPassengerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_contact");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_status");
          final int _cursorIndexOfPaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
          // estimate_total and estimate_fee feed the sixteenth and seventeenth TaxiEntity
          // constructor arguments.
          final int _cursorIndexOfAppEstimatedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "estimate_total");
          final int _cursorIndexOfAppEstimatedFare = CursorUtil.getColumnIndexOrThrow(_cursor, "estimate_fee");
          final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_type");
          final int _cursorIndexOfWayPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "way_points_list");
          // The prefixed names show that these columns belong to the flattened fare schema group;
          // the `_1` index variables further down belong to the totals group.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemaprimary_key");
          final int _cursorIndexOfFreeWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemafree_wait_time");
          final int _cursorIndexOfWaitingPerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemawaiting_per_min");
          final int _cursorIndexOfMinDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_distance");
          final int _cursorIndexOfMinRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_rate");
          final int _cursorIndexOfAdditionalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemaadditional_time");
          final int _cursorIndexOfMinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_time");
          final int _cursorIndexOfRatePerKM = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemarate_per_km");
          final int _cursorIndexOfRatePerAdditionalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemarate_per_additional_time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schematype");
          final int _cursorIndexOfOnMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemais_on_meter");
          final int _cursorIndexOfVehicleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemavehicle_code");
          final int _cursorIndexOfPrimaryKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowprimary_key");
          final int _cursorIndexOfTotalDistanceUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_distance_up_to");
          final int _cursorIndexOfTotalTripFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_fee_up_to");
          final int _cursorIndexOfTotalTripTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_time_up_to");
          final int _cursorIndexOfTotalWaitingTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_waiting_time_up_to");
          final int _cursorIndexOfTotalWaitingFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_waiting_fee_up_to");
          final int _cursorIndexOfTotalTripFeeWithWaitingFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_fee_with_waiting_fee");
          final TaxiEntity _result;
          // Only the first row is mapped. With an empty result moveToFirst is false, and the
          // method returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpTripId;
            // Every string column is checked with isNull first, so a NULL value reaches the entity
            // as null instead of whatever getString might return.
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final String _tmpTripNumber;
            if (_cursor.isNull(_cursorIndexOfTripNumber)) {
              _tmpTripNumber = null;
            } else {
              _tmpTripNumber = _cursor.getString(_cursorIndexOfTripNumber);
            }
            // Primitive columns are read directly, without a null check, into the double and int
            // constructor arguments.
            final double _tmpAppCharge;
            _tmpAppCharge = _cursor.getDouble(_cursorIndexOfAppCharge);
            final double _tmpEstimatedFare;
            _tmpEstimatedFare = _cursor.getDouble(_cursorIndexOfEstimatedFare);
            final double _tmpEstimatedDistance;
            _tmpEstimatedDistance = _cursor.getDouble(_cursorIndexOfEstimatedDistance);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerContact;
            if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
            }
            final double _tmpCustomerRatingValue;
            _tmpCustomerRatingValue = _cursor.getDouble(_cursorIndexOfCustomerRatingValue);
            // The rated count comes back as an int, matching the long written by the adapters as
            // long as the value fits.
            final int _tmpCustomerRatedCount;
            _tmpCustomerRatedCount = _cursor.getInt(_cursorIndexOfCustomerRatedCount);
            final String _tmpPassengerId;
            if (_cursor.isNull(_cursorIndexOfPassengerId)) {
              _tmpPassengerId = null;
            } else {
              _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
            }
            final String _tmpPassengerName;
            if (_cursor.isNull(_cursorIndexOfPassengerName)) {
              _tmpPassengerName = null;
            } else {
              _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
            }
            final String _tmpPassengerContact;
            if (_cursor.isNull(_cursorIndexOfPassengerContact)) {
              _tmpPassengerContact = null;
            } else {
              _tmpPassengerContact = _cursor.getString(_cursorIndexOfPassengerContact);
            }
            final String _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
            }
            final String _tmpPaymentMethodName;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
              _tmpPaymentMethodName = null;
            } else {
              _tmpPaymentMethodName = _cursor.getString(_cursorIndexOfPaymentMethodName);
            }
            final double _tmpAppEstimatedTotal;
            _tmpAppEstimatedTotal = _cursor.getDouble(_cursorIndexOfAppEstimatedTotal);
            final double _tmpAppEstimatedFare;
            _tmpAppEstimatedFare = _cursor.getDouble(_cursorIndexOfAppEstimatedFare);
            final String _tmpTripType;
            if (_cursor.isNull(_cursorIndexOfTripType)) {
              _tmpTripType = null;
            } else {
              _tmpTripType = _cursor.getString(_cursorIndexOfTripType);
            }
            // way_points_list is passed to the converter even when it is NULL, so the converter
            // alone decides what a missing list becomes in the entity.
            final List<LocationEntity> _tmpWayPoints;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWayPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWayPoints);
            }
            _tmpWayPoints = __wayPointListTypeConverter().toWayPointList(_tmp);
            final FareSchemaEntity _tmpFareSchema;
            // A FareSchemaEntity is built only when at least one of the twelve schema columns is
            // non-NULL. A row written with a schema always has free wait time set, so it passes. A
            // row written with a null schema has all twelve columns NULL and gets null.
            if (!(_cursor.isNull(_cursorIndexOfPrimaryKey) && _cursor.isNull(_cursorIndexOfFreeWaitTime) && _cursor.isNull(_cursorIndexOfWaitingPerMin) && _cursor.isNull(_cursorIndexOfMinDistance) && _cursor.isNull(_cursorIndexOfMinRate) && _cursor.isNull(_cursorIndexOfAdditionalTime) && _cursor.isNull(_cursorIndexOfMinTime) && _cursor.isNull(_cursorIndexOfRatePerKM) && _cursor.isNull(_cursorIndexOfRatePerAdditionalTime) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfOnMeter) && _cursor.isNull(_cursorIndexOfVehicleCode))) {
              final String _tmpPrimaryKey;
              if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                _tmpPrimaryKey = null;
              } else {
                _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
              }
              final int _tmpFreeWaitTime;
              // The free wait time is read as an int. The adapters store it through bindLong, so
              // it is present for every stored schema.
              _tmpFreeWaitTime = _cursor.getInt(_cursorIndexOfFreeWaitTime);
              // Kept as a boxed Double so that a NULL waiting rate stays null in the entity
              // instead of turning into a number.
              final Double _tmpWaitingPerMin;
              if (_cursor.isNull(_cursorIndexOfWaitingPerMin)) {
                _tmpWaitingPerMin = null;
              } else {
                _tmpWaitingPerMin = _cursor.getDouble(_cursorIndexOfWaitingPerMin);
              }
              final double _tmpMinDistance;
              _tmpMinDistance = _cursor.getDouble(_cursorIndexOfMinDistance);
              final double _tmpMinRate;
              _tmpMinRate = _cursor.getDouble(_cursorIndexOfMinRate);
              final double _tmpAdditionalTime;
              _tmpAdditionalTime = _cursor.getDouble(_cursorIndexOfAdditionalTime);
              final double _tmpMinTime;
              _tmpMinTime = _cursor.getDouble(_cursorIndexOfMinTime);
              final double _tmpRatePerKM;
              _tmpRatePerKM = _cursor.getDouble(_cursorIndexOfRatePerKM);
              final double _tmpRatePerAdditionalTime;
              _tmpRatePerAdditionalTime = _cursor.getDouble(_cursorIndexOfRatePerAdditionalTime);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              // on-meter comes back as an int, mirroring the bindLong on the write side.
              final int _tmpOnMeter;
              _tmpOnMeter = _cursor.getInt(_cursorIndexOfOnMeter);
              final String _tmpVehicleCode;
              if (_cursor.isNull(_cursorIndexOfVehicleCode)) {
                _tmpVehicleCode = null;
              } else {
                _tmpVehicleCode = _cursor.getString(_cursorIndexOfVehicleCode);
              }
              // The twelve arguments follow the order of the schema column group, from the key
              // through to the vehicle code.
              _tmpFareSchema = new FareSchemaEntity(_tmpPrimaryKey,_tmpFreeWaitTime,_tmpWaitingPerMin,_tmpMinDistance,_tmpMinRate,_tmpAdditionalTime,_tmpMinTime,_tmpRatePerKM,_tmpRatePerAdditionalTime,_tmpType,_tmpOnMeter,_tmpVehicleCode);
            }  else  {
              _tmpFareSchema = null;
            }
            final TaxiHireValuesEntity _tmpTaxiHireValuesEntity;
            // The same rule applies to the seven totals columns. If all are NULL the result is
            // null; if any holds a value, a TaxiHireValuesEntity is built from all seven.
            if (!(_cursor.isNull(_cursorIndexOfPrimaryKey_1) && _cursor.isNull(_cursorIndexOfTotalDistanceUpTo) && _cursor.isNull(_cursorIndexOfTotalTripFeeUpTo) && _cursor.isNull(_cursorIndexOfTotalTripTimeUpTo) && _cursor.isNull(_cursorIndexOfTotalWaitingTimeUpTo) && _cursor.isNull(_cursorIndexOfTotalWaitingFeeUpTo) && _cursor.isNull(_cursorIndexOfTotalTripFeeWithWaitingFeeUpTo))) {
              final int _tmpPrimaryKey_1;
              // The totals key is read as an int, while the adapters bind it with bindLong.
              _tmpPrimaryKey_1 = _cursor.getInt(_cursorIndexOfPrimaryKey_1);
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
              final double _tmpTotalTripFeeWithWaitingFeeUpTo;
              _tmpTotalTripFeeWithWaitingFeeUpTo = _cursor.getDouble(_cursorIndexOfTotalTripFeeWithWaitingFeeUpTo);
              _tmpTaxiHireValuesEntity = new TaxiHireValuesEntity(_tmpPrimaryKey_1,_tmpTotalDistanceUpTo,_tmpTotalTripFeeUpTo,_tmpTotalTripTimeUpTo,_tmpTotalWaitingTimeUpTo,_tmpTotalWaitingFeeUpTo,_tmpTotalTripFeeWithWaitingFeeUpTo);
            }  else  {
              _tmpTaxiHireValuesEntity = null;
            }
            // TaxiEntity takes 21 arguments, ending with the trip type, waypoints, fare schema and
            // totals. estimatedFee feeds argument 4 and estimate_fee feeds argument 17, so these
            // similarly named values must not be swapped.
            _result = new TaxiEntity(_tmpTripId,_tmpTripNumber,_tmpAppCharge,_tmpEstimatedFare,_tmpEstimatedDistance,_tmpCustomerId,_tmpCustomerName,_tmpCustomerContact,_tmpCustomerRatingValue,_tmpCustomerRatedCount,_tmpPassengerId,_tmpPassengerName,_tmpPassengerContact,_tmpTripStatus,_tmpPaymentMethodName,_tmpAppEstimatedTotal,_tmpAppEstimatedFare,_tmpTripType,_tmpWayPoints,_tmpFareSchema,_tmpTaxiHireValuesEntity);
          } else {
            // Reached only for an empty result, so callers must treat a null return as "no such
            // trip".
            _result = null;
          }
          return _result;
        } finally {
          // Both cleanup steps run whether the mapping returns or throws. The cursor is closed
          // first, and then the pooled query is released for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a cold Flow instead of suspending. Room watches the `taxi` table and re-runs the
  // callable after each write to it, so a collector receives the current first trip of this type,
  // or null. This includes writes to trips of other types, since watching is per table.
  @Override
  public Flow<TaxiEntity> getOnGoingThisTripAsFlowable(final String includeTripType) {
    // Bound once, here. Every re-run of the callable reuses this same query object.
    final String _sql = "SELECT * FROM `taxi` WHERE trip_type==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (includeTripType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, includeTripType);
    }
    // The table-name array is what links this Flow to invalidation of `taxi`. Adding a join on
    // another table would mean listing that table here as well.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"taxi"}, new Callable<TaxiEntity>() {
      @Override
      public TaxiEntity call() throws Exception {
        // Each emission opens a fresh cursor. The query object stays bound between runs, so the
        // argument never needs rebinding.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column-to-field mapping below matches getOnGoingRoadTrip line for line. Any schema
          // change must be copied into all four readers.
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfTripNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_no");
          final int _cursorIndexOfAppCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "app_charge");
          final int _cursorIndexOfEstimatedFare = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedFee");
          final int _cursorIndexOfEstimatedDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistance");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_contact");
          final int _cursorIndexOfCustomerRatingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_rating_value");
          final int _cursorIndexOfCustomerRatedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_rated_count");
          final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
          final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_name");
          final int _cursorIndexOfPassengerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_contact");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_status");
          final int _cursorIndexOfPaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
          final int _cursorIndexOfAppEstimatedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "estimate_total");
          final int _cursorIndexOfAppEstimatedFare = CursorUtil.getColumnIndexOrThrow(_cursor, "estimate_fee");
          final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_type");
          final int _cursorIndexOfWayPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "way_points_list");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemaprimary_key");
          final int _cursorIndexOfFreeWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemafree_wait_time");
          final int _cursorIndexOfWaitingPerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemawaiting_per_min");
          final int _cursorIndexOfMinDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_distance");
          final int _cursorIndexOfMinRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_rate");
          final int _cursorIndexOfAdditionalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemaadditional_time");
          final int _cursorIndexOfMinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_time");
          final int _cursorIndexOfRatePerKM = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemarate_per_km");
          final int _cursorIndexOfRatePerAdditionalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemarate_per_additional_time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schematype");
          final int _cursorIndexOfOnMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemais_on_meter");
          final int _cursorIndexOfVehicleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemavehicle_code");
          final int _cursorIndexOfPrimaryKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowprimary_key");
          final int _cursorIndexOfTotalDistanceUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_distance_up_to");
          final int _cursorIndexOfTotalTripFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_fee_up_to");
          final int _cursorIndexOfTotalTripTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_time_up_to");
          final int _cursorIndexOfTotalWaitingTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_waiting_time_up_to");
          final int _cursorIndexOfTotalWaitingFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_waiting_fee_up_to");
          final int _cursorIndexOfTotalTripFeeWithWaitingFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_fee_with_waiting_fee");
          final TaxiEntity _result;
          // Only the first matching row is emitted. When the table holds no trip of this type, the
          // Flow emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final String _tmpTripNumber;
            if (_cursor.isNull(_cursorIndexOfTripNumber)) {
              _tmpTripNumber = null;
            } else {
              _tmpTripNumber = _cursor.getString(_cursorIndexOfTripNumber);
            }
            final double _tmpAppCharge;
            _tmpAppCharge = _cursor.getDouble(_cursorIndexOfAppCharge);
            final double _tmpEstimatedFare;
            _tmpEstimatedFare = _cursor.getDouble(_cursorIndexOfEstimatedFare);
            final double _tmpEstimatedDistance;
            _tmpEstimatedDistance = _cursor.getDouble(_cursorIndexOfEstimatedDistance);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerContact;
            if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
            }
            final double _tmpCustomerRatingValue;
            _tmpCustomerRatingValue = _cursor.getDouble(_cursorIndexOfCustomerRatingValue);
            final int _tmpCustomerRatedCount;
            _tmpCustomerRatedCount = _cursor.getInt(_cursorIndexOfCustomerRatedCount);
            final String _tmpPassengerId;
            if (_cursor.isNull(_cursorIndexOfPassengerId)) {
              _tmpPassengerId = null;
            } else {
              _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
            }
            final String _tmpPassengerName;
            if (_cursor.isNull(_cursorIndexOfPassengerName)) {
              _tmpPassengerName = null;
            } else {
              _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
            }
            final String _tmpPassengerContact;
            if (_cursor.isNull(_cursorIndexOfPassengerContact)) {
              _tmpPassengerContact = null;
            } else {
              _tmpPassengerContact = _cursor.getString(_cursorIndexOfPassengerContact);
            }
            final String _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
            }
            final String _tmpPaymentMethodName;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
              _tmpPaymentMethodName = null;
            } else {
              _tmpPaymentMethodName = _cursor.getString(_cursorIndexOfPaymentMethodName);
            }
            final double _tmpAppEstimatedTotal;
            _tmpAppEstimatedTotal = _cursor.getDouble(_cursorIndexOfAppEstimatedTotal);
            final double _tmpAppEstimatedFare;
            _tmpAppEstimatedFare = _cursor.getDouble(_cursorIndexOfAppEstimatedFare);
            final String _tmpTripType;
            if (_cursor.isNull(_cursorIndexOfTripType)) {
              _tmpTripType = null;
            } else {
              _tmpTripType = _cursor.getString(_cursorIndexOfTripType);
            }
            final List<LocationEntity> _tmpWayPoints;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWayPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWayPoints);
            }
            // The same converter instance as the writers, fetched through the synchronized
            // accessor because emissions may run on a different thread.
            _tmpWayPoints = __wayPointListTypeConverter().toWayPointList(_tmp);
            final FareSchemaEntity _tmpFareSchema;
            // Same all-NULL test for the fare schema group: a stored schema always has non-NULL
            // free wait time, so only a trip saved with a null schema yields null.
            if (!(_cursor.isNull(_cursorIndexOfPrimaryKey) && _cursor.isNull(_cursorIndexOfFreeWaitTime) && _cursor.isNull(_cursorIndexOfWaitingPerMin) && _cursor.isNull(_cursorIndexOfMinDistance) && _cursor.isNull(_cursorIndexOfMinRate) && _cursor.isNull(_cursorIndexOfAdditionalTime) && _cursor.isNull(_cursorIndexOfMinTime) && _cursor.isNull(_cursorIndexOfRatePerKM) && _cursor.isNull(_cursorIndexOfRatePerAdditionalTime) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfOnMeter) && _cursor.isNull(_cursorIndexOfVehicleCode))) {
              final String _tmpPrimaryKey;
              if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                _tmpPrimaryKey = null;
              } else {
                _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
              }
              final int _tmpFreeWaitTime;
              _tmpFreeWaitTime = _cursor.getInt(_cursorIndexOfFreeWaitTime);
              final Double _tmpWaitingPerMin;
              if (_cursor.isNull(_cursorIndexOfWaitingPerMin)) {
                _tmpWaitingPerMin = null;
              } else {
                _tmpWaitingPerMin = _cursor.getDouble(_cursorIndexOfWaitingPerMin);
              }
              final double _tmpMinDistance;
              _tmpMinDistance = _cursor.getDouble(_cursorIndexOfMinDistance);
              final double _tmpMinRate;
              _tmpMinRate = _cursor.getDouble(_cursorIndexOfMinRate);
              final double _tmpAdditionalTime;
              _tmpAdditionalTime = _cursor.getDouble(_cursorIndexOfAdditionalTime);
              final double _tmpMinTime;
              _tmpMinTime = _cursor.getDouble(_cursorIndexOfMinTime);
              final double _tmpRatePerKM;
              _tmpRatePerKM = _cursor.getDouble(_cursorIndexOfRatePerKM);
              final double _tmpRatePerAdditionalTime;
              _tmpRatePerAdditionalTime = _cursor.getDouble(_cursorIndexOfRatePerAdditionalTime);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final int _tmpOnMeter;
              _tmpOnMeter = _cursor.getInt(_cursorIndexOfOnMeter);
              final String _tmpVehicleCode;
              if (_cursor.isNull(_cursorIndexOfVehicleCode)) {
                _tmpVehicleCode = null;
              } else {
                _tmpVehicleCode = _cursor.getString(_cursorIndexOfVehicleCode);
              }
              _tmpFareSchema = new FareSchemaEntity(_tmpPrimaryKey,_tmpFreeWaitTime,_tmpWaitingPerMin,_tmpMinDistance,_tmpMinRate,_tmpAdditionalTime,_tmpMinTime,_tmpRatePerKM,_tmpRatePerAdditionalTime,_tmpType,_tmpOnMeter,_tmpVehicleCode);
            }  else  {
              _tmpFareSchema = null;
            }
            final TaxiHireValuesEntity _tmpTaxiHireValuesEntity;
            // Totals are rebuilt whenever any of the seven columns holds a value.
            if (!(_cursor.isNull(_cursorIndexOfPrimaryKey_1) && _cursor.isNull(_cursorIndexOfTotalDistanceUpTo) && _cursor.isNull(_cursorIndexOfTotalTripFeeUpTo) && _cursor.isNull(_cursorIndexOfTotalTripTimeUpTo) && _cursor.isNull(_cursorIndexOfTotalWaitingTimeUpTo) && _cursor.isNull(_cursorIndexOfTotalWaitingFeeUpTo) && _cursor.isNull(_cursorIndexOfTotalTripFeeWithWaitingFeeUpTo))) {
              final int _tmpPrimaryKey_1;
              _tmpPrimaryKey_1 = _cursor.getInt(_cursorIndexOfPrimaryKey_1);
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
              final double _tmpTotalTripFeeWithWaitingFeeUpTo;
              _tmpTotalTripFeeWithWaitingFeeUpTo = _cursor.getDouble(_cursorIndexOfTotalTripFeeWithWaitingFeeUpTo);
              _tmpTaxiHireValuesEntity = new TaxiHireValuesEntity(_tmpPrimaryKey_1,_tmpTotalDistanceUpTo,_tmpTotalTripFeeUpTo,_tmpTotalTripTimeUpTo,_tmpTotalWaitingTimeUpTo,_tmpTotalWaitingFeeUpTo,_tmpTotalTripFeeWithWaitingFeeUpTo);
            }  else  {
              _tmpTaxiHireValuesEntity = null;
            }
            // The entity emitted for this run is a new object each time. Collectors get a fresh
            // TaxiEntity after every table change, even if nothing in this row changed.
            _result = new TaxiEntity(_tmpTripId,_tmpTripNumber,_tmpAppCharge,_tmpEstimatedFare,_tmpEstimatedDistance,_tmpCustomerId,_tmpCustomerName,_tmpCustomerContact,_tmpCustomerRatingValue,_tmpCustomerRatedCount,_tmpPassengerId,_tmpPassengerName,_tmpPassengerContact,_tmpTripStatus,_tmpPaymentMethodName,_tmpAppEstimatedTotal,_tmpAppEstimatedFare,_tmpTripType,_tmpWayPoints,_tmpFareSchema,_tmpTaxiHireValuesEntity);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. Releasing the query here would break the next
          // emission, which reuses it.
          _cursor.close();
        }
      }

      // Returns the pooled query to the pool once the callable itself is garbage-collected. That
      // can happen only after the Flow is no longer referenced, so when this runs depends on the
      // collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up the first row with the given trip_type, exactly as getOnGoingRoadTrip does, and
  // returns null when none exists or when the argument is null. Which kind of trip is meant
  // depends entirely on the value the caller passes.
  @Override
  public Object getOnGoingRegularTrip(final String includeTripType,
      final Continuation<? super TaxiEntity> continuation) {
    // It has the same single placeholder as the other trip-type reader and binds to the first
    // argument slot.
    final String _sql = "SELECT * FROM `taxi`WHERE trip_type==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (includeTripType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, includeTripType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // It is a one-shot read like getOnGoingRoadTrip, so the pooled query is released right after
    // this single run rather than being kept.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaxiEntity>() {
      @Override
      public TaxiEntity call() throws Exception {
        // The cursor is opened only inside the executor's callable, after the caller has
        // suspended.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfTripNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_no");
          final int _cursorIndexOfAppCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "app_charge");
          final int _cursorIndexOfEstimatedFare = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedFee");
          final int _cursorIndexOfEstimatedDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistance");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_contact");
          final int _cursorIndexOfCustomerRatingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_rating_value");
          final int _cursorIndexOfCustomerRatedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_rated_count");
          final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
          final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_name");
          final int _cursorIndexOfPassengerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_contact");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_status");
          final int _cursorIndexOfPaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
          final int _cursorIndexOfAppEstimatedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "estimate_total");
          final int _cursorIndexOfAppEstimatedFare = CursorUtil.getColumnIndexOrThrow(_cursor, "estimate_fee");
          final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_type");
          final int _cursorIndexOfWayPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "way_points_list");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemaprimary_key");
          final int _cursorIndexOfFreeWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemafree_wait_time");
          final int _cursorIndexOfWaitingPerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemawaiting_per_min");
          final int _cursorIndexOfMinDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_distance");
          final int _cursorIndexOfMinRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_rate");
          final int _cursorIndexOfAdditionalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemaadditional_time");
          final int _cursorIndexOfMinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_time");
          final int _cursorIndexOfRatePerKM = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemarate_per_km");
          final int _cursorIndexOfRatePerAdditionalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemarate_per_additional_time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schematype");
          final int _cursorIndexOfOnMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemais_on_meter");
          final int _cursorIndexOfVehicleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemavehicle_code");
          final int _cursorIndexOfPrimaryKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowprimary_key");
          final int _cursorIndexOfTotalDistanceUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_distance_up_to");
          final int _cursorIndexOfTotalTripFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_fee_up_to");
          final int _cursorIndexOfTotalTripTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_time_up_to");
          final int _cursorIndexOfTotalWaitingTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_waiting_time_up_to");
          final int _cursorIndexOfTotalWaitingFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_waiting_fee_up_to");
          final int _cursorIndexOfTotalTripFeeWithWaitingFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_fee_with_waiting_fee");
          final TaxiEntity _result;
          // Any rows after the first are ignored, and an empty cursor leads to a null result.
          if(_cursor.moveToFirst()) {
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final String _tmpTripNumber;
            if (_cursor.isNull(_cursorIndexOfTripNumber)) {
              _tmpTripNumber = null;
            } else {
              _tmpTripNumber = _cursor.getString(_cursorIndexOfTripNumber);
            }
            final double _tmpAppCharge;
            _tmpAppCharge = _cursor.getDouble(_cursorIndexOfAppCharge);
            final double _tmpEstimatedFare;
            _tmpEstimatedFare = _cursor.getDouble(_cursorIndexOfEstimatedFare);
            final double _tmpEstimatedDistance;
            _tmpEstimatedDistance = _cursor.getDouble(_cursorIndexOfEstimatedDistance);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerContact;
            if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
            }
            final double _tmpCustomerRatingValue;
            _tmpCustomerRatingValue = _cursor.getDouble(_cursorIndexOfCustomerRatingValue);
            final int _tmpCustomerRatedCount;
            _tmpCustomerRatedCount = _cursor.getInt(_cursorIndexOfCustomerRatedCount);
            final String _tmpPassengerId;
            if (_cursor.isNull(_cursorIndexOfPassengerId)) {
              _tmpPassengerId = null;
            } else {
              _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
            }
            final String _tmpPassengerName;
            if (_cursor.isNull(_cursorIndexOfPassengerName)) {
              _tmpPassengerName = null;
            } else {
              _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
            }
            final String _tmpPassengerContact;
            if (_cursor.isNull(_cursorIndexOfPassengerContact)) {
              _tmpPassengerContact = null;
            } else {
              _tmpPassengerContact = _cursor.getString(_cursorIndexOfPassengerContact);
            }
            final String _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
            }
            final String _tmpPaymentMethodName;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
              _tmpPaymentMethodName = null;
            } else {
              _tmpPaymentMethodName = _cursor.getString(_cursorIndexOfPaymentMethodName);
            }
            final double _tmpAppEstimatedTotal;
            _tmpAppEstimatedTotal = _cursor.getDouble(_cursorIndexOfAppEstimatedTotal);
            final double _tmpAppEstimatedFare;
            _tmpAppEstimatedFare = _cursor.getDouble(_cursorIndexOfAppEstimatedFare);
            final String _tmpTripType;
            if (_cursor.isNull(_cursorIndexOfTripType)) {
              _tmpTripType = null;
            } else {
              _tmpTripType = _cursor.getString(_cursorIndexOfTripType);
            }
            final List<LocationEntity> _tmpWayPoints;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWayPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWayPoints);
            }
            // The stored route string is decoded back into a list by the cached converter.
            _tmpWayPoints = __wayPointListTypeConverter().toWayPointList(_tmp);
            final FareSchemaEntity _tmpFareSchema;
            // The fare schema is rebuilt unless all twelve of its columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfPrimaryKey) && _cursor.isNull(_cursorIndexOfFreeWaitTime) && _cursor.isNull(_cursorIndexOfWaitingPerMin) && _cursor.isNull(_cursorIndexOfMinDistance) && _cursor.isNull(_cursorIndexOfMinRate) && _cursor.isNull(_cursorIndexOfAdditionalTime) && _cursor.isNull(_cursorIndexOfMinTime) && _cursor.isNull(_cursorIndexOfRatePerKM) && _cursor.isNull(_cursorIndexOfRatePerAdditionalTime) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfOnMeter) && _cursor.isNull(_cursorIndexOfVehicleCode))) {
              final String _tmpPrimaryKey;
              if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                _tmpPrimaryKey = null;
              } else {
                _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
              }
              final int _tmpFreeWaitTime;
              _tmpFreeWaitTime = _cursor.getInt(_cursorIndexOfFreeWaitTime);
              final Double _tmpWaitingPerMin;
              if (_cursor.isNull(_cursorIndexOfWaitingPerMin)) {
                _tmpWaitingPerMin = null;
              } else {
                _tmpWaitingPerMin = _cursor.getDouble(_cursorIndexOfWaitingPerMin);
              }
              final double _tmpMinDistance;
              _tmpMinDistance = _cursor.getDouble(_cursorIndexOfMinDistance);
              final double _tmpMinRate;
              _tmpMinRate = _cursor.getDouble(_cursorIndexOfMinRate);
              final double _tmpAdditionalTime;
              _tmpAdditionalTime = _cursor.getDouble(_cursorIndexOfAdditionalTime);
              final double _tmpMinTime;
              _tmpMinTime = _cursor.getDouble(_cursorIndexOfMinTime);
              final double _tmpRatePerKM;
              _tmpRatePerKM = _cursor.getDouble(_cursorIndexOfRatePerKM);
              final double _tmpRatePerAdditionalTime;
              _tmpRatePerAdditionalTime = _cursor.getDouble(_cursorIndexOfRatePerAdditionalTime);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final int _tmpOnMeter;
              _tmpOnMeter = _cursor.getInt(_cursorIndexOfOnMeter);
              final String _tmpVehicleCode;
              if (_cursor.isNull(_cursorIndexOfVehicleCode)) {
                _tmpVehicleCode = null;
              } else {
                _tmpVehicleCode = _cursor.getString(_cursorIndexOfVehicleCode);
              }
              _tmpFareSchema = new FareSchemaEntity(_tmpPrimaryKey,_tmpFreeWaitTime,_tmpWaitingPerMin,_tmpMinDistance,_tmpMinRate,_tmpAdditionalTime,_tmpMinTime,_tmpRatePerKM,_tmpRatePerAdditionalTime,_tmpType,_tmpOnMeter,_tmpVehicleCode);
            }  else  {
              _tmpFareSchema = null;
            }
            final TaxiHireValuesEntity _tmpTaxiHireValuesEntity;
            // The totals are rebuilt unless all seven of their columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfPrimaryKey_1) && _cursor.isNull(_cursorIndexOfTotalDistanceUpTo) && _cursor.isNull(_cursorIndexOfTotalTripFeeUpTo) && _cursor.isNull(_cursorIndexOfTotalTripTimeUpTo) && _cursor.isNull(_cursorIndexOfTotalWaitingTimeUpTo) && _cursor.isNull(_cursorIndexOfTotalWaitingFeeUpTo) && _cursor.isNull(_cursorIndexOfTotalTripFeeWithWaitingFeeUpTo))) {
              final int _tmpPrimaryKey_1;
              _tmpPrimaryKey_1 = _cursor.getInt(_cursorIndexOfPrimaryKey_1);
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
              final double _tmpTotalTripFeeWithWaitingFeeUpTo;
              _tmpTotalTripFeeWithWaitingFeeUpTo = _cursor.getDouble(_cursorIndexOfTotalTripFeeWithWaitingFeeUpTo);
              _tmpTaxiHireValuesEntity = new TaxiHireValuesEntity(_tmpPrimaryKey_1,_tmpTotalDistanceUpTo,_tmpTotalTripFeeUpTo,_tmpTotalTripTimeUpTo,_tmpTotalWaitingTimeUpTo,_tmpTotalWaitingFeeUpTo,_tmpTotalTripFeeWithWaitingFeeUpTo);
            }  else  {
              _tmpTaxiHireValuesEntity = null;
            }
            // The argument order must match the two other readers and the TaxiEntity constructor.
            _result = new TaxiEntity(_tmpTripId,_tmpTripNumber,_tmpAppCharge,_tmpEstimatedFare,_tmpEstimatedDistance,_tmpCustomerId,_tmpCustomerName,_tmpCustomerContact,_tmpCustomerRatingValue,_tmpCustomerRatedCount,_tmpPassengerId,_tmpPassengerName,_tmpPassengerContact,_tmpTripStatus,_tmpPaymentMethodName,_tmpAppEstimatedTotal,_tmpAppEstimatedFare,_tmpTripType,_tmpWayPoints,_tmpFareSchema,_tmpTaxiHireValuesEntity);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // This one-shot read releases the query right away.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns whichever row SQLite yields first, with no filter, or null when the table is empty,
  // for example right after deleteAllTaxiHires. Unlike the trip-type readers, this one returns a
  // stored trip whatever its type.
  @Override
  public Object getOnCurrentActiveTrip(final Continuation<? super TaxiEntity> continuation) {
    // LIMIT 1 stops SQLite after one row, so moveToFirst below is the only read the cursor needs.
    final String _sql = "SELECT * FROM `taxi` LIMIT 1";
    // Zero argument slots, because the SQL has no placeholders, so nothing is bound before
    // executing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaxiEntity>() {
      @Override
      public TaxiEntity call() throws Exception {
        // Room runs the query on its executor. The cursor is closed in finally, as in the other
        // readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfTripNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_no");
          final int _cursorIndexOfAppCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "app_charge");
          final int _cursorIndexOfEstimatedFare = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedFee");
          final int _cursorIndexOfEstimatedDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistance");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_contact");
          final int _cursorIndexOfCustomerRatingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_rating_value");
          final int _cursorIndexOfCustomerRatedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_rated_count");
          final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
          final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_name");
          final int _cursorIndexOfPassengerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_contact");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_status");
          final int _cursorIndexOfPaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
          final int _cursorIndexOfAppEstimatedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "estimate_total");
          final int _cursorIndexOfAppEstimatedFare = CursorUtil.getColumnIndexOrThrow(_cursor, "estimate_fee");
          final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_type");
          final int _cursorIndexOfWayPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "way_points_list");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemaprimary_key");
          final int _cursorIndexOfFreeWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemafree_wait_time");
          final int _cursorIndexOfWaitingPerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemawaiting_per_min");
          final int _cursorIndexOfMinDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_distance");
          final int _cursorIndexOfMinRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_rate");
          final int _cursorIndexOfAdditionalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemaadditional_time");
          final int _cursorIndexOfMinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemamin_time");
          final int _cursorIndexOfRatePerKM = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemarate_per_km");
          final int _cursorIndexOfRatePerAdditionalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemarate_per_additional_time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schematype");
          final int _cursorIndexOfOnMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemais_on_meter");
          final int _cursorIndexOfVehicleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_schemavehicle_code");
          final int _cursorIndexOfPrimaryKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowprimary_key");
          final int _cursorIndexOfTotalDistanceUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_distance_up_to");
          final int _cursorIndexOfTotalTripFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_fee_up_to");
          final int _cursorIndexOfTotalTripTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_time_up_to");
          final int _cursorIndexOfTotalWaitingTimeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_waiting_time_up_to");
          final int _cursorIndexOfTotalWaitingFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_waiting_fee_up_to");
          final int _cursorIndexOfTotalTripFeeWithWaitingFeeUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hire_values_up_to_nowtotal_trip_fee_with_waiting_fee");
          final TaxiEntity _result;
          // An empty table makes moveToFirst false, and the method returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final String _tmpTripNumber;
            if (_cursor.isNull(_cursorIndexOfTripNumber)) {
              _tmpTripNumber = null;
            } else {
              _tmpTripNumber = _cursor.getString(_cursorIndexOfTripNumber);
            }
            final double _tmpAppCharge;
            _tmpAppCharge = _cursor.getDouble(_cursorIndexOfAppCharge);
            final double _tmpEstimatedFare;
            _tmpEstimatedFare = _cursor.getDouble(_cursorIndexOfEstimatedFare);
            final double _tmpEstimatedDistance;
            _tmpEstimatedDistance = _cursor.getDouble(_cursorIndexOfEstimatedDistance);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerContact;
            if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
            }
            final double _tmpCustomerRatingValue;
            _tmpCustomerRatingValue = _cursor.getDouble(_cursorIndexOfCustomerRatingValue);
            final int _tmpCustomerRatedCount;
            _tmpCustomerRatedCount = _cursor.getInt(_cursorIndexOfCustomerRatedCount);
            final String _tmpPassengerId;
            if (_cursor.isNull(_cursorIndexOfPassengerId)) {
              _tmpPassengerId = null;
            } else {
              _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
            }
            final String _tmpPassengerName;
            if (_cursor.isNull(_cursorIndexOfPassengerName)) {
              _tmpPassengerName = null;
            } else {
              _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
            }
            final String _tmpPassengerContact;
            if (_cursor.isNull(_cursorIndexOfPassengerContact)) {
              _tmpPassengerContact = null;
            } else {
              _tmpPassengerContact = _cursor.getString(_cursorIndexOfPassengerContact);
            }
            final String _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
            }
            final String _tmpPaymentMethodName;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
              _tmpPaymentMethodName = null;
            } else {
              _tmpPaymentMethodName = _cursor.getString(_cursorIndexOfPaymentMethodName);
            }
            final double _tmpAppEstimatedTotal;
            _tmpAppEstimatedTotal = _cursor.getDouble(_cursorIndexOfAppEstimatedTotal);
            final double _tmpAppEstimatedFare;
            _tmpAppEstimatedFare = _cursor.getDouble(_cursorIndexOfAppEstimatedFare);
            final String _tmpTripType;
            if (_cursor.isNull(_cursorIndexOfTripType)) {
              _tmpTripType = null;
            } else {
              _tmpTripType = _cursor.getString(_cursorIndexOfTripType);
            }
            final List<LocationEntity> _tmpWayPoints;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWayPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWayPoints);
            }
            // The waypoint column is decoded the same way here as in the other readers.
            _tmpWayPoints = __wayPointListTypeConverter().toWayPointList(_tmp);
            final FareSchemaEntity _tmpFareSchema;
            // The presence of the fare schema is decided by the same all-NULL check over its
            // twelve columns.
            if (!(_cursor.isNull(_cursorIndexOfPrimaryKey) && _cursor.isNull(_cursorIndexOfFreeWaitTime) && _cursor.isNull(_cursorIndexOfWaitingPerMin) && _cursor.isNull(_cursorIndexOfMinDistance) && _cursor.isNull(_cursorIndexOfMinRate) && _cursor.isNull(_cursorIndexOfAdditionalTime) && _cursor.isNull(_cursorIndexOfMinTime) && _cursor.isNull(_cursorIndexOfRatePerKM) && _cursor.isNull(_cursorIndexOfRatePerAdditionalTime) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfOnMeter) && _cursor.isNull(_cursorIndexOfVehicleCode))) {
              final String _tmpPrimaryKey;
              if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                _tmpPrimaryKey = null;
              } else {
                _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
              }
              final int _tmpFreeWaitTime;
              _tmpFreeWaitTime = _cursor.getInt(_cursorIndexOfFreeWaitTime);
              final Double _tmpWaitingPerMin;
              if (_cursor.isNull(_cursorIndexOfWaitingPerMin)) {
                _tmpWaitingPerMin = null;
              } else {
                _tmpWaitingPerMin = _cursor.getDouble(_cursorIndexOfWaitingPerMin);
              }
              final double _tmpMinDistance;
              _tmpMinDistance = _cursor.getDouble(_cursorIndexOfMinDistance);
              final double _tmpMinRate;
              _tmpMinRate = _cursor.getDouble(_cursorIndexOfMinRate);
              final double _tmpAdditionalTime;
              _tmpAdditionalTime = _cursor.getDouble(_cursorIndexOfAdditionalTime);
              final double _tmpMinTime;
              _tmpMinTime = _cursor.getDouble(_cursorIndexOfMinTime);
              final double _tmpRatePerKM;
              _tmpRatePerKM = _cursor.getDouble(_cursorIndexOfRatePerKM);
              final double _tmpRatePerAdditionalTime;
              _tmpRatePerAdditionalTime = _cursor.getDouble(_cursorIndexOfRatePerAdditionalTime);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final int _tmpOnMeter;
              _tmpOnMeter = _cursor.getInt(_cursorIndexOfOnMeter);
              final String _tmpVehicleCode;
              if (_cursor.isNull(_cursorIndexOfVehicleCode)) {
                _tmpVehicleCode = null;
              } else {
                _tmpVehicleCode = _cursor.getString(_cursorIndexOfVehicleCode);
              }
              _tmpFareSchema = new FareSchemaEntity(_tmpPrimaryKey,_tmpFreeWaitTime,_tmpWaitingPerMin,_tmpMinDistance,_tmpMinRate,_tmpAdditionalTime,_tmpMinTime,_tmpRatePerKM,_tmpRatePerAdditionalTime,_tmpType,_tmpOnMeter,_tmpVehicleCode);
            }  else  {
              _tmpFareSchema = null;
            }
            final TaxiHireValuesEntity _tmpTaxiHireValuesEntity;
            // The presence of the totals is decided by checking all seven columns for NULL.
            if (!(_cursor.isNull(_cursorIndexOfPrimaryKey_1) && _cursor.isNull(_cursorIndexOfTotalDistanceUpTo) && _cursor.isNull(_cursorIndexOfTotalTripFeeUpTo) && _cursor.isNull(_cursorIndexOfTotalTripTimeUpTo) && _cursor.isNull(_cursorIndexOfTotalWaitingTimeUpTo) && _cursor.isNull(_cursorIndexOfTotalWaitingFeeUpTo) && _cursor.isNull(_cursorIndexOfTotalTripFeeWithWaitingFeeUpTo))) {
              final int _tmpPrimaryKey_1;
              _tmpPrimaryKey_1 = _cursor.getInt(_cursorIndexOfPrimaryKey_1);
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
              final double _tmpTotalTripFeeWithWaitingFeeUpTo;
              _tmpTotalTripFeeWithWaitingFeeUpTo = _cursor.getDouble(_cursorIndexOfTotalTripFeeWithWaitingFeeUpTo);
              _tmpTaxiHireValuesEntity = new TaxiHireValuesEntity(_tmpPrimaryKey_1,_tmpTotalDistanceUpTo,_tmpTotalTripFeeUpTo,_tmpTotalTripTimeUpTo,_tmpTotalWaitingTimeUpTo,_tmpTotalWaitingFeeUpTo,_tmpTotalTripFeeWithWaitingFeeUpTo);
            }  else  {
              _tmpTaxiHireValuesEntity = null;
            }
            // The trip is built from all 21 values read above, and it is the single value the
            // suspended caller receives.
            _result = new TaxiEntity(_tmpTripId,_tmpTripNumber,_tmpAppCharge,_tmpEstimatedFare,_tmpEstimatedDistance,_tmpCustomerId,_tmpCustomerName,_tmpCustomerContact,_tmpCustomerRatingValue,_tmpCustomerRatedCount,_tmpPassengerId,_tmpPassengerName,_tmpPassengerContact,_tmpTripStatus,_tmpPaymentMethodName,_tmpAppEstimatedTotal,_tmpAppEstimatedFare,_tmpTripType,_tmpWayPoints,_tmpFareSchema,_tmpTaxiHireValuesEntity);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in this order after every run, whatever
          // the outcome.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Tells Room which converter classes this DAO reads from the database, so an instance of
  // WayPointListTypeConverter can be matched and provided before the accessor below asks for it.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(WayPointListTypeConverter.class);
  }

  // Fetches the converter lazily from the database on first use and caches it in the field.
  // synchronized makes the null check and the assignment a single step, so readers and writers
  // running on different executors all share one instance.
  private synchronized WayPointListTypeConverter __wayPointListTypeConverter() {
    // Runs once per DAO instance. Every later call returns the cached instance without going back
    // to the database.
    if (__wayPointListTypeConverter == null) {
      __wayPointListTypeConverter = __db.getTypeConverter(WayPointListTypeConverter.class);
    }
    return __wayPointListTypeConverter;
  }
}
