/*
 * Builds, checks and empties the five-table SQLite schema behind PatPatDriverDatabase, and hands
 * out its four DAOs. createOpenHelper plugs a RoomOpenHelper delegate into the configured
 * open-helper factory. That delegate creates the tables on a fresh file and drops them on a
 * destructive migration. It also compares every table with the expected layout when an existing
 * file opens, and stores the opened database for the invalidation tracker. The tracker watches the
 * same five table names that clearAllTables empties, and each provide method builds its DAO at
 * most once per database instance, handing it this database.
 */
package com.bratetix.local_db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bratetix.local_db.dao.DriverOperationsEventDao;
import com.bratetix.local_db.dao.DriverOperationsEventDao_Impl;
import com.bratetix.local_db.dao.OrderDao;
import com.bratetix.local_db.dao.OrderDao_Impl;
import com.bratetix.local_db.dao.TaxiDao;
import com.bratetix.local_db.dao.TaxiDao_Impl;
import com.bratetix.local_db.dao.TaxiHireLocationQueueDao;
import com.bratetix.local_db.dao.TaxiHireLocationQueueDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PatPatDriverDatabase_Impl extends PatPatDriverDatabase {
  // Cached DAO, built on first request by provideOrderEntityDao; volatile so that the unlocked
  // null check there sees a fully constructed object published by another thread.
  private volatile OrderDao _orderDao;

  // Cached DAO for provideDriverOperationsEventDao, null until first requested, with the same
  // volatile double-checked pattern as the order DAO.
  private volatile DriverOperationsEventDao _driverOperationsEventDao;

  // Cached DAO for provideTaxiEntityDao; it stays null until the first call, and after that it
  // holds the same instance for the life of this database object.
  private volatile TaxiDao _taxiDao;

  // Cached DAO for provideTaxiHireLocationQueueDao, set once under the instance lock and read
  // without it afterwards.
  private volatile TaxiHireLocationQueueDao _taxiHireLocationQueueDao;

  // Room calls this while setting up the database object; the helper it returns opens the file
  // lazily, and the callbacks below only run when a connection is first obtained.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 5 goes to the delegate, and the two strings at the end are the identity hash
    // and the legacy hash checked against room_master_table. Any change to a CREATE statement or
    // to onValidateSchema needs a new version, new hashes and a migration path, because this class
    // supplies no migrations of its own.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs only when the file has no schema yet, or right after dropAllTables during a
      // destructive migration. Each statement uses IF NOT EXISTS, so a partly created file does
      // not make it fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The table name is backticked because ORDER is an SQL keyword. The pickup_location and
        // delivery_destination prefixes each repeat the seven location columns as flattened
        // fields, so an order row stores both points inline and holds no reference to rows in the
        // location table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order` (`order_id` TEXT NOT NULL, `order_no` TEXT NOT NULL, `order_date_time` TEXT, `total_amount` REAL, `customer_contact` TEXT, `store_name` TEXT, `store_contact` TEXT, `customer_name` TEXT, `store_id` TEXT, `order_status` TEXT NOT NULL, `is_primary` INTEGER NOT NULL, `pickup_locationprimary_key` INTEGER NOT NULL, `pickup_locationlatitude` REAL NOT NULL, `pickup_locationlongitude` REAL NOT NULL, `pickup_locationlocation_address` TEXT, `pickup_locationbearing` REAL NOT NULL, `pickup_locationisCompleted` INTEGER NOT NULL, `pickup_locationisRouteChange` INTEGER NOT NULL, `delivery_destinationprimary_key` INTEGER NOT NULL, `delivery_destinationlatitude` REAL NOT NULL, `delivery_destinationlongitude` REAL NOT NULL, `delivery_destinationlocation_address` TEXT, `delivery_destinationbearing` REAL NOT NULL, `delivery_destinationisCompleted` INTEGER NOT NULL, `delivery_destinationisRouteChange` INTEGER NOT NULL, `customer_id` TEXT, PRIMARY KEY(`order_id`))");
        // AUTOINCREMENT makes SQLite keep the highest key in sqlite_sequence and never reuse it.
        // After rows 1 to 3 are deleted, the next insert still gets 4.
        db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`primary_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `location_address` TEXT, `bearing` REAL NOT NULL, `isCompleted` INTEGER NOT NULL, `isRouteChange` INTEGER NOT NULL)");
        // The primary key is the pair (operation_id, operation_status). So one operation can have
        // one row per status, such as an id stored once as pending and once as done, but a second
        // insert of the same pair clashes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `driverOperationEvents` (`operation_id` TEXT NOT NULL, `operation_status` TEXT NOT NULL, `operation_type` TEXT NOT NULL, `json_string_of_operation` TEXT NOT NULL, PRIMARY KEY(`operation_id`, `operation_status`))");
        // Besides the trip's own columns, the fare_schema and hire_values_up_to_now prefixes hold
        // two flattened objects. fare_schemaprimary_key is TEXT, while
        // hire_values_up_to_nowprimary_key is INTEGER, and validation below expects exactly these
        // types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `taxi` (`trip_id` TEXT NOT NULL, `trip_no` TEXT NOT NULL, `app_charge` REAL NOT NULL, `estimatedFee` REAL NOT NULL, `estimatedDistance` REAL NOT NULL, `customer_id` TEXT, `customer_name` TEXT, `customer_contact` TEXT, `customer_rating_value` REAL NOT NULL, `customer_rated_count` INTEGER NOT NULL, `passenger_id` TEXT, `passenger_name` TEXT, `passenger_contact` TEXT, `trip_status` TEXT NOT NULL, `payment_method_name` TEXT NOT NULL, `estimate_total` REAL NOT NULL, `estimate_fee` REAL NOT NULL, `trip_type` TEXT NOT NULL, `way_points_list` TEXT NOT NULL, `fare_schemaprimary_key` TEXT NOT NULL, `fare_schemafree_wait_time` INTEGER NOT NULL, `fare_schemawaiting_per_min` REAL, `fare_schemamin_distance` REAL NOT NULL, `fare_schemamin_rate` REAL NOT NULL, `fare_schemaadditional_time` REAL NOT NULL, `fare_schemamin_time` REAL NOT NULL, `fare_schemarate_per_km` REAL NOT NULL, `fare_schemarate_per_additional_time` REAL NOT NULL, `fare_schematype` TEXT, `fare_schemais_on_meter` INTEGER NOT NULL, `fare_schemavehicle_code` TEXT, `hire_values_up_to_nowprimary_key` INTEGER NOT NULL, `hire_values_up_to_nowtotal_distance_up_to` REAL NOT NULL, `hire_values_up_to_nowtotal_trip_fee_up_to` REAL NOT NULL, `hire_values_up_to_nowtotal_trip_time_up_to` REAL NOT NULL, `hire_values_up_to_nowtotal_waiting_time_up_to` REAL NOT NULL, `hire_values_up_to_nowtotal_waiting_fee_up_to` REAL NOT NULL, `hire_values_up_to_nowtotal_trip_fee_with_waiting_fee` REAL NOT NULL, PRIMARY KEY(`trip_id`))");
        // Queue rows carry trip_id but declare no foreign key or index to taxi. Deleting a taxi
        // row leaves its queued rows in place, and lookups by trip_id scan the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `taxi_location_queue` (`primary_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trip_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `total_distance_up_to` REAL NOT NULL, `total_trip_fee_up_to` REAL NOT NULL, `total_trip_time_up_to` REAL NOT NULL, `total_waiting_time_up_to` REAL NOT NULL, `total_waiting_fee_up_to` REAL NOT NULL, `locationprimary_key` INTEGER NOT NULL, `locationlatitude` REAL NOT NULL, `locationlongitude` REAL NOT NULL, `locationlocation_address` TEXT, `locationbearing` REAL NOT NULL, `locationisCompleted` INTEGER NOT NULL, `locationisRouteChange` INTEGER NOT NULL)");
        // Room's bookkeeping table, holding a single row whose identity hash is compared with the
        // expected hash each time the file opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed slot Room reads. INSERT OR REPLACE lets the recreate after a
        // destructive drop overwrite the old hash, since dropAllTables leaves room_master_table in
        // place. The literal must match the identity hash passed to RoomOpenHelper at the end of
        // this delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb8045121dfbe12572e157eb885f10df')");
      }

      // Drops exactly the five entity tables, and nothing else, before a destructive rebuild; any
      // table added to createAllTables has to be added here too, or its stale copy survives the
      // rebuild.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `order`");
        db.execSQL("DROP TABLE IF EXISTS `location`");
        db.execSQL("DROP TABLE IF EXISTS `driverOperationEvents`");
        db.execSQL("DROP TABLE IF EXISTS `taxi`");
        db.execSQL("DROP TABLE IF EXISTS `taxi_location_queue`");
        // mCallbacks holds the callbacks registered on the database builder and can be null when
        // none were added. Each one is told that all data was discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a brand new file, so builder callbacks see the empty
      // schema and can seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Called on every open once the schema is valid or migrated.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database object's own handle is set first, and then the invalidation tracker is set
        // up on this connection. Builder callbacks run last, so writes they make are already seen
        // by the tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before any migration runs, Room's own FTS content-sync triggers are removed so a migration
      // can alter tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Validation runs the five checks in a fixed order and stops at the first table that
      // differs, so a failure message names only that one table even if later tables also differ.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives the name, the SQL type, the NOT NULL flag and the position in the
        // primary key, where 0 means not part of it. The expected table must equal what
        // TableInfo.read finds column for column, so every CREATE change above needs the matching
        // change here. The map capacity is the column count: 26 for order, 7 for location, 4 for
        // driverOperationEvents, 38 for taxi and 15 for taxi_location_queue.
        final HashMap<String, TableInfo.Column> _columnsOrderTable1 = new HashMap<String, TableInfo.Column>(26);
        // order_id has primary-key position 1 because it alone forms the key. Every other order
        // column uses 0.
        _columnsOrderTable1.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("order_no", new TableInfo.Column("order_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("order_date_time", new TableInfo.Column("order_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("total_amount", new TableInfo.Column("total_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("customer_contact", new TableInfo.Column("customer_contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("store_name", new TableInfo.Column("store_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("store_contact", new TableInfo.Column("store_contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // HashMap order has no effect on equality, so customer_id can be put here even though it
        // is the last column in the CREATE statement.
        _columnsOrderTable1.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("order_status", new TableInfo.Column("order_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("is_primary", new TableInfo.Column("is_primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("pickup_locationprimary_key", new TableInfo.Column("pickup_locationprimary_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("pickup_locationlatitude", new TableInfo.Column("pickup_locationlatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("pickup_locationlongitude", new TableInfo.Column("pickup_locationlongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("pickup_locationlocation_address", new TableInfo.Column("pickup_locationlocation_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("pickup_locationbearing", new TableInfo.Column("pickup_locationbearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("pickup_locationisCompleted", new TableInfo.Column("pickup_locationisCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("pickup_locationisRouteChange", new TableInfo.Column("pickup_locationisRouteChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("delivery_destinationprimary_key", new TableInfo.Column("delivery_destinationprimary_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("delivery_destinationlatitude", new TableInfo.Column("delivery_destinationlatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("delivery_destinationlongitude", new TableInfo.Column("delivery_destinationlongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("delivery_destinationlocation_address", new TableInfo.Column("delivery_destinationlocation_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("delivery_destinationbearing", new TableInfo.Column("delivery_destinationbearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("delivery_destinationisCompleted", new TableInfo.Column("delivery_destinationisCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTable1.put("delivery_destinationisRouteChange", new TableInfo.Column("delivery_destinationisRouteChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the order table declares no foreign keys or indices. An
        // index added to an entity has to show up in the CREATE statements and in these sets, or
        // validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderTable1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderTable1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderTable1 = new TableInfo("order", _columnsOrderTable1, _foreignKeysOrderTable1, _indicesOrderTable1);
        // Reads the live layout of the order table from the open file, which is what the expected
        // TableInfo is compared against.
        final TableInfo _existingOrderTable1 = TableInfo.read(db, "order");
        if (!_infoOrderTable1.equals(_existingOrderTable1)) {
          // The message names the table and its entity class and prints both layouts. Room reports
          // it as a failed open rather than running against a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "order(com.bratetix.local_db.entities.OrderEntity).\n"
                  + " Expected:\n" + _infoOrderTable1 + "\n"
                  + " Found:\n" + _existingOrderTable1);
        }
        // The stand-alone location table has the same seven columns that the order and queue
        // tables repeat under prefixes. Only here is primary_key a real key, with position 1.
        final HashMap<String, TableInfo.Column> _columnsLocationTable2 = new HashMap<String, TableInfo.Column>(7);
        _columnsLocationTable2.put("primary_key", new TableInfo.Column("primary_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable2.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable2.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable2.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable2.put("bearing", new TableInfo.Column("bearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable2.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable2.put("isRouteChange", new TableInfo.Column("isRouteChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationTable2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationTable2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationTable2 = new TableInfo("location", _columnsLocationTable2, _foreignKeysLocationTable2, _indicesLocationTable2);
        final TableInfo _existingLocationTable2 = TableInfo.read(db, "location");
        if (!_infoLocationTable2.equals(_existingLocationTable2)) {
          return new RoomOpenHelper.ValidationResult(false, "location(com.bratetix.local_db.entities.LocationEntity).\n"
                  + " Expected:\n" + _infoLocationTable2 + "\n"
                  + " Found:\n" + _existingLocationTable2);
        }
        // Four columns, all NOT NULL, so a null in any of them, including the JSON text, makes the
        // insert fail.
        final HashMap<String, TableInfo.Column> _columnsDriverOperationEventsTable3 = new HashMap<String, TableInfo.Column>(4);
        _columnsDriverOperationEventsTable3.put("operation_id", new TableInfo.Column("operation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes operation_status the second part of the composite key after
        // operation_id, matching PRIMARY KEY(`operation_id`, `operation_status`) above.
        _columnsDriverOperationEventsTable3.put("operation_status", new TableInfo.Column("operation_status", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverOperationEventsTable3.put("operation_type", new TableInfo.Column("operation_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverOperationEventsTable3.put("json_string_of_operation", new TableInfo.Column("json_string_of_operation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriverOperationEventsTable3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDriverOperationEventsTable3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriverOperationEventsTable3 = new TableInfo("driverOperationEvents", _columnsDriverOperationEventsTable3, _foreignKeysDriverOperationEventsTable3, _indicesDriverOperationEventsTable3);
        final TableInfo _existingDriverOperationEventsTable3 = TableInfo.read(db, "driverOperationEvents");
        if (!_infoDriverOperationEventsTable3.equals(_existingDriverOperationEventsTable3)) {
          return new RoomOpenHelper.ValidationResult(false, "driverOperationEvents(com.bratetix.local_db.entities.DriverOperationEventsEntity).\n"
                  + " Expected:\n" + _infoDriverOperationEventsTable3 + "\n"
                  + " Found:\n" + _existingDriverOperationEventsTable3);
        }
        // Thirty-eight columns: the trip's own fields, then the flattened fare_schema and
        // hire_values_up_to_now groups.
        final HashMap<String, TableInfo.Column> _columnsTaxiTable4 = new HashMap<String, TableInfo.Column>(38);
        _columnsTaxiTable4.put("trip_id", new TableInfo.Column("trip_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("trip_no", new TableInfo.Column("trip_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("app_charge", new TableInfo.Column("app_charge", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("estimatedFee", new TableInfo.Column("estimatedFee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("estimatedDistance", new TableInfo.Column("estimatedDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("customer_contact", new TableInfo.Column("customer_contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("customer_rating_value", new TableInfo.Column("customer_rating_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("customer_rated_count", new TableInfo.Column("customer_rated_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("passenger_name", new TableInfo.Column("passenger_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("passenger_contact", new TableInfo.Column("passenger_contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("trip_status", new TableInfo.Column("trip_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("payment_method_name", new TableInfo.Column("payment_method_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("estimate_total", new TableInfo.Column("estimate_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("estimate_fee", new TableInfo.Column("estimate_fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("trip_type", new TableInfo.Column("trip_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("way_points_list", new TableInfo.Column("way_points_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared TEXT with NOT NULL, unlike the INTEGER keys of the flattened location groups;
        // changing its type requires changing both this entry and the CREATE statement together.
        _columnsTaxiTable4.put("fare_schemaprimary_key", new TableInfo.Column("fare_schemaprimary_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("fare_schemafree_wait_time", new TableInfo.Column("fare_schemafree_wait_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // fare_schemawaiting_per_min is one of the few nullable REAL columns in the taxi table.
        // Its null flag here must stay false, or a file created with the CREATE above fails
        // validation.
        _columnsTaxiTable4.put("fare_schemawaiting_per_min", new TableInfo.Column("fare_schemawaiting_per_min", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("fare_schemamin_distance", new TableInfo.Column("fare_schemamin_distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("fare_schemamin_rate", new TableInfo.Column("fare_schemamin_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("fare_schemaadditional_time", new TableInfo.Column("fare_schemaadditional_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("fare_schemamin_time", new TableInfo.Column("fare_schemamin_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("fare_schemarate_per_km", new TableInfo.Column("fare_schemarate_per_km", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("fare_schemarate_per_additional_time", new TableInfo.Column("fare_schemarate_per_additional_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("fare_schematype", new TableInfo.Column("fare_schematype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("fare_schemais_on_meter", new TableInfo.Column("fare_schemais_on_meter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("fare_schemavehicle_code", new TableInfo.Column("fare_schemavehicle_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("hire_values_up_to_nowprimary_key", new TableInfo.Column("hire_values_up_to_nowprimary_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("hire_values_up_to_nowtotal_distance_up_to", new TableInfo.Column("hire_values_up_to_nowtotal_distance_up_to", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("hire_values_up_to_nowtotal_trip_fee_up_to", new TableInfo.Column("hire_values_up_to_nowtotal_trip_fee_up_to", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("hire_values_up_to_nowtotal_trip_time_up_to", new TableInfo.Column("hire_values_up_to_nowtotal_trip_time_up_to", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("hire_values_up_to_nowtotal_waiting_time_up_to", new TableInfo.Column("hire_values_up_to_nowtotal_waiting_time_up_to", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("hire_values_up_to_nowtotal_waiting_fee_up_to", new TableInfo.Column("hire_values_up_to_nowtotal_waiting_fee_up_to", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiTable4.put("hire_values_up_to_nowtotal_trip_fee_with_waiting_fee", new TableInfo.Column("hire_values_up_to_nowtotal_trip_fee_with_waiting_fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxiTable4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxiTable4 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxiTable4 = new TableInfo("taxi", _columnsTaxiTable4, _foreignKeysTaxiTable4, _indicesTaxiTable4);
        final TableInfo _existingTaxiTable4 = TableInfo.read(db, "taxi");
        if (!_infoTaxiTable4.equals(_existingTaxiTable4)) {
          return new RoomOpenHelper.ValidationResult(false, "taxi(com.bratetix.local_db.entities.TaxiEntity).\n"
                  + " Expected:\n" + _infoTaxiTable4 + "\n"
                  + " Found:\n" + _existingTaxiTable4);
        }
        // The queue table has fifteen columns: its own key and trip data, five running totals, and
        // one flattened location group with the location prefix.
        final HashMap<String, TableInfo.Column> _columnsTaxiLocationQueueTable5 = new HashMap<String, TableInfo.Column>(15);
        // Only this column is part of the key; the flattened locationprimary_key below is an
        // ordinary NOT NULL column with position 0.
        _columnsTaxiLocationQueueTable5.put("primary_key", new TableInfo.Column("primary_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("trip_id", new TableInfo.Column("trip_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("total_distance_up_to", new TableInfo.Column("total_distance_up_to", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("total_trip_fee_up_to", new TableInfo.Column("total_trip_fee_up_to", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("total_trip_time_up_to", new TableInfo.Column("total_trip_time_up_to", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("total_waiting_time_up_to", new TableInfo.Column("total_waiting_time_up_to", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("total_waiting_fee_up_to", new TableInfo.Column("total_waiting_fee_up_to", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("locationprimary_key", new TableInfo.Column("locationprimary_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("locationlatitude", new TableInfo.Column("locationlatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("locationlongitude", new TableInfo.Column("locationlongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("locationlocation_address", new TableInfo.Column("locationlocation_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("locationbearing", new TableInfo.Column("locationbearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("locationisCompleted", new TableInfo.Column("locationisCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiLocationQueueTable5.put("locationisRouteChange", new TableInfo.Column("locationisRouteChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxiLocationQueueTable5 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxiLocationQueueTable5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxiLocationQueueTable5 = new TableInfo("taxi_location_queue", _columnsTaxiLocationQueueTable5, _foreignKeysTaxiLocationQueueTable5, _indicesTaxiLocationQueueTable5);
        final TableInfo _existingTaxiLocationQueueTable5 = TableInfo.read(db, "taxi_location_queue");
        if (!_infoTaxiLocationQueueTable5.equals(_existingTaxiLocationQueueTable5)) {
          return new RoomOpenHelper.ValidationResult(false, "taxi_location_queue(com.bratetix.local_db.entities.TaxiHireLocationQueueEntity).\n"
                  + " Expected:\n" + _infoTaxiLocationQueueTable5 + "\n"
                  + " Found:\n" + _existingTaxiLocationQueueTable5);
        }
        // Reached only when all five tables match, which lets Room finish opening and go on to
        // onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is rebuilt after a migration, because none of the five tables is an FTS table
      // whose sync triggers would need restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "eb8045121dfbe12572e157eb885f10df", "89bb02298e2273380675c12e8f3b800f");
    // A null configuration name gives an in-memory database. Otherwise the name is the file name
    // used by the factory's open helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the five tables whose changes are tracked so observers can be notified; a table missing
  // from this list would never trigger a refresh. The shadow-table and view maps are empty because
  // the schema has no FTS tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "order","location","driverOperationEvents","taxi","taxi_location_queue");
  }

  // Deletes every row of the five tables in one transaction, then reclaims file space. It refuses
  // to run on the main thread, because assertNotMainThread throws there unless the builder allowed
  // main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // No table declares foreign keys, so the delete order here has no effect on constraint
      // checks.
      _db.execSQL("DELETE FROM `order`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `driverOperationEvents`");
      _db.execSQL("DELETE FROM `taxi`");
      // DELETE leaves sqlite_sequence alone, so the AUTOINCREMENT tables location and
      // taxi_location_queue keep counting from their old highest key after being cleared.
      _db.execSQL("DELETE FROM `taxi_location_queue`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even if a DELETE throws, committing only when
      // setTransactionSuccessful was reached, and the checkpoint and VACUUM below still run in
      // that case.
      super.endTransaction();
      // A full checkpoint moves write-ahead-log pages into the main file, and the returned cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller wrapped this call in an outer
      // transaction, the connection is still in one here, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so Room
  // can check at build time that every required converter was supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverOperationsEventDao.class, DriverOperationsEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaxiDao.class, TaxiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaxiHireLocationQueueDao.class, TaxiHireLocationQueueDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no auto-migration spec classes are declared for this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist, so any upgrade to version 5 must come from migrations or a
  // destructive fallback set on the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the first read skips the lock once the DAO exists, and the second read
  // under synchronized(this) stops two threads from each building one. Every caller then gets the
  // same OrderDao_Impl bound to this database.
  @Override
  public OrderDao provideOrderEntityDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      // The lock is this database instance, shared by all four provide methods, so building one
      // DAO briefly blocks first calls to the others.
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // Same lazy pattern as provideOrderEntityDao; the first caller builds a
  // DriverOperationsEventDao_Impl for this database, and all later callers get that instance.
  @Override
  public DriverOperationsEventDao provideDriverOperationsEventDao() {
    if (_driverOperationsEventDao != null) {
      return _driverOperationsEventDao;
    } else {
      synchronized(this) {
        if(_driverOperationsEventDao == null) {
          _driverOperationsEventDao = new DriverOperationsEventDao_Impl(this);
        }
        return _driverOperationsEventDao;
      }
    }
  }

  // Lazily builds a TaxiDao_Impl once per database instance; the return inside the lock hands back
  // whichever instance won if two threads raced to this point.
  @Override
  public TaxiDao provideTaxiEntityDao() {
    if (_taxiDao != null) {
      return _taxiDao;
    } else {
      synchronized(this) {
        if(_taxiDao == null) {
          _taxiDao = new TaxiDao_Impl(this);
        }
        return _taxiDao;
      }
    }
  }

  // Last of the four lazy DAO getters. It builds a TaxiHireLocationQueueDao_Impl on first use and
  // returns that cached instance on every later call.
  @Override
  public TaxiHireLocationQueueDao provideTaxiHireLocationQueueDao() {
    if (_taxiHireLocationQueueDao != null) {
      return _taxiHireLocationQueueDao;
    } else {
      synchronized(this) {
        if(_taxiHireLocationQueueDao == null) {
          _taxiHireLocationQueueDao = new TaxiHireLocationQueueDao_Impl(this);
        }
        return _taxiHireLocationQueueDao;
      }
    }
  }
}
