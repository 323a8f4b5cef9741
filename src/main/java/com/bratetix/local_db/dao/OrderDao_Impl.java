/*
 * Persists orders in the order table and reads them back as OrderEntity objects, each carrying an
 * optional pickup LocationEntity and an optional delivery LocationEntity. The constructor prepares
 * an insert adapter, an update adapter and four shared statements, all over a single RoomDatabase.
 * The suspend methods wrap these in CoroutinesRoom.execute: writes run inside an explicit
 * transaction, and reads run with a cancellation signal. The is_primary flag is set by
 * changePrimaryOrderToThisOrderId and read by getCurrentPrimaryOrder and
 * getLocalPrimaryOrderCount. The status queries use order_status to leave out one given status.
 * Placeholder order in the bind methods and the column mapping in the four entity readers must
 * stay in step.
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
import com.bratetix.local_db.entities.OrderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `order` table. The pickup location and the delivery destination are flattened
 * into seven columns each, prefixed pickup_location and delivery_destination.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  // Every adapter and statement below is bound to this database, and each method sends its SQL
  // through it.
  private final RoomDatabase __db;

  // Writes all 26 columns and is reused for every insertNewOrder call.
  private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;

  // Rewrites every column of the one row whose order_id equals the entity's own id.
  private final EntityDeletionOrUpdateAdapter<OrderEntity> __updateAdapterOfOrderEntity;

  // Shared statements are compiled once and reused. Each user acquires the statement, binds it,
  // runs it, and releases it in a finally block, so a thrown exception still frees it for the next
  // caller.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderStatusById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrders;

  // This is the only statement run from a blocking method; the others are used inside suspend
  // calls.
  private final SharedSQLiteStatement __preparedStmtOfChangePrimaryOrderToThisOrderId;

  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a key conflict into a removal of the old row followed by the insert.
        // Saving an order whose id is already stored therefore overwrites every column, is_primary
        // and both locations included, rather than failing.
        return "INSERT OR REPLACE INTO `order` (`order_id`,`order_no`,`order_date_time`,`total_amount`,`customer_contact`,`store_name`,`store_contact`,`customer_name`,`store_id`,`order_status`,`is_primary`,`pickup_locationprimary_key`,`pickup_locationlatitude`,`pickup_locationlongitude`,`pickup_locationlocation_address`,`pickup_locationbearing`,`pickup_locationisCompleted`,`pickup_locationisRouteChange`,`delivery_destinationprimary_key`,`delivery_destinationlatitude`,`delivery_destinationlongitude`,`delivery_destinationlocation_address`,`delivery_destinationbearing`,`delivery_destinationisCompleted`,`delivery_destinationisRouteChange`,`customer_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderEntity value) {
        // Placeholders 1 to 26 follow the column list of createQuery. Moving a column on one side
        // without the other shifts every later value into the wrong column.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNumber());
        }
        if (value.getOrderDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderDateTime());
        }
        // total_amount is a boxed Double, so a missing amount is stored as NULL and not as 0.0.
        if (value.getTotalAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getTotalAmount());
        }
        if (value.getCustomerContact() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerContact());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreName());
        }
        if (value.getStoreContact() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStoreContact());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerName());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStoreId());
        }
        if (value.getOrderStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrderStatus());
        }
        // There is no null branch here: isPrimaryOrder returns a primitive number, which is stored
        // as it is, for example 1 or 0.
        stmt.bindLong(11, value.isPrimaryOrder());
        // A present pickup location fills columns 12 to 18. Its key, coordinates and bearing are
        // primitives and are always written, so inside a present location only the address can be
        // NULL.
        final LocationEntity _tmpPickupLocation = value.getPickupLocation();
        if (_tmpPickupLocation != null) {
          stmt.bindLong(12, _tmpPickupLocation.getPrimaryKey());
          stmt.bindDouble(13, _tmpPickupLocation.getLatitude());
          stmt.bindDouble(14, _tmpPickupLocation.getLongitude());
          if (_tmpPickupLocation.getLocationName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPickupLocation.getLocationName());
          }
          stmt.bindDouble(16, _tmpPickupLocation.getBearing());
          // Booleans are stored as 1 or 0, and the readers turn any non-zero value back into true.
          final int _tmp = _tmpPickupLocation.isCompleted() ? 1 : 0;
          stmt.bindLong(17, _tmp);
          final int _tmp_1 = _tmpPickupLocation.isRouteChange() ? 1 : 0;
          stmt.bindLong(18, _tmp_1);
        } else {
          // A missing pickup location writes NULL to all seven of its columns. That all-NULL
          // pattern is exactly what the readers test for before returning null for the location.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // The delivery destination uses the same seven-column layout, shifted to placeholders 19
        // to 25.
        final LocationEntity _tmpDeliveryLocation = value.getDeliveryLocation();
        if (_tmpDeliveryLocation != null) {
          stmt.bindLong(19, _tmpDeliveryLocation.getPrimaryKey());
          stmt.bindDouble(20, _tmpDeliveryLocation.getLatitude());
          stmt.bindDouble(21, _tmpDeliveryLocation.getLongitude());
          if (_tmpDeliveryLocation.getLocationName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDeliveryLocation.getLocationName());
          }
          stmt.bindDouble(23, _tmpDeliveryLocation.getBearing());
          final int _tmp_2 = _tmpDeliveryLocation.isCompleted() ? 1 : 0;
          stmt.bindLong(24, _tmp_2);
          final int _tmp_3 = _tmpDeliveryLocation.isRouteChange() ? 1 : 0;
          stmt.bindLong(25, _tmp_3);
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // customer_id is last in the column list, so it binds to 26 even though the readers look
        // it up between customer_name and store_id.
        if (value.getCustomerId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCustomerId());
        }
      }
    };
    this.__updateAdapterOfOrderEntity = new EntityDeletionOrUpdateAdapter<OrderEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement and raises an exception. That
        // exception skips setTransactionSuccessful in updateOrder, so the update is rolled back.
        return "UPDATE OR ABORT `order` SET `order_id` = ?,`order_no` = ?,`order_date_time` = ?,`total_amount` = ?,`customer_contact` = ?,`store_name` = ?,`store_contact` = ?,`customer_name` = ?,`store_id` = ?,`order_status` = ?,`is_primary` = ?,`pickup_locationprimary_key` = ?,`pickup_locationlatitude` = ?,`pickup_locationlongitude` = ?,`pickup_locationlocation_address` = ?,`pickup_locationbearing` = ?,`pickup_locationisCompleted` = ?,`pickup_locationisRouteChange` = ?,`delivery_destinationprimary_key` = ?,`delivery_destinationlatitude` = ?,`delivery_destinationlongitude` = ?,`delivery_destinationlocation_address` = ?,`delivery_destinationbearing` = ?,`delivery_destinationisCompleted` = ?,`delivery_destinationisRouteChange` = ?,`customer_id` = ? WHERE `order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderEntity value) {
        // Placeholders 1 to 26 use the same order as the insert adapter, so a new column has to be
        // added to both lists and both bind methods.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNumber());
        }
        if (value.getOrderDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderDateTime());
        }
        if (value.getTotalAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getTotalAmount());
        }
        if (value.getCustomerContact() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerContact());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreName());
        }
        if (value.getStoreContact() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStoreContact());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerName());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStoreId());
        }
        if (value.getOrderStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrderStatus());
        }
        stmt.bindLong(11, value.isPrimaryOrder());
        final LocationEntity _tmpPickupLocation = value.getPickupLocation();
        if (_tmpPickupLocation != null) {
          stmt.bindLong(12, _tmpPickupLocation.getPrimaryKey());
          stmt.bindDouble(13, _tmpPickupLocation.getLatitude());
          stmt.bindDouble(14, _tmpPickupLocation.getLongitude());
          if (_tmpPickupLocation.getLocationName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPickupLocation.getLocationName());
          }
          stmt.bindDouble(16, _tmpPickupLocation.getBearing());
          final int _tmp = _tmpPickupLocation.isCompleted() ? 1 : 0;
          stmt.bindLong(17, _tmp);
          final int _tmp_1 = _tmpPickupLocation.isRouteChange() ? 1 : 0;
          stmt.bindLong(18, _tmp_1);
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final LocationEntity _tmpDeliveryLocation = value.getDeliveryLocation();
        if (_tmpDeliveryLocation != null) {
          stmt.bindLong(19, _tmpDeliveryLocation.getPrimaryKey());
          stmt.bindDouble(20, _tmpDeliveryLocation.getLatitude());
          stmt.bindDouble(21, _tmpDeliveryLocation.getLongitude());
          if (_tmpDeliveryLocation.getLocationName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDeliveryLocation.getLocationName());
          }
          stmt.bindDouble(23, _tmpDeliveryLocation.getBearing());
          final int _tmp_2 = _tmpDeliveryLocation.isCompleted() ? 1 : 0;
          stmt.bindLong(24, _tmp_2);
          final int _tmp_3 = _tmpDeliveryLocation.isRouteChange() ? 1 : 0;
          stmt.bindLong(25, _tmp_3);
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCustomerId());
        }
        // Placeholder 27 is the WHERE key and reuses the entity's own order_id, so SET writes the
        // same id back and the row keeps its key. A null id binds NULL and matches no row.
        if (value.getOrderId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrderId());
        }
      }
    };
    this.__preparedStmtOfUpdateOrderStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only order_status changes; the locations, amounts and is_primary stay as they were
        // stored.
        final String _query = "UPDATE `order` SET order_status = ? WHERE order_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and order_id = NULL matches nothing, so nothing is deleted.
        final String _query = "DELETE FROM `order` WHERE order_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it clears every order, whether primary or not and whatever its
        // status.
        final String _query = "DELETE FROM `order` ";
        return _query;
      }
    };
    this.__preparedStmtOfChangePrimaryOrderToThisOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag on the matching row only; this statement changes no other row's
        // is_primary.
        final String _query = "UPDATE `order` SET is_primary = true WHERE order_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertNewOrder(final OrderEntity orderEntity,
      final Continuation<? super Long> continuation) {
    // true marks the callable as a write, so Room runs it on its transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid assigned to the row just written.
          long _result = __insertionAdapterOfOrderEntity.insertAndReturnId(orderEntity);
          // Skipped when the insert throws, so endTransaction in the finally block rolls the
          // transaction back and leaves the table untouched.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateOrder(final OrderEntity orderEntity,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows: 1 when an order with this id exists, 0 when
          // none does. A missing order is not inserted.
          _total +=__updateAdapterOfOrderEntity.handle(orderEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // status fills placeholder 1 and orderId placeholder 2, because SET comes before WHERE.
  @Override
  public Object updateOrderStatusById(final String orderId, final String status, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is bound before beginTransaction and released only after endTransaction,
        // so no other caller gets it while it is in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderStatusById.acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (orderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderId);
        }
        __db.beginTransaction();
        try {
          // Count of rows updated: 0 when the id is unknown or null, 1 when it matches.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOrderStatusById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOrderById(final String orderId, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The same acquire, bind, execute and release cycle as the status update, with a single
        // placeholder.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderById.acquire();
        int _argIndex = 1;
        if (orderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderId);
        }
        __db.beginTransaction();
        try {
          // Returns 1 when the order existed and 0 otherwise.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOrderById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllOrders(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrders.acquire();
        __db.beginTransaction();
        try {
          // Number of orders removed, 0 for an empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllOrders.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking, like the interface method, which does not suspend.
  @Override
  public int changePrimaryOrderToThisOrderId(final String orderId) {
    // Room throws here if this blocking call is made from inside a suspending transaction, instead
    // of letting it block that transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangePrimaryOrderToThisOrderId.acquire();
    int _argIndex = 1;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    // The explicit transaction makes the flag change commit or roll back as one unit.
    __db.beginTransaction();
    try {
      // Returns 1 if the id matched and 0 otherwise. The matched row's flag ends up true whatever
      // it was before.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangePrimaryOrderToThisOrderId.release(_stmt);
    }
  }

  @Override
  public Object getAllLocalOrdersWithoutPrimary(final String excludeHireStatus,
      final Continuation<? super List<OrderEntity>> continuation) {
    // Primary rows are not filtered out here: ORDER BY is_primary DESC only lists them first, so
    // flags 0, 1, 0 come back as 1, 0, 0. The != test drops rows with the given status and also
    // rows whose order_status is NULL, since that comparison yields no match. A null argument
    // therefore returns no rows at all.
    final String _sql = "SELECT * FROM `order` WHERE order_status != ? ORDER BY is_primary DESC";
    // The 1 is the number of placeholders. The pooled query object is released by the finally
    // block in call, after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (excludeHireStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludeHireStatus);
    }
    // Cancelling the caller's coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read, which runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderEntity>>() {
      @Override
      public List<OrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by name once, before the loop. getColumnIndexOrThrow throws if
          // SELECT * ever lacks one of these columns, rather than reading a wrong one.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
          final int _cursorIndexOfOrderDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date_time");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_contact");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_name");
          final int _cursorIndexOfStoreContact = CursorUtil.getColumnIndexOrThrow(_cursor, "store_contact");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfIsPrimaryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationprimary_key");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlatitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlongitude");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlocation_address");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationbearing");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationisCompleted");
          final int _cursorIndexOfIsRouteChange = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationisRouteChange");
          final int _cursorIndexOfPrimaryKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationprimary_key");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlatitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlongitude");
          final int _cursorIndexOfLocationName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlocation_address");
          final int _cursorIndexOfBearing_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationbearing");
          final int _cursorIndexOfIsCompleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationisCompleted");
          final int _cursorIndexOfIsRouteChange_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationisRouteChange");
          // Presized from the cursor's row count, so no matching rows gives an empty list and
          // never null.
          final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderEntity _item;
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpOrderDateTime;
            if (_cursor.isNull(_cursorIndexOfOrderDateTime)) {
              _tmpOrderDateTime = null;
            } else {
              _tmpOrderDateTime = _cursor.getString(_cursorIndexOfOrderDateTime);
            }
            // Double and not double, so a NULL total_amount stays null instead of reading as 0.0.
            final Double _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            }
            final String _tmpCustomerContact;
            if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final String _tmpStoreContact;
            if (_cursor.isNull(_cursorIndexOfStoreContact)) {
              _tmpStoreContact = null;
            } else {
              _tmpStoreContact = _cursor.getString(_cursorIndexOfStoreContact);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpOrderStatus;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            final int _tmpIsPrimaryOrder;
            // There is no null check here, so a NULL is_primary reads as 0 through getInt.
            _tmpIsPrimaryOrder = _cursor.getInt(_cursorIndexOfIsPrimaryOrder);
            final LocationEntity _tmpPickupLocation;
            // The pickup location is null only when all seven of its columns are NULL. If any one
            // of them holds a value, the location is built, and NULLs among its numeric columns
            // read as 0.
            if (! (_cursor.isNull(_cursorIndexOfPrimaryKey) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfBearing) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsRouteChange))) {
              final int _tmpPrimaryKey;
              _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
              final double _tmpLatitude;
              // Coordinates and bearing are primitive doubles and are read without a null check,
              // unlike the address just below.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpLocationName;
              if (_cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              }
              final double _tmpBearing;
              _tmpBearing = _cursor.getDouble(_cursorIndexOfBearing);
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
              // Any non-zero stored value counts as true, so 1 and 2 both give true and only 0
              // gives false.
              _tmpIsCompleted = _tmp != 0;
              final boolean _tmpIsRouteChange;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRouteChange);
              _tmpIsRouteChange = _tmp_1 != 0;
              _tmpPickupLocation = new LocationEntity(_tmpPrimaryKey,_tmpLatitude,_tmpLongitude,_tmpLocationName,_tmpBearing,_tmpIsCompleted,_tmpIsRouteChange);
            } else {
              _tmpPickupLocation = null;
            }
            final LocationEntity _tmpDeliveryLocation;
            // The same all-NULL test is applied to the delivery destination's own seven columns,
            // independently of the pickup result.
            if (! (_cursor.isNull(_cursorIndexOfPrimaryKey_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLocationName_1) && _cursor.isNull(_cursorIndexOfBearing_1) && _cursor.isNull(_cursorIndexOfIsCompleted_1) && _cursor.isNull(_cursorIndexOfIsRouteChange_1))) {
              final int _tmpPrimaryKey_1;
              _tmpPrimaryKey_1 = _cursor.getInt(_cursorIndexOfPrimaryKey_1);
              final double _tmpLatitude_1;
              _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
              final double _tmpLongitude_1;
              _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
              final String _tmpLocationName_1;
              if (_cursor.isNull(_cursorIndexOfLocationName_1)) {
                _tmpLocationName_1 = null;
              } else {
                _tmpLocationName_1 = _cursor.getString(_cursorIndexOfLocationName_1);
              }
              final double _tmpBearing_1;
              _tmpBearing_1 = _cursor.getDouble(_cursorIndexOfBearing_1);
              final boolean _tmpIsCompleted_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted_1);
              _tmpIsCompleted_1 = _tmp_2 != 0;
              final boolean _tmpIsRouteChange_1;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsRouteChange_1);
              _tmpIsRouteChange_1 = _tmp_3 != 0;
              _tmpDeliveryLocation = new LocationEntity(_tmpPrimaryKey_1,_tmpLatitude_1,_tmpLongitude_1,_tmpLocationName_1,_tmpBearing_1,_tmpIsCompleted_1,_tmpIsRouteChange_1);
            } else {
              _tmpDeliveryLocation = null;
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            // The constructor's argument order differs from the column order: the pickup location
            // comes before is_primary and the delivery location after it. Arguments must follow
            // this sequence, not the table's.
            _item = new OrderEntity(_tmpOrderId,_tmpOrderNumber,_tmpOrderDateTime,_tmpTotalAmount,_tmpCustomerContact,_tmpStoreName,_tmpStoreContact,_tmpCustomerName,_tmpStoreId,_tmpOrderStatus,_tmpPickupLocation,_tmpIsPrimaryOrder,_tmpDeliveryLocation,_tmpCustomerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes first and the query then returns to the pool; both also run when the
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No matching row gives null.
  @Override
  public Object getOrderDetailsFromId(final String orderId,
      final Continuation<? super OrderEntity> continuation) {
    // A null orderId binds NULL, and order_id = NULL matches nothing, so the result is null.
    final String _sql = "SELECT * FROM `order` WHERE order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderEntity>() {
      @Override
      public OrderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The lookup and mapping are the same as in the list query. A change to the entity's
          // columns must be made in all four reading methods.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
          final int _cursorIndexOfOrderDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date_time");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_contact");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_name");
          final int _cursorIndexOfStoreContact = CursorUtil.getColumnIndexOrThrow(_cursor, "store_contact");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfIsPrimaryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationprimary_key");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlatitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlongitude");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlocation_address");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationbearing");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationisCompleted");
          final int _cursorIndexOfIsRouteChange = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationisRouteChange");
          final int _cursorIndexOfPrimaryKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationprimary_key");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlatitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlongitude");
          final int _cursorIndexOfLocationName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlocation_address");
          final int _cursorIndexOfBearing_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationbearing");
          final int _cursorIndexOfIsCompleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationisCompleted");
          final int _cursorIndexOfIsRouteChange_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationisRouteChange");
          final OrderEntity _result;
          // moveToFirst is false on an empty result. Only the first row is mapped, even if more
          // than one row matches.
          if(_cursor.moveToFirst()) {
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpOrderDateTime;
            if (_cursor.isNull(_cursorIndexOfOrderDateTime)) {
              _tmpOrderDateTime = null;
            } else {
              _tmpOrderDateTime = _cursor.getString(_cursorIndexOfOrderDateTime);
            }
            final Double _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              // The boxed Double keeps a NULL amount as null for the caller.
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            }
            final String _tmpCustomerContact;
            if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final String _tmpStoreContact;
            if (_cursor.isNull(_cursorIndexOfStoreContact)) {
              _tmpStoreContact = null;
            } else {
              _tmpStoreContact = _cursor.getString(_cursorIndexOfStoreContact);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpOrderStatus;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            final int _tmpIsPrimaryOrder;
            // Read as stored; a NULL flag comes back as 0.
            _tmpIsPrimaryOrder = _cursor.getInt(_cursorIndexOfIsPrimaryOrder);
            final LocationEntity _tmpPickupLocation;
            // All-NULL pickup columns give a null pickup. Any stored value among them builds a
            // LocationEntity, with NULL numbers read as 0.
            if (! (_cursor.isNull(_cursorIndexOfPrimaryKey) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfBearing) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsRouteChange))) {
              final int _tmpPrimaryKey;
              _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpLocationName;
              if (_cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              }
              final double _tmpBearing;
              _tmpBearing = _cursor.getDouble(_cursorIndexOfBearing);
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
              _tmpIsCompleted = _tmp != 0;
              final boolean _tmpIsRouteChange;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRouteChange);
              _tmpIsRouteChange = _tmp_1 != 0;
              _tmpPickupLocation = new LocationEntity(_tmpPrimaryKey,_tmpLatitude,_tmpLongitude,_tmpLocationName,_tmpBearing,_tmpIsCompleted,_tmpIsRouteChange);
            } else {
              _tmpPickupLocation = null;
            }
            final LocationEntity _tmpDeliveryLocation;
            // The delivery destination is decoded the same way from the delivery_destination
            // columns.
            if (! (_cursor.isNull(_cursorIndexOfPrimaryKey_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLocationName_1) && _cursor.isNull(_cursorIndexOfBearing_1) && _cursor.isNull(_cursorIndexOfIsCompleted_1) && _cursor.isNull(_cursorIndexOfIsRouteChange_1))) {
              final int _tmpPrimaryKey_1;
              _tmpPrimaryKey_1 = _cursor.getInt(_cursorIndexOfPrimaryKey_1);
              final double _tmpLatitude_1;
              _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
              final double _tmpLongitude_1;
              _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
              final String _tmpLocationName_1;
              if (_cursor.isNull(_cursorIndexOfLocationName_1)) {
                _tmpLocationName_1 = null;
              } else {
                _tmpLocationName_1 = _cursor.getString(_cursorIndexOfLocationName_1);
              }
              final double _tmpBearing_1;
              _tmpBearing_1 = _cursor.getDouble(_cursorIndexOfBearing_1);
              final boolean _tmpIsCompleted_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted_1);
              _tmpIsCompleted_1 = _tmp_2 != 0;
              final boolean _tmpIsRouteChange_1;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsRouteChange_1);
              _tmpIsRouteChange_1 = _tmp_3 != 0;
              _tmpDeliveryLocation = new LocationEntity(_tmpPrimaryKey_1,_tmpLatitude_1,_tmpLongitude_1,_tmpLocationName_1,_tmpBearing_1,_tmpIsCompleted_1,_tmpIsRouteChange_1);
            } else {
              _tmpDeliveryLocation = null;
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            // Built from the first row only; the cursor is not advanced further.
            _result = new OrderEntity(_tmpOrderId,_tmpOrderNumber,_tmpOrderDateTime,_tmpTotalAmount,_tmpCustomerContact,_tmpStoreName,_tmpStoreContact,_tmpCustomerName,_tmpStoreId,_tmpOrderStatus,_tmpPickupLocation,_tmpIsPrimaryOrder,_tmpDeliveryLocation,_tmpCustomerId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are freed on every path out of the try block.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCurrentPrimaryOrder(final Continuation<? super OrderEntity> continuation) {
    // SQLite evaluates true as 1, so only rows stored with exactly 1 match. LIMIT 1 has no ORDER
    // BY, so if several rows are flagged the query does not fix which one comes back. With none
    // flagged, the method returns null.
    final String _sql = "SELECT * FROM `order` WHERE is_primary = true LIMIT 1";
    // There are 0 placeholders, so nothing is bound before execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderEntity>() {
      @Override
      public OrderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
          final int _cursorIndexOfOrderDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date_time");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_contact");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_name");
          final int _cursorIndexOfStoreContact = CursorUtil.getColumnIndexOrThrow(_cursor, "store_contact");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfIsPrimaryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationprimary_key");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlatitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlongitude");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlocation_address");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationbearing");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationisCompleted");
          final int _cursorIndexOfIsRouteChange = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationisRouteChange");
          final int _cursorIndexOfPrimaryKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationprimary_key");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlatitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlongitude");
          final int _cursorIndexOfLocationName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlocation_address");
          final int _cursorIndexOfBearing_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationbearing");
          final int _cursorIndexOfIsCompleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationisCompleted");
          final int _cursorIndexOfIsRouteChange_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationisRouteChange");
          final OrderEntity _result;
          // An empty result leaves _result null instead of throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpOrderDateTime;
            if (_cursor.isNull(_cursorIndexOfOrderDateTime)) {
              _tmpOrderDateTime = null;
            } else {
              _tmpOrderDateTime = _cursor.getString(_cursorIndexOfOrderDateTime);
            }
            final Double _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            }
            final String _tmpCustomerContact;
            if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final String _tmpStoreContact;
            if (_cursor.isNull(_cursorIndexOfStoreContact)) {
              _tmpStoreContact = null;
            } else {
              _tmpStoreContact = _cursor.getString(_cursorIndexOfStoreContact);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpOrderStatus;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            final int _tmpIsPrimaryOrder;
            // Because of the WHERE clause, this reads 1 for every row that gets here.
            _tmpIsPrimaryOrder = _cursor.getInt(_cursorIndexOfIsPrimaryOrder);
            final LocationEntity _tmpPickupLocation;
            // The pickup stays null only when its seven columns are all NULL.
            if (! (_cursor.isNull(_cursorIndexOfPrimaryKey) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfBearing) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsRouteChange))) {
              final int _tmpPrimaryKey;
              _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpLocationName;
              if (_cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              }
              final double _tmpBearing;
              _tmpBearing = _cursor.getDouble(_cursorIndexOfBearing);
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
              _tmpIsCompleted = _tmp != 0;
              final boolean _tmpIsRouteChange;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRouteChange);
              _tmpIsRouteChange = _tmp_1 != 0;
              _tmpPickupLocation = new LocationEntity(_tmpPrimaryKey,_tmpLatitude,_tmpLongitude,_tmpLocationName,_tmpBearing,_tmpIsCompleted,_tmpIsRouteChange);
            } else {
              _tmpPickupLocation = null;
            }
            final LocationEntity _tmpDeliveryLocation;
            // The delivery destination is decoded from its own columns with the same rule.
            if (! (_cursor.isNull(_cursorIndexOfPrimaryKey_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLocationName_1) && _cursor.isNull(_cursorIndexOfBearing_1) && _cursor.isNull(_cursorIndexOfIsCompleted_1) && _cursor.isNull(_cursorIndexOfIsRouteChange_1))) {
              final int _tmpPrimaryKey_1;
              _tmpPrimaryKey_1 = _cursor.getInt(_cursorIndexOfPrimaryKey_1);
              final double _tmpLatitude_1;
              _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
              final double _tmpLongitude_1;
              _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
              final String _tmpLocationName_1;
              if (_cursor.isNull(_cursorIndexOfLocationName_1)) {
                _tmpLocationName_1 = null;
              } else {
                _tmpLocationName_1 = _cursor.getString(_cursorIndexOfLocationName_1);
              }
              final double _tmpBearing_1;
              _tmpBearing_1 = _cursor.getDouble(_cursorIndexOfBearing_1);
              final boolean _tmpIsCompleted_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted_1);
              _tmpIsCompleted_1 = _tmp_2 != 0;
              final boolean _tmpIsRouteChange_1;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsRouteChange_1);
              _tmpIsRouteChange_1 = _tmp_3 != 0;
              _tmpDeliveryLocation = new LocationEntity(_tmpPrimaryKey_1,_tmpLatitude_1,_tmpLongitude_1,_tmpLocationName_1,_tmpBearing_1,_tmpIsCompleted_1,_tmpIsRouteChange_1);
            } else {
              _tmpDeliveryLocation = null;
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            // The argument order puts the pickup location before is_primary and the delivery
            // location after it, as in the other readers.
            _result = new OrderEntity(_tmpOrderId,_tmpOrderNumber,_tmpOrderDateTime,_tmpTotalAmount,_tmpCustomerContact,_tmpStoreName,_tmpStoreContact,_tmpCustomerName,_tmpStoreId,_tmpOrderStatus,_tmpPickupLocation,_tmpIsPrimaryOrder,_tmpDeliveryLocation,_tmpCustomerId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLocalOrderCountExcludeCompleted(final String excludeHireStatus,
      final Continuation<? super Integer> continuation) {
    // Uses the same WHERE clause as getAllLocalOrdersWithoutPrimary, so primary rows are counted
    // while NULL statuses and the given status are not. For example, statuses A, B and NULL with
    // the argument B give 1.
    final String _sql = "SELECT COUNT(*) FROM `order` WHERE order_status != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which makes the != test match nothing and the count 0.
    if (excludeHireStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludeHireStatus);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-NULL row, so this branch is taken and an empty
          // table gives 0. The null branches are kept only as a guard.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getOrdersExcludeThisStatus(final String excludeHireStatus,
      final Continuation<? super List<OrderEntity>> continuation) {
    // Unlike getAllLocalOrdersWithoutPrimary, this query does leave primary rows out: a row passes
    // only with is_primary = 0 and a non-NULL status other than the argument. There is no ORDER
    // BY, so rows come in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM `order` WHERE order_status != ? AND is_primary = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and order_status != NULL matches nothing, so the list comes back
    // empty.
    if (excludeHireStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludeHireStatus);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderEntity>>() {
      @Override
      public List<OrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up once per call and shared by every row in the loop below.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
          final int _cursorIndexOfOrderDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date_time");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfCustomerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_contact");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_name");
          final int _cursorIndexOfStoreContact = CursorUtil.getColumnIndexOrThrow(_cursor, "store_contact");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfIsPrimaryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationprimary_key");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlatitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlongitude");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationlocation_address");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationbearing");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationisCompleted");
          final int _cursorIndexOfIsRouteChange = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_locationisRouteChange");
          final int _cursorIndexOfPrimaryKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationprimary_key");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlatitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlongitude");
          final int _cursorIndexOfLocationName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationlocation_address");
          final int _cursorIndexOfBearing_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationbearing");
          final int _cursorIndexOfIsCompleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationisCompleted");
          final int _cursorIndexOfIsRouteChange_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_destinationisRouteChange");
          // The list is empty when every order is primary, has the excluded status, or has a NULL
          // status.
          final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderEntity _item;
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpOrderDateTime;
            if (_cursor.isNull(_cursorIndexOfOrderDateTime)) {
              _tmpOrderDateTime = null;
            } else {
              _tmpOrderDateTime = _cursor.getString(_cursorIndexOfOrderDateTime);
            }
            final Double _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              // The boxed value keeps a NULL amount as null instead of 0.0.
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            }
            final String _tmpCustomerContact;
            if (_cursor.isNull(_cursorIndexOfCustomerContact)) {
              _tmpCustomerContact = null;
            } else {
              _tmpCustomerContact = _cursor.getString(_cursorIndexOfCustomerContact);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final String _tmpStoreContact;
            if (_cursor.isNull(_cursorIndexOfStoreContact)) {
              _tmpStoreContact = null;
            } else {
              _tmpStoreContact = _cursor.getString(_cursorIndexOfStoreContact);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpOrderStatus;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            final int _tmpIsPrimaryOrder;
            // This is always 0 here, because the WHERE clause admits only rows with is_primary =
            // 0.
            _tmpIsPrimaryOrder = _cursor.getInt(_cursorIndexOfIsPrimaryOrder);
            final LocationEntity _tmpPickupLocation;
            // A partly filled pickup still builds a LocationEntity. Only the all-NULL pattern,
            // which the bind methods write for a missing location, gives null.
            if (! (_cursor.isNull(_cursorIndexOfPrimaryKey) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfBearing) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsRouteChange))) {
              final int _tmpPrimaryKey;
              _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpLocationName;
              if (_cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              }
              final double _tmpBearing;
              _tmpBearing = _cursor.getDouble(_cursorIndexOfBearing);
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
              _tmpIsCompleted = _tmp != 0;
              final boolean _tmpIsRouteChange;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRouteChange);
              _tmpIsRouteChange = _tmp_1 != 0;
              _tmpPickupLocation = new LocationEntity(_tmpPrimaryKey,_tmpLatitude,_tmpLongitude,_tmpLocationName,_tmpBearing,_tmpIsCompleted,_tmpIsRouteChange);
            } else {
              _tmpPickupLocation = null;
            }
            final LocationEntity _tmpDeliveryLocation;
            // The delivery destination follows the same rule on the columns prefixed
            // delivery_destination.
            if (! (_cursor.isNull(_cursorIndexOfPrimaryKey_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLocationName_1) && _cursor.isNull(_cursorIndexOfBearing_1) && _cursor.isNull(_cursorIndexOfIsCompleted_1) && _cursor.isNull(_cursorIndexOfIsRouteChange_1))) {
              final int _tmpPrimaryKey_1;
              _tmpPrimaryKey_1 = _cursor.getInt(_cursorIndexOfPrimaryKey_1);
              final double _tmpLatitude_1;
              _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
              final double _tmpLongitude_1;
              _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
              final String _tmpLocationName_1;
              if (_cursor.isNull(_cursorIndexOfLocationName_1)) {
                _tmpLocationName_1 = null;
              } else {
                _tmpLocationName_1 = _cursor.getString(_cursorIndexOfLocationName_1);
              }
              final double _tmpBearing_1;
              _tmpBearing_1 = _cursor.getDouble(_cursorIndexOfBearing_1);
              final boolean _tmpIsCompleted_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted_1);
              _tmpIsCompleted_1 = _tmp_2 != 0;
              final boolean _tmpIsRouteChange_1;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsRouteChange_1);
              _tmpIsRouteChange_1 = _tmp_3 != 0;
              _tmpDeliveryLocation = new LocationEntity(_tmpPrimaryKey_1,_tmpLatitude_1,_tmpLongitude_1,_tmpLocationName_1,_tmpBearing_1,_tmpIsCompleted_1,_tmpIsRouteChange_1);
            } else {
              _tmpDeliveryLocation = null;
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            // Each row becomes a new entity. Changes made to it reach the table only through
            // updateOrder or insertNewOrder.
            _item = new OrderEntity(_tmpOrderId,_tmpOrderNumber,_tmpOrderDateTime,_tmpTotalAmount,_tmpCustomerContact,_tmpStoreName,_tmpStoreContact,_tmpCustomerName,_tmpStoreId,_tmpOrderStatus,_tmpPickupLocation,_tmpIsPrimaryOrder,_tmpDeliveryLocation,_tmpCustomerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Freed on every exit, including a thrown mapping error.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLocalPrimaryOrderCount(final Continuation<? super Integer> continuation) {
    // Counts rows whose is_primary equals 1, whatever their status. An empty table gives 0.
    final String _sql = "SELECT COUNT(*) FROM `order` WHERE is_primary = true";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one row, so this branch reads it; the null paths remain only
          // as a guard.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, since every column maps to a string, a number, or a boolean
  // stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
